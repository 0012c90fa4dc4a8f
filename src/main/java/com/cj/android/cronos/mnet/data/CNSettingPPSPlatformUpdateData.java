/*
 * Holds an int flag, an int retcode, a retmsg string and a call type string. The ints start at
 * zero and the strings at null, and each setter stores its value unchanged.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * PP.Cs전송
 */
public class CNSettingPPSPlatformUpdateData implements CNBaseDataSet
{
	private int flag;
	private int retcode;
	private String retmsg;
	private String calltype;
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public int getRetcode() {
		return retcode;
	}
	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}
	public String getRetmsg() {
		return retmsg;
	}
	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}
	public String getCalltype() {
		return calltype;
	}
	public void setCalltype(String calltype) {
		this.calltype = calltype;
	}
}
