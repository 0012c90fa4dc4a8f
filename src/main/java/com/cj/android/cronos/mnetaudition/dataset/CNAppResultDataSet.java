/*
 * Plain holder for one application result, filled field by field from JSON by
 * CNAppResultDataParser; the date stays a raw long.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNAppResultDataSet implements CNBaseDataSet
{
	public String mProgramName = null;
	public String mImageUrl = null;
	
	public String mPassType = null;
	
	public long mUtcRegDate = 0;
	public String mMessage = null;
}
