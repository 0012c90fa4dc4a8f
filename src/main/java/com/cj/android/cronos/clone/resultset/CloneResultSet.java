/*
 * Holds the outcome of a clone request: a success flag, an error text, a total count, and either
 * one data set or a list of them. Each is set and read through plain accessors with no checks.
 */
package com.cj.android.cronos.clone.resultset;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;

import java.util.ArrayList;

public class CloneResultSet {
	private boolean result = false;
	private String error = null;
	
	private int totalCount = 0;
	
	private CloneBaseDataSet item = null;
	private ArrayList<CloneBaseDataSet> itemList = null;
	
	/**
	 * Public fields that stay null until a caller assigns them; no accessor reads or writes them.
	 */
	public String mLoc1 = null;
	public String mLoc2 = null;
	
	public boolean isResult() {
		return result;
	}
	
	public void setResult(boolean isResult) {
		this.result = isResult;
	}
	
	public String getError() {
		return error;
	}
	
	public void setError(String mError) {
		this.error = mError;
	}
	
	public int getTotalCount() {
		return totalCount;
	}
	
	public void setTotalCount(int mTotalCount) {
		this.totalCount = mTotalCount;
	}
	
	public CloneBaseDataSet getItem() {
		return item;
	}
	
	public void setItem(CloneBaseDataSet mItem) {
		this.item = mItem;
	}
	
	public ArrayList<CloneBaseDataSet> getItemList() {
		return itemList;
	}
	
	public void setItemList(ArrayList<CloneBaseDataSet> mItemList) {
		this.itemList = mItemList;
	}
}
