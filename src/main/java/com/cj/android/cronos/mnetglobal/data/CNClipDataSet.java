package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

/**
 * Public-field record of string attributes, an int view count defaulting to 0, and a boolean
 * defaulting to false. CNClipDetailDataSet and CNProgramClipDataSet extend it.
 */
public class CNClipDataSet implements CNBaseDataSet {
    public String mClipId = null;
    public String mClipType = null;
    public String mClipTypeCd = null;
    public String mClipTitle = null;
    public String mClipParentId = null;
    public String mClipParentTitle = null;
    public String mClipIntro = null;
    public boolean mIsMv = false;
    public String mReleaseDate = null;
    public int mViewCount = 0;
    public String mRunningTime = null;
    public String mImageId = null;
}
