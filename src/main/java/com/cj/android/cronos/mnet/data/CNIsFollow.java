/*
 * Wraps one myAct string and reports whether it equals "Y", ignoring case.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNIsFollow implements CNBaseDataSet
{
	private String myAct = null;

	public void setMyAct(String myAct)
	{
		this.myAct = myAct;
	}

	public String getMyAct()
	{
		return myAct;
	}

	/**
	 * Upper-cases myAct before comparing, so "y" also gives true. setMyAct must be called first,
	 * because toUpperCase is called on the value directly.
	 */
	public boolean getIsFollow()
	{
		return "Y".equals(getMyAct().toUpperCase());
	}
}
