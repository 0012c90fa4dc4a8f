/*
 * Holds one parsed server response: a result code and message, a total item count reported by the
 * server, the raw body text, and a list of data sets created on first add. Pages are merged with
 * add(CNResultSet), which appends the other set's items and adopts its total. hasMoreData then
 * compares that total with the items held so far to tell whether another page is needed.
 */
package com.cj.android.cronos.mnetaudition.resultset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.common.resultset.CNBaseResultSet;

import java.util.ArrayList;

public class CNResultSet implements CNBaseResultSet {

	protected String mResultCode = null;
	protected String mResultMessage = null;
	protected int mTotalCount = 0;
	protected ArrayList<CNBaseDataSet> mDataSetList = null;
	protected String mRawData = null;
	
	/**
	 * Success is decided only by an exact match of the result code with "S0000", so a null code
	 * gives false.
	 */
	public boolean 	isSuccess() {
		if("S0000".equals(mResultCode)) return true;
		
		return false;
	}
	
	public String getResultCode() {
		return mResultCode;
	}

	public void setResultCode(String result) {
		this.mResultCode = result;
	}

	public String getResultMessage() {
		return mResultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.mResultMessage = resultMessage;
	}

	public int getTotalCount() {
		return mTotalCount;
	}

	public void setTotalCount(int count) {
		this.mTotalCount = count;
	}
	
	public void setRawData(String data) {
		mRawData = data;
	}
	
	public String getRawData() { return mRawData; }
	
	/**
	 * True only when the server reported a positive total that exceeds the items held. A total of
	 * 30 with 20 items gives true, while a total of 30 with 30 items, or a total of 0, gives
	 * false.
	 */
	public boolean hasMoreData() {
		if(mTotalCount > 0 && mTotalCount > getDataSetCount()) return true;
		return false;
	}

	public void add(CNBaseDataSet dataSet) {
		if(dataSet != null) {
			if(mDataSetList == null) {
				mDataSetList = new ArrayList<CNBaseDataSet>();
			}
			mDataSetList.add(dataSet);
		}
	}
	
	public void add(ArrayList<CNBaseDataSet> dataSetList) {
		if(dataSetList != null) {
			if(mDataSetList == null) {
				mDataSetList = new ArrayList<CNBaseDataSet>();
			}
			mDataSetList.addAll(dataSetList);
		}
	}
	
	/**
	 * The total is replaced, not summed. Holding 20 of 30 and merging a page with total 30 and 10
	 * items leaves 30 items and a total of 30, so hasMoreData turns false. The code, message and
	 * raw data of the merged set are not taken over.
	 */
	public void add(CNResultSet resultSet) {
		if(resultSet != null) {
			add(resultSet.mDataSetList);
			mTotalCount = resultSet.mTotalCount;
		}
	}

	/**
	 * Returns the internal list itself, or null if nothing was ever added.
	 */
	public ArrayList<CNBaseDataSet> getDataSetList() {
		return mDataSetList;
	}

	public CNBaseDataSet getDataSet() {
		if(mDataSetList != null && mDataSetList.size() >  0) {
			return mDataSetList.get(0);
		}
		return null;
	}
	
	/**
	 * Returns null instead of throwing when the list is missing or index is at or past its size.
	 */
	public CNBaseDataSet getDataSet(int index) {
		if(mDataSetList != null && mDataSetList.size() >  index) {
			return mDataSetList.get(index);
		}
		return null;
	}

	public int getDataSetCount() {
		return (mDataSetList != null) ? mDataSetList.size() : 0;
	}
	
	
}
