/*
 * Plain holder for one photo post: mPhotoId and mPhotoUrl sit with the same count, date and notice
 * fields used by the news and video holders.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNPhotoDataSet implements CNBaseDataSet {
	public String mLabelCode = null;
	public String mContentId = null;
	public String mTitle = null;
	public String mContent = null;
	public int mHitCount = 0;
	public int mCommentCount = 0;
	public String mPhotoId = null;
	public String mPhotoUrl = null;
	public String mContentGB = null;
	public String mRegDate = null;
	public String mUpdatedDate = null;
	public boolean mNoticeFlag = false;
	public String mNoticeStartDate = null;
	public String mNoticeEndDate = null;
	
	public CNPhotoDataSet() {
		super();
	}
}
