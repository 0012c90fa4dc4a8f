package com.cj.android.cronos.clone.dataset;

// 정보 HTML 데이터셋
public class CloneHTMLContentsDataSet implements CloneBaseDataSet {
    /**
     * CloneHTMLContentsParser reads mCommentID from the CommentId key.
     */
    public int mProgramSeq = 0;         // 프로그램 번호
    public int mMenuSeq = 0;            // 메뉴 번호
    public String mContents = null;     // HTML 데이터
    public String mCreateDate = null;   // 최종 수정일자
    public String mCommentID = null;    // 댓글 ID
}
