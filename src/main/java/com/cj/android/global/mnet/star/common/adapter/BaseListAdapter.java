/*
 * Base class for list adapters that keep a list of CNBaseDataSet items, supplied whole or in pages
 * from a list or a CNResultSet. Count, item and id lookups come from that list, with the position
 * doubling as the id. getView hands row building to the subclass's getItemView.
 */
package com.cj.android.global.mnet.star.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;

import java.util.ArrayList;

public abstract class BaseListAdapter extends BaseAdapter
{
	protected ArrayList<CNBaseDataSet> mDataSetList = null;
	
	protected Context mContext = null;
	protected LayoutInflater mInflater = null;
	
	protected CNImageDownloader mImageDownloader = null;
	
	public BaseListAdapter(Context context)
	{
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public void init()
	{
		mDataSetList = null;
	}
	
	
	/**
	 * 데이타를 설정한다.
	 * @param dataSetList
	 */
	public void setData(ArrayList<CNBaseDataSet> dataSetList)
	{
		// The caller's list is kept by reference, not copied, so later addData calls append to
		// that same list object.
		mDataSetList = dataSetList;
	}
	
	/**
	 * 데이타를 설정한다.
	 * @param resultSet
	 */
	public void setData(CNResultSet resultSet)
	{
		// A null result set leaves the current data unchanged rather than clearing it; init is the
		// way to clear.
		if(resultSet != null)
		{
			setData(resultSet.getDataSetList());
		}
	}
	
	/**
	 * DataSet List를 반환한다.
	 * @return ArrayList<CNBaseDataSet>
	 */
	public ArrayList<CNBaseDataSet> getDataSetList()
	{
		return mDataSetList;
	}
	
	/**
	 * 데이타를 추가한다.
	 * @param dataSetList
	 */
	public void addData(ArrayList<CNBaseDataSet> dataSetList)
	{
		if(mDataSetList == null)
		{
			// The first add adopts the given list itself; later adds append to it.
			mDataSetList = dataSetList;
		}
		else
		{
			mDataSetList.addAll(dataSetList);
		}
	}

	
	/**
	 * 데이타를 추가한다.
	 * @param resultSet
	 */
	public void addData(CNResultSet resultSet)
	{
		if(resultSet != null)
		{
			addData(resultSet.getDataSetList());
		}
	}
	 
	
	@Override
	public int getCount()
	{
		return (mDataSetList != null) ? mDataSetList.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Positions outside the list throw from ArrayList.get.
		return  (mDataSetList != null) ? mDataSetList.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return getItemView(position,  convertView,parent);
	}
	
	public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
