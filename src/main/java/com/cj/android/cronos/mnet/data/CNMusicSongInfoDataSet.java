package com.cj.android.cronos.mnet.data;

import java.util.ArrayList;

/**
 * Song details (곡정보), filled by CNMusicSongInfoDataParser. The base song fields (ids, names,
 * stream/download flags, PPS and CDQ flags, artist list) come from CNMusicSongDataSet; this class
 * adds the info-only fields and the member list. Every field is a raw string and null until set,
 * including the counts.
 */
public class CNMusicSongInfoDataSet extends CNMusicSongDataSet
{
	private String songtype		= null;	// 곡 유형
	private String songtypecd		= null;	// 곡 유형 코드
	private String songdomain		= null;	// 곡 도메인
	private String songdomaincd	= null;	// 곡 도메인 코드
	private String genrenm			= null;	// 장르명
	private String genrecd			= null;	// 장르 코드
	private String songmediainfo	= null;	// 곡 미디어 정보
	private String albumimgurl		= null;	// 앨범 이미지 Url
	private String releaseymd		= null;	// 발매일
	private String ldbflg			= null;
	private String dltopflg		= null;
	private String sttopflg		= null;
	private String pstreamurl		= null;
	private String likecnt			= null;	// 좋아요 수
	private String popurlarcnt		= null;	// 인기도
	private String viewcnt			= null;	// 조회수
	private String runningtime		= null;	// 재생 시간
	private String type			= null;
	/**
	 * Members of the song's group artist with role code and name; null until set. Stored by
	 * reference.
	 */
	private ArrayList<CNArtistItem> memberList = null;

	public String getSongtype() {
		return songtype;
	}
	public void setSongtype(String songtype) {
		this.songtype = songtype;
	}
	public String getSongtypecd() {
		return songtypecd;
	}
	public void setSongtypecd(String songtypecd) {
		this.songtypecd = songtypecd;
	}
	public String getSongdomain() {
		return songdomain;
	}
	public void setSongdomain(String songdomain) {
		this.songdomain = songdomain;
	}
	public String getSongdomaincd() {
		return songdomaincd;
	}
	public void setSongdomaincd(String songdomaincd) {
		this.songdomaincd = songdomaincd;
	}
	public String getGenrenm() {
		return genrenm;
	}
	public void setGenrenm(String genrenm) {
		this.genrenm = genrenm;
	}
	public String getGenrecd() {
		return genrecd;
	}
	public void setGenrecd(String genrecd) {
		this.genrecd = genrecd;
	}
	public String getSongmediainfo() {
		return songmediainfo;
	}
	public void setSongmediainfo(String songmediainfo) {
		this.songmediainfo = songmediainfo;
	}
	public String getAlbumimgurl() {
		return albumimgurl;
	}
	public void setAlbumimgurl(String albumimgurl) {
		this.albumimgurl = albumimgurl;
	}
	public String getReleaseymd() {
		return releaseymd;
	}
	public void setReleaseymd(String releaseymd) {
		this.releaseymd = releaseymd;
	}
	public String getLdbflg() {
		return ldbflg;
	}
	public void setLdbflg(String ldbflg) {
		this.ldbflg = ldbflg;
	}
	public String getDltopflg() {
		return dltopflg;
	}
	public void setDltopflg(String dltopflg) {
		this.dltopflg = dltopflg;
	}
	public String getSttopflg() {
		return sttopflg;
	}
	public void setSttopflg(String sttopflg) {
		this.sttopflg = sttopflg;
	}
	public String getPstreamurl() {
		return pstreamurl;
	}
	public void setPstreamurl(String pstreamurl) {
		this.pstreamurl = pstreamurl;
	}
	public String getLikecnt() {
		return likecnt;
	}
	public void setLikecnt(String likecnt) {
		this.likecnt = likecnt;
	}
	public String getPopurlarcnt() {
		return popurlarcnt;
	}
	public void setPopurlarcnt(String popurlarcnt) {
		this.popurlarcnt = popurlarcnt;
	}
	public String getViewcnt() {
		return viewcnt;
	}
	public void setViewcnt(String viewcnt) {
		this.viewcnt = viewcnt;
	}
	public String getRunningtime() {
		return runningtime;
	}
	public void setRunningtime(String runningtime) {
		this.runningtime = runningtime;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public ArrayList<CNArtistItem> getMemberList() {
		return memberList;
	}
	public void setMemberList(ArrayList<CNArtistItem> memberList) {
		this.memberList = memberList;
	}
}
