/*
 * Public-field record of strings plus an int view count defaulting to 0. CNNewsDetailDataSet
 * extends it.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNNewsDataSet implements CNBaseDataSet {
    public String mNewsId = null;
    public String mNewsTitle = null;
    public String mNewsContent = null;
    public String mImageUrl = null;
    public String mWriteDate = null;
    public String mWriterName = null;
    public int mViewCount = 0;
}
