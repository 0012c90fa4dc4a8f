/*
 * Holds one program record as a plain bean of seventeen String properties, each starting as null
 * and changed only through its own getter and setter pair. No method checks, converts or links the
 * values, so dates, flags and counts stay in whatever text form the caller stores. Because it
 * implements CNBaseDataSet, it can be held in lists typed by that interface, such as the metaInfo
 * list of CNSocialStarBlogDataSet.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialMetaInfoProgram implements CNBaseDataSet{
	
	private String programTitle = null;
	private String updateDt = null;
	private String createDt = null;
	private String imgProgram = null;
	/**
	 * broadStartYmd and broadEndYmd are raw strings: nothing here parses them or checks that the
	 * start comes before the end.
	 */
	private String broadStartYmd = null;
	private String broadEndYmd = null;
	private String genreNm = null;
	/**
	 * displayFlg and onAirFlg are String flags, not booleans, and the setters accept any value,
	 * including null.
	 */
	private String displayFlg = null;
	private String imgId = null;
	private String programId = null;
	private String imgDefaultProgram = null;
	private String channelCd = null;
	private String onAirFlg = null;
	private String subGenreNm = null;
	private String programType = null;
	/**
	 * mainCnt and clipCnt are counts kept as text, so any caller doing arithmetic must parse them
	 * and handle null or non-numeric values itself.
	 */
	private String mainCnt = null;
	private String clipCnt = null;
	
	public String getProgramTitle() {
		return programTitle;
	}
	public void setProgramTitle(String programTitle) {
		this.programTitle = programTitle;
	}
	public String getUpdateDt() {
		return updateDt;
	}
	public void setUpdateDt(String updateDt) {
		this.updateDt = updateDt;
	}
	public String getCreateDt() {
		return createDt;
	}
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
	public String getImgProgram() {
		return imgProgram;
	}
	public void setImgProgram(String imgProgram) {
		this.imgProgram = imgProgram;
	}
	public String getBroadStartYmd() {
		return broadStartYmd;
	}
	public void setBroadStartYmd(String broadStartYmd) {
		this.broadStartYmd = broadStartYmd;
	}
	public String getBroadEndYmd() {
		return broadEndYmd;
	}
	public void setBroadEndYmd(String broadEndYmd) {
		this.broadEndYmd = broadEndYmd;
	}
	public String getGenreNm() {
		return genreNm;
	}
	public void setGenreNm(String genreNm) {
		this.genreNm = genreNm;
	}
	public String getDisplayFlg() {
		return displayFlg;
	}
	public void setDisplayFlg(String displayFlg) {
		this.displayFlg = displayFlg;
	}
	public String getImgId() {
		return imgId;
	}
	public void setImgId(String imgId) {
		this.imgId = imgId;
	}
	public String getProgramId() {
		return programId;
	}
	public void setProgramId(String programId) {
		this.programId = programId;
	}
	public String getImgDefaultProgram() {
		return imgDefaultProgram;
	}
	public void setImgDefaultProgram(String imgDefaultProgram) {
		this.imgDefaultProgram = imgDefaultProgram;
	}
	public String getChannelCd() {
		return channelCd;
	}
	public void setChannelCd(String channelCd) {
		this.channelCd = channelCd;
	}
	public String getOnAirFlg() {
		return onAirFlg;
	}
	public void setOnAirFlg(String onAirFlg) {
		this.onAirFlg = onAirFlg;
	}
	public String getSubGenreNm() {
		return subGenreNm;
	}
	public void setSubGenreNm(String subGenreNm) {
		this.subGenreNm = subGenreNm;
	}
	public String getProgramType() {
		return programType;
	}
	public void setProgramType(String programType) {
		this.programType = programType;
	}
	public String getMainCnt() {
		return mainCnt;
	}
	public void setMainCnt(String mainCnt) {
		this.mainCnt = mainCnt;
	}
	public String getClipCnt() {
		return clipCnt;
	}
	public void setClipCnt(String clipCnt) {
		this.clipCnt = clipCnt;
	}
}
