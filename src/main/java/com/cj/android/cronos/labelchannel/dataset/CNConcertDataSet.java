/*
 * Plain holder for one concert post, with public fields that default to null, zero or false.
 * Dates, including the notice start and end, are kept as strings, and the hit and comment counts
 * as ints. Nothing here ties mNoticeFlag to the notice dates.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNConcertDataSet implements CNBaseDataSet {
	public String mLabelCode = null;
	public String mContentId = null;
	public String mTitle = null;
	public String mContent = null;
	public int mHitCount = 0;
	public String mImageUrl = null;
	public int mCommentCount = 0;
	public String mVenue = null;
	public String mDateString = null;
	public String mStartDate = null;
	public String mEndDate = null;
	public String mStatus = null;
	public String mDescription = null;
	public String mArtistNames = null;
	public String mOfficialUrl = null;
	public String mTicketUrl = null;
	public String mFacebookUrl = null;
	public String mTwitterUrl = null;
	public String mGrade = null;
	public String mRegDate = null;
	public String mUpdatedDate = null;
	public boolean mNoticeFlag = false;
	public String mNoticeStartDate = null;
	public String mNoticeEndDate = null;	
	
	public CNConcertDataSet() {
		super();
	}
}
