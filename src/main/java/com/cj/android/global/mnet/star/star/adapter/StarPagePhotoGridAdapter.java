/*
 * Binds photo items to grid cells holding a single center-cropped image, loaded through a
 * downloader that uses a square photo placeholder for loading and failure. Items of type 1 have
 * their image URL built from Flickr farm, server, id and secret fields. All other items use their
 * stored image URL directly.
 */
package com.cj.android.global.mnet.star.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.flickr.CNFlickrUrlMaker;
import com.cj.android.cronos.global.mnet.star.dataset.CNPhotoDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;

public class StarPagePhotoGridAdapter extends BaseListAdapter {

	
	// holder
	protected class ViewHolder {
		public ImageView mImagePhoto = null;
	}
	
	
	public StarPagePhotoGridAdapter(Context context) {
		super(context);
		
		// Replaces the inherited downloader with one that uses the photo placeholder drawable for
		// both loading and failure.
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_photo_154x154);
		mImageDownloader.setLoadingImage(R.drawable.noimge_photo_154x154);
	}
	
	
	@Override
    public View getItemView(int position, View itemView, ViewGroup parent) {
		ViewHolder viewHolder = null;
        // A cell is inflated and its image view cached only when no recycled view is passed in;
        // otherwise the holder is read back from the tag.
        if (itemView == null) {
        	itemView = mInflater.inflate(R.layout.search_photo_grid_item, null);
        	viewHolder = new ViewHolder();
        	viewHolder.mImagePhoto = (ImageView) itemView.findViewById(R.id.image_photo);
            itemView.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder) itemView.getTag();
        }
        CNPhotoDataSet dataSet = (CNPhotoDataSet) super.getItem(position);
        // Nothing is bound when the item or the downloader is null, so the cell keeps whatever
        // image it last showed.
        if (dataSet != null && mImageDownloader != null) {
        	viewHolder.mImagePhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        	// Type 1 photos are addressed by their Flickr farm, server, id and secret rather than
        	// by a stored URL.
        	if (dataSet.mType == 1) {
        		String url = CNFlickrUrlMaker.makeImageUrl(dataSet.mFlickrFarmId, dataSet.mFlickrServerId, dataSet.mFlickrId, dataSet.mFlickrSecret, "q");
        		mImageDownloader.download(url, viewHolder.mImagePhoto);
        	} else {
        		mImageDownloader.download(dataSet.mImageUrl, viewHolder.mImagePhoto);
        	}
        }
		return itemView;
	}
}
