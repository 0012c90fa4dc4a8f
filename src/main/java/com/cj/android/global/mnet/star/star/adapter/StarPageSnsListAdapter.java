/*
 * Binds social posts to list rows showing the poster's nickname, optional text, at most one link
 * line, creation time and a center-cropped image. The image is loaded with an artist placeholder
 * set in the constructor. Child views are cached in a ViewHolder kept as each row's tag. Because
 * rows are recycled, the optional text and link lines are explicitly shown or hidden on every
 * bind.
 */
package com.cj.android.global.mnet.star.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNSnsDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

public class StarPageSnsListAdapter extends BaseListAdapter {

	// holder
	protected class ViewHolder {
		public ImageView mImagePhoto = null;
		public TextView mTextUserName = null;
		public TextView mTextContent = null;
		public TextView mTextUrl = null;
		public TextView mTextCreateTime = null;
	}
	
	
	public StarPageSnsListAdapter(Context context) {
		super(context);
		
		// Replaces the inherited downloader with one that uses the artist placeholder drawable for
		// both loading and failure.
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_artist_66x66);
		mImageDownloader.setLoadingImage(R.drawable.noimge_artist_66x66);
	}
	
	
	@Override
    public View getItemView(int position, View itemView, ViewGroup parent) {
		ViewHolder viewHolder = null;
        // The layout is inflated and its lookups cached only when there is no recycled row;
        // otherwise the cached holder is reused.
        if (itemView == null) {
        	itemView = mInflater.inflate(R.layout.star_page_sns_list_item, null);
        	viewHolder = new ViewHolder();
        	viewHolder.mImagePhoto = (ImageView) itemView.findViewById(R.id.image_photo);
        	viewHolder.mTextUserName = (TextView) itemView.findViewById(R.id.text_name);
        	viewHolder.mTextContent = (TextView) itemView.findViewById(R.id.text_content);
        	viewHolder.mTextCreateTime = (TextView) itemView.findViewById(R.id.text_create_time);
        	viewHolder.mTextUrl = (TextView) itemView.findViewById(R.id.text_url);
        	// style
        	Util.makeBoldText(viewHolder.mTextUserName);
        	Util.makeBoldText(viewHolder.mTextCreateTime);
            itemView.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder) itemView.getTag();
        }
        CNSnsDataSet dataSet = (CNSnsDataSet) super.getItem(position);
        if (dataSet != null) {
        	viewHolder.mTextUserName.setText(dataSet.mNickName);

        	// Null or empty text hides the content line instead of leaving a blank gap, and the
        	// VISIBLE branch restores it on a recycled row.
        	if (dataSet.mContent != null && dataSet.mContent.length() > 0) {
        		viewHolder.mTextContent.setVisibility(View.VISIBLE);
	        	viewHolder.mTextContent.setText(dataSet.mContent);
        	} else {
        		viewHolder.mTextContent.setVisibility(View.GONE);
        	}

			// The link line shows the video URL when one is present, otherwise the photo URL, and
			// is hidden when neither is set. A post with both shows only the video URL.
			if (dataSet.mVideoUrl != null && dataSet.mVideoUrl.length() > 0) {
				viewHolder.mTextUrl.setVisibility(View.VISIBLE);
				viewHolder.mTextUrl.setText(dataSet.mVideoUrl);
			} else if (dataSet.mPhotoUrl != null && dataSet.mPhotoUrl.length() > 0) {
				viewHolder.mTextUrl.setVisibility(View.VISIBLE);
				viewHolder.mTextUrl.setText(dataSet.mPhotoUrl);
			} else {
				viewHolder.mTextUrl.setVisibility(View.GONE);
			}
			
        	viewHolder.mTextCreateTime.setText(Util.toDisplayDateTime(mContext, dataSet.mCreateDateTime));

        	// image
        	if (mImageDownloader != null) {
	        	viewHolder.mImagePhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
	        	mImageDownloader.download(dataSet.mImageUrl, viewHolder.mImagePhoto);
        	}
        }
		return itemView;
	}
}
