/*
 * Wraps one autocomplete suggestion string, null until set; it implements the shared data set
 * interface, so it fits lists typed by it.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * 자동완성 키워드
 */
public class CNSearchAutoKeywordItem implements CNBaseDataSet {

	//자동완성검색어
	private String autoKeyword = null;

	public String getAutoKeyword() {
		return autoKeyword;
	}
	public void setAutoKeyword(String mAutoKeyword) {
		this.autoKeyword = mAutoKeyword;
	}
}
