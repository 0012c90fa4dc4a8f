/*
 * Holds four strings for one like entry: category code, content number, like count and valid. Each
 * is null until set. The like count is kept as text, so callers parse it themselves.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNLikeInfo implements CNBaseDataSet
{
	private String cateCd = null;
	private String contentNo = null;
	private String likeCnt = null;
	/**
	 * Stored as given; no method here interprets its value.
	 */
	private String valid = null;

	public String getCateCd()
	{
		return cateCd;
	}

	public void setCateCd(String cateCd)
	{
		this.cateCd = cateCd;
	}

	public String getContentNo()
	{
		return contentNo;
	}

	public void setContentNo(String contentNo)
	{
		this.contentNo = contentNo;
	}

	public void setLikeCnt(String likeCnt)
	{
		this.likeCnt = likeCnt;
	}

	public String getLikeCnt()
	{
		return likeCnt;
	}

	public void setValid(String valid)
	{
		this.valid = valid;
	}

	public String getValid()
	{
		return valid;
	}
}
