/*
 * Base BaseAdapter that serves rows from a caller-supplied list of CNBaseDataSet and leaves row
 * views to subclasses through getItemView. The list is stored by reference, and setDataSetList
 * does not call notifyDataSetChanged, so the caller must trigger the refresh.
 */
package com.cj.android.cronos.labelchannel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;

import java.util.ArrayList;

public abstract class CNBaseListAdapter extends BaseAdapter
{
	protected ArrayList<CNBaseDataSet> mDataSetList = null;
	
	protected Context mContext = null;
	
	protected LayoutInflater mInflater = null;
  
	protected CNImageDownloader mImageDownloader = null;
	
	public CNBaseListAdapter(Context context)
	{
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public void setDataSetList(ArrayList<CNBaseDataSet> list)
	{
		mDataSetList = list;
	}
	
	public ArrayList<CNBaseDataSet> getDataSetList()
	{
		return mDataSetList;
	}
	
	@Override
	public int getCount()
	{
		// A null list counts as empty, so no rows appear before setDataSetList is called.
		return mDataSetList != null ? mDataSetList.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null when no list is set; an out-of-range position on a set list throws from
		// ArrayList.get.
		return mDataSetList != null ? mDataSetList.get(position) : null;
	}

	@Override
	public long getItemId(int position) 
	{
		// The position doubles as the id, so ids change whenever items are inserted or removed.
		return position;
	}
	
	public abstract View getItemView(int position, View convertView, ViewGroup parent);
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return getItemView(position, convertView, parent);
	}
}
