/*
 * Describes one hot album entry: genre code, album id and name, title song id and name, release
 * date, four flag strings, an image url and an artist list. Every field starts null and is stored
 * exactly as set. The class is Serializable, and CNMainDataSet keeps a list of these.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;
import java.util.ArrayList;

public class CNMainHotAlbumItem implements CNBaseDataSet, Serializable
{
	private String genrecd = null;
	private String albumid = null; 
	private String albumnm = null; 
	private String titlesongid  = null;
	private String titlesongnm  = null;
	/**
	 * The release date is kept as an unparsed string.
	 */
	private String releaseymd = null;
	/**
	 * The four flag fields are strings, not booleans, and no method here compares them to any
	 * value.
	 */
	private String hotflg  = null;
	private String freeflg = null;
	private String preopenflg  = null;
	private String monopolyflg  = null;
	private String imgurl  = null;
	/**
	 * Serializing this item also writes this list and each CNArtistItem in it, so those elements
	 * must be Serializable as well.
	 */
	private ArrayList<CNArtistItem> artistItemList = null;
	
	public String getGenrecd()
	{
		return genrecd;
	}
	public void setGenrecd(String genrecd)
	{
		this.genrecd = genrecd;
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
	public String getTitlesongid()
	{
		return titlesongid;
	}
	public void setTitlesongid(String titlesongid)
	{
		this.titlesongid = titlesongid;
	}
	public String getTitlesongnm()
	{
		return titlesongnm;
	}
	public void setTitlesongnm(String titlesongnm)
	{
		this.titlesongnm = titlesongnm;
	}
	public String getReleaseymd()
	{
		return releaseymd;
	}
	public void setReleaseymd(String releaseymd)
	{
		this.releaseymd = releaseymd;
	}
	public String getHotflg()
	{
		return hotflg;
	}
	public void setHotflg(String hotflg)
	{
		this.hotflg = hotflg;
	}
	public String getFreeflg()
	{
		return freeflg;
	}
	public void setFreeflg(String freeflg)
	{
		this.freeflg = freeflg;
	}
	public String getPreopenflg()
	{
		return preopenflg;
	}
	public void setPreopenflg(String preopenflg)
	{
		this.preopenflg = preopenflg;
	}
	public String getMonopolyflg()
	{
		return monopolyflg;
	}
	public void setMonopolyflg(String monopolyflg)
	{
		this.monopolyflg = monopolyflg;
	}
	/**
	 * Returns the stored list itself, so callers share it with this item.
	 */
	public ArrayList<CNArtistItem> getArtistItemList()
	{
		return artistItemList;
	}
	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList)
	{
		this.artistItemList = artistItemList;
	}
	public String getImgurl()
	{
		return imgurl;
	}
	public void setImgurl(String imgurl)
	{
		this.imgurl = imgurl;
	}
}
