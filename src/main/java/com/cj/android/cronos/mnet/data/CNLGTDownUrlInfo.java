/*
 * Carries an int result, a message string and a dd string, with getters and setters.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNLGTDownUrlInfo implements CNBaseDataSet
{
	/**
	 * Package-private, so classes in this package can reach these fields without the accessors.
	 */
	int result;
	String msg;
	String dd;
	
	public int getResult()
	{
		return result;
	}
	
	public void setResult(int result)
	{
		this.result = result;
	}
	
	public String getMsg()
	{
		return msg;
	}
	
	public void setMsg(String msg)
	{
		this.msg = msg;
	}
	
	public String getDd()
	{
		return dd;
	}
	
	public void setDd(String dd)
	{
		this.dd = dd;
	}

	/**
	 * Sets the same values the fields would default to anyway: 0 and null.
	 */
	public CNLGTDownUrlInfo()
	{
		this.result = 0;
		this.msg = null;
		this.dd = null;
	}
}
