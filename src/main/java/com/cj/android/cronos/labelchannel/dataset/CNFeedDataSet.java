/*
 * Plain holder for one feed item of any content type, with fields for video, YouTube, photo and
 * concert content side by side. Nothing here checks mContentType against which of those fields are
 * filled.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNFeedDataSet implements CNBaseDataSet {

	public String mLabelCode = null;
	public String mContentId = null;
	public String mContentType = null;
	public String mContentGB = null;
	public String mTitle = null;
	public String mContent = null;
	public int mHitCount = 0;
	public int mCommentCount = 0;
	public String mClientGB = null;
	public String mRegDate = null;
	public String mUpdatedDate = null;
	public String mVodId = null;
	public String mVodImageUrl = null;
	public String mVodUrl = null;
	public String mYoutubeId = null;
	public String mPhotoId = null;
	public String mPhotoUrl = null;
	public String mConcertImageUrl = null;
	public boolean mNoticeFlag = false;
	
	public CNFeedDataSet() {
		super();
	}

}
