/*
 * Shows each PhotoBaseDataSet as a center-cropped image in a grid cell, loaded by this adapter's
 * own CNImageDownloader. A layout mode value decides whether the first cell shows the e-news tag.
 * setLayoutMode and setMenuState both write that same field. Cells are recycled through a
 * Viewholder kept in the view tag.
 */
package com.cj.android.global.mnet.star.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.global.mnet.star.R;

public class PhotoGridListAdapter extends PhotoBaseListAdapter {

	public class Viewholder {
		public ImageView mImage;
		public RelativeLayout mEnewsImage;
	}

	/**
	 * Mode 6 is the only value the item view checks; any other value hides the tag on every cell.
	 */
	private int layoutMode=0;
	
	public PhotoGridListAdapter(Context context) {
		super(context);
		mImageDownloader = new CNImageDownloader(mContext);
	}
	
	public void setLayoutMode(int mode)
	{
		layoutMode=mode;
	}
	
	public void setMenuState(int type)
	{
		layoutMode=type;
	}
	
	public View getItemView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder;
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.photo_grid_item, null);
			viewholder = new Viewholder();
			viewholder.mImage = (ImageView) convertView.findViewById(R.id.image_photo);
			viewholder.mEnewsImage=(RelativeLayout)convertView.findViewById(R.id.enews_tag);
			// The tag starts hidden on fresh cells, and its visibility is set again on every bind
			// below.
			viewholder.mEnewsImage.setVisibility(View.GONE);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}

		// getCount reports the list size only when the list is non-null, so the grid asks only for
		// positions within range.
		PhotoBaseDataSet data = (PhotoBaseDataSet) mDataSetList.get(position);

		if (null != data && mImageDownloader != null) {
			viewholder.mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mImageDownloader.download(data.mPhotoUrl, viewholder.mImage);
		}
		
		// the e-news tag marks only the first item in mode 6
		if(position==0 && layoutMode==6)
		{
			viewholder.mEnewsImage.setVisibility(View.VISIBLE);
		}
		else
		{
			// Hiding explicitly matters: a recycled cell that was position 0 in mode 6 would
			// otherwise keep the tag visible.
			viewholder.mEnewsImage.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
