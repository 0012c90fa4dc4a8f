package com.cj.android.cronos.clone.dataset;

// 소셜 답글 작성 데이터셋
public class CloneReplyRegisterDataSet implements CloneBaseDataSet {
	// 멤버변수
	public String mSiteCode = null;		// 사이트 코드
	public String mPageID = null;		// 작성된 페이지 ID
	/**
	 * This is text here, but CloneReplyListItemDataSet keeps mPSeq as an int, so convert when
	 * copying.
	 */
	public String mPSeq = null;			// 부모 글 번호
}
