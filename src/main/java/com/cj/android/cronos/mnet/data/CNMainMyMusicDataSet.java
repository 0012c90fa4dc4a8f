/*
 * Bundles the my-music screen: a user name, the most-listened item, a recommendation list and a
 * banner list. Each is null until set and is returned by reference. The whole object is
 * Serializable.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;
import java.util.ArrayList;

public class CNMainMyMusicDataSet
				implements CNBaseDataSet, Serializable
{
	private String userName = null;
	private CNMainMostListenItem mainMostListenItem = null;
	/**
	 * The element type is the broad CNBaseDataSet, so the list can mix different data set classes,
	 * and readers must check each element's type before casting it.
	 */
	private ArrayList<CNBaseDataSet> recommendSongDataSetList = null;
	private ArrayList<CNMainBannerDataSet> mainBannerDataSetList = null;
	
	public String getUserName()
	{
		return userName;
	}
	public void setUserName(String userName)
	{
		this.userName = userName;
	}
	public CNMainMostListenItem getMainMostListenItem()
	{
		return mainMostListenItem;
	}
	public void setMainMostListenItem(CNMainMostListenItem mainMostListenItem)
	{
		this.mainMostListenItem = mainMostListenItem;
	}
	public ArrayList<CNBaseDataSet> getRecommendSongDataSetList()
	{
		return recommendSongDataSetList;
	}
	public void setRecommendSongDataSetList(ArrayList<CNBaseDataSet> recommendSongDataSetList)
	{
		this.recommendSongDataSetList = recommendSongDataSetList;
	}
	public ArrayList<CNMainBannerDataSet> getMainBannerDataSetList()
	{
		return mainBannerDataSetList;
	}
	public void setMainBannerDataSetList(ArrayList<CNMainBannerDataSet> mainBannerDataSetList)
	{
		this.mainBannerDataSetList = mainBannerDataSetList;
	}
}
