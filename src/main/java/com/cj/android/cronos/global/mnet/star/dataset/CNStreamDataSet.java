/*
 * Holds one stream item with a data type, title, image, content, create and update times, comment
 * count and running time.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

/**
 * @class CNStreamDataSet
 */
public class CNStreamDataSet implements CNBaseDataSet 
{
	public String mId = null;
	/**
	 * Free text, not tied to any constant here.
	 */
	public String mDataType = null;
	public String mTitle = null;
	public String mImageUrl = null;
	public String mContent = null;
	public CNDateTimeDataSet mCreateDateTime = null;
	public CNDateTimeDataSet mUpdateDateTime = null;
	public int mCommentCount = 0;
	public String mRunningTime = null;
}
