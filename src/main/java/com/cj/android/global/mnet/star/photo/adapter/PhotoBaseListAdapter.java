/*
 * Base for the photo list adapters. It holds a list of PhotoBaseDataSet entries that the list
 * counts and indexes, and it routes getView to the subclass's getItemView. setData replaces the
 * data and addData appends it, either as a raw list or as the data set list of a PhotoResultSet; a
 * null result set is ignored. Until data arrives, or after init, getCount is 0 and getItem returns
 * null.
 */
package com.cj.android.global.mnet.star.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;

import java.util.ArrayList;

public abstract class PhotoBaseListAdapter extends BaseAdapter
{
    protected ArrayList<PhotoBaseDataSet> mDataSetList = null;

    protected Context mContext = null;
    protected LayoutInflater mInflater = null;

    protected CNImageDownloader mImageDownloader = null;

    public PhotoBaseListAdapter(Context context)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Drops the reference only; neither this nor the setters call notifyDataSetChanged.
     */
    public void init()
    {
        mDataSetList = null;
    }

    public void setData(ArrayList<PhotoBaseDataSet> dataSetList)
    {
        mDataSetList = dataSetList;
    }

    public void setData(PhotoResultSet resultSet)
    {
        if (null != resultSet)
        {
            setData(resultSet.getDataSetList());
        }
    }

    /**
     * When nothing is held yet, the given list object itself is kept, so later appends go into the
     * caller's list. Otherwise its entries are appended to the held list.
     */
    public void addData(ArrayList<PhotoBaseDataSet> dataSetList)
    {
        if (null == mDataSetList)
        {
            mDataSetList = dataSetList;
        }
        else
        {
            mDataSetList.addAll(dataSetList);
        }
    }

    public void addData(PhotoResultSet resultSet)
    {
        if (null != resultSet)
        {
            addData(resultSet.getDataSetList());
        }
    }

    @Override
    public int getCount()
    {
        return (null != mDataSetList) ? mDataSetList.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return (null != mDataSetList) ? mDataSetList.get(position) : null;
    }

    /**
     * Ids are positions, so an entry's id changes when entries before it are removed or inserted.
     */
    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        return getItemView(position, convertView, parent);
    }

    /**
     * Subclasses build each row here; getView passes its arguments through unchanged.
     */
    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
