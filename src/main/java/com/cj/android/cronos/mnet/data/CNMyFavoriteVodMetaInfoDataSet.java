/*
 * Carries detailed metadata for one favourite video as strings, plus an adult flag and an optional
 * HD bitrate holder. setArtistNms turns each ♩ in the artist-name string into a comma before
 * storing it; every other setter stores its argument unchanged. The string fields start null,
 * except adultFlag, which starts as "N" and so marks the video as all-ages until setAdultFlag is
 * called.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNMyFavoriteVodMetaInfoDataSet implements CNBaseDataSet{
	private String  vodNm                               = null;
	private String  artistIds                        	= null;
	private String  artistNms                       	= null;
	private String  vodGb                               = null;
	private String  vodId                              	= null;
	private String  songId                              = null;
	private String  vodSubNm                          	= null;
	private String  runningTime                         = null;
	private String  displayFlg                          = null;
	private String  stGb                                = null;
	private String  dlGb                            	= null;
	private String  iosStGb                             = null;
	private String  andStGb                       		= null;
	private String  imgVod                              = null;
	private String  imgDefaultVod						= null;
	private String  stvStGb                       		= null;
	private String  imgId                        		= null;
	private String  clipEpisode                      	= null;
	private String  programId                      		= null;
	private String  programNm                      		= null;
	/**
	 * Stored as given; no date parsing or validation happens here.
	 */
	private String  releaseYmd                      	= null;
	
    //Y:19금, N:전체
    private String  adultFlag								= "N";
    //HD 지원 여부
	private HDLiveBitrate hdLiveBitrate;
    
	public String getVodNm() {
		return vodNm;
	}
	public void setVodNm(String vodNm) {
		this.vodNm = vodNm;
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
		// A null argument throws NullPointerException from indexOf. Example: "X♩Y" is stored as
		// "X,Y".
		if(artistNms.indexOf("♩") > -1){
    		// ♩ has no regex meaning, so replaceAll replaces every occurrence literally.
    		this.artistNms = (artistNms).replaceAll("♩", ",");
    	}else{
    		this.artistNms = artistNms;
    	}
	}
	public String getVodGb() {
		return vodGb;
	}
	public void setVodGb(String vodGb) {
		this.vodGb = vodGb;
	}
	public String getVodId() {
		return vodId;
	}
	public void setVodId(String vodId) {
		this.vodId = vodId;
	}
	public String getSongId() {
		return songId;
	}
	public void setSongId(String songId) {
		this.songId = songId;
	}
	public String getVodSubNm() {
		return vodSubNm;
	}
	public void setVodSubNm(String vodSubNm) {
		this.vodSubNm = vodSubNm;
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
	/**
	 * @return the imgDefaultVod
	 */
	public String getImgDefaultVod() {
		return imgDefaultVod;
	}
	/**
	 * @param imgDefaultVod the imgDefaultVod to set
	 */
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
	public String getReleaseYmd() {
		return releaseYmd;
	}
	public void setReleaseYmd(String releaseYmd) {
		this.releaseYmd = releaseYmd;
	}
	public String getProgramId() {
		return programId;
	}
	public void setProgramId(String programId) {
		this.programId = programId;
	}
	
	/**
	 * Returns null until setHDLiveBitrate is called, because the field has no initializer. Once a
	 * holder is set, its mHD and mFHD each start as "N" unless changed.
	 */
	public HDLiveBitrate getHDLiveBitrate(){
		return hdLiveBitrate;
	}
	/**
	 * Stores the reference, not a copy, so later changes to the passed holder's public fields show
	 * through getHDLiveBitrate.
	 */
	public void setHDLiveBitrate(HDLiveBitrate mHDLiveBitrate){
		this.hdLiveBitrate = mHDLiveBitrate;
	}
	
	/**
	 * Returns "N" when setAdultFlag was never called.
	 */
	public String getAdultFlag() {
		return adultFlag;
	}
	/**
	 * Accepts any string, including null, and it replaces the "N" default.
	 */
	public void setAdultFlag(String mAdultFlag) {
		this.adultFlag = mAdultFlag;
	}
	
	//HD 지원 비트율
	public static class HDLiveBitrate{
		/**
		 * Public and mutable, so any code holding the instance can change it without going through
		 * the enclosing class.
		 */
		public String mHD = "N";//HD 지원 비트율 여부
		public String mFHD =  "N";//FHD(Full HD) 지원 비트율 여부
	}
	
}
