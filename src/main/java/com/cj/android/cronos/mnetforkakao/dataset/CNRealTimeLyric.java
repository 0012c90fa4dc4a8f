/*
 * Pairs one lyric line with an integer time; the constructor sets both, and no no-argument
 * constructor exists.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNRealTimeLyric implements CNBaseDataSet
{
	public int time    		= 0;
	public String lyric		= null;
	
	public CNRealTimeLyric(int newTime, String newLyric)
	{
		time		= newTime;
		lyric		= newLyric;
	}
}
