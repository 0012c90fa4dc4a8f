/*
 * Mutable bean with thirty-one String fields, arranged in two groups. Each field is null until set
 * and is returned exactly as stored. No setter validates, converts or derives anything, so
 * relationships between fields exist only in what callers choose to set.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialAddSong implements CNBaseDataSet {

	private String albumNm =null;
	private String songNm = null;	
	private String releaseYmd = null;
	private String albumId = null;
	/**
	 * artistIds and artistNms are single independent strings. Nothing here keeps them the same
	 * length or in the same order, so pairing ids with names is up to the caller.
	 */
	private String artistIds = null;
	private String artistNms = null;
	private String songId = null;
	private String genreCd = null;
	private String genreNm = null;
	/**
	 * imgAlbum and imgDefaultAlbum are independent. The class applies no fallback when one of them
	 * is null.
	 */
	private String imgAlbum = null; 
	private String imgDefaultAlbum = null; 
	
	/**
	 * songType and songTypeCd are stored separately, as are songDomain and songDomainCd. A caller
	 * that changes one of a pair must set the other itself.
	 */
	private String songType = null; 
	private String songTypeCd = null; 
	private String songDomain = null; 
	private String songDomainCd = null; 
	/**
	 * runningTime is text with no unit or format enforced here. Parse it before doing arithmetic,
	 * and treat null as unset.
	 */
	private String runningTime = null; 
	/**
	 * The property is spelled displyFlg, and its accessors follow that spelling as getDisplyFlg
	 * and setDisplyFlg. The sibling beans use displayFlg instead, so any name-based mapping for
	 * this class must use displyFlg.
	 */
	private String displyFlg = null; 
	private String adultFlg = null; 
	/**
	 * stGb and dlGb sit alongside iosStGb, andStGb, iosDlGb and andDlGb, making six independent
	 * strings. Setting the general field does not change the platform-prefixed ones, or the other
	 * way round.
	 */
	private String stGb = null; 
	private String dlGb = null; 
	/**
	 * Flag-like fields are plain strings, so compare them as CONSTANT.equals(field). That form
	 * returns false rather than throwing when the field is still null.
	 */
	private String ringFlg = null;
	private String bellFlg = null;
	private String ldbFlg = null;
	private String ldpFlg = null;
	private String dlTopFlg = null;
	private String stTopFlg = null;
	private String iosStGb = null;
	private String andStGb = null;
	private String iosDlGb = null;
	private String andDlGb = null;
	private String relVodFlg = null;
	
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
		this.artistNms = artistNms;
	}
	public String getSongId() {
		return songId;
	}
	public void setSongId(String songId) {
		this.songId = songId;
	}
	public String getGenreCd() {
		return genreCd;
	}
	public void setGenreCd(String genreCd) {
		this.genreCd = genreCd;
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
	public String getImgDefaultAlbum() {
		return imgDefaultAlbum;
	}
	public void setImgDefaultAlbum(String imgDefaultAlbum) {
		this.imgDefaultAlbum = imgDefaultAlbum;
	}
	public String getSongType() {
		return songType;
	}
	public void setSongType(String songType) {
		this.songType = songType;
	}
	public String getSongTypeCd() {
		return songTypeCd;
	}
	public void setSongTypeCd(String songTypeCd) {
		this.songTypeCd = songTypeCd;
	}
	public String getSongDomain() {
		return songDomain;
	}
	public void setSongDomain(String songDomain) {
		this.songDomain = songDomain;
	}
	public String getSongDomainCd() {
		return songDomainCd;
	}
	public void setSongDomainCd(String songDomainCd) {
		this.songDomainCd = songDomainCd;
	}
	public String getRunningTime() {
		return runningTime;
	}
	public void setRunningTime(String runningTime) {
		this.runningTime = runningTime;
	}
	public String getDisplyFlg() {
		return displyFlg;
	}
	public void setDisplyFlg(String displyFlg) {
		this.displyFlg = displyFlg;
	}
	public String getAdultFlg() {
		return adultFlg;
	}
	public void setAdultFlg(String adultFlg) {
		this.adultFlg = adultFlg;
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
	public String getRingFlg() {
		return ringFlg;
	}
	public void setRingFlg(String ringFlg) {
		this.ringFlg = ringFlg;
	}
	public String getBellFlg() {
		return bellFlg;
	}
	public void setBellFlg(String bellFlg) {
		this.bellFlg = bellFlg;
	}
	public String getLdbFlg() {
		return ldbFlg;
	}
	public void setLdbFlg(String ldbFlg) {
		this.ldbFlg = ldbFlg;
	}
	public String getLdpFlg() {
		return ldpFlg;
	}
	public void setLdpFlg(String ldpFlg) {
		this.ldpFlg = ldpFlg;
	}
	public String getDlTopFlg() {
		return dlTopFlg;
	}
	public void setDlTopFlg(String dlTopFlg) {
		this.dlTopFlg = dlTopFlg;
	}
	public String getStTopFlg() {
		return stTopFlg;
	}
	public void setStTopFlg(String stTopFlg) {
		this.stTopFlg = stTopFlg;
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
	public String getIosDlGb() {
		return iosDlGb;
	}
	public void setIosDlGb(String iosDlGb) {
		this.iosDlGb = iosDlGb;
	}
	public String getAndDlGb() {
		return andDlGb;
	}
	public void setAndDlGb(String andDlGb) {
		this.andDlGb = andDlGb;
	}
	public String getRelVodFlg() {
		return relVodFlg;
	}
	public void setRelVodFlg(String relVodFlg) {
		this.relVodFlg = relVodFlg;
	}

	
	
	
}
