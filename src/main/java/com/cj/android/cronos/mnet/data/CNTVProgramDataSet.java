package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * Public fields with no accessors. The use flag defaults to "N", and the other fields start null.
 */
public class CNTVProgramDataSet implements CNBaseDataSet {
	// 방송제목
	public String mTitle = null;
	// 링크 URL
	public String mLinkUrl = null;
	// 이미지 URL
	public String mImageUrl = null;
	// 사용 여부 (Y/N)
	public String mUseYN = "N";
}
