/*
 * Flat holder for one song's details: names and codes for type, domain and genre, album data,
 * flags, counters, running time, and lists of artists and members. Integer fields start at zero
 * while strings and lists start at null, so readers must check for null before use. Both lists are
 * typed as the base data set, so each entry has to be cast to its concrete type.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNMusicSongInfoDataSet implements CNBaseDataSet
{
	public int songid            				  = 0; 
	public String songnm           				  = null;
	public String songtype         				  = null;
	public String songtypecd 					  = null;
	public String songdomain       				  = null;
	public String songdomaincd   				  = null;
	public String genrenm              			  = null;
	public String genrecd           			  = null;
	public String songmediainfo    				  = null;
	public String songshortinfo    				  = null;
	public int albumid            				  = 0;
	public String albumnm          				  = null;
	public String albumimgurl 					  = null;
	public String releaseymd         			  = null;
	public int stgb							  	  = 0;
	public int dlgb        	  	 	 			  = 0;
	public String displayflg				 	  = null;
	public String adultflg                        = null;
	public String ringflg                         = null;
	public String bellflg                         = null;
	
	/**
	 * relvodflg is an int here, while CNSongDataItem keeps a field of the same name as a string
	 * defaulting to "N".
	 */
	public int relvodflg						  = 0;
	public int iosstgb							  = 0;
	public int andstgb							  = 0;
	public int iosdlgb							  = 0;
	public int anddlgb							  = 0;
	
	public String ldbflg                          = null;
	public String ldpflg                          = null;
	public String dltopflg                        = null;
	public String sttopflg                        = null;
	public String pstreamurl                      = null;
	
	public int  likecnt    	= 0; 
    public int  popurlarcnt	= 0; 
    public int  viewcnt     = 0;
    public String runningtime = null;
    
    public ArrayList<CNBaseDataSet> artistList    = null;
	public ArrayList<CNBaseDataSet> memberList	  = null;

}
