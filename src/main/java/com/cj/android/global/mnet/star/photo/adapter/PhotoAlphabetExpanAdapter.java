/*
 * Feeds an expandable list from a PhotoAlphabetDataSet. Each group row shows the string that the
 * data set returns from getId for that group. Each child row shows an artist name in bold, a photo
 * count and an image loaded through CNImageDownloader. The data set comes either straight from
 * setDataSet or from the item of a PhotoResultSet given to setResultSet, and reset calls clearAll
 * on it and redraws the list. While no data set is held, every count and lookup method returns
 * zero or null. Both row types reuse recycled views through holders kept in the view tag.
 */
package com.cj.android.global.mnet.star.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.kpop.photo.dataset.PhotoAlphabetDataSet;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;
import com.cj.android.cronos.utils.CNBoldUtil;
import com.cj.android.global.mnet.star.R;

public class PhotoAlphabetExpanAdapter extends BaseExpandableListAdapter {

	private Context context = null;
	private PhotoAlphabetDataSet dataSet = null;
	protected LayoutInflater mInflater = null;
	private PhotoResultSet resultSet=null;

	protected CNImageDownloader mImageDownloader = null;

	public PhotoAlphabetExpanAdapter(Context context) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		mImageDownloader = new CNImageDownloader(this.context);
	}
	
	/**
	 * Keeps the result set and, when it is not null, takes its item as the data set. A null result
	 * set leaves the previous data set in place, so call reset to drop it.
	 */
	public void setResultSet(PhotoResultSet resultSet)
	{
		this.resultSet=resultSet;
		if(null!=resultSet)
		{
			dataSet=(PhotoAlphabetDataSet)resultSet.getItem();
		}
	}

	public void setDataSet(PhotoAlphabetDataSet dataSet) {
		this.dataSet = dataSet;
	}

	/**
	 * Calls clearAll on the held data set before dropping the reference, then notifies the list,
	 * which redraws with zero groups because getGroupCount now returns 0.
	 */
	public void reset() {
		if (dataSet != null) {
			dataSet.clearAll();
			dataSet = null;
		}
		resultSet=null;
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return (dataSet != null) ? dataSet.getChild(groupPosition, childPosition) : null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		// The list asks for child views only up to the count from getChildrenCount, which is 0
		// without a data set, so dataSet is set whenever this runs.
		int childCount = dataSet.getChildCount(groupPosition);

		if (childCount > 0) {
			ViewHolder childHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.photo_alphabet_list_item, null);

				childHolder = new ViewHolder();
				childHolder.image = (ImageView) convertView.findViewById(R.id.alphabet_img);
				childHolder.artistName = (TextView) convertView.findViewById(R.id.artist_name);
				childHolder.photoCount = (TextView) convertView.findViewById(R.id.photo_cnt);

				convertView.setTag(childHolder);

			} else {
				childHolder = (ViewHolder) convertView.getTag();
			}

			if (dataSet != null) {

				// The child is itself a PhotoAlphabetDataSet holding one artist's fields. The
				// local name shadows the field: this.dataSet is the whole set and dataSet is the
				// single entry.
				PhotoAlphabetDataSet dataSet = (PhotoAlphabetDataSet) this.dataSet.getChild(groupPosition,
						childPosition);

				childHolder.artistName.setText(dataSet.mNameEn);
				CNBoldUtil.setBold(childHolder.artistName);
				// The count is printed with a trailing space, e.g. a count of 12 shows as "12 ".
				childHolder.photoCount.setText(Integer.toString(dataSet.mPhotoCnt) + " ");

				if (mImageDownloader != null) {
					// The recycled ImageView is passed on every bind, so a reused row is given the
					// new child's image request.
					mImageDownloader.download(dataSet.mPhotoUrl, childHolder.image);
				}
			}
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return (dataSet != null) ? dataSet.getChildCount(groupPosition) : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return (dataSet != null) ? dataSet.get(groupPosition) : null;
	}

	@Override
	public int getGroupCount() {
		return (dataSet != null) ? dataSet.getCount() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewGroupHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.photo_alphabet_list_row, null);

			holder = new ViewGroupHolder();
			holder.mFirstChr = (TextView) convertView.findViewById(R.id.alphabet_list_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewGroupHolder) convertView.getTag();
		}

		if (dataSet != null) {
			// The group's id is cast to String and shown as the header text; an id of any other
			// type throws ClassCastException here.
			String First = (String) dataSet.getId(groupPosition);
			holder.mFirstChr.setText(First);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Caches the three child-row views looked up once at inflation, so recycled rows skip
	 * findViewById.
	 */
	protected class ViewHolder {
		private ImageView image;
		private TextView artistName;
		private TextView photoCount;
	}

	protected class ViewGroupHolder {
		public TextView mFirstChr = null;
	}
}
