/*
 * Holds one program's details: id, name, on-air flag, type and genre codes with names, homepage
 * url, counters, image url, and one clip's id, episode, part, title and code. onairflg starts as
 * "N" while the other strings start null and the numbers at zero, so an unset flag still compares
 * equal to "N".
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNProgramDataItem implements CNBaseDataSet
{
    public int programid         	  = 0; 
    public String programnm     	  = null;
    public String onairflg     	      = "N";
    public String programtypecd       = null;
    public String programtypenm       = null;
    public String broadcastinfo       = null;
    public String genrecd 	     	  = null;
    public String genrenm 	    	  = null;
    public String subgenrecd          = null;
    public String subgenrenm          = null;
    public String official_homepage_url = null;
    public int likecnt       	 	  = 0;
    public int popularcnt   		  = 0;
    public int viewcnt     			  = 0;
    public String imgurl         	  = null;
    public int clipid         	  	  = 0;
    public int clipepisode            = 0;
    public int clippart               = 0;
    public String cliptitle           = null;
    public String clipcd              = null;
}
