/*
 * Public-field record of ten strings, dates and links included, stored as given and never parsed
 * or checked.
 */
package com.cj.android.cronos.mnetglobal.data;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;

public class CNConcertDataSet implements CNBaseDataSet {
    public String mConcertNo = null;
    public String mStartDate = null;
    public String mEndDate = null;
    public String mConcertName = null;
    public String mConcertContent = null;
    public String mVenueName = null;
    public String mRatingName = null;
    public String mTicketStoreLink = null;
    public String mHomepage = null;
    public String mImageUrl = null;
}
