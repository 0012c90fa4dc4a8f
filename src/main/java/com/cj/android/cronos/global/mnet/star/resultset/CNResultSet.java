/*
 * Holds the outcome of one request: a result code and message, a server-reported total, a
 * data-type tag and a lazily created list of parsed items. Success means the code equals "S0000".
 * The add overloads append items, and merging another set also takes over its total. Paged results
 * can therefore be gathered into one set, and hasMoreData compares that total with the items
 * collected so far.
 */
package com.cj.android.cronos.global.mnet.star.resultset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.common.resultset.CNBaseResultSet;

import java.util.ArrayList;

public class CNResultSet implements CNBaseResultSet {

	protected String mResultCode = null;
	protected String mResultMessage = null;
	protected int mTotalCount = 0;
	protected String mDataType = null;
	protected String mCommentId = null;
	/**
	 * Stays null until the first non-null add, so getDataSetList can return null; getDataSetCount
	 * and getDataSet treat null as empty.
	 */
	protected ArrayList<CNBaseDataSet> mDataSetList = null;
	protected String mRawData = null;
	
	public CNResultSet() {
	}

	@Override
	public boolean isSuccess() {
		return "S0000".equals(mResultCode);
	}

	@Override
	public String getResultCode() {
		return mResultCode;
	}
	
	public void setResultCode(String result) {
		this.mResultCode = result;
	}
	
	@Override
	public String getResultMessage() {
		return mResultMessage;
	}
	
	public void setResultMessage(String resultMessage) {
		this.mResultMessage = resultMessage;
	}
	
	public String getDataType() {
		return mDataType;
	}
	
	public void setDataType(String dataType) {
		this.mDataType = dataType;
	}
	
	public String getCommentId() {
		return mCommentId;
	}
	
	public void setCommentId(String id) {
		this.mCommentId = id;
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
	
	public String getRawData() {
		return mRawData;
	}
	
	public boolean hasMoreData() {
		// For example, a total of 50 with 20 items gives true, and a total of 0 always gives
		// false.
		return (mTotalCount > 0 && mTotalCount > getDataSetCount());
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
	
	public void add(CNResultSet resultSet) {
		if(resultSet != null) {
			// Items are appended, but the total is replaced by the other set's total, not summed;
			// a null list in the other set adds nothing.
			add(resultSet.mDataSetList);
			mTotalCount = resultSet.mTotalCount;
		}
	}
	
	public ArrayList<CNBaseDataSet> getDataSetList() {
		return mDataSetList;
	}
	
	public CNBaseDataSet getDataSet() {
		return (mDataSetList != null && mDataSetList.size() > 0) ? mDataSetList.get(0) : null;
	}
	
	public int getDataSetCount() {
		return (mDataSetList != null) ? mDataSetList.size() : 0;
	}
}
