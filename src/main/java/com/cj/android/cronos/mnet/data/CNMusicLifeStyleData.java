/*
 * Holds one item with a sequence number, name, now_contents text, image URL, type code, parent_id,
 * theme name and song title, all read and written through unchecked accessors. The int fields read
 * 0 and the String fields null until set.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNMusicLifeStyleData implements CNBaseDataSet {

	/**
	 * The two type codes declared here; setType accepts any int without checking it against them,
	 * and an unset type is 0, which matches neither.
	 */
	public static int TYPE_NOW = 1;
	public static int TYPE_MENU = 2;
	
	private int item_seq;
	private String item_name;
	private String now_contents;
	private String img_url;
	private int type;
	
	/**
	 * Reads 0 when never set, so an unset value and a real 0 look the same.
	 */
	private int parent_id;
	private String thema_nm;
	private String song_title;
	
	public String getSong_title() {
		return song_title;
	}
	public void setSong_title(String song_title) {
		this.song_title = song_title;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getParent_id() {
		return parent_id;
	}
	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}
	public String getThema_nm() {
		return thema_nm;
	}
	public void setThema_nm(String thema_nm) {
		this.thema_nm = thema_nm;
	}
	public int getItem_seq() {
		return item_seq;
	}
	public void setItem_seq(int item_seq) {
		this.item_seq = item_seq;
	}
	public String getItem_name() {
		return item_name;
	}
	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}
	public String getNow_contents() {
		return now_contents;
	}
	public void setNow_contents(String now_contents) {
		this.now_contents = now_contents;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

}
