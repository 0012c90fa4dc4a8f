/*
 * Holds one banner's title, image url, link url and type as strings, each null until set. It is
 * Serializable. CNMainDataSet, CNMainMyMusicDataSet and CNMainAppInfoDataSet each keep lists of
 * it.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;

public class CNMainBannerDataSet
				implements CNBaseDataSet, Serializable
{
	private String title = null;
	private String imgurl = null;
	private String linkurl = null;
	/**
	 * Free text; nothing here limits which values it may take.
	 */
	private String type = null;
	
	public String getTitle()
	{
		return title;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public String getImgurl()
	{
		return imgurl;
	}
	public void setImgurl(String imgurl)
	{
		this.imgurl = imgurl;
	}
	public String getLinkurl()
	{
		return linkurl;
	}
	public void setLinkurl(String linkurl)
	{
		this.linkurl = linkurl;
	}
	public String getType()
	{
		return type;
	}
	public void setType(String type)
	{
		this.type = type;
	}
}
