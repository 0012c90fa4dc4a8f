/*
 * Plain holder for one video post: vod id, url, type, play time and image, plus a YouTube id,
 * counts, dates and notice fields. The play time is kept as a string.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNVideoDataSet implements CNBaseDataSet {
	public String mLabelCode = null;
	public String mContentId = null;
	public String mTitle = null;
	public String mContent = null;
	public int mHitCount = 0;
	public int mCommentCount = 0;
	public String mVodId = null;
	public String mVodUrl = null;
	public String mVodType = null;
	public String mVodPlayTime = null;
	public String mVodImageUrl = null;
	public String mYoutubeId = null;
	public String mRegDate = null;
	public String mUpdatedDate = null;
	public boolean mNoticeFlag = false;
	public String mNoticeStartDate = null;
	public String mNoticeEndDate = null;
	
	public CNVideoDataSet() {
		super();
	}
}
