/*
 * Carries the detailed metadata of one favourite album as strings, read and written through
 * accessors. Only setArtistNms changes its input: it turns every ♩ in the artist-name string into
 * a comma before storing it, so getArtistNms returns comma-separated names. Every field starts
 * null and stays null until its setter runs. Counts, dates and flags are kept as text and never
 * parsed here.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNMyFavoriteAlbumMetaInfoDataSet implements CNBaseDataSet{
	private String  albumNm                             = null;
	private String  songNm                              = null;
	/**
	 * Kept as the raw string; no date format is checked or parsed.
	 */
	private String  releaseYmd                          = null;
	private String  albumId                             = null;
	private String  artistIds                           = null;
	private String  artistNms                           = null;
	private String  songId                              = null;
	private String  likeCnt                             = null;
	private String  genreNm                             = null;
	
	private String  imgAlbum                            = null;
	/**
	 * Set and read through the accessors at the end of the class, not next to the other image
	 * field; like the rest, it starts null.
	 */
	private String  imgDefaultAlbum						= null;
	private String  displayFlg                          = null;
	private String  albumType                           = null;
	private String  albumTypeCd                         = null;
	private String  albumDomain                         = null;
	private String  albumDomainCd                       = null;
	private String  albumSubNm                       	= null;
	private String  albumNumber                       	= null;
	private String  distributeCompanyNm           		= null;
	/**
	 * These flags are plain strings; the setters enforce no set of allowed values.
	 */
	private String  preReleaseFlg                       = null;
	private String  monopolyFlg                       	= null;
	
	/**
	 * The four counts below are kept as text and nothing here parses them, so callers that convert
	 * them to numbers must handle null and non-numeric values.
	 */
	private String  starCnt           					= null;	
	private String  starUserCnt           				= null;
	private String  popularCnt           				= null;
	private String  viewCnt           					= null;   
    
	
	public String getAlbumNm() {
		return albumNm;
	}
	public void setAlbumNm(String albumNm) {
		this.albumNm = albumNm;
	}
	public String getSongNm() {
		return songNm;
	}
	public void setSongNm(String songNm) {
		this.songNm = songNm;
	}
	public String getReleaseYmd() {
		return releaseYmd;
	}
	public void setReleaseYmd(String releaseYmd) {
		this.releaseYmd = releaseYmd;
	}
	public String getAlbumId() {
		return albumId;
	}
	public void setAlbumId(String albumId) {
		this.albumId = albumId;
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
		// The argument must not be null, since calling indexOf on null throws
		// NullPointerException. Example: "A♩B♩C" is stored as "A,B,C", while "A, B" is stored
		// unchanged.
		if(artistNms.indexOf("♩") > -1){
    		// replaceAll treats its first argument as a regular expression; ♩ has no special
    		// meaning there, so each occurrence is matched literally and replaced by a comma.
    		this.artistNms = (artistNms).replaceAll("♩", ",");
    	}else{
    		// A string without ♩ is stored as is, which is the same result replaceAll would give.
    		this.artistNms = artistNms;
    	}
	}
	public String getSongId() {
		return songId;
	}
	public void setSongId(String songId) {
		this.songId = songId;
	}
	public String getLikeCnt() {
		return likeCnt;
	}
	public void setLikeCnt(String likeCnt) {
		this.likeCnt = likeCnt;
	}
	public String getGenreNm() {
		return genreNm;
	}
	public void setGenreNm(String genreNm) {
		this.genreNm = genreNm;
	}
	public String getImgAlbum() {
		return imgAlbum;
	}
	public void setImgAlbum(String imgAlbum) {
		this.imgAlbum = imgAlbum;
	}
	public String getDisplayFlg() {
		return displayFlg;
	}
	public void setDisplayFlg(String displayFlg) {
		this.displayFlg = displayFlg;
	}
	public String getAlbumType() {
		return albumType;
	}
	public void setAlbumType(String albumType) {
		this.albumType = albumType;
	}
	public String getAlbumTypeCd() {
		return albumTypeCd;
	}
	public void setAlbumTypeCd(String albumTypeCd) {
		this.albumTypeCd = albumTypeCd;
	}
	public String getAlbumDomain() {
		return albumDomain;
	}
	public void setAlbumDomain(String albumDomain) {
		this.albumDomain = albumDomain;
	}
	public String getAlbumDomainCd() {
		return albumDomainCd;
	}
	public void setAlbumDomainCd(String albumDomainCd) {
		this.albumDomainCd = albumDomainCd;
	}
	public String getAlbumSubNm() {
		return albumSubNm;
	}
	public void setAlbumSubNm(String albumSubNm) {
		this.albumSubNm = albumSubNm;
	}
	public String getAlbumNumber() {
		return albumNumber;
	}
	public void setAlbumNumber(String albumNumber) {
		this.albumNumber = albumNumber;
	}
	public String getDistributeCompanyNm() {
		return distributeCompanyNm;
	}
	public void setDistributeCompanyNm(String distributeCompanyNm) {
		this.distributeCompanyNm = distributeCompanyNm;
	}
	public String getPreReleaseFlg() {
		return preReleaseFlg;
	}
	public void setPreReleaseFlg(String preReleaseFlg) {
		this.preReleaseFlg = preReleaseFlg;
	}
	public String getMonopolyFlg() {
		return monopolyFlg;
	}
	public void setMonopolyFlg(String monopolyFlg) {
		this.monopolyFlg = monopolyFlg;
	}
	public String getStarCnt() {
		return starCnt;
	}
	public void setStarCnt(String starCnt) {
		this.starCnt = starCnt;
	}
	public String getStarUserCnt() {
		return starUserCnt;
	}
	public void setStarUserCnt(String starUserCnt) {
		this.starUserCnt = starUserCnt;
	}
	public String getPopularCnt() {
		return popularCnt;
	}
	public void setPopularCnt(String popularCnt) {
		this.popularCnt = popularCnt;
	}
	public String getViewCnt() {
		return viewCnt;
	}
	public void setViewCnt(String viewCnt) {
		this.viewCnt = viewCnt;
	}
	/**
	 * @return the imgDefaultAlbum
	 */
	public String getImgDefaultAlbum() {
		// Returns null unless setImgDefaultAlbum has stored a value.
		return imgDefaultAlbum;
	}
	/**
	 * @param imgDefaultAlbum the imgDefaultAlbum to set
	 */
	public void setImgDefaultAlbum(String imgDefaultAlbum) {
		this.imgDefaultAlbum = imgDefaultAlbum;
	}
	
	
}
