package com.cj.android.cronos.clone.dataset;

// 소셜 답글 글 데이터셋
public class CloneReplyListItemDataSet implements CloneBaseDataSet {
	// 멤버변수
	public int mPSeq = 0;					// 부모 번호
	public String mPageID = null;			// 페이지 아이디
	public int mSeq = 0;					// 메세지 번호
	public String mRegisterType = null;		// 등록 유형
	public String mSUID = null;				// 유저 아이디
	public String mContents = null;			// 게시글 내용
	public String mSiteCode = null;			// 사이트 종류
	public String mRegisterDate = null;		// 등록 일자
	/**
	 * This flag is text, not a boolean, so compare it as a string.
	 */
	public String mAuthUserYn = null;		// 자신 답글 판단 여부
}
