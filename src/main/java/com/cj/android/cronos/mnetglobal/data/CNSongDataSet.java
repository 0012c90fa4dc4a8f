/*
 * Public-field record of string attributes plus two boolean flags that default to false. Nothing
 * here keeps the flags consistent with the string fields.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNSongDataSet implements CNBaseDataSet {
    public String mSongId = null;
    public String mSongName = null;
    public String mAlbumId = null;
    public String mAlbumName = null;
    public String mArtistId = null;
    public String mArtistName = null;
    public String mMvId = null;
    public boolean mIsMv = false;
    public String mMvTypeCd = null;
    public String mRunningTime = null;
    public boolean mIsTitle = false;
}
