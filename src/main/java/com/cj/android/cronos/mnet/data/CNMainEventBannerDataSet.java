/*
 * Holds one event banner: id, title, image url, sound url, link url, type and a closeButton flag.
 * It has getters and setters and a toString that lists every field. It is Serializable and is kept
 * in lists by CNMainDataSet and CNMainAppInfoDataSet.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;

public class CNMainEventBannerDataSet
				implements CNBaseDataSet, Serializable
{
	private String id = null;
	private String title = null;
	private String imgurl = null;
	private String soundurl = null;
	private String linkurl = null;
	private String type = null;
	/**
	 * The only field that starts as "N" rather than null. Calling the setter with null still
	 * overwrites it.
	 */
	private String closeButton = "N";
	
	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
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
	public String getSoundurl()
	{
		return soundurl;
	}
	public void setSoundurl(String soundurl)
	{
		this.soundurl = soundurl;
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
	public String getCloseButton()
	{
		return closeButton;
	}
	public void setCloseButton(String closeButton)
	{
		this.closeButton = closeButton;
	}
	
	/**
	 * Builds the text by string concatenation, so any null field prints as "null" instead of
	 * throwing.
	 */
	@Override
	public String toString()
	{
		return "CNMainEventBannerDataSet [id=" + id + ", title=" + title + ", imgurl=" + imgurl
				+ ", soundurl=" + soundurl + ", linkurl=" + linkurl + ", type=" + type + ", closeButton="
				+ closeButton + "]";
	}
}
