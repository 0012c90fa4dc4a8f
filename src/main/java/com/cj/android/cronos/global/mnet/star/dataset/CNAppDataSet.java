/*
 * Holds one app entry's name, store link and image link, as set by CNAppDataParser and
 * CNAppInfoDataParser.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNAppDataSet implements CNBaseDataSet 
{
	public String mName = null;
	public String mUrl = null;
	public String mImageUrl = null;
}
