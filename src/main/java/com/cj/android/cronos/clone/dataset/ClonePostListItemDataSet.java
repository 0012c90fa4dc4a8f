package com.cj.android.cronos.clone.dataset;

// 소셜 포스트 글 데이터셋
public class ClonePostListItemDataSet implements CloneBaseDataSet {
	// 멤버변수
	public String mProfileImage = null;		// 프로필 이미지 (String URL)
	public String mSUID = null;				// 유저 아이디
	public String mPageID = null;			// 페이지 아이디
	public int mReplyCount = 0;				// 답글 개수
	public int mSeq = 0;					// 메세지 번호
	public String mRegisterType = null;		// 등록 유형
	public String mRegisterDate = null;		// 등록 일자
	public String mTUName = null;			// 트위터 유저 이름
	public String mSiteCode = null;			// 사이트 종류
	public String mFUNAME = null;			// 페이스북 유저 이름
	public String mContents = null;			// 게시글 내용
	/**
	 * This flag is text, not a boolean, so callers compare it as a string.
	 */
	public String mAuthUserYn = null;		// 자신 글 판단 여부
}
