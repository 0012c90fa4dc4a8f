/*
 * Holds the session id and token read from a login response.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNLoginDataSet implements CNBaseDataSet
{
	public String mSessionId = null;
	public String mToken = null;
}
