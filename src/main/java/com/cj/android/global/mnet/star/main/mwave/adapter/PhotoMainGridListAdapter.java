/*
 * Binds each grid cell to one MwaveMainPhotoDataSet from the inherited mDataSetList. Cells are
 * inflated once, and recycled cells find their ImageView through the Viewholder stored in the
 * view's tag. All cells share one downloader that shows the same artist placeholder while loading
 * and on failure.
 */
package com.cj.android.global.mnet.star.main.mwave.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainPhotoDataSet;
import com.cj.android.global.mnet.star.photo.adapter.PhotoBaseListAdapter;

/**
 * Grid of the home screen's artist photos (MwaveMainPhotoDataSet), one center-cropped image per
 * mwave_main_photo_grid_item cell.
 */
public class PhotoMainGridListAdapter extends PhotoBaseListAdapter {

	public class Viewholder {
		public ImageView mImage;
	}

	public PhotoMainGridListAdapter(Context context) {
		super(context);
		mImageDownloader = new CNImageDownloader(mContext);
		mImageDownloader.setFailImage(R.drawable.noimge_artist_120x120);
		mImageDownloader.setLoadingImage(R.drawable.noimge_artist_120x120);
	}

	public View getItemView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder;
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.mwave_main_photo_grid_item, null);
			viewholder = new Viewholder();
			viewholder.mImage = (ImageView) convertView.findViewById(R.id.image_photo);
			convertView.setTag(viewholder);
		} else {
			// A recycled view already holds its Viewholder, so no findViewById is needed.
			viewholder = (Viewholder) convertView.getTag();
		}

		// The cast requires the list to hold only MwaveMainPhotoDataSet entries. A null entry is
		// skipped, so a recycled cell keeps its previous image.
		MwaveMainPhotoDataSet data = (MwaveMainPhotoDataSet) mDataSetList.get(position);
		if (null != data) {
			viewholder.mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mImageDownloader.download(data.getArtistImgUrl(), viewholder.mImage);
		}
		return convertView;
	}
}
