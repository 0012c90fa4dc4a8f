/*
 * Describes the most-listened song: song id and name, album id and name, a cnts string, an image
 * url and its artists. Every field starts null and is stored as given. The class is Serializable
 * and is held by both CNMainDataSet and CNMainMyMusicDataSet.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;
import java.util.ArrayList;

public class CNMainMostListenItem
				implements CNBaseDataSet, Serializable
{
	private String songid = null;
	private String songnm = null;
	private String albumid = null;
	private String albumnm = null;
	/**
	 * Kept as a string; no method here parses it as a number.
	 */
	private String cnts = null;
	private String imgUrl = null;
	/**
	 * Serializing this item also writes the list and its CNArtistItem elements, so those elements
	 * must be Serializable too.
	 */
	private ArrayList<CNArtistItem> artistItemList = null;

	public String getSongid()
	{
		return songid;
	}

	public void setSongid(String songid)
	{
		this.songid = songid;
	}

	public String getSongnm()
	{
		return songnm;
	}

	public void setSongnm(String songnm)
	{
		this.songnm = songnm;
	}

	public String getAlbumid()
	{
		return albumid;
	}

	public void setAlbumid(String albumid)
	{
		this.albumid = albumid;
	}

	public String getAlbumnm()
	{
		return albumnm;
	}

	public void setAlbumnm(String albumnm)
	{
		this.albumnm = albumnm;
	}

	public String getCnts()
	{
		return cnts;
	}

	public void setCnts(String cnts)
	{
		this.cnts = cnts;
	}

	/**
	 * Returns the list instance itself, so callers share it with this item.
	 */
	public ArrayList<CNArtistItem> getArtistItemList()
	{
		return artistItemList;
	}

	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList)
	{
		this.artistItemList = artistItemList;
	}

	public String getImgUrl()
	{
		return imgUrl;
	}

	public void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}
}
