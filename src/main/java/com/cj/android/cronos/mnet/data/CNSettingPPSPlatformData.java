/*
 * Holds platform values and a PPS count as four ints and two strings, read and written through
 * plain accessors. The ints start at zero and the strings at null, so an unset remaining count
 * reads as zero. The flags are ints, not booleans, and nothing here limits which values they take.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * PPS 잔여수
 */
public class CNSettingPPSPlatformData implements CNBaseDataSet
{
	private int nplatformflag;
	private int nplatformtype;
	private String nplatformupdate;
	private int ppsremaincnt;
	private int ppsexistflag;
	private String ppschargeno;
	public int getNplatformflag() {
		return nplatformflag;
	}
	public void setNplatformflag(int nplatformflag) {
		this.nplatformflag = nplatformflag;
	}
	public int getNplatformtype() {
		return nplatformtype;
	}
	public void setNplatformtype(int nplatformtype) {
		this.nplatformtype = nplatformtype;
	}
	public String getNplatformupdate() {
		return nplatformupdate;
	}
	public void setNplatformupdate(String nplatformupdate) {
		this.nplatformupdate = nplatformupdate;
	}
	/**
	 * Returns the stored count unchanged; the setter accepts any int, including a negative one.
	 */
	public int getPpsremaincnt() {
		return ppsremaincnt;
	}
	public void setPpsremaincnt(int ppsremaincnt) {
		this.ppsremaincnt = ppsremaincnt;
	}
	public int getPpsexistflag() {
		return ppsexistflag;
	}
	public void setPpsexistflag(int ppsexistflag) {
		this.ppsexistflag = ppsexistflag;
	}
	public String getPpschargeno() {
		return ppschargeno;
	}
	public void setPpschargeno(String ppschargeno) {
		this.ppschargeno = ppschargeno;
	}
}
