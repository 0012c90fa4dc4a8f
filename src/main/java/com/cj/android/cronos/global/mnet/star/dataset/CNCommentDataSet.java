/*
 * Holds one comment: its id, ownership flag, sequence, author, author image, text and creation
 * time.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

/**
 * @class CNCommentDataSet
 */
public class CNCommentDataSet implements CNBaseDataSet 
{
	public String mId = null;
	public boolean mIsMine = false;
	public String mSeq = null;
	public String mSnsId = null;
	public String mName = null;
	public String mImageUrl = null;
	/**
	 * Defaults to "gmnet" unless a caller sets another value.
	 */
	public String mSnsType = "gmnet";
	public String mContent = null;
	public CNDateTimeDataSet mCreateDateTime = null;
}
