/*
 * Describes an on-air program: id, title, a broadcast date string and a broadcast time string, all
 * null until set. The class is Serializable, and CNMainDataSet holds one.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;

public class CNMainOnAirItem	
				implements CNBaseDataSet, Serializable
{
	private String programid = null;
	private String programtitle = null;
	private String broymd = null;
	/**
	 * Returned exactly as stored, unlike CNMainLifeStyleTodayProgramData, whose getters reformat
	 * their times into hh:mm.
	 */
	private String brohhmm = null;
	
	public String getProgramid()
	{
		return programid;
	}
	public void setProgramid(String programid)
	{
		this.programid = programid;
	}
	public String getProgramtitle()
	{
		return programtitle;
	}
	public void setProgramtitle(String programtitle)
	{
		this.programtitle = programtitle;
	}
	public String getBroymd()
	{
		return broymd;
	}
	public void setBroymd(String broymd)
	{
		this.broymd = broymd;
	}
	public String getBrohhmm()
	{
		return brohhmm;
	}
	public void setBrohhmm(String brohhmm)
	{
		this.brohhmm = brohhmm;
	}
}
