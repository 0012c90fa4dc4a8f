/*
 * Holds one season entry for a gallery: the program and season names, the season code, the
 * thumbnail drawable's resource id, and a mutable selection flag.
 */
package com.cj.android.cronos.clone.dataset;

// 시즌 갤러리 데이터셋
public class CloneSeasonGalleryItemDataSet implements CloneBaseDataSet {
    public String mProgramName = null;      // 프로그램명
    public String mSeasonName = null;       // 시즌명
    public String mSeasonCode = null;       // 시즌 코드
    public int mThumbResourceId = 0;        // 썸네일 이미지 ResourceID
    public boolean mIsSelected = false;     // 선택여부

    // 생성자
    public CloneSeasonGalleryItemDataSet(String programName, String seasonName, String seasonCode, int thumbResId) {
        mProgramName = programName;
        mSeasonName = seasonName;
        mSeasonCode = seasonCode;
        mThumbResourceId = thumbResId;
        // The constructor always starts an entry unselected, so any selection state has to be set
        // on the instance after it is built.
        mIsSelected = false;
    }
}
