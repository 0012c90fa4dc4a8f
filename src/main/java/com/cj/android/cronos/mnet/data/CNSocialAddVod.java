/*
 * Mutable bean of twenty-one String fields, each null until its setter is called and returned
 * unchanged by its getter. No field is validated, parsed or derived from another. Implementing
 * CNBaseDataSet lets instances be passed as that interface type.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialAddVod implements CNBaseDataSet {

	private String vodNm = null; 
	private String releaseYmd = null; 
	private String vodId = null; 
	private String vodGb = null; 
	private String artistIds = null; 
	private String artistNms = null; 
	/**
	 * songId and programId are single string values. This class never resolves them to other
	 * objects, so looking up the related record is left to callers.
	 */
	private String songId = null; 
	/**
	 * The accessors follow the field spelling exactly, as getVoidSubNm and setVoidSubNm. Any
	 * name-based mapping must use voidSubNm.
	 */
	private String voidSubNm = null; 
	/**
	 * runningTime is text with no format enforced here. Parse it before doing arithmetic, and
	 * handle null, which Integer.parseInt rejects with NumberFormatException.
	 */
	private String runningTime = null; 
	private String displayFlg = null; 
	/**
	 * stGb, iosStGb, andStGb and stvStGb are four independent strings. Unlike CNSocialAddSong,
	 * this class has dlGb but no platform-prefixed counterparts of it.
	 */
	private String stGb = null; 
	private String dlGb = null; 
	private String iosStGb = null; 
	private String andStGb = null; 
	/**
	 * imgVod, imgDefaultVod and imgId are separate values with no fallback between them. The
	 * caller decides which to use when one is null.
	 */
	private String imgVod = null; 
	private String imgDefaultVod = null; 
	private String stvStGb = null; 
	private String imgId = null; 
	/**
	 * clipEpisode is stored as text, so ordering episodes by this raw string can misorder them:
	 * "10" sorts before "9".
	 */
	private String clipEpisode = null; 
	private String programNm = null; 
	private String programId = null;
	
	public String getVodNm() {
		return vodNm;
	}
	public void setVodNm(String vodNm) {
		this.vodNm = vodNm;
	}
	public String getReleaseYmd() {
		return releaseYmd;
	}
	public void setReleaseYmd(String releaseYmd) {
		this.releaseYmd = releaseYmd;
	}
	public String getVodId() {
		return vodId;
	}
	public void setVodId(String vodId) {
		this.vodId = vodId;
	}
	public String getVodGb() {
		return vodGb;
	}
	public void setVodGb(String vodGb) {
		this.vodGb = vodGb;
	}
	public String getArtistIds() {
		return artistIds;
	}
	public void setArtistIds(String artistIds) {
		this.artistIds = artistIds;
	}
	public String getArtistNms() {
		return artistNms;
	}
	public void setArtistNms(String artistNms) {
		this.artistNms = artistNms;
	}
	public String getSongId() {
		return songId;
	}
	public void setSongId(String songId) {
		this.songId = songId;
	}
	public String getVoidSubNm() {
		return voidSubNm;
	}
	public void setVoidSubNm(String voidSubNm) {
		this.voidSubNm = voidSubNm;
	}
	public String getRunningTime() {
		return runningTime;
	}
	public void setRunningTime(String runningTime) {
		this.runningTime = runningTime;
	}
	public String getDisplayFlg() {
		return displayFlg;
	}
	public void setDisplayFlg(String displayFlg) {
		this.displayFlg = displayFlg;
	}
	public String getStGb() {
		return stGb;
	}
	public void setStGb(String stGb) {
		this.stGb = stGb;
	}
	public String getDlGb() {
		return dlGb;
	}
	public void setDlGb(String dlGb) {
		this.dlGb = dlGb;
	}
	public String getIosStGb() {
		return iosStGb;
	}
	public void setIosStGb(String iosStGb) {
		this.iosStGb = iosStGb;
	}
	public String getAndStGb() {
		return andStGb;
	}
	public void setAndStGb(String andStGb) {
		this.andStGb = andStGb;
	}
	public String getImgVod() {
		return imgVod;
	}
	public void setImgVod(String imgVod) {
		this.imgVod = imgVod;
	}
	public String getImgDefaultVod() {
		return imgDefaultVod;
	}
	public void setImgDefaultVod(String imgDefaultVod) {
		this.imgDefaultVod = imgDefaultVod;
	}
	public String getStvStGb() {
		return stvStGb;
	}
	public void setStvStGb(String stvStGb) {
		this.stvStGb = stvStGb;
	}
	public String getImgId() {
		return imgId;
	}
	public void setImgId(String imgId) {
		this.imgId = imgId;
	}
	public String getClipEpisode() {
		return clipEpisode;
	}
	public void setClipEpisode(String clipEpisode) {
		this.clipEpisode = clipEpisode;
	}
	public String getProgramNm() {
		return programNm;
	}
	public void setProgramNm(String programNm) {
		this.programNm = programNm;
	}
	public String getProgramId() {
		return programId;
	}
	public void setProgramId(String programId) {
		this.programId = programId;
	}

	
	
	
}
