/*
 * Plain per-song record for a CDQ gift pay check: identifiers, display names, price and two flags.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * CDQ 선물하기 PayCheck 곡별 세부 정보를 가지는 DataSet.
 */
public class CNCDQPayCheckSongDataSet implements CNBaseDataSet
{
    public String mSongID = null;

    public String mSongName = null;

    public String mAlbumName = null;

    public String mArtistName = null;

    public int mPayPrice = 0;
    
    /**
     * Starts as "N", as does mRetryFlag below, until a caller sets these public fields.
     */
    public String mPayFlag = "N";
    
    public String mRetryFlag = "N";

}
