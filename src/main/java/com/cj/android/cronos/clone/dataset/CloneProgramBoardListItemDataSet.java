package com.cj.android.cronos.clone.dataset;

// 프로그램 게시판 데이터셋
public class CloneProgramBoardListItemDataSet implements CloneBaseDataSet {
    /**
     * Dates stay as server text and are not parsed here. The Yn fields below are also text flags
     * and are compared as strings.
     */
    public String mCreateDate = null;   // 등록 일자
    public int mBoardSeq = 0;           // 게시판 글 번호
    public String mTitle = null;        // 제목
    public int mCommentCnt = 0;         // 댓글 개수
    public int mViewCnt = 0;            // 조회수
    public int mProgramSeq = 0;         // 프로그램 번호
    public String mRegisterType = null; // 등록 유형
    public String mNoticeYn = null;     // 공지글 여부
    public String mNewIconYn = null;    // New 아이콘 여부
    public String mName = null;         // 프로그램명
    public String mThubnail = null;     // 대표 썸네일 이미지
    public int mMenuSeq = 0;            // 게시판 메뉴 번호
    public String mCreateUserId = null; // 게시글 작성자 ID
}
