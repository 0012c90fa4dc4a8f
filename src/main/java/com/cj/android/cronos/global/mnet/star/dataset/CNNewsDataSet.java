/*
 * Holds one news article: its title, body with and without markup, writer, creation time, comment
 * count and links.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNNewsDataSet implements CNBaseDataSet 
{
	public String mId = null;
	public String mTitle = null;
	public String mImageUrl = null;
	public String mContent = null;
	/**
	 * Body without tags, kept beside the tagged mContent.
	 */
	public String mContentNoTag = null;
	public String mWriterEmail = null;
	public String mWriter = null;
	public CNDateTimeDataSet mCreateDateTime = null;
	public int mCommentCount = 0;
	public String mMobileWebUrl = null;
	public String mWebUrl = null;
	public String mContentUrl = null;
}
