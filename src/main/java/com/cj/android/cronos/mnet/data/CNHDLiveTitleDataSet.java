/*
 * Pairs a program id, starting at 0, with a program title, starting null, as public fields.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**************************************

	HD-Live 정보 담는 Dataset

***************************************/
public class CNHDLiveTitleDataSet implements CNBaseDataSet
{
	public int mProgramID = 0;
	public String mProgramTitle = null;
}
