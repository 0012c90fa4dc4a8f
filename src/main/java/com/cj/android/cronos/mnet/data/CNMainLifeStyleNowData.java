/*
 * Holds one lifestyle "now" entry: an item sequence number, item name, contents text, image url,
 * parent id and song title. No field has an initializer, so the two ints start at 0 and the
 * strings start null. Unlike most items in this package, it is not Serializable.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNMainLifeStyleNowData
				implements CNBaseDataSet
{
	private int item_seq;
	private String item_name;
	private String now_contents;
	private String img_url;
	/**
	 * An int with no separate unset flag, so 0 covers both a real zero and a value never set.
	 */
	private int parent_id;
	private String song_title;
	
	public String getSong_title()
	{
		return song_title;
	}

	public void setSong_title(String song_title)
	{
		this.song_title = song_title;
	}

	public int getItem_seq()
	{
		return item_seq;
	}
	
	public void setItem_seq(int item_seq)
	{
		this.item_seq = item_seq;
	}

	public String getItem_name()
	{
		return item_name;
	}

	public void setItem_name(String item_name)
	{
		this.item_name = item_name;
	}

	public String getNow_contents()
	{
		return now_contents;
	}

	public void setNow_contents(String now_contents)
	{
		this.now_contents = now_contents;
	}
	
	public String getImg_url()
	{
		return img_url;
	}

	public void setImg_url(String img_url)
	{
		this.img_url = img_url;
	}

	public int getParent_id()
	{
		return parent_id;
	}

	public void setParent_id(int parent_id)
	{
		this.parent_id = parent_id;
	}
}
