package com.cj.android.cronos.clone.dataset;

// VOD 리스트 데이터셋 (CloneVODListParser가 채움)
public class CloneVODListItemDataSet implements CloneBaseDataSet {
	/**
	 * Ints are 0 when absent or non-numeric. mThumbnail comes from the server key "Thumnail".
	 */
	public int mRunningTime = 0;		// 방송 시간
	public int mCMSSubID = 0;			// CMS 서브 아이디
	public String mThumbnail = null;	// 썸네일 이미지 Url
	public int mVODID = 0;				// VOD 아이디
	public String mCMSID = null;		// CMS 아이디
	public String mOnAirDate = null;	// 방송 일자
	public String mTitle = null;		// 제목
}
