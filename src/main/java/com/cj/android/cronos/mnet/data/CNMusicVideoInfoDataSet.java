package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * One music video's details as plain strings. Every field stays null until its setter is called,
 * so callers must check for null before using any value.
 */
public class CNMusicVideoInfoDataSet implements CNBaseDataSet{
	private String mvid						= null;		
	private String mvtitle					= null;
	private String mvsubtitle				= null;
	private String mvgrade					= null;
	private String displayflg				= null;
	/**
	 * The release date and running time are stored exactly as received. Nothing here parses or
	 * checks their format.
	 */
	private String releaseymd				= null;	
	private String runningtime				= null;
	private String mvintro					= null;
	private String genrecd					= null;
	private String genrenm					= null;
	private String songid					= null;
	private String imgurl					= null;
	/**
	 * These four values are kept as opaque strings. This class never compares them against any set
	 * of allowed values.
	 */
	private String stgb						= null;
	private String dlgb						= null;
	private String iosstgb					= null;
	private String andstgb					= null;
	
	/**
	 * Stays null until setArtistItemList is called. A music video without artists therefore
	 * returns null, not an empty list.
	 */
	private ArrayList<CNArtistItem> artistItemList		= null;
	
	/**
	 * @return the mvid
	 */
	public String getMvid() {
		return mvid;
	}
	/**
	 * @param mvid the mvid to set
	 */
	public void setMvid(String mvid) {
		this.mvid = mvid;
	}
	/**
	 * @return the mvtitle
	 */
	public String getMvtitle() {
		return mvtitle;
	}
	/**
	 * @param mvtitle the mvtitle to set
	 */
	public void setMvtitle(String mvtitle) {
		this.mvtitle = mvtitle;
	}
	/**
	 * @return the mvsubtitle
	 */
	public String getMvsubtitle() {
		return mvsubtitle;
	}
	/**
	 * @param mvsubtitle the mvsubtitle to set
	 */
	public void setMvsubtitle(String mvsubtitle) {
		this.mvsubtitle = mvsubtitle;
	}
	/**
	 * @return the mvgrade
	 */
	public String getMvgrade() {
		return mvgrade;
	}
	/**
	 * @param mvgrade the mvgrade to set
	 */
	public void setMvgrade(String mvgrade) {
		this.mvgrade = mvgrade;
	}
	/**
	 * @return the displayflg
	 */
	public String getDisplayflg() {
		return displayflg;
	}
	/**
	 * @param displayflg the displayflg to set
	 */
	public void setDisplayflg(String displayflg) {
		this.displayflg = displayflg;
	}
	/**
	 * @return the releaseymd
	 */
	public String getReleaseymd() {
		return releaseymd;
	}
	/**
	 * @param releaseymd the releaseymd to set
	 */
	public void setReleaseymd(String releaseymd) {
		this.releaseymd = releaseymd;
	}
	/**
	 * @return the runningtime
	 */
	public String getRunningtime() {
		return runningtime;
	}
	/**
	 * @param runningtime the runningtime to set
	 */
	public void setRunningtime(String runningtime) {
		this.runningtime = runningtime;
	}
	/**
	 * @return the mvintro
	 */
	public String getMvintro() {
		return mvintro;
	}
	/**
	 * @param mvintro the mvintro to set
	 */
	public void setMvintro(String mvintro) {
		this.mvintro = mvintro;
	}
	/**
	 * @return the genrecd
	 */
	public String getGenrecd() {
		return genrecd;
	}
	/**
	 * @param genrecd the genrecd to set
	 */
	public void setGenrecd(String genrecd) {
		this.genrecd = genrecd;
	}
	/**
	 * @return the genrenm
	 */
	public String getGenrenm() {
		return genrenm;
	}
	/**
	 * @param genrenm the genrenm to set
	 */
	public void setGenrenm(String genrenm) {
		this.genrenm = genrenm;
	}
	/**
	 * @return the songid
	 */
	public String getSongid() {
		return songid;
	}
	/**
	 * @param songid the songid to set
	 */
	public void setSongid(String songid) {
		this.songid = songid;
	}
	/**
	 * @return the imgurl
	 */
	public String getImgurl() {
		return imgurl;
	}
	/**
	 * @param imgurl the imgurl to set
	 */
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	/**
	 * @return the stgb
	 */
	public String getStgb() {
		return stgb;
	}
	/**
	 * @param stgb the stgb to set
	 */
	public void setStgb(String stgb) {
		this.stgb = stgb;
	}
	/**
	 * @return the dlgb
	 */
	public String getDlgb() {
		return dlgb;
	}
	/**
	 * @param dlgb the dlgb to set
	 */
	public void setDlgb(String dlgb) {
		this.dlgb = dlgb;
	}
	/**
	 * @return the iosstgb
	 */
	public String getIosstgb() {
		return iosstgb;
	}
	/**
	 * @param iosstgb the iosstgb to set
	 */
	public void setIosstgb(String iosstgb) {
		this.iosstgb = iosstgb;
	}
	/**
	 * @return the andstgb
	 */
	public String getAndstgb() {
		return andstgb;
	}
	/**
	 * @param andstgb the andstgb to set
	 */
	public void setAndstgb(String andstgb) {
		this.andstgb = andstgb;
	}
	/**
	 * @return the artistItemList
	 */
	public ArrayList<CNArtistItem> getArtistItemList() {
		// Returns the same list instance that was set, so changes a caller makes to it are seen by
		// every other holder of this object.
		return artistItemList;
	}
	/**
	 * @param artistItemList the artistItemList to set
	 */
	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList) {
		// Keeps the caller's list by reference, and accepts null.
		this.artistItemList = artistItemList;
	}
}
