package com.cj.android.cronos.clone.dataset;

// 게시판 카테고리 데이터셋
public class CloneBoardMenuDataSet implements CloneBaseDataSet {
    /**
     * Filled by CloneBoardMenuListParser; keys missing from the response leave 0 or empty text.
     */
    public int mProgramSeq = 0;				// 프로그램 번호
    public int mMenuSeq = 0;				// 메뉴 번호
    public String mTitle = null;			// 제목
    public int mDepth = 0;					// 뎁스
    public String mUseType = null;			// 게시판 타입
    public int mBoardCnt = 0;				// 현재 게시판 글 개수
    public String mUrl = null;				// 바로가기 URL
    public String mAppGroup = null;			// 앱 그룹
    public String mController = null;		// 앱에서 구분하는 값
    public String mAuthLevelWrite = null;	// 글쓰기 가능 권한
}
