/*
 * Holds one artist record: ids, names, type, gender, image, rank and count values plus a genre
 * list, each behind a getter/setter pair that stores or returns the value unchanged. Fields stay
 * null until set, and ranks and counts stay text the caller must parse before comparing or adding.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNMusicChartArtistDataSet implements CNBaseDataSet
{
	private String artistid			= null;
	private String artistnm			= null;
	private String artisttype		= null;
	private String gender			= null;
	private String artistimage		= null;
	private String displayflg		= null;
	
	/**
	 * Ranks are Strings, so "10" sorts before "9" unless they are parsed first.
	 */
	private String ranking			= null;
	private String rankinter		= null;
	private String rankintericon	= null;
	
	private String rankpreweek		= null;
	private String rankpeak			= null;
	private String rankduring		= null;
	
	/**
	 * An unset count is null rather than zero.
	 */
	private String likecnt			= null;
	private String followcnt		= null;
	private String logcnt			= null;
	private String chmstid			= null;
	
	/**
	 * Null until setGenreItemList runs, which is a different state from an empty list.
	 */
	private ArrayList<CNGenreItem> genreItemList = null;
	
	
	public String getArtistid() {
		return artistid;
	}
	public void setArtistid(String artistid) {
		this.artistid = artistid;
	}
	public String getArtistnm() {
		return artistnm;
	}
	public void setArtistnm(String artistnm) {
		this.artistnm = artistnm;
	}
	public String getArtisttype() {
		return artisttype;
	}
	public void setArtisttype(String artisttype) {
		this.artisttype = artisttype;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getArtistimage() {
		return artistimage;
	}
	/**
	 * The parameter is named url, but it is stored unchanged into artistimage with no format
	 * check.
	 */
	public void setArtistimage(String url) {
		artistimage = url;
	}
	public String getDisplayflg() {
		return displayflg;
	}
	public void setDisplayflg(String displayflg) {
		this.displayflg = displayflg;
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
	public String getLikecnt() {
		return likecnt;
	}
	public void setLikecnt(String likecnt) {
		this.likecnt = likecnt;
	}
	public String getFollowcnt() {
		return followcnt;
	}
	public void setFollowcnt(String followcnt) {
		this.followcnt = followcnt;
	}
	public String getLogcnt() {
		return logcnt;
	}
	public void setLogcnt(String logcnt) {
		this.logcnt = logcnt;
	}
	public String getChmstid() {
		return chmstid;
	}
	public void setChmstid(String chmstid) {
		this.chmstid = chmstid;
	}
	/**
	 * Returns the stored list itself, so changes made through it alter this object.
	 */
	public ArrayList<CNGenreItem> getGenreItemList() {
		return genreItemList;
	}
	/**
	 * Stores the caller's reference without copying; null clears the list.
	 */
	public void setGenreItemList(ArrayList<CNGenreItem> genreItemList) {
		this.genreItemList = genreItemList;
	}
}
