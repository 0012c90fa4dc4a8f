/*
 * Holds one artist record in 21 string fields covering type, names, ids, codes, image links,
 * counts, flags, dates and a blog link. Each field starts null, and each setter stores its
 * argument unchanged, so numeric counts and flags stay text until a caller parses them. No method
 * derives one field from another, checks formats, or keeps a name in step with its matching code.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialAddARTIST implements CNBaseDataSet {
	/**
	 * 아티스트 타입
	 */
	private String artistType= null;
	/**
	 * 인기도 count
	 */
	private String popularCnt= null;
	/**
	 * 기본 아티스트 이미지
	 */
	private String imgDefaultArtist= null;
	/**
	 * 큰 아티스트 이미지
	 */
	private String imgArtist= null;
	/**
	 * 좋아요 on/off
	 */
	private String displayFlg= null;
	/**
	 * 좋아요 감성 카운트
	 */
	private String likeCnt= null;
	/**
	 * 아티스트 영역명
	 */
	private String artistDomain= null;
	/**
	 * 아티스트 역할 명
	 */
	private String artistRoleStr= null;
	/**
	 * 아티스트 성별
	 */
	private String artistGender= null;
	/**
	 * 아티스트 명
	 */
	private String artistNm= null;
	/**
	 * 아티스트 국적 명
	 */
	private String artistNationality= null;
	/**
	 * 아티스트 영역명 코드
	 */
	private String artistDomainCd= null;
	/**
	 * 아티스트 유형명 코드
	 */
	private String artistTypeCd= null;
	/**
	 * 활동기간
	 */
	private String activePeriodStr= null;
	/**
	 * 아티스트 국적 명 코드
	 */
	private String artistNationalityCd= null;
	/**
	 * 이전 아티스트 활동명
	 */
	private String artistPrevActiveNm= null;
	/**
	 * 아티스트 Index
	 */
	private String artistIndex= null;
	/**
	 * 아티스트 Id
	 */
	private String artistId= null;
	/**
	 * 아티스트 생년월일
	 */
	private String artistBirthYmd= null;
	/**
	 * 마이크로블로그 주소
	 */
	private String microBlogUrl= null;
	/**
	 * 조회수
	 */
	private String viewCnt= null;
	
	public String getArtistType() {
		return artistType;
	}
	public void setArtistType(String artistType) {
		this.artistType = artistType;
	}
	/**
	 * Returns the count as text; a caller comparing or summing it must parse it and handle null
	 * for an unset value.
	 */
	public String getPopularCnt() {
		return popularCnt;
	}
	public void setPopularCnt(String popularCnt) {
		this.popularCnt = popularCnt;
	}
	/**
	 * The default and large images are separate fields with no fallback between them here, so a
	 * caller must pick one and check it for null.
	 */
	public String getImgDefaultArtist() {
		return imgDefaultArtist;
	}
	public void setImgDefaultArtist(String imgDefaultArtist) {
		this.imgDefaultArtist = imgDefaultArtist;
	}
	public String getImgArtist() {
		return imgArtist;
	}
	public void setImgArtist(String imgArtist) {
		this.imgArtist = imgArtist;
	}
	/**
	 * The flag is plain text with no allowed values enforced here; callers compare it to the exact
	 * strings they expect.
	 */
	public String getDisplayFlg() {
		return displayFlg;
	}
	public void setDisplayFlg(String displayFlg) {
		this.displayFlg = displayFlg;
	}
	public String getLikeCnt() {
		return likeCnt;
	}
	public void setLikeCnt(String likeCnt) {
		this.likeCnt = likeCnt;
	}
	public String getArtistDomain() {
		return artistDomain;
	}
	public void setArtistDomain(String artistDomain) {
		this.artistDomain = artistDomain;
	}
	public String getArtistRoleStr() {
		return artistRoleStr;
	}
	public void setArtistRoleStr(String artistRoleStr) {
		this.artistRoleStr = artistRoleStr;
	}
	public String getArtistGender() {
		return artistGender;
	}
	public void setArtistGender(String artistGender) {
		this.artistGender = artistGender;
	}
	public String getArtistNm() {
		return artistNm;
	}
	public void setArtistNm(String artistNm) {
		this.artistNm = artistNm;
	}
	public String getArtistNationality() {
		return artistNationality;
	}
	public void setArtistNationality(String artistNationality) {
		this.artistNationality = artistNationality;
	}
	/**
	 * Each code field is set apart from its matching name field, so updating one does not change
	 * the other.
	 */
	public String getArtistDomainCd() {
		return artistDomainCd;
	}
	public void setArtistDomainCd(String artistDomainCd) {
		this.artistDomainCd = artistDomainCd;
	}
	public String getArtistTypeCd() {
		return artistTypeCd;
	}
	public void setArtistTypeCd(String artistTypeCd) {
		this.artistTypeCd = artistTypeCd;
	}
	public String getActivePeriodStr() {
		return activePeriodStr;
	}
	public void setActivePeriodStr(String activePeriodStr) {
		this.activePeriodStr = activePeriodStr;
	}
	public String getArtistNationalityCd() {
		return artistNationalityCd;
	}
	public void setArtistNationalityCd(String artistNationalityCd) {
		this.artistNationalityCd = artistNationalityCd;
	}
	public String getArtistPrevActiveNm() {
		return artistPrevActiveNm;
	}
	public void setArtistPrevActiveNm(String artistPrevActiveNm) {
		this.artistPrevActiveNm = artistPrevActiveNm;
	}
	/**
	 * The index is stored as text; nothing here sorts by it or checks that it is numeric.
	 */
	public String getArtistIndex() {
		return artistIndex;
	}
	public void setArtistIndex(String artistIndex) {
		this.artistIndex = artistIndex;
	}
	public String getArtistId() {
		return artistId;
	}
	public void setArtistId(String artistId) {
		this.artistId = artistId;
	}
	/**
	 * Returns the birth date string as stored, with no parsing or format check, so any text the
	 * setter received comes back as is.
	 */
	public String getArtistBirthYmd() {
		return artistBirthYmd;
	}
	public void setArtistBirthYmd(String artistBirthYmd) {
		this.artistBirthYmd = artistBirthYmd;
	}
	/**
	 * The link is kept as an unchecked string; a caller opening it must handle null and malformed
	 * values itself.
	 */
	public String getMicroBlogUrl() {
		return microBlogUrl;
	}
	public void setMicroBlogUrl(String microBlogUrl) {
		this.microBlogUrl = microBlogUrl;
	}
	/**
	 * Like the other counts, the view count stays text and must be parsed before any arithmetic or
	 * comparison.
	 */
	public String getViewCnt() {
		return viewCnt;
	}
	public void setViewCnt(String viewCnt) {
		this.viewCnt = viewCnt;
	}
}
