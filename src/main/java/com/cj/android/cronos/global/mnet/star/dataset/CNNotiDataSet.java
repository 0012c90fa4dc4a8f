/*
 * Holds one notification: the artist and content it points at, its message, data type and creation
 * time.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

/**
 * @class CNNotiDataSet
 */
public class CNNotiDataSet implements CNBaseDataSet 
{
	public String mArtistId = null;
	public String mContentId = null;
	public String mMessage = null;
	public String mDataType = null;
	public CNDateTimeDataSet mCreateDateTime = null;
}
