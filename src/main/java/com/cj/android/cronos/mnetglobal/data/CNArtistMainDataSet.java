/*
 * Public-field record mixing string attributes, an int count and a boolean flag. Nothing here
 * fills or validates them.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNArtistMainDataSet implements CNBaseDataSet {
    public String mArtistId = null;
    public String mArtistGender = null;
    public String mArtistType = null;
    public String mArtistName = null;
    public String mArtistIntro = null;
    public String mNewsTitle = null;
    public String mNewsId = null;
    public String mNewsImageUrl = null;
    public String mMvTypeCd = null;
    public String mMvId = null;
    public String mMvTitle = null;
    public String mReleaseDate = null;
    /**
     * Starts at 0, so an unset count cannot be told apart from a real zero.
     */
    public int mViewCount = 0;
    public String mRuningTime = null;
    public String mMvImageId = null;
    /**
     * Starts false until a caller sets it.
     */
    public boolean mIsMv = false;
    public String mMvParentTitle = null;
    public String mWriteDate = null;
}
