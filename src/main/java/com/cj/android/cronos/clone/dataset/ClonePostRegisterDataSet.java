package com.cj.android.cronos.clone.dataset;

// 소셜 포스트 글 작성 데이터셋
public class ClonePostRegisterDataSet implements CloneBaseDataSet {
	// 멤버변수
	public String mSiteCode = null;		// 사이트 코드
	/**
	 * Both fields are plain text and stay null until assigned.
	 */
	public String mPageID = null;		// 작성된 페이지 ID
}
