/*
 * Plain holder for the reply to a submitted application, filled by CNAppSubmitResultDataParser;
 * mSeq stays 0 when absent.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNAppSubmitResultDataSet implements CNBaseDataSet 
{
	public String mUserName = null;
	public String mProgramId = null;
	public int mSeq = 0;
	public String mMessage = null;
}
