/*
 * Public-field record of string attributes, an int rank and a boolean flag. Year, month and week
 * stay separate strings with no parsing.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNChartDataSet implements CNBaseDataSet {
    public String mSongId = null;
    public String mSongName = null;
    public String mArtistName = null;
    public String mAlbumId = null;
    public String mAlbumName = null;
    public String mMvId = null;
    public String mMvType = null;
    public String mMvTypeCd = null;
    public boolean mIsMv = false;
    public String mRunningTime = null;
    /**
     * Defaults to 0, so a record that was never filled shows rank 0 rather than failing.
     */
    public int mRanking = 0;
    public String mChartId = null;
    public String mRankInterIcon = null;
    public String mRankInter = null;
    public String mChartYear = null;
    public String mChartMonth = null;
    public String mChartWeek = null;
}
