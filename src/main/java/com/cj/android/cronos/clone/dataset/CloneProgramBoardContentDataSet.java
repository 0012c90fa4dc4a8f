package com.cj.android.cronos.clone.dataset;

// 프로그램 게시판 글 상세 데이터셋 (CloneProgramBoardContentParser가 채움, CloneBoardOSTDataSet의 상위 클래스)
public class CloneProgramBoardContentDataSet implements CloneBaseDataSet {
	/**
	 * Dates and Yn flags stay as server text. Int fields are 0 when absent, including the
	 * previous/next sequences when there is no neighbouring post.
	 */
	public int mPrevMenuSeq = 0;		// 이전글 게시판 메뉴 번호
	public int mPrevBoardSeq = 0;		// 이전글 번호
	public String mTag = null;			// 태그
	public int mViewCnt = 0;			// 조회수
	public int mProgramSeq = 0;			// 프로그램 번호
	public String mName = null;			// 프로그램명
	public String mCreateUserId = null;	// 게시글 작성자 ID
	public String mCreateDate = null;	// 등록 일자
	public String mThumbnail = null;	// 대표 썸네일 이미지
	public String mContents = null;		// 본문
	public String mNoticeYn = null;		// 공지글 여부
	public String mRegisterType = null;	// 등록 유형
	public int mNextMenuSeq = 0;		// 다음글 게시판 메뉴 번호
	public int mNextBoardSeq = 0;		// 다음글 번호
	public int mMenuSeq = 0;			// 게시판 메뉴 번호
	public int mCommentCnt = 0;			// 댓글 개수
	public String mTitle = null;		// 제목
	public int mBoardSeq = 0;			// 게시판 글 번호
	public String mAuthUserYn = null;	// 작성자 본인 여부
	public String mCommentId = null;	// 댓글 아이디
}
