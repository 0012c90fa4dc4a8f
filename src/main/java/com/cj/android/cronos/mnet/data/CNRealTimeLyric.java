/*
 * Pairs one lyric line with an int time; the constructor sets both, and the setters can change
 * either one later.
 */
package com.cj.android.cronos.mnet.data;

public class CNRealTimeLyric {
	private int time;
	private String lyric;
	
	public CNRealTimeLyric(int time, String lyric)
	{
		this.time = time;
		this.lyric = lyric;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getLyric() {
		return lyric;
	}

	public void setLyric(String lyric) {
		this.lyric = lyric;
	}
}
