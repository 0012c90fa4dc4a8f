/*
 * Feeds a grid of artist cells, reusing each row view through a ViewHolder that caches its child
 * views. In list type 1 the adapter keeps one extra artist object with id "-1" as the last entry
 * of the data list. setData and addData drop the last entry, hand the new data to the base class,
 * then append that object again, so it stays at the tail after each load. getItemView draws the
 * "-1" entry as an add-tracking cell and every other entry as a photo with its name, loading
 * images through a downloader that shows the same placeholder while loading and on failure.
 */
package com.cj.android.global.mnet.star.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

import java.util.ArrayList;

public class MainPhotoGridAdapter extends BaseListAdapter {

	private int listType = 0;//0:전체, 1:트래킹
	
	/**
	 * Marker id: getItemView compares each row's mId with this to choose the add-tracking layout
	 * over the photo layout.
	 */
	private final String addItemId = "-1";
	/**
	 * Created by setType the first time type 1 is set and then reused, so every append adds the
	 * same object.
	 */
	private CNArtistDataSet addItem = null;
	
	public MainPhotoGridAdapter( Context context, int type ) {
		super( context );
		setType( type );
		mImageDownloader = new CNImageDownloader( context );
		mImageDownloader.setFailImage( R.drawable.noimge_artist_120x120 );
		mImageDownloader.setLoadingImage( R.drawable.noimge_artist_120x120 );
	}
	
	public void setType( int type ) {
		this.listType = type;
		
		// Switching back to type 0 keeps addItem, but setData and addData in type 0 never append
		// it.
		if( this.listType == 1 && addItem == null ) {
			addItem = new CNArtistDataSet();
			addItem.mId = addItemId;
		}
	}
	
	public void setData(ArrayList<CNBaseDataSet> list) {
		// Type 1 order matters: the old tail entry is removed before the base call and re-added
		// after it, so new rows land ahead of the add cell rather than behind it.
		if( listType == 1 ) {
			removeAddItem();
			super.setData(list);
			appendAddItem();
		} else {
			super.setData(list);			
		}
	}
	
	public void addData(ArrayList<CNBaseDataSet> list) {
		// Same remove, add, append order as setData, so appended pages also stay ahead of the add
		// cell.
		if( listType == 1 ) {
			removeAddItem();
			super.addData(list);
			appendAddItem();
		} else {
			super.addData(list);
		}
	}
	
	private boolean isNew(CNArtistDataSet item) {
		return item.mIsNew;
	}
	
	/**
	 * Removes whatever sits at the last index; this matches the add cell only because
	 * appendAddItem is always the last step of a type 1 load.
	 */
	private void removeAddItem() {
		if( mDataSetList != null ) {
			mDataSetList.remove( mDataSetList.size()-1 );
		}
	}
	
	private void appendAddItem() {
		// If the list is still null after the base call, a new list is made so the add cell is
		// shown even with no artist data.
		if( mDataSetList == null ) {
			mDataSetList = new ArrayList<CNBaseDataSet>();
		}
		mDataSetList.add( addItem );
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			// The row is inflated with a null parent, and the bold text styling is applied only
			// here, once per new row view.
			convertView = mInflater.inflate(R.layout.main_grid_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mLayoutMain 		= (View) convertView.findViewById(R.id.layout_main);
			viewHolder.mTextAddTracking = (TextView) convertView.findViewById(R.id.text_add_tracking);
			viewHolder.mImagePhoto 		= (ImageView) convertView.findViewById(R.id.image_photo);
			viewHolder.mImageNew 		= (ImageView) convertView.findViewById(R.id.image_new);
			viewHolder.mLayoutTracking 	= (View) convertView.findViewById(R.id.layout_tracking);
			viewHolder.mTrackingName 	= (TextView) convertView.findViewById(R.id.text_tracking_name);
			viewHolder.mName 			= (TextView) convertView.findViewById(R.id.text_name);
			Util.makeBoldText( viewHolder.mTrackingName );
			Util.makeBoldText( viewHolder.mName );
			Util.makeBoldText( viewHolder.mTextAddTracking );
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Every entry, including the add cell, is read as a CNArtistDataSet; a null entry leaves
		// the recycled view unchanged.
		CNArtistDataSet artistData = (CNArtistDataSet)super.getItem(position);
		
		if (artistData != null) {
			if( addItemId.equals( artistData.mId ) ) {
				// The add cell hides the whole photo layout and shows only the add-tracking text.
				viewHolder.mLayoutMain.setVisibility( View.GONE );
				viewHolder.mTextAddTracking.setVisibility( View.VISIBLE );
			} else {
				viewHolder.mLayoutMain.setVisibility( View.VISIBLE );
				viewHolder.mTextAddTracking.setVisibility( View.GONE );

				// Type 1 shows the name inside the tracking layout, while type 0 uses the plain
				// name view; both branches set visibility, so recycled rows never keep the other
				// mode's views.
				if( listType == 1 ) {
					viewHolder.mName.setVisibility( View.GONE );
					viewHolder.mLayoutTracking.setVisibility( View.VISIBLE );
					viewHolder.mTrackingName.setText( artistData.mName );
				} else {
					viewHolder.mLayoutTracking.setVisibility( View.GONE );
					viewHolder.mName.setVisibility( View.VISIBLE );
					viewHolder.mName.setText( artistData.mName );
				}
				
				// The new badge follows mIsNew on each bind, so a recycled row never keeps the
				// previous artist's badge.
				if ( isNew( artistData ) ) {
					viewHolder.mImageNew.setVisibility( View.VISIBLE);
				} else {
					viewHolder.mImageNew.setVisibility( View.GONE);
				}
				if (mImageDownloader != null) {
					// The scale type is set on every bind before the download starts for the
					// current artist's URL.
					viewHolder.mImagePhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
					mImageDownloader.download(artistData.mImageUrl, viewHolder.mImagePhoto);
				}
			}
		}
		return convertView;
	}
	
	/**
	 * Holds the seven child views found once in getItemView and stored as the row view's tag.
	 */
	protected class ViewHolder {
		public View 	mLayoutMain 	 = null;
		public TextView  mTextAddTracking= null;
		public ImageView mImagePhoto 	 = null;
		public ImageView mImageNew 		 = null;
		public View 	 mLayoutTracking = null;
		public TextView  mTrackingName 	 = null;
		public TextView  mName 	 		 = null;
	}
}
