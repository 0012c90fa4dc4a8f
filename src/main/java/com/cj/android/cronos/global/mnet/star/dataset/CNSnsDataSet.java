/*
 * Holds one social post with its author, text, creation time and an optional video or photo link.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNSnsDataSet implements CNBaseDataSet 
{
	/**
	 * Defaults to "gmnet", the same default CNCommentDataSet uses.
	 */
	public String mSnsType = "gmnet";
	public String mId = null;
	public String mName = null;
	public String mNickName = null;
	public String mImageUrl = null;
	public String mContent = null;
	public CNDateTimeDataSet mCreateDateTime = null;
	public String mVideoUrl = null;
	public String mPhotoUrl = null;
}
