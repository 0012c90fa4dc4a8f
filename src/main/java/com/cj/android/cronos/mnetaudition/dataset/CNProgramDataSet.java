/*
 * Summary of one program for lists, filled by CNProgramDataParser; start and end times stay raw
 * longs from the response.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNProgramDataSet implements CNBaseDataSet 
{
	public String mId = null;
	public String mImageUrl = null;
	public int mSeq = 0;
	
	public long mUtcStartDateTime = 0;
	public long mUtcEndDateTime = 0;
}
