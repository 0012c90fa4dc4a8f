package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * CDQ 선물하기 PayCheck 관련된 데이터를 관리하는 DataSet.
 */
public class CNCDQPayCheckDataSet implements CNBaseDataSet
{
    /** CDQ 구매정보 데이터 DataSet. */
    public CNCDQPayCheckInfoDataSet mInfoDataSet = null;

    /** CDQ 곡 리스트 DataSet. */
    public ArrayList<CNBaseDataSet> mCDQSongList = null;
        
}
