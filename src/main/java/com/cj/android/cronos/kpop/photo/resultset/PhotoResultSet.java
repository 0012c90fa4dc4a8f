package com.cj.android.cronos.kpop.photo.resultset;

import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;

import java.util.ArrayList;

/**
 * What the photo parsers return: the envelope's resultCode/message, info.totalCount, and either
 * one item list (the "data" array) or one item (the alphabet group container).
 */
public class PhotoResultSet {
	private String resultCode = null;
	private String resultMessage = null;
	
	private int totalCount = 0;
	
	private PhotoBaseDataSet item = null;
	private ArrayList<PhotoBaseDataSet> itemList = null;
	
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
	
	public int getTotalCount() {
		return totalCount;
	}
	
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	public PhotoBaseDataSet getItem() {
		return item;
	}
	
	public void setItem(PhotoBaseDataSet item) {
		this.item = item;
	}
	
	public ArrayList<PhotoBaseDataSet> getItemList() {
		return itemList;
	}
	
	public void setItemList(ArrayList<PhotoBaseDataSet> itemList) {
		this.itemList = itemList;
	}
	
	/**
	 * The same list as getItemList(); the list adapters read it under this name.
	 */
	public ArrayList<PhotoBaseDataSet> getDataSetList() {
		return itemList;
	}
}
