/*
 * Plain holder for one news post, with fields that default to null, zero or false. Like the
 * concert, photo and video holders, it pairs mNoticeFlag with notice start and end dates kept as
 * strings.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNNewsDataSet implements CNBaseDataSet {
	public String mLabelCode = null;
	public String mContentId = null;
	public String mContentType = null;
	public String mContentGB = null;
	public String mTitle = null;
	public String mContent = null;
	public String mLink = null;
	public int mHitCount = 0;
	public int mCommentCount = 0;
	public String mPhotoUrl = null;
	public String mClientGB = null;
	public String mRegDate = null;
	public String mUpdatedDate = null;
	public boolean mNoticeFlag = false;
	public String mNoticeStartDate = null;
	public String mNoticeEndDate = null;
	
	public CNNewsDataSet() {
		super();
	}
}
