/*
 * Record of five public string fields, null until set. CNAlbumDetailDataSet and
 * CNArtistDetailDataSet hold lists of these.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNArtistDataSet implements CNBaseDataSet {
    public String mArtistId = null;
    public String mArtistGender = null;
    public String mArtistType = null;
    public String mArtistName = null;
    public String mArtistIntro = null;
}
