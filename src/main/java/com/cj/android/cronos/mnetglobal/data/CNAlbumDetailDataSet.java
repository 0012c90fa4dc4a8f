/*
 * Public-field record of strings plus a CNGenreDataSet list and a CNArtistDataSet list. Both lists
 * stay null, not empty, until a caller assigns them, so readers must check for null.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNAlbumDetailDataSet implements CNBaseDataSet {
    public String mAlbumId = null;
    public String mAlbumName = null;
    public String mAlbumType = null;
    public String mReleaseDate = null;
    public String mArtistId = null;
    public String mArtistName = null;
    public ArrayList<CNGenreDataSet> mGenreList = null;
    public ArrayList<CNArtistDataSet> mArtistList = null;
}
