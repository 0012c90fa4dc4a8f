package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * The public fields have no accessors, so callers read and write them directly.
 */
public class CNSearchKeywordPopular implements CNBaseDataSet {
	
	// 키워드
	public String mKeyword = null;
	// 순위
	public int mRank = 0;
	// 변경 순위
	public int mChange = 0;
	// 변경 구분
	public String mFlg = null;
	// Url
	public String mUrl = null;
}
