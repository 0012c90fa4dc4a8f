/*
 * Shows a list of notifications grouped under date headers, each row with a title, a timestamp and
 * an artist photo. Every setData or addData call rebuilds a map from list position to date string,
 * with an entry only where an item's date differs from the last dated item before it. getItemView
 * reads that map to show or hide the header bar on each row, and shows the "today" string when the
 * header date equals the date captured during the last rebuild. Images come from an image
 * downloader that shows the same placeholder while loading and on failure.
 */
package com.cj.android.global.mnet.star.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNDateTimeDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNNotiDataSet;
import com.cj.android.cronos.utils.CNMnetImageUrlGen;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MyNotificationListAdapter extends BaseListAdapter {

	/**
	 * The current date, formatted once per rebuild with the same formatter as the section dates so
	 * the two strings can be compared; it is not refreshed until the next setData or addData call.
	 */
	private String todayDate = null;
	/**
	 * Maps a position to the formatted date of the row that starts a new date group; it stays null
	 * until the first rebuild of a non-empty list.
	 */
	private HashMap<Integer, String> sectionDates = null;
	
	public MyNotificationListAdapter(Context context) {
		super(context);
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_artist_66x66);
		mImageDownloader.setLoadingImage(R.drawable.noimge_artist_66x66);
	}

	@Override
	public void init() {
		// Cleared here so headers from the previous data cannot appear on rows after a reset.
		super.init();
		if (sectionDates != null) {
			sectionDates.clear();
		}
	}
	
	@Override
	public void setData(ArrayList<CNBaseDataSet> dataSetList) {
		super.setData(dataSetList);
		buildSectionDates();
	}
	
	@Override
	public void addData(ArrayList<CNBaseDataSet> dataSetList) {
		super.addData(dataSetList);
		buildSectionDates();
	}

	/**
	 * Walks the list in order and records a header wherever the formatted date changes, e.g. dates
	 * D1, D1, D2, D2 give {0: D1, 2: D2}. Items with a null dataset or timestamp are skipped and
	 * do not change compDate. A null or empty list leaves the map as it was.
	 */
	private void buildSectionDates() {
		if (mDataSetList != null) {
			int count = mDataSetList.size();
			if (count > 0) {
				if (sectionDates == null) {
					sectionDates = new HashMap<Integer, String>();
				} else {
					sectionDates.clear();
				}
				
				String strDate = null;
				String compDate = null;
				// The device's locale date format has no time part, so items group by calendar day
				// in the device time zone.
				DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(mContext);
				todayDate = dateFormat.format(new Date());
				
				for (int i = 0; i < count; i++) {
					CNNotiDataSet dataSet = (CNNotiDataSet) mDataSetList.get(i);
					
					if (dataSet != null) {
						CNDateTimeDataSet timeDataSet = dataSet.mCreateDateTime;
						if (timeDataSet != null) {
							strDate = dateFormat.format(new Date(timeDataSet.mUTCTime));
							if (compDate == null || !compDate.equals(strDate)) {
								sectionDates.put(i, strDate);
								compDate = strDate;
							}
						}
					}				
				}
			}
		}
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.my_notification_list_item, null);
			holder = new ViewHolder();
			holder.mSectionBar = (TextView) convertView.findViewById(R.id.text_section_bar);
			holder.mImagePhoto = (ImageView) convertView.findViewById(R.id.image_photo);
			holder.mTextTitle = (TextView) convertView.findViewById(R.id.text_title);
			holder.mTextDate = (TextView) convertView.findViewById(R.id.text_date);
			Util.makeBoldText(holder.mSectionBar);
			Util.makeBoldText(holder.mTextTitle);
			Util.makeBoldText(holder.mTextDate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		CNNotiDataSet dataSet = (CNNotiDataSet) super.getItem(position);
		if (dataSet != null) {
			// Relies on setData or addData having already created the map.
			String strDate = sectionDates.get(position);
			if (strDate != null) {
				if (strDate.equals(todayDate)) {
					holder.mSectionBar.setText(R.string.today);	
				} else {
					holder.mSectionBar.setText(strDate);
				}
				holder.mSectionBar.setVisibility(View.VISIBLE);
			} else {
				// Hidden explicitly because a recycled row may still show the header from its
				// previous position.
				holder.mSectionBar.setVisibility(View.GONE);
			}
			holder.mTextTitle.setText(dataSet.mMessage);
			holder.mTextDate.setText(Util.toDisplayDateTime(mContext, dataSet.mCreateDateTime));			
			
			if (mImageDownloader != null) {
				holder.mImagePhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The scale type is set before each download so the placeholder and the loaded
				// photo are both center-cropped.
				mImageDownloader.download(CNMnetImageUrlGen.getArtistImageUrl(dataSet.mArtistId, "75"), holder.mImagePhoto);
			}	
		}
		
		return convertView;
	}

	/**
	 * Caches the row's child views in the row's tag so recycled rows skip the findViewById calls.
	 */
	protected class ViewHolder {
		public TextView mSectionBar = null;
		public ImageView mImagePhoto = null;
		public TextView mTextTitle = null;
		public TextView mTextDate = null;
	}

}
