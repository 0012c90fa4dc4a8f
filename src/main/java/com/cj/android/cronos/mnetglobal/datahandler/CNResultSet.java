/*
 * Holds one parsed response: the result code and message, four paging counters, an ordered list of
 * parsed items and a string map of extra values. The item list and the map start null and are
 * created on the first non-null add. The count and lookup methods therefore treat a container that
 * was never filled as empty.
 */
package com.cj.android.cronos.mnetglobal.datahandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 컨텐츠 실행 결과 정보
 *
 */
public class CNResultSet {
	/**
	 * isSuccess compares case-sensitively, so "y" counts as failure, and so does null.
	 */
	protected String mResult = null; // Y=성공
	protected String mResultMessage = null;
	protected int mPageSize = 0;
	protected int mPageNumber = 0;
	protected int mTotalCount = 0;
	protected int mTotalPageNumber = 0;
	protected ArrayList<CNBaseDataSet> mDataSetList = null;
	protected HashMap<String, String> mExtraData = null;
	
	public CNResultSet() {
		super();
	}
	
	public boolean isSuccess() {
		return mResult != null && mResult.equals("Y");
	}
	
	public String getResult() {
		return mResult;
	}
	
	public void setResult(String result) {
		mResult = result;
	}
	
	public String getResultMessage() {
		return mResultMessage;
	}
	
	public void setResultMessage(String resultMessage) {
		mResultMessage = resultMessage;
	}
	
	public int getPageSize() {
		return mPageSize;
	}
	
	public void setPageSize(int size) {
		mPageSize = size;
	}
	
	public int getPageNumber() {
		return mPageNumber;
	}
	
	public void setPageNumber(int number) {
		mPageNumber = number;
	}
	
	public int getTotalCount() {
		return mTotalCount;
	}
	
	public void setTotalCount(int count) {
		mTotalCount = count;
	}
	
	public int getTotalPageNumber() {
		return mTotalPageNumber;
	}
	
	public void setTotalPageNumber(int totalPageNumber) {
		mTotalPageNumber = totalPageNumber;
	}
	
	public void addDataSet(CNBaseDataSet dataSet) {
		if (dataSet != null) {
			// Null items are dropped. Insertion order is kept, so index 0 is the first item the
			// parser added.
			if (mDataSetList == null) mDataSetList = new ArrayList<CNBaseDataSet>();
			mDataSetList.add(dataSet);
		}
	}
	
	/**
	 * Returns the live list, or null rather than an empty list if nothing was ever added.
	 */
	public ArrayList<CNBaseDataSet> getDataSetList() {
		return mDataSetList;
	}
	
	/**
	 * Gives the first item, or null when there are none, which suits responses that carry a single
	 * item.
	 */
	public CNBaseDataSet getDataSet() {
		return (mDataSetList != null && mDataSetList.size() > 0) ? mDataSetList.get(0) : null;
	}
	
	public int getDataSetCount() {
		return (mDataSetList != null) ? mDataSetList.size() : 0;
	}
	
	public void addExtraData(String key, String value) {
		if (key != null && value != null) {
			// Null keys or null values are ignored, and a repeated key replaces the earlier value.
			if (mExtraData == null) mExtraData = new HashMap<String, String>();
			mExtraData.put(key, value);
		}
	}
	
	public int getExtraDataCount() {
		return (mExtraData != null) ? mExtraData.size() : 0;
	}
	
	public String getExtraData(String key) {
		return (key != null && mExtraData != null) ? mExtraData.get(key) : null;
	}

	/**
	 * Also returns defaultValue when the key was never stored, since only non-null values are ever
	 * put into the map.
	 */
	public String getExtraData(String key, String defaultValue) {
		String s;
		if (key != null && mExtraData != null) {
			s = mExtraData.get(key);
			if (s != null) return s;
		}
		return defaultValue;
	}
}
