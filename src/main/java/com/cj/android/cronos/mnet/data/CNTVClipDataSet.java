/*
 * Holds one clip record as plain mutable state, with no parsing, checks or derived values. A
 * caller fills it field by field through the setters and reads the same values back through the
 * matching getters. Every text value is kept exactly as passed in, including null. Most fields
 * start null, so readers must expect null for anything not yet set. The exceptions are the HD
 * streaming value, which starts at "0", the age flag at "N", and the selection flag at false. The
 * artist list and the optional bitrate holder are stored by reference.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * Implementing CNBaseDataSet lets an instance be passed or stored wherever that interface type is
 * expected.
 */
public class CNTVClipDataSet  implements CNBaseDataSet {
	// 클립id
	private String clipid = null;
	// 클립 제목
	private String cliptitle = null;
	// 클립 유형
	private String cliptype = null;
	// 클립 회차
	private String clipepisode = null;
	// 클립 파트
	private String clippart = null;
	// 상위 클립 회차
	private String parentclipepisode = null;
	// 상위 클립 파트
	private String parentclippart = null;
	// 상위 클립 id
	private String parentclipid = null;
	// 프로그램 id
	private String programid = null;
	// 프로그램 제목
	private String programtitle = null;
	// 방영 일자
	private String broymd = null;
	// 러닝 타임
	private String runningtime = null;
	// 이미지 id
	private String imgid = null;
	// 이미지 url
	private String imgurl = null;
	// 시청등급
	private String clipgrade = null;
	// 클립 구분
	private String clipgb = null;
	// 클립code
	private String clipcd = null;
	// 클립 소개
	private String clipintro = null;
	// 데이터 등록 시간 
	private String createdt = null;
	// 랭킹
	private String rankord = null;
	// 아티스트 정보
	private ArrayList<CNArtistItem> artistItems = null;
	// HD스트리밍 여부 
	private String hdStgb = "0";
	// 연령제한
	private String adultFlag = "N";
	// 고화질 서비스 지원 여부
	private HDLiveBitrate hdLiveBitrate = null;
	// 선택 유무 
	private boolean selected = false;
		
	public String getClipid() {
		return clipid;
	}
	
	public void setClipid(String clipid) {
		this.clipid = clipid;
	}
	
	public String getCliptitle() {
		return cliptitle;
	}
	
	public void setCliptitle(String cliptitle) {
		this.cliptitle = cliptitle;
	}
	
	public String getCliptype() {
		return cliptype;
	}
	
	public void setCliptype(String cliptype) {
		this.cliptype = cliptype;
	}
	
	public String getClipepisode() {
		return clipepisode;
	}
	
	public void setClipepisode(String clipepisode) {
		this.clipepisode = clipepisode;
	}
	
	public String getClippart() {
		return clippart;
	}
	
	public void setClippart(String clippart) {
		this.clippart = clippart;
	}
	
	public String getParentclipepisode() {
		return parentclipepisode;
	}
	
	public void setParentclipepisode(String parentclipepisode) {
		this.parentclipepisode = parentclipepisode;
	}
	
	public String getParentclippart() {
		return parentclippart;
	}
	
	public void setParentclippart(String parentclippart) {
		this.parentclippart = parentclippart;
	}
	
	public String getParentclipid() {
		return parentclipid;
	}
	
	public void setParentclipid(String parentclipid) {
		this.parentclipid = parentclipid;
	}
	
	public String getProgramid() {
		return programid;
	}
	
	public void setProgramid(String programid) {
		this.programid = programid;
	}
	
	public String getProgramtitle() {
		return programtitle;
	}
	
	public void setProgramtitle(String programtitle) {
		this.programtitle = programtitle;
	}
	
	public String getBroymd() {
		return broymd;
	}
	
	public void setBroymd(String broymd) {
		this.broymd = broymd;
	}
	
	public String getRunningtime() {
		return runningtime;
	}
	
	public void setRunningtime(String runningtime) {
		this.runningtime = runningtime;
	}
	
	public String getImgid() {
		return imgid;
	}
	
	public void setImgid(String imgid) {
		this.imgid = imgid;
	}
	
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	
	public String getImgurl() {
		return imgurl;
	}
	
	public String getClipgrade() {
		return clipgrade;
	}
	
	public void setClipgrade(String clipgrade) {
		this.clipgrade = clipgrade;
	}
	
	public String getClipgb() {
		return clipgb;
	}
	
	public void setClipgb(String clipgb) {
		this.clipgb = clipgb;
	}
	
	public String getClipintro() {
		return clipintro;
	}
	
	public void setClipintro(String clipintro) {
		this.clipintro = clipintro;
	}
	
	public String getCreatedt() {
		return createdt;
	}
	
	public void setCreatedt(String createdt) {
		this.createdt = createdt;
	}
	
	public String getRankord() {
		return rankord;
	}
	
	public void setRankord(String rankord) {
		this.rankord = rankord;
	}
	
	/**
	 * Returns the very list object handed to setArtistItemList, or null if none was set, so
	 * changes made through either reference are visible to both holders.
	 */
	public ArrayList<CNArtistItem> getArtistItemList() {
		return artistItems;
	}
	
	/**
	 * Stores the argument itself rather than a copy and accepts null; the accessors are named
	 * ArtistItemList while the field is artistItems.
	 */
	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList	) {
		artistItems = artistItemList;
	}

	public void setClipcd(String clipcd) {
		this.clipcd = clipcd;
	}

	public String getClipcd() {
		return clipcd;
	}
	/**
	 * Returns "0" until setHDStgb is called, so unlike most fields here it is not null by default;
	 * the setter still stores null if given null.
	 */
	public String getHDStgb() {
		return hdStgb;
	}

	public void setHDStgb(String mHDStgb) {
		this.hdStgb = mHDStgb;
	}

	/**
	 * The only boolean here; it starts false and changes only through setSelect, independent of
	 * every other field.
	 */
	public boolean isSelect() {
		return selected;
	}

	public void setSelect(boolean isSelect) {
		this.selected = isSelect;
	}

	/**
	 * Null until set, so callers must check it before reading mHD or mFHD.
	 */
	public HDLiveBitrate getHDLiveBitrate() {
		return hdLiveBitrate;
	}

	public void setHDLiveBitrate(HDLiveBitrate mHDLiveBitrate) {
		this.hdLiveBitrate = mHDLiveBitrate;
	}

	/**
	 * Its two public flags are written directly and default to "N". It is a separate type from the
	 * same-named classes nested in CNTVHighlightDataSet and CNTVProgramClipDataSet, so an instance
	 * of one cannot be passed to another class's setHDLiveBitrate.
	 */
	public static class HDLiveBitrate {
		public String mHD = "N";
		public String mFHD = "N";
	}

	/**
	 * Returns "N" unless changed; setAdultFlag stores any string, null included, without checking
	 * it.
	 */
	public String getAdultFlag() {
		return adultFlag;
	}

	public void setAdultFlag(String mAdultFlag) {
		this.adultFlag = mAdultFlag;
	}
}
