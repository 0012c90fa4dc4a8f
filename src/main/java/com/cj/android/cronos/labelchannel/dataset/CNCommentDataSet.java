/*
 * Plain holder for one comment, with public fields that start null or zero. It carries ids for a
 * content item, a news item and a parent comment, plus writer details and dates.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNCommentDataSet implements CNBaseDataSet {
	public String mCommentId = null;
	public String mContentId = null;
	public String mNewsId = null;
	public String mParentCommentId = null;
	public String mContent = null;
	public String mWriterId = null;
	public String mWriterName = null;
	public String mSnsType = null;
	public int mHitCount = 0;
	public String mClientGB = null;
	public String mRegDate = null;
	public String mUpdatedDate = null;
	public String mWriterImageUrl = null;
	
	public CNCommentDataSet() {
		super();	
	}
}
