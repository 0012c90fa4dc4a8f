/*
 * Holds one page of parsed results: a result code and message, paging figures, a list of data sets
 * and a string map of extra values. Parsers fill it through the setters and addDataSet, and views
 * read the list and the counts. The list and the map stay null until the first accepted item or
 * pair is added, so getters return null or 0 for an empty result.
 */
package com.cj.android.cronos.labelchannel.resultset;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 데이터 결과셋 개체
 * 
 */
public class CNResultSet
{
	protected String mResultCode = null;
	protected String mResultMessage = null;
	protected int mPageSize = 0;
	protected int mPageNumber = 0;
	protected int mTotalCount = 0;
	protected int mTotalPageNumber = 0;
	/**
	 * Number of source items the parser skipped instead of adding.
	 */
	private int deleteRowCount = 0;
	
	protected ArrayList<CNBaseDataSet> mDataSetList = null;
	
	protected HashMap<String, String> mExtraData = null;
	
	/**
	 * Result Code 가 성공여부 판단
	 * 
	 * @return 성공이면 true
	 */
	public boolean isSuccess()
	{
		// Only an exact "0000" counts as success; a null code gives false.
		return "0000".equals(mResultCode) ? true : false;
	}
	
	public String getResultCode()
	{
		return mResultCode;
	}
	
	public void setResultCode(String result)
	{
		mResultCode = result;
	}
	
	public String getResultMessage()
	{
		return mResultMessage;
	}
	
	public void setResultMessage(String resultMessage)
	{
		mResultMessage = resultMessage;
	}
	
	public int getPageSize()
	{
		return mPageSize;
	}
	
	public void setPageSize(int size)
	{
		mPageSize = size;
	}
	
	public int getPageNumber()
	{
		return mPageNumber;
	}
	
	public void setPageNumber(int number)
	{
		mPageNumber = number;
	}
	
	public int getTotalCount()
	{
		return mTotalCount;
	}
	
	public void setTotalCount(int count)
	{
		mTotalCount = count;
	}
	
	public int getTotalPageNumber()
	{
		return mTotalPageNumber;
	}
	
	public void setTotalPageNumber(int totalPageNumber)
	{
		mTotalPageNumber = totalPageNumber;
	}
	
	public void addDataSet(CNBaseDataSet dataSet)
	{
		// Null data sets are ignored, so they never enter the list.
		if (dataSet != null)
		{
			if (mDataSetList == null)
			{
				mDataSetList = new ArrayList<CNBaseDataSet>();
			}
			
			mDataSetList.add(dataSet);
		}
	}
	
	public ArrayList<CNBaseDataSet> getDataSetList()
	{
		// Returns the internal list itself, so a caller that changes it changes this result set;
		// it is null until something is added.
		return mDataSetList;
	}
	
	public CNBaseDataSet getDataSet()
	{
		// Convenience for single-record results: the first data set, or null when none were added.
		return mDataSetList != null && mDataSetList.size() > 0 ? mDataSetList.get(0) : null;
	}
	
	public int getDataSetCount()
	{
		return mDataSetList != null ? mDataSetList.size() : 0;
	}
	
	public void addExtraData(String key, String value)
	{
		// Null keys or values are dropped, and a repeated key replaces the earlier value.
		if (key != null && value != null)
		{
			if (mExtraData == null)
			{
				mExtraData = new HashMap<String, String>();
			}
			
			mExtraData.put(key, value);
		}
	}
	
	public int getExtraDataCount()
	{
		return mExtraData != null ? mExtraData.size() : 0;
	}
	
	public String getExtraData(String key)
	{
		return key != null && mExtraData != null ? mExtraData.get(key) : null;
	}
	
	public String getExtraData(String key, String defaultValue)
	{
		String s = null;
		
		if (key != null && mExtraData != null)
		{
			s = mExtraData.get(key);
			// addExtraData never stores null values, so null here means the key is absent and the
			// default is returned.
			if (s != null)
			{
				return s;
			}
		}
		
		return defaultValue;
	}

	public int getDeleteRowCount() {
		return deleteRowCount;
	}

	public void setDeleteRowCount(int mDeleteRowCount) {
		this.deleteRowCount = mDeleteRowCount;
	}
}
