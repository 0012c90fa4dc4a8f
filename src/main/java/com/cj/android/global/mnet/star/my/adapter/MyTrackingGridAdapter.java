/*
 * Fills a grid of tracked artists, each cell showing the artist's name, a photo and a tracking
 * icon. The adapter itself is the single click listener for every icon. Each bind stores the
 * cell's position in the icon's tag, and a click reads it back to look up the artist and pass its
 * id and name to the listener as an untrack request.
 */
package com.cj.android.global.mnet.star.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;

public class MyTrackingGridAdapter extends BaseListAdapter implements View.OnClickListener {

	/**
	 * May be null; clicks are then ignored.
	 */
	private OnMyTrackingGridAdapterEventListener eventListener = null;
	
	public MyTrackingGridAdapter(Context context, OnMyTrackingGridAdapterEventListener listener) {
		super(context);
		eventListener = listener;

		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_artist_66x66);
		mImageDownloader.setLoadingImage(R.drawable.noimge_artist_66x66);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.my_tracking_grid_item, null);
			holder = new ViewHolder();
			holder.mImagePhoto = (ImageView) convertView.findViewById(R.id.image_photo);
			holder.mImageTracking = (ImageView) convertView.findViewById(R.id.image_tracking);
			holder.mName = (TextView) convertView.findViewById(R.id.text_tracking_name);
			
			// Attached only when the cell is inflated; recycled cells keep this listener and only
			// get a new position tag.
			holder.mImageTracking.setOnClickListener(this);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		CNArtistDataSet dataSet = (CNArtistDataSet) super.getItem(position);
		if (dataSet != null) {
			holder.mName.setText(dataSet.mName);
			// Rewritten on every bind so a recycled icon reports its current position, not the one
			// it had when inflated.
			holder.mImageTracking.setTag(new Integer(position));

			if (mImageDownloader != null) {
				holder.mImagePhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mImageDownloader.download(dataSet.mImageUrl, holder.mImagePhoto);
			}
		}
		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_tracking:
			// The tag is null if the cell was never bound to a non-null artist.
			Integer objInt = (Integer) v.getTag();
			if (objInt != null) {
				// The item is looked up at click time, so the click reports whatever artist is at
				// that position in the current data.
				CNArtistDataSet dataSet = (CNArtistDataSet) getItem(objInt.intValue());
				if (dataSet != null) {
					if (eventListener != null) {
						eventListener.onMyTrackingGridAdapterUntrackingClick(dataSet.mId, dataSet.mName);
					}
				}
			}
			break;
		default:
			break;
		}		
	}
	
	protected class ViewHolder {
		public ImageView mImagePhoto = null;
		public ImageView mImageTracking = null;
		public TextView mName = null;
	}

	/**
	 * Implemented by the screen that performs the untrack action.
	 */
	public interface OnMyTrackingGridAdapterEventListener {
		public void onMyTrackingGridAdapterUntrackingClick(String artistId, String artistName);
	}
	
}
