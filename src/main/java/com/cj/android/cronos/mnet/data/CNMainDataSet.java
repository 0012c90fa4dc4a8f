/*
 * Bundles the main screen's parts into one Serializable object. These are a notice sequence
 * number, a user name, hot album, artist feed, banner and event banner lists, an on-air item, a
 * most-listened item and a version-check item. Each getter returns the stored reference and each
 * setter replaces it, so a list handed in stays shared with the caller. Every field starts null,
 * so readers check each section before use.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;
import java.util.ArrayList;

public class CNMainDataSet
				implements CNBaseDataSet, Serializable
{
	/**
	 * No initializer, so it starts null like the fields that set null explicitly.
	 */
	private String noticeseqno;
	private String username;
	/**
	 * Lists start null rather than empty, so a section that was never set is still null.
	 */
	private ArrayList<CNMainHotAlbumItem> mainHotAlbumItemList = null;
	private ArrayList<CNMainArtistFeedItem> mainArtistFeedItemList = null;
	private CNMainOnAirItem mainOnAirItem = null;
	private CNMainMostListenItem mainMostListenItem = null;
	private ArrayList<CNMainBannerDataSet> mainBannerItemList = null;
	private ArrayList<CNMainEventBannerDataSet> mainEventItemList = null;
	private CNMainVersionCheckDataSet mainVersionCheckItem = null;
	
	/**
	 * Returns the same list instance, not a copy; changes made through it show up in this object.
	 */
	public ArrayList<CNMainHotAlbumItem> getMainHotAlbumItemList()
	{
		return mainHotAlbumItemList;
	}
	public void setMainHotAlbumItemList(ArrayList<CNMainHotAlbumItem> mainHotAlbumItemList)
	{
		this.mainHotAlbumItemList = mainHotAlbumItemList;
	}
	public ArrayList<CNMainArtistFeedItem> getMainArtistFeedItemList()
	{
		return mainArtistFeedItemList;
	}
	public void setMainArtistFeedItemList(ArrayList<CNMainArtistFeedItem> mainArtistFeedItemList)
	{
		this.mainArtistFeedItemList = mainArtistFeedItemList;
	}
	public CNMainOnAirItem getMainOnAirItem()
	{
		return mainOnAirItem;
	}
	public void setMainOnAirItem(CNMainOnAirItem mainOnAirItem)
	{
		this.mainOnAirItem = mainOnAirItem;
	}
	public CNMainMostListenItem getMainMostListenItem()
	{
		return mainMostListenItem;
	}
	public void setMainMostListenItem(CNMainMostListenItem mainMostListenItem)
	{
		this.mainMostListenItem = mainMostListenItem;
	}
	public String getUsername()
	{
		return username;
	}
	public void setUsername(String username)
	{
		this.username = username;
	}
	public String getNoticeseqno()
	{
		return noticeseqno;
	}
	public void setNoticeseqno(String noticeseqno)
	{
		this.noticeseqno = noticeseqno;
	}
	public ArrayList<CNMainBannerDataSet> getMainBannerItemList()
	{
		return mainBannerItemList;
	}
	public void setMainBannerItemList(ArrayList<CNMainBannerDataSet> mainBannerItemList)
	{
		this.mainBannerItemList = mainBannerItemList;
	}
	public CNMainVersionCheckDataSet getMainVersionCheckItem()
	{
		return mainVersionCheckItem;
	}
	public void setMainVersionCheckItem(CNMainVersionCheckDataSet mainVersionCheckItem)
	{
		this.mainVersionCheckItem = mainVersionCheckItem;
	}
	public ArrayList<CNMainEventBannerDataSet> getMainEventItemList()
	{
		return mainEventItemList;
	}
	public void setMainEventItemList(ArrayList<CNMainEventBannerDataSet> mainEventItemList)
	{
		this.mainEventItemList = mainEventItemList;
	}
}
