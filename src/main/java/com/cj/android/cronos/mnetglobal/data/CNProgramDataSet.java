/*
 * Public-field record of strings plus an int view count defaulting to 0. CNProgramDetailDataSet
 * extends it.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNProgramDataSet implements CNBaseDataSet {
    public String mProgramId = null;
    public String mProgramTitle = null;
    public String mProgramIntro = null;
    public String mBoardStartDate = null;
    public String mBoardEndDate = null;
    public String mImageId = null;
    public int mViewCount = 0;
}
