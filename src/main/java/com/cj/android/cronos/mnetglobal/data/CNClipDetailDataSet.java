package com.cj.android.cronos.mnetglobal.data;

/**
 * Extends CNClipDataSet with one extra public string field, null by default.
 */
public class CNClipDetailDataSet extends CNClipDataSet {
    public String mArtistId = null;
}
