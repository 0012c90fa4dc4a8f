/*
 * Pairs a lyrics string and the reguserid and regusernm values with a list of CNRealTimeLyric
 * entries, all stored and returned unchanged through accessors.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNMusicLyricInfoDataSet implements CNBaseDataSet
{		
	private String lyrics = null;
	private String reguserid = null;
	private String regusernm = null;

	/**
	 * Null until setRealLyric runs; the getter returns the stored list itself, not a copy.
	 */
	private ArrayList<CNRealTimeLyric> realLyric = null;

	public String getLyrics() {
		return lyrics;
	}
	public void setLyrics(String lyrics) {
		this.lyrics = lyrics;
	}
	public String getReguserid() {
		return reguserid;
	}
	public void setReguserid(String reguserid) {
		this.reguserid = reguserid;
	}
	public String getRegusernm() {
		return regusernm;
	}
	public void setRegusernm(String regusernm) {
		this.regusernm = regusernm;
	}
	
	public ArrayList<CNRealTimeLyric> getRealLyric() {
		return realLyric;
	}
	public void setRealLyric(ArrayList<CNRealTimeLyric> realLyric) {
		this.realLyric = realLyric;
	}
}
