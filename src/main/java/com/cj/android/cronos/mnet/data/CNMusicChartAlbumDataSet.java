/*
 * Holds one record of album, song, rank and count values as mutable fields, each behind a
 * getter/setter pair that stores and returns the value with no check or conversion. Every field,
 * ranks and counts included, is a String that stays null until its setter runs. Callers must test
 * for null and parse text before doing arithmetic. The artist list is held by reference, and the
 * class is a CNBaseDataSet, so it can be handled through that type.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNMusicChartAlbumDataSet implements CNBaseDataSet
{
	private String albumid				= null;
	private String albumnm				= null;
	private String releaseymd			= null;
	private String albumnumber			= null;
	private String displayflg			= null;
	
	private String songid				= null;
	private String songnm				= null;
	/**
	 * Rank values are text, not numbers: compared as strings, "10" sorts before "9", so parse them
	 * before ordering.
	 */
	private String ranking				= null;
	private String rankinter			= null;
	private String rankintericon		= null;
	
	private String rankpreweek			= null;
	private String rankpeak				= null;
	private String rankduring			= null;
	private String chmstid				= null;
	
	/**
	 * An unset count reads as null, not zero.
	 */
	private String likecnt				= null;
	private String addcnt				= null;
	private String viewcnt				= null;
	
	private String imgurl				= null;
	
	/**
	 * Stays null until setArtistItemList runs, so an empty list and no list are different states.
	 */
	private ArrayList<CNArtistItem> artistItemList = null;
	
	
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
	public String getReleaseymd() {
		return releaseymd;
	}
	public void setReleaseymd(String releaseymd) {
		this.releaseymd = releaseymd;
	}
	public String getAlbumnumber() {
		return albumnumber;
	}
	public void setAlbumnumber(String albumnumber) {
		this.albumnumber = albumnumber;
	}
	public String getDisplayflg() {
		return displayflg;
	}
	public void setDisplayflg(String displayflg) {
		this.displayflg = displayflg;
	}
	public String getSongid() {
		return songid;
	}
	public void setSongid(String songid) {
		this.songid = songid;
	}
	public String getSongnm() {
		return songnm;
	}
	public void setSongnm(String songnm) {
		this.songnm = songnm;
	}
	public String getRanking() {
		return ranking;
	}
	public void setRanking(String ranking) {
		this.ranking = ranking;
	}
	public String getRankinter() {
		return rankinter;
	}
	public void setRankinter(String rankinter) {
		this.rankinter = rankinter;
	}
	public String getRankintericon() {
		return rankintericon;
	}
	public void setRankintericon(String rankintericon) {
		this.rankintericon = rankintericon;
	}
	public String getRankpreweek() {
		return rankpreweek;
	}
	public void setRankpreweek(String rankpreweek) {
		this.rankpreweek = rankpreweek;
	}
	public String getRankpeak() {
		return rankpeak;
	}
	public void setRankpeak(String rankpeak) {
		this.rankpeak = rankpeak;
	}
	public String getRankduring() {
		return rankduring;
	}
	public void setRankduring(String rankduring) {
		this.rankduring = rankduring;
	}
	public String getChmstid() {
		return chmstid;
	}
	public void setChmstid(String chmstid) {
		this.chmstid = chmstid;
	}
	public String getLikecnt() {
		return likecnt;
	}
	public void setLikecnt(String likecnt) {
		this.likecnt = likecnt;
	}
	public String getAddcnt() {
		return addcnt;
	}
	public void setAddcnt(String addcnt) {
		this.addcnt = addcnt;
	}
	public String getViewcnt() {
		return viewcnt;
	}
	public void setViewcnt(String viewcnt) {
		this.viewcnt = viewcnt;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing items through the result
	 * changes this object.
	 */
	public ArrayList<CNArtistItem> getArtistItemList() {
		return artistItemList;
	}
	/**
	 * Keeps the caller's list by reference, so later changes the caller makes show up here;
	 * passing null clears it.
	 */
	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList) {
		this.artistItemList = artistItemList;
	}
}
