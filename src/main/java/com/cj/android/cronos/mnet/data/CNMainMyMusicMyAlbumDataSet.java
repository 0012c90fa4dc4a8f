/*
 * Holds one my-album entry: an int type starting at 0, plus album id, album name and song count
 * strings starting null. The class is Serializable.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;

public class CNMainMyMusicMyAlbumDataSet
				implements CNBaseDataSet, Serializable
{
	/**
	 * No constants here define the allowed type values, so any int is accepted.
	 */
	private int type = 0;
	private String albumId = null;
	private String albumName = null;
	/**
	 * The song count is stored as a string, not as a number.
	 */
	private String songCount = null;
	
	public int getType()
	{
		return type;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	public String getAlbumName()
	{
		return albumName;
	}
	public void setAlbumName(String albumName)
	{
		this.albumName = albumName;
	}
	public String getSongCount()
	{
		return songCount;
	}
	public void setSongCount(String songCount)
	{
		this.songCount = songCount;
	}
	public String getAlbumId()
	{
		return albumId;
	}
	public void setAlbumId(String albumId)
	{
		this.albumId = albumId;
	}
}
