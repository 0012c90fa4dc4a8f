package com.cj.android.cronos.clone.dataset;

import java.util.ArrayList;

// OST 데이터셋
public class CloneBoardOSTDataSet extends CloneProgramBoardContentDataSet {
    /**
     * Stays null when the response has no OstList array. It holds only OSTListItem entries.
     */
    public ArrayList<CloneBaseDataSet> mOstList = null;

    public static class OSTListItem implements CloneBaseDataSet {
        public int mBoardOstSeq = 0;    // OST 번호
        public String mTitle = null;    // OST 제목
        public String mArtist = null;   // 가수명
        public String mFileUrl = null;  // OST 파일 Url
        public String mUrl = null;      // Url
    }
}
