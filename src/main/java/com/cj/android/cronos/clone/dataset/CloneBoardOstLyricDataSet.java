package com.cj.android.cronos.clone.dataset;

// 가사 데이터셋
public class CloneBoardOstLyricDataSet implements CloneBaseDataSet {
    /**
     * Filled only by CloneBoardOstLyricsParser in single-item mode.
     */
    public String mTitle = null;    // OST 제목
    public String mArtist = null;   // 가수명
    public String mLyrics = null;   // 가사
}
