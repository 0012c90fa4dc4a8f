package com.cj.android.cronos.clone.dataset;

// 게시판 글 작성 데이터셋
public class CloneBoardRegisterDataSet implements CloneBaseDataSet {
    /**
     * Each number is 0 when the response leaves it out.
     */
    public int mProgramSeq = 0;	// 프로그램 번호
    public int mMenuSeq = 0;	// 현재 메뉴 번호
    public int mBoardSeq = 0;	// 현재 글 번호
}
