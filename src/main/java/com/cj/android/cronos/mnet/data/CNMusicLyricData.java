/*
 * Holds a song's id, name, lyrics text, ymd value, album id and name, songWritingName and artist
 * list, each behind a getter/setter pair with no conversion. The String fields are null until set.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNMusicLyricData implements CNBaseDataSet {
	
	private String songId = null;
	private String songName = null;
	private String lyrics = null;
	/**
	 * Kept as raw text; no date parsing or format check happens here.
	 */
	private String ymd = null;
	private String albumId = null;
	private String albumName = null;
	private String songWritingName = null;

	/**
	 * Null until setArtistItemList runs; the getter hands back this same list object, so edits
	 * through it change this record.
	 */
	private ArrayList<CNArtistItem> artistItemList = null;

	public String getSongId() {
		return songId;
	}

	public void setSongId(String songId) {
		this.songId = songId;
	}

	public String getSongName() {
		return songName;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}

	public String getLyrics() {
		return lyrics;
	}

	public void setLyrics(String lyrics) {
		this.lyrics = lyrics;
	}

	public String getYmd() {
		return ymd;
	}

	public void setYmd(String ymd) {
		this.ymd = ymd;
	}

	public String getAlbumId() {
		return albumId;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public String getAlbumName() {
		return albumName;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	public String getSongWritingName() {
		return songWritingName;
	}

	public void setSongWritingName(String songWritingName) {
		this.songWritingName = songWritingName;
	}

	public ArrayList<CNArtistItem> getArtistItemList() {
		return artistItemList;
	}

	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList) {
		this.artistItemList = artistItemList;
	}

}
