/*
 * Holds one music video record: ids and codes, titles, running time, release and creation values,
 * genre, rank and image values, album id and name, an artist list, a selection flag and HD and
 * adult values. Most fields are protected, so subclasses can read and write them directly without
 * the setters. Accessors store and return values unchanged.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNMusicVideoDataSet implements CNBaseDataSet
{
	/**
	 * Every String field is null until set except mHDStgb and mAdultFlag, which start as "0" and
	 * "N".
	 */
	protected String mvid			= null;
	protected String mvcd			= null;
	protected String mvtitle		= null;
	protected String mvsubtitle	= null;
	protected String runningtime 	= null;
	protected String releaseymd	= null;
	protected String mvgrade		= null;
	protected String imgid			= null;
	protected String createdt		= null;
	protected String genrecd		= null;
	protected String genrenm		= null;
	protected String rownum 		= null;
	protected String rankord		= null;
	protected String imgurl		= null;
	protected String albumid   	= null;
	protected String albumnm   	= null;
	protected String mHDStgb   	= "0";
	protected String mAdultFlag   	= "N";
	
	/**
	 * Private, unlike the protected fields, so subclasses must go through isSelect and setSelect;
	 * it starts false.
	 */
	private boolean selected		= false;
	
	/**
	 * Carries two public String values, mHD and mFHD, each starting as "N".
	 */
	public static class HDLiveBitrate{
		public String mHD = "N";
		public String mFHD = "N";
	}
	/**
	 * Public and null until code assigns an HDLiveBitrate; there is no getter or setter, so read
	 * it directly and check for null first.
	 */
	public HDLiveBitrate mHDLiveBitrate = null;
	
	protected ArrayList<CNArtistItem> artistItemList = null;

	public String getMvid() {
		return mvid;
	}
	public void setMvid(String mvid) {
		this.mvid = mvid;
	}
	public String getMvtitle() {
		return mvtitle;
	}
	public void setMvtitle(String mvtitle) {
		this.mvtitle = mvtitle;
	}
	public String getMvsubtitle() {
		return mvsubtitle;
	}
	public void setMvsubtitle(String mvsubtitle) {
		this.mvsubtitle = mvsubtitle;
	}
	public String getRunningtime() {
		return runningtime;
	}
	public void setRunningtime(String runningtime) {
		this.runningtime = runningtime;
	}
	public String getReleaseymd() {
		return releaseymd;
	}
	public void setReleaseymd(String releaseymd) {
		this.releaseymd = releaseymd;
	}
	public String getMvgrade() {
		return mvgrade;
	}
	public void setMvgrade(String mvgrade) {
		this.mvgrade = mvgrade;
	}
	public String getImgid() {
		return imgid;
	}
	public void setImgid(String imgid) {
		this.imgid = imgid;
	}
	public String getCreatedt() {
		return createdt;
	}
	public void setCreatedt(String createdt) {
		this.createdt = createdt;
	}
	public String getGenrecd() {
		return genrecd;
	}
	public void setGenrecd(String genrecd) {
		this.genrecd = genrecd;
	}
	public String getGenrenm() {
		return genrenm;
	}
	public void setGenrenm(String genrenm) {
		this.genrenm = genrenm;
	}
	public String getRownum() {
		return rownum;
	}
	public void setRownum(String rownum) {
		this.rownum = rownum;
	}
	public ArrayList<CNArtistItem> getArtistItemList() {
		return artistItemList;
	}
	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList) {
		this.artistItemList = artistItemList;
	}
	
	public String getRankord() {
		return rankord;
	}
	public void setRankord(String rankord) {
		this.rankord = rankord;
	}
	
	public String getImgurl() {
		return imgurl;
	}
	/**
	 * Stores the url argument unchanged in imgurl.
	 */
	public void setImgurl(String url) {
		imgurl = url;
	}
	public String getAlbumid() {
		return albumid;
	}
	public void setAlbumid(String albumid) {
		this.albumid = albumid;
	}
	public String getAlbumnm() {
		return albumnm;
	}
	public void setAlbumnm(String albumnm) {
		this.albumnm = albumnm;
	}
	
	public String getMvcd() {
		return mvcd;
	}
	public void setMvcd(String mvcd) {
		this.mvcd = mvcd;
	}
	/**
	 * The accessor names drop the m prefix: getHDStgb and setHDStgb read and write mHDStgb.
	 */
	public String getHDStgb() {
		return mHDStgb;
	}
	public void setHDStgb(String mHDStgb) {
		this.mHDStgb = mHDStgb;
	}
	public boolean isSelect() {
		return selected;
	}
	public void setSelect(boolean isSelect) {
		this.selected = isSelect;
	}
	public String getAdultFlag() {
		return mAdultFlag;
	}
	public void setAdultFlag(String mAdultFlag) {
		this.mAdultFlag = mAdultFlag;
	}
}
