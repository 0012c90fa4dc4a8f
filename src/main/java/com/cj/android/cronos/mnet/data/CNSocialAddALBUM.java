/*
 * Holds one album record in 25 string fields covering names, ids, a release value, image links,
 * type and domain codes, flags and counts. Each field is a String that starts null, and each
 * setter stores its argument unchanged, so counts and flags stay text and callers must parse them
 * if they need numbers. No method derives one field from another or checks that related fields
 * agree.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialAddALBUM implements CNBaseDataSet {
	/**
	 * 앨범명
	 */
	private String albumNm= null;
	/**
	 * 곡명
	 */
	private String songNm= null;
	/**
	 * 발매일
	 */
	private String releaseYmd= null;
	/**
	 * 앨범 id
	 */
	private String albumId= null;
	/**
	 * 아티스트 id
	 */
	private String artistIds= null;
	/**
	 * 아티스트 명
	 */
	private String artistNms= null;
	/**
	 * 곡 id
	 */
	private String songId= null;
	/**
	 * 좋아요 감성 카운트
	 */
	private String likeCnt= null;
	/**
	 * 앨범 장르 명
	 */
	private String genreNm= null;
	/**
	 * 큰 앨범 이미지
	 */
	private String imgAlbum= null;
	/**
	 * 기본 앨범 이미지
	 */
	private String imgDefaultAlbum= null;
	/**
	 * 좋아요 on/off
	 */
	private String displayFlg= null;
	/**
	 * 앨범 유형명
	 */
	private String albumType= null;
	/**
	 * 앨범 유형명 코드
	 */
	private String albumTypeCd= null;
	/**
	 * 앨범 영역명
	 */
	private String albumDomain= null;
	/**
	 * 앨범 영역명 코드
	 */
	private String albumDomainCd= null;
	/**
	 * 앨범명 부제
	 */
	private String albumSubNm= null;
	/**
	 * 앨범 넘버
	 */
	private String albumNumber= null;
	/**
	 * 유통사 명
	 */
	private String distributecompanyNm= null;
	/**
	 * 선공개 여부
	 */
	private String preReleaseFlg= null;
	/**
	 * 독점공개 여부
	 */
	private String monopolyFlg= null;
	/**
	 * 별 total count
	 */
	private String starCnt= null;
	/**
	 * 별 user count
	 */
	private String starUserCnt= null;
	/**
	 * 인기도 count
	 */
	private String popularCnt= null;
	/**
	 * 조회수
	 */
	private String viewCnt= null;
	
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
	/**
	 * Returns the release value as stored; no date parsing or format check happens here, so a
	 * malformed value passes straight through.
	 */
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
	/**
	 * Artist ids and artist names are each a single string; nothing here splits them, so whatever
	 * the setter received comes back unchanged.
	 */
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
	/**
	 * Returns the count as text, not a number; a caller doing arithmetic must parse it and handle
	 * null when it was never set.
	 */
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
	/**
	 * Kept apart from the large image; no fallback between the two is done here, so a caller
	 * choosing one must check it for null itself.
	 */
	public String getImgDefaultAlbum() {
		return imgDefaultAlbum;
	}
	public void setImgDefaultAlbum(String imgDefaultAlbum) {
		this.imgDefaultAlbum = imgDefaultAlbum;
	}
	/**
	 * The flag is text, with no set of allowed values enforced here; compare it against the exact
	 * strings the data source sends.
	 */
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
	/**
	 * The type name and its code are separate fields set independently, so nothing keeps them in
	 * step; the same holds for the domain name and its code.
	 */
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
	public String getDistributecompanyNm() {
		return distributecompanyNm;
	}
	public void setDistributecompanyNm(String distributecompanyNm) {
		this.distributecompanyNm = distributecompanyNm;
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
	/**
	 * The star total and the star user count are separate strings; an average would need both
	 * parsed and a zero user count guarded, since nothing here computes one.
	 */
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
}
