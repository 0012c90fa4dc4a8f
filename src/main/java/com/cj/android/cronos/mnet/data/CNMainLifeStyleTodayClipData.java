/*
 * Holds one clip belonging to a lifestyle program: clip id and code, title, major category name,
 * image url and an adult flag. CNMainLifeStyleTodayProgramData keeps a list of these in its clips
 * field.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNMainLifeStyleTodayClipData
				implements CNBaseDataSet
{
	/**
	 * The clip id is a string here, whereas CNHDLiveDataSet keeps its clip id as an int.
	 */
	private String clip_id;
	private String clip_cd;
	private String clip_title;
	private String major_category_nm;
	private String img_url;
	/**
	 * The only field with a default, "N"; the others start null.
	 */
	private String adultFlag = "N";
	
	public String getImg_url()
	{
		return img_url;
	}
	public void setImg_url(String img_url)
	{
		this.img_url = img_url;
	}
	public String getClip_id()
	{
		return clip_id;
	}
	public void setClip_id(String clip_id)
	{
		this.clip_id = clip_id;
	}
	public String getClip_cd()
	{
		return clip_cd;
	}
	public void setClip_cd(String clip_cd)
	{
		this.clip_cd = clip_cd;
	}
	public String getClip_title()
	{
		return clip_title;
	}
	public void setClip_title(String clip_title)
	{
		this.clip_title = clip_title;
	}
	public String getMajor_category_nm()
	{
		return major_category_nm;
	}
	public void setMajor_category_nm(String major_category_nm)
	{
		this.major_category_nm = major_category_nm;
	}
	public String getAdultFlag()
	{
		return adultFlag;
	}
	/**
	 * The parameter name differs from the field, but the value is stored in adultFlag.
	 */
	public void setAdultFlag(String mAdultFlag)
	{
		this.adultFlag = mAdultFlag;
	}
}
