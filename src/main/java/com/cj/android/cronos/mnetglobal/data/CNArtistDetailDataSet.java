/*
 * Public-field record of string attributes plus a member list. Dates are kept as raw strings with
 * no parsing or checks, so callers own their format.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNArtistDetailDataSet implements CNBaseDataSet {
    public String mArtistId = null;
    public String mArtistName = null;
    public String mArtistIntro = null;
    public String mActivePeriod = null;
    public String mArtistGender = null;
    public String mArtistDebutDate = null;
    public String mDebutAlbumId = null;
    public String mDebutAlbumName = null;
    public String mDebutGenre = null;
    public String mDebutCompany = null;
    /**
     * Null, not empty, until assigned. Its entries are the smaller CNArtistDataSet.
     */
    public ArrayList<CNArtistDataSet> mArtistMemberList = null;
}
