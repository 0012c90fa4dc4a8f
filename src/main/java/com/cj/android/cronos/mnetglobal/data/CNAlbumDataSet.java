/*
 * Mutable record of six public string fields, all null until set, that can sit in
 * CNSearchAllDataSet groups.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNAlbumDataSet implements CNBaseDataSet {
    public String mAlbumId = null;
    public String mAlbumName = null;
    public String mAlbumType = null;
    public String mAlbumTypeCd = null;
    public String mArtistName = null;
    public String mReleaseDate = null;
}
