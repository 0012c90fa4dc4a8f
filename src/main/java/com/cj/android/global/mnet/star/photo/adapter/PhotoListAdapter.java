/*
 * Shows each PhotoDetailDataSet as a fit-centered image in a list row. Each image is downloaded
 * through CNImageDownloader with a target width taken from the screen. The width is read once, in
 * the constructor. Entries are cast to PhotoDetailDataSet, so the list given to setData must hold
 * that type.
 */
package com.cj.android.global.mnet.star.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.kpop.photo.dataset.PhotoDetailDataSet;
import com.cj.android.global.mnet.star.R;

public class PhotoListAdapter extends PhotoBaseListAdapter
{
    public class ViewHolder
    {
        public ImageView mImage;
    }

    /**
     * 450 only holds until the constructor overwrites it with the display width.
     */
    private int imageWidth = 450;

    public PhotoListAdapter(Context context)
    {
        super(context);

        mImageDownloader = new CNImageDownloader(mContext);

        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        // Display width minus 30 pixels, e.g. a 1080-pixel-wide screen gives 1050. This value is
        // passed as the width argument of each download.
        imageWidth = (wm.getDefaultDisplay().getWidth() - 30);
    }
    
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        if (null == convertView)
        {
            convertView = mInflater.inflate(R.layout.photo_detail_list_item, null);
            viewholder = new ViewHolder();
            viewholder.mImage = (ImageView) convertView.findViewById(R.id.photo_item);
            convertView.setTag(viewholder);
        }
        else
        {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // A plain PhotoBaseDataSet in the list throws ClassCastException here.
        PhotoDetailDataSet data = (PhotoDetailDataSet) mDataSetList.get(position);

        if (null != data && mImageDownloader != null)
        {
            viewholder.mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImageDownloader.download(data.mPhotoUrl, viewholder.mImage, true, true, imageWidth);
        }

        return convertView;
    }

}
