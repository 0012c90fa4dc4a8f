/*
 * Version check reply; mLatestNoticeId keeps -1 when no usable notice id arrives.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNVersionDataSet implements CNBaseDataSet
{
	public boolean mIsForceUpdate = false;
	public String mVersion = null;
	public int mLatestNoticeId = -1;
}
