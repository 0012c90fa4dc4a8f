/*
 * Bundles the separately loaded pieces of the main screen into one Serializable object with public
 * fields and no accessors. Every field starts null until a caller assigns it, so readers must
 * check for null.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;
import java.util.ArrayList;

public class CNMnetMainDataSet implements CNBaseDataSet, Serializable {

    public CNMainAppInfoDataSet mAppInfoDataSet = null;
    public CNMainMobileWebInfo mMainMobileWebInfo = null;
    public ArrayList<CNMainHotAlbumItem> mNewAlbumList = null;
    public ArrayList<CNBaseDataSet> mHotMusicList = null;
    public ArrayList<CNBaseDataSet> mRealTimeChartList = null;
    public ArrayList<CNBaseDataSet> mMusicStylerList = null;
	public CNTVOnAirDataSet mOnAirDataSet = null;
	public CNTVProgramDataSet mTVProgramDataSet = null;
}
