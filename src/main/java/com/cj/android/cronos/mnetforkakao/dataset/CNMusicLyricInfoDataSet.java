/*
 * Holds lyric text with the registering user's id and name, plus timed lines as CNRealTimeLyric
 * entries.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNMusicLyricInfoDataSet implements CNBaseDataSet
{
    public String 				  lyrics 	 = null; 
    public String 				  reguserid  = null;
    public String 				  regusernm  = null;
    
    public ArrayList<CNRealTimeLyric> realLyric = null;
}
