/*
 * Record of four public string fields, each null until set.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNNoticeDataSet implements CNBaseDataSet {
    public String mNoticeId = null;
    public String mTitle = null;
    public String mWriteDate = null;
    public String mContent = null;
}
