/*
 * Describes one artist feed entry: artist id and name, contents, a contents date, an mcode value
 * and a blog url. All are strings that start null and are stored as given. The class is
 * Serializable, and CNMainDataSet keeps a list of these.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;

public class CNMainArtistFeedItem
				implements CNBaseDataSet, Serializable
{
	private String artistid = null;
	private String artistnm = null;
	private String contents = null;
	/**
	 * Kept as a raw string; no date parsing or format check happens here.
	 */
	private String contentsdt = null;
	private String mcode = null;
	private String blogurl = null;
	
	public String getArtistid()
	{
		return artistid;
	}
	public void setArtistid(String artistid)
	{
		this.artistid = artistid;
	}
	public String getArtistnm()
	{
		return artistnm;
	}
	public void setArtistnm(String artistnm)
	{
		this.artistnm = artistnm;
	}
	public String getContents()
	{
		return contents;
	}
	public void setContents(String contents)
	{
		this.contents = contents;
	}
	public String getContentsdt()
	{
		return contentsdt;
	}
	public void setContentsdt(String contentsdt)
	{
		this.contentsdt = contentsdt;
	}
	public String getMcode()
	{
		return mcode;
	}
	public void setMcode(String mcode)
	{
		this.mcode = mcode;
	}
	public String getBlogurl()
	{
		return blogurl;
	}
	public void setBlogurl(String blogurl)
	{
		this.blogurl = blogurl;
	}
}
