/*
 * Holds one item's sequence number, name, thema_seq, image URL and song title, each behind a
 * getter/setter pair that stores values unchanged.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNMusicLifeStyleSubData implements CNBaseDataSet {

	/**
	 * The int fields read 0 until set, so an unset value cannot be told from a real 0; the String
	 * fields read null.
	 */
	private int item_seq;
	private String item_nm;
	private int thema_seq;
	private String img_url;
	private String song_title;
	
	public String getSong_title() {
		return song_title;
	}

	public void setSong_title(String song_title) {
		this.song_title = song_title;
	}

	public int getItem_seq() {
		return item_seq;
	}

	public void setItem_seq(int item_seq) {
		this.item_seq = item_seq;
	}

	public String getItem_nm() {
		return item_nm;
	}

	public void setItem_nm(String item_nm) {
		this.item_nm = item_nm;
	}

	public int getThema_seq() {
		return thema_seq;
	}

	public void setThema_seq(int thema_seq) {
		this.thema_seq = thema_seq;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
}
