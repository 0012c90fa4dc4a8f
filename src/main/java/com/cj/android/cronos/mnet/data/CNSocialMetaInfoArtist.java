/*
 * Holds artist metadata as twenty-one String fields, each with a plain setter and getter.
 * Instances can go into the generic metaList or metaInfo slots of the other data sets because the
 * class implements CNBaseDataSet. There is no validation, parsing or derivation of one field from
 * another. Every value reads back as null until it is set.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialMetaInfoArtist implements CNBaseDataSet {

	
	private String artistNm			= null;
	private String artistId			= null;	
	/**
	 * likeCnt, popularCnt and viewCnt are text, so sorting or summing them requires the caller to
	 * parse them and to handle null or non-numeric values.
	 */
	private String likeCnt			= null;
	private String displayFlg  		= null;
	private String popularCnt		= null;
	private String viewCnt			= null;
	private String imgArtist		= null;
	private String imgDefaultArtist	= null;
	
	/**
	 * The artistType/artistTypeCd, artistDomain/artistDomainCd and
	 * artistNationality/artistNationalityCd pairs are stored independently. Nothing here keeps a
	 * pair consistent, so setting one member leaves the other unchanged.
	 */
	private String artistType			= null;
	private String artistDomain			= null;
	private String artistIndex			= null;
	private String artistTypeCd			= null;		
	private String artistDomainCd		= null;
	private String artistNationality	= null;
	private String artistNationalityCd 	= null;
	private String artistPrevActiveNm	= null;
	private String artistGender			= null;
	/**
	 * artistBirthYmd is a plain String. No date parsing or range check runs when it is set.
	 */
	private String artistBirthYmd		= null;
	/**
	 * activePeriodStr and artistRoleStr each hold a single string, not a list. Any splitting into
	 * parts is up to the reader.
	 */
	private String activePeriodStr		= null;
	private String artistRoleStr		= null;
	private String microBlogUrl			= null;
	
	
	
	
	
	
	public String getArtistNm() {
		return artistNm;
	}


	public void setArtistNm(String artistNm) {
		this.artistNm = artistNm;
	}


	public String getArtistId() {
		return artistId;
	}


	public void setArtistId(String artistId) {
		this.artistId = artistId;
	}


	public String getLikeCnt() {
		return likeCnt;
	}


	public void setLikeCnt(String likeCnt) {
		this.likeCnt = likeCnt;
	}


	public String getDisplayFlg() {
		return displayFlg;
	}


	/**
	 * displayFlg is written only through setDispalyFlg and read through getDisplayFlg. This class
	 * has no setDisplayFlg method.
	 */
	public void setDispalyFlg(String displayFlg) {
		this.displayFlg = displayFlg;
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
	 * The image fields for the artist are set and read separately. Nothing here falls back from
	 * imgArtist to imgDefaultArtist when imgArtist is null.
	 */
	public void setImgArtist(String imgArtist) {
		this.imgArtist = imgArtist;
	}
	public String getImgArtist() {
		return imgArtist;
	}
	public void setImgDefaultArtist(String imgDefaultArtist) {
		this.imgDefaultArtist = imgDefaultArtist;
	}
	public String getImgDefaultArtist() {
		return imgDefaultArtist;
	}
	
	public void setArtistType(String artistType) {
		this.artistType = artistType;
	}
	public String getArtistType() {
		return artistType;
	}
	
	public void setArtistDomain(String artistDomain) {
		this.artistDomain = artistDomain;
	}
	public String getArtistDomain() {
		return artistDomain;
	}
	
	public void setArtistIndex(String artistIndex) {
		this.artistIndex = artistIndex;
	}
	public String getArtistIndex() {
		return artistIndex;
	}
	
	public void setArtistTypeCd(String artistTypeCd) {
		this.artistTypeCd = artistTypeCd;
	}
	public String getArtistTypeCd() {
		return artistTypeCd;
	}
	
	public void setArtistDomainCd(String artistDomainCd) {
		this.artistDomainCd = artistDomainCd;
	}
	
	public String getArtistDomainCd() {
		return artistDomainCd;
	}
	
	public void setArtistNationality(String artistNationality) {
		this.artistNationality = artistNationality;
	}
	public String getArtistNationality() {
		return artistNationality;
	}
	
	public void setArtistNationalityCd(String artistNationalityCd) {
		this.artistNationalityCd = artistNationalityCd;
	}
	
	public String getArtistNationalityCd() {
		return artistNationalityCd;
	}
	
	public void setArtistPrevActiveNm(String artistPrevActiveNm) {
		this.artistPrevActiveNm = artistPrevActiveNm;
	}
	public String getArtistPrevActiveNm() {
		return artistPrevActiveNm;
	}
	
	public void setArtistGender(String artistGender) {
		this.artistGender = artistGender;
	}
	public String getArtistGender() {
		return artistGender;
	}
	
	public void setArtistBirthYmd(String artistBirthYmd) {
		this.artistBirthYmd = artistBirthYmd;
	}
	
	public String getArtistBirthYmd() {
		return artistBirthYmd;
	}
	public void setActivePeriodStr(String activePeriodStr) {
		this.activePeriodStr = activePeriodStr;
	}
	
	public String getActivePeriodStr() {
		return activePeriodStr;
	}
	public void setArtistRoleStr(String artistRoleStr) {
		this.artistRoleStr = artistRoleStr;
	}
	
	public String getArtistRoleStr() {
		return artistRoleStr;
	}
	
	public void setMicroBlogUrl(String microBlogUrl) {
		this.microBlogUrl = microBlogUrl;
	}
	
	public String getMicroBlogUrl() {
		return microBlogUrl;
	}
	
}
