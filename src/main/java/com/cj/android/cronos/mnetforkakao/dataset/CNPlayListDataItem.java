/*
 * Describes one playlist: id, from and to member codes and names, title, album image and songs.
 * agree_flag starts as "N" rather than null, unlike the other strings.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNPlayListDataItem implements CNBaseDataSet
{
    public int play_id			 = 0; 
    public String mcode_from 	 = null;
    public String mname_from 	 = null;
    public String mcode_to 		 = null;
    public String mname_to 		 = null;
    public String title 		 = null;
    public String album_img 	 = null;
    public String agree_flag 	 = "N";
    
    public ArrayList<CNBaseDataSet> song_list = null;
}
