/*
 * Groups an autocomplete response: the searched keyword, a count kept as a string, and a list
 * typed by the shared data set interface. All three start null, and the list is stored and
 * returned by reference.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * 자동완성 정보
 * reference : 자동완성 얻기
 * 
 */
public class CNSearchAutoKeywordDataSet implements CNBaseDataSet
{
	private String searchKeyword = null;
	/**
	 * The count is text and is not checked against the list's size, so the two can disagree.
	 */
	private String keywordCnt = null;
	private ArrayList<CNBaseDataSet> autoKeywordList = null;
	
	public String getKeywordCnt() {
		return keywordCnt;
	}
	public void setKeywordCnt(String mKeywordCnt) {
		this.keywordCnt = mKeywordCnt;
	}
	public ArrayList<CNBaseDataSet> getAutoKeywordList() {
		return autoKeywordList;
	}
	public void setAutoKeywordList(ArrayList<CNBaseDataSet> mAutoKeywordList) {
		this.autoKeywordList = mAutoKeywordList;
	}
	public String getSearchKeyword() {
		return searchKeyword;
	}
	public void setSearchKeyword(String mSearchKeyword) {
		this.searchKeyword = mSearchKeyword;
	}
}
