/*
 * Mutable bean holding sixteen String fields, each null until its setter runs. Getters return the
 * stored reference unchanged, and nothing links one field to another. Implementing CNBaseDataSet
 * lets instances be handled as that interface type.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialAddPROGRAM implements CNBaseDataSet {

	/**
	 * mainCnt and clipCnt are text. Parse them before doing arithmetic: "10" + "5" concatenates to
	 * "105" in Java rather than adding to 15.
	 */
	private String mainCnt = null; 
	private String displayFlg = null; 
	private String channelCd = null;
	private String programTitle = null; 
	/**
	 * Nothing checks that broadStartYmd precedes broadEndYmd. Either may be null, and the two can
	 * be set in any order.
	 */
	private String broadEndYmd = null; 
	/**
	 * imgId, imgDefaultProgram and imgProgram are three separate values with no fallback logic
	 * here. Any choice between them, such as when one is null, is made by the caller.
	 */
	private String imgId = null; 
	private String imgDefaultProgram = null; 
	private String programId = null;
	private String broadStartYmd = null; 
	private String imgProgram = null; 
	private String clipCnt = null; 
	private String updateDt = null;
	private String programType = null; 
	private String subGenreNm = null; 
	private String createDt = null;
	/**
	 * Flag-like fields are plain strings. Compare them with equals rather than ==, because two
	 * distinct String objects with the same text are not == identical. Calling equals on a
	 * constant, not on the field, avoids a NullPointerException while the field is still null.
	 */
	private String onAirFlg = null; 
	
	public String getMainCnt() {
		return mainCnt;
	}
	public void setMainCnt(String mainCnt) {
		this.mainCnt = mainCnt;
	}
	public String getDisplayFlg() {
		return displayFlg;
	}
	public void setDisplayFlg(String displayFlg) {
		this.displayFlg = displayFlg;
	}
	public String getChannelCd() {
		return channelCd;
	}
	public void setChannelCd(String channelCd) {
		this.channelCd = channelCd;
	}
	public String getProgramTitle() {
		return programTitle;
	}
	public void setProgramTitle(String programTitle) {
		this.programTitle = programTitle;
	}
	public String getBroadEndYmd() {
		return broadEndYmd;
	}
	public void setBroadEndYmd(String broadEndYmd) {
		this.broadEndYmd = broadEndYmd;
	}
	public String getImgId() {
		return imgId;
	}
	public void setImgId(String imgId) {
		this.imgId = imgId;
	}
	public String getImgDefaultProgram() {
		return imgDefaultProgram;
	}
	public void setImgDefaultProgram(String imgDefaultProgram) {
		this.imgDefaultProgram = imgDefaultProgram;
	}
	public String getProgramId() {
		return programId;
	}
	public void setProgramId(String programId) {
		this.programId = programId;
	}
	public String getBroadStartYmd() {
		return broadStartYmd;
	}
	public void setBroadStartYmd(String broadStartYmd) {
		this.broadStartYmd = broadStartYmd;
	}
	public String getImgProgram() {
		return imgProgram;
	}
	public void setImgProgram(String imgProgram) {
		this.imgProgram = imgProgram;
	}
	public String getClipCnt() {
		return clipCnt;
	}
	public void setClipCnt(String clipCnt) {
		this.clipCnt = clipCnt;
	}
	public String getUpdateDt() {
		return updateDt;
	}
	public void setUpdateDt(String updateDt) {
		this.updateDt = updateDt;
	}
	public String getProgramType() {
		return programType;
	}
	public void setProgramType(String programType) {
		this.programType = programType;
	}
	public String getSubGenreNm() {
		return subGenreNm;
	}
	public void setSubGenreNm(String subGenreNm) {
		this.subGenreNm = subGenreNm;
	}
	public String getCreateDt() {
		return createDt;
	}
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
	public String getOnAirFlg() {
		return onAirFlg;
	}
	public void setOnAirFlg(String onAirFlg) {
		this.onAirFlg = onAirFlg;
	}
}
