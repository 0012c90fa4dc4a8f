/*
 * Holds one clip of a program as mutable fields with plain getters and setters and no logic. Its
 * fifteen protected fields, from clipid through andstgb, can be read or written directly by a
 * subclass without going through the setters. The HD streaming value, age flag, selection flag and
 * bitrate holder are private and reachable only through their accessors. Defaults are null except
 * "0" for the HD streaming value, "N" for the age flag and false for selection.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNTVProgramClipDataSet implements CNBaseDataSet {	
	protected String clipid = null;
	protected String cliptitle = null;
	protected String cliptype = null;
	protected String clipcd = null;	
	
	protected String clipepisode = null;
	protected String clippart = null;
	protected String programid = null;
	protected String programtitle = null;
	protected String broymd = null;
	protected String brorun = null;
	protected String imgurl = null;
	/**
	 * Stored apart from clipid; nothing here ties the two identifiers together.
	 */
	protected String clipvodid = null;
	/**
	 * freestflg, iosstgb and andstgb are separate strings with no relation enforced among them.
	 */
	protected String freestflg = null;
	protected String iosstgb = null;
	protected String andstgb = null;
	
	/**
	 * Starts at "0" rather than null, so getHDStgb returns "0" when it was never set.
	 */
	private String hdStgb = "0";
	// 연령제한
	private String adultFlag = "N";
	// 선택 유무 
	private boolean selected = false;
	// 고화질 서비스 지원 여부
	private HDLiveBitrate hdLiveBitrate = null;
	
	public String getClipid() {
		return clipid;
	}
	public void setClipid(String clipid) {
		this.clipid = clipid;
	}
	public String getCliptitle() {
		return cliptitle;
	}
	public void setCliptitle(String cliptitle) {
		this.cliptitle = cliptitle;
	}
	public String getClipcd() {
		return clipcd;
	}
	public void setClipcd(String clipcd) {
		this.clipcd = clipcd;
	}
	public String getCliptype() {
		return cliptype;
	}
	public void setCliptype(String cliptype) {
		this.cliptype = cliptype;
	}
	public String getClipepisode() {
		return clipepisode;
	}
	public void setClipepisode(String clipepisode) {
		this.clipepisode = clipepisode;
	}
	public String getClippart() {
		return clippart;
	}
	public void setClippart(String clippart) {
		this.clippart = clippart;
	}
	public String getProgramtitle() {
		return programtitle;
	}
	public void setProgramtitle(String programtitle) {
		this.programtitle = programtitle;
	}
	public String getBroymd() {
		return broymd;
	}
	public void setBroymd(String broymd) {
		this.broymd = broymd;
	}
	public String getBrorun() {
		return brorun;
	}
	public void setBrorun(String brorun) {
		this.brorun = brorun;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getClipvodid() {
		return clipvodid;
	}

	public void setClipvodid(String clipvodid) {
		this.clipvodid = clipvodid;
	}

	public String getFreestflg() {
		return freestflg;
	}

	public void setFreestflg(String freestflg) {
		this.freestflg = freestflg;
	}

	public String getIosstgb() {
		return iosstgb;
	}

	public void setIosstgb(String iosstgb) {
		this.iosstgb = iosstgb;
	}

	public String getAndstgb() {
		return andstgb;
	}

	public void setAndstgb(String andstgb) {
		this.andstgb = andstgb;
	}

	public String getProgramid() {
		return programid;
	}

	public void setProgramid(String programid) {
		this.programid = programid;
	}

	public String getHDStgb() {
		return hdStgb;
	}

	public void setHDStgb(String mHDStgb) {
		this.hdStgb = mHDStgb;
	}

	/**
	 * Starts false and changes only through setSelect.
	 */
	public boolean isSelect() {
		return selected;
	}

	public void setSelect(boolean isSelect) {
		this.selected = isSelect;
	}

	/**
	 * Null until set, so check it before reading its flags.
	 */
	public HDLiveBitrate getHDLiveBitrate() {
		return hdLiveBitrate;
	}

	public void setHDLiveBitrate(HDLiveBitrate mHDLiveBitrate) {
		this.hdLiveBitrate = mHDLiveBitrate;
	}

	/**
	 * Distinct from the same-named nested classes in CNTVClipDataSet and CNTVHighlightDataSet.
	 * Both flags default to "N" and are public, so they are set by direct assignment.
	 */
	public static class HDLiveBitrate {
		public String mHD = "N";
		public String mFHD = "N";
	}

	public String getAdultFlag() {
		return adultFlag;
	}

	public void setAdultFlag(String mAdultFlag) {
		this.adultFlag = mAdultFlag;
	}

}
