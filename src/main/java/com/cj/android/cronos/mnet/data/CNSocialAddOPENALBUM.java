/*
 * Mutable bean of twenty-two String fields, each null until its setter is called and returned
 * unchanged by its getter. No setter validates, trims or converts its argument. Values whose names
 * suggest numbers, such as likeCnt, songCnt and hitCnt, are plain String like the rest, so any
 * conversion happens in the caller. Implementing CNBaseDataSet lets instances be stored or passed
 * as that interface type.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialAddOPENALBUM implements CNBaseDataSet {

	private String genre = null;
	private String displayFlg = null;
	/**
	 * Held as text, so comparing two counts as strings can give the wrong order:
	 * "9".compareTo("12") is positive. Parse with Integer.parseInt first, and handle null or empty
	 * values, which throw NumberFormatException.
	 */
	private String likeCnt = null;
	/**
	 * One String even though the name is plural. This class does no splitting or de-duplication,
	 * so any separator handling belongs to the caller.
	 */
	private String songIds = null;
	private String albumNm = null;
	/**
	 * themes and themeCds are independent fields, as are genre, genreCd and genreGb. Nothing here
	 * keeps them in step, so setting one leaves the others as they were.
	 */
	private String themes = null;
	private String themeCds = null;
	private String songCnt = null;
	private String recommendFlg = null;
	private String genreCd  = null;
	private String userNm = null;
	private String imgUrl = null;
	private String hitCnt = null;
	private String userID = null;
	private String albumIntro = null;
	private String imgNone = null;
	private String albumTags = null;
	private String albumNo = null;
	/**
	 * updateDt and createDt are separate text values. Nothing here checks that one comes before
	 * the other, and comparing them as raw strings is only meaningful if both use the same layout.
	 */
	private String updateDt = null;
	private String genreGb = null;
	private String mcode = null;
	private String createDt = null;
	
	public String getGenre() {
		return genre;
	}
	public void setGenre(String genre) {
		this.genre = genre;
	}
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
	public String getSongIds() {
		return songIds;
	}
	public void setSongIds(String songIds) {
		this.songIds = songIds;
	}
	public String getAlbumNm() {
		return albumNm;
	}
	public void setAlbumNm(String albumNm) {
		this.albumNm = albumNm;
	}
	public String getThemes() {
		return themes;
	}
	public void setThemes(String themes) {
		this.themes = themes;
	}
	public String getThemeCds() {
		return themeCds;
	}
	public void setThemeCds(String themeCds) {
		this.themeCds = themeCds;
	}
	public String getSongCnt() {
		return songCnt;
	}
	public void setSongCnt(String songCnt) {
		this.songCnt = songCnt;
	}
	public String getRecommendFlg() {
		return recommendFlg;
	}
	public void setRecommendFlg(String recommendFlg) {
		this.recommendFlg = recommendFlg;
	}
	public String getGenreCd() {
		return genreCd;
	}
	public void setGenreCd(String genreCd) {
		this.genreCd = genreCd;
	}
	public String getUserNm() {
		return userNm;
	}
	public void setUserNm(String userNm) {
		this.userNm = userNm;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getHitCnt() {
		return hitCnt;
	}
	public void setHitCnt(String hitCnt) {
		this.hitCnt = hitCnt;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getAlbumIntro() {
		return albumIntro;
	}
	public void setAlbumIntro(String albumIntro) {
		this.albumIntro = albumIntro;
	}
	public String getImgNone() {
		return imgNone;
	}
	public void setImgNone(String imgNone) {
		this.imgNone = imgNone;
	}
	public String getAlbumTags() {
		return albumTags;
	}
	public void setAlbumTags(String albumTags) {
		this.albumTags = albumTags;
	}
	public String getAlbumNo() {
		return albumNo;
	}
	public void setAlbumNo(String albumNo) {
		this.albumNo = albumNo;
	}
	public String getUpdateDt() {
		return updateDt;
	}
	public void setUpdateDt(String updateDt) {
		this.updateDt = updateDt;
	}
	public String getGenreGb() {
		return genreGb;
	}
	public void setGenreGb(String genreGb) {
		this.genreGb = genreGb;
	}
	public String getMcode() {
		return mcode;
	}
	public void setMcode(String mcode) {
		this.mcode = mcode;
	}
	public String getCreateDt() {
		return createDt;
	}
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
}
