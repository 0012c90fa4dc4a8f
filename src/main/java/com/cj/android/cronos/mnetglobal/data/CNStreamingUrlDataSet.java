/*
 * Record of two public string fields, both null until set.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNStreamingUrlDataSet implements CNBaseDataSet {
    public String mServerUrl = null;
    public String mFileUrl = null;
}
