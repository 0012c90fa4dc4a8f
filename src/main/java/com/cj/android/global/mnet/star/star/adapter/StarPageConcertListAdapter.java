/*
 * Adapts concert items into rows: each row shows the title, date, a location line and an image
 * from a CNConcertDataSet, with the views cached in a ViewHolder on the row's tag. The location
 * line joins place, city and country with ", " and is hidden when the joined text is empty.
 */
package com.cj.android.global.mnet.star.star.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNConcertDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

//=====================================================================================================
// 
//  Star 페이지 TAB - Concert 리스트 Adapter
// 
//=====================================================================================================
public class StarPageConcertListAdapter extends BaseListAdapter
{
    public StarPageConcertListAdapter(Context context)
    {
        super(context);
        // The video-sized placeholder is shown both while the image loads and when it fails.
        mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_video_144x81);
		mImageDownloader.setLoadingImage(R.drawable.noimge_video_144x81);
    }
    
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        
        // Only newly inflated rows get their views looked up and their text made bold. Recycled
        // rows reuse the holder from their tag.
        if(convertView == null)
        {
            convertView = mInflater.inflate(R.layout.star_page_concert_list_item, null);

            viewHolder                          = new ViewHolder();
            viewHolder.mImageConcert            = (ImageView)convertView.findViewById(R.id.image_concert);
            viewHolder.mTextConcertTitle        = (TextView)convertView.findViewById(R.id.text_concert_title);
            viewHolder.mTextConcertLocation     = (TextView)convertView.findViewById(R.id.text_concert_location);
            viewHolder.mTextConcertDate         = (TextView)convertView.findViewById(R.id.text_concert_date);
            
            Util.makeBoldText(viewHolder.mTextConcertTitle);
            Util.makeBoldText(viewHolder.mTextConcertLocation);
            convertView.setTag(viewHolder);
        }
        else 
            viewHolder = (ViewHolder)convertView.getTag();
        
        CNConcertDataSet dataSet = (CNConcertDataSet)super.getItem(position);
        if(dataSet != null)
        {
            StringBuilder  sBuilder = new StringBuilder();
            
            // A separator is added only when some text is already in front of it and the next part
            // is non-empty, so empty parts leave no stray commas. Example: place "Arena", city ""
            // and country "Korea" give "Arena, Korea"; place "" and city "Seoul" give "Seoul" with
            // no leading comma.
            sBuilder.append(dataSet.mPlace);
            if(sBuilder.length() > 0 && !TextUtils.isEmpty(dataSet.mCity))
            {
                sBuilder.append(", ");
            }
            sBuilder.append(dataSet.mCity);
            if(sBuilder.length() > 0 && !TextUtils.isEmpty(dataSet.mCountry))
            {
                sBuilder.append(", ");
            }
            sBuilder.append(dataSet.mCountry);
            
            // When all three parts are empty the line is hidden, so the row drops it instead of
            // showing a blank line. A recycled row is made visible again here once the text is
            // non-empty.
            if(sBuilder.length() > 0)
	    	{
	        	viewHolder.mTextConcertLocation.setVisibility(View.VISIBLE);
	        	viewHolder.mTextConcertLocation.setText(sBuilder.toString());
	        }
	        else
	        {
	        	viewHolder.mTextConcertLocation.setVisibility(View.GONE);
	        }
            
            // Title and date are shown exactly as received, with no formatting.
            viewHolder.mTextConcertTitle.setText(dataSet.mTitle);
            viewHolder.mTextConcertDate.setText(dataSet.mDate);
            
            if(mImageDownloader != null)
            {
                // CENTER_CROP fills the image view and crops what falls outside it.
                viewHolder.mImageConcert.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageDownloader.download(dataSet.mImageUrl, viewHolder.mImageConcert);
            }
        }
        return convertView;
    }
    
    protected class ViewHolder
	{
        public ImageView  mImageConcert        = null;
        public TextView   mTextConcertTitle    = null;
        public TextView   mTextConcertLocation = null;
        public TextView   mTextConcertDate     = null;
	}
}
