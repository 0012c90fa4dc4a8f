package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * CDQ 선물하기 PayCheck 관련한 정보를 가지는 DataSet.
 */
public class CNCDQPayCheckInfoDataSet implements CNBaseDataSet
{
    /** 전체 곡 개수. */
    public int mTotalCount = 0;
    
    /** 기무료 다운로드 완료한 곡. */
    public int mFreeCount = 0;
    
    /** 재시도 가능한 곡 개수. */
    public int mRetryCount = 0;
    
    /** 현재 결제할수 없는 곡 개수. */
    public int mRejectCount = 0;
    
    /** 결제된 곡 개수. */
    public int mPayCount = 0;
    
    /** 실제로 결제되야할 전체 가격. */
    public int mPayPrice = 0;

}
