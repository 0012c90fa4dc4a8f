/*
 * Holds one highlight entry as mutable String fields that are set and read one by one, with no
 * parsing or validation. Date, order and grade values therefore stay in whatever text form the
 * caller supplied. Every field starts null except the age flag, which starts at "N", and the
 * selection flag, which starts false.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNTVHighlightDataSet implements CNBaseDataSet {
	private String seq = null;
	private String highlightdt = null;
	/**
	 * Display order is kept as text, so sorting on it compares characters: "10" sorts before "9"
	 * unless the caller converts both to numbers first.
	 */
	private String displayord = null;
	private String vodtitle = null;
	private String boldb = null;
	private String vodgb = null;
	private String vodid = null;
	/**
	 * The two image URLs are independent; either may be null while the other is set.
	 */
	private String img1url = null;
	private String img2url = null;
	private String programid = null;
	private String programtitle = null;
	private String runningtime = null;
	private String vodgrade = null;
	/**
	 * Created and updated times are separate strings with no ordering between them enforced here.
	 */
	private String createdt = null;
	private String updatedt = null;
	private String clipcd = null;	
	// 연령제한
	private String adultFlag = "N";
	// 선택 유무 
	private boolean selected = false;
	// 고화질 서비스 지원 여부
	private HDLiveBitrate hdLiveBitrate = null;

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getHighlightdt() {
		return highlightdt;
	}

	public void setHighlightdt(String highlightdt) {
		this.highlightdt = highlightdt;
	}

	public String getDisplayord() {
		return displayord;
	}

	public void setDisplayord(String displayord) {
		this.displayord = displayord;
	}

	public String getVodtitle() {
		return vodtitle;
	}

	public void setVodtitle(String vodtitle) {
		this.vodtitle = vodtitle;
	}

	public String getBoldb() {
		return boldb;
	}

	public void setBoldb(String boldb) {
		this.boldb = boldb;
	}

	public String getVodgb() {
		return vodgb;
	}

	public void setVodgb(String vodgb) {
		this.vodgb = vodgb;
	}

	public String getVodid() {
		return vodid;
	}

	public void setVodid(String vodid) {
		this.vodid = vodid;
	}

	public String getImg1url() {
		return img1url;
	}

	public void setImg1url(String img1url) {
		this.img1url = img1url;
	}

	public String getImg2url() {
		return img2url;
	}

	public void setImg2url(String img2url) {
		this.img2url = img2url;
	}

	public String getProgramid() {
		return programid;
	}

	public void setProgramid(String programid) {
		this.programid = programid;
	}

	public String getProgramtitle() {
		return programtitle;
	}

	public void setProgramtitle(String programtitle) {
		this.programtitle = programtitle;
	}

	public String getRunningtime() {
		return runningtime;
	}

	public void setRunningtime(String runningtime) {
		this.runningtime = runningtime;
	}

	public String getVodgrade() {
		return vodgrade;
	}

	public void setVodgrade(String vodgrade) {
		this.vodgrade = vodgrade;
	}

	public String getCreatedt() {
		return createdt;
	}

	public void setCreatedt(String createdt) {
		this.createdt = createdt;
	}

	public String getUpdatedt() {
		return updatedt;
	}

	public void setUpdatedt(String updatedt) {
		this.updatedt = updatedt;
	}

	public void setClipcd(String clipcd) {
		this.clipcd = clipcd;
	}

	public String getClipcd() {
		return clipcd;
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
	 * Null until set; readers must check it before touching its flags.
	 */
	public HDLiveBitrate getHDLiveBitrate() {
		return hdLiveBitrate;
	}

	public void setHDLiveBitrate(HDLiveBitrate mHDLiveBitrate) {
		this.hdLiveBitrate = mHDLiveBitrate;
	}

	public String getAdultFlag() {
		return adultFlag;
	}

	public void setAdultFlag(String mAdultFlag) {
		this.adultFlag = mAdultFlag;
	}

	/**
	 * Both flags default to "N". This is its own nested type, separate from the same-named classes
	 * in the other clip data sets, so its values must be copied field by field to move between
	 * them.
	 */
	public static class HDLiveBitrate {
		public String mHD = "N";
		public String mFHD = "N";
	}
}
