/*
 * Holds one keyword in a public field, set only by the constructor, with no accessors.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSearchKeywordRecent implements CNBaseDataSet {
	
	// 키워드
	public String mKeyword = null;
	
	public CNSearchKeywordRecent(String keyword)
	{
		mKeyword = keyword;
	}
}
