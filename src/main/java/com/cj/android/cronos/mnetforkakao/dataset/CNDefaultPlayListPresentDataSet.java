/*
 * Holds a reply with result text, a message and a play id defaulting to zero.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNDefaultPlayListPresentDataSet implements CNBaseDataSet
{
    public String result 	 	 = null; 
    public String msg 			 = null;
    public int play_id			 = 0;
}
