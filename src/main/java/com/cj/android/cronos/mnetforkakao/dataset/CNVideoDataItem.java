/*
 * Holds one video clip row and derives two display strings, an image url with a generated fallback
 * and a date plus running-time line.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.utils.CNMnetImageUrlGen;
import com.cj.android.cronos.utils.CNStringUtil;

public class CNVideoDataItem implements CNBaseDataSet
{
	public int clipid          = 0;
	public String cliptitle    = null;
	public String cliptype     = null;
	public int clipepisode     = 0;
	public int clippart        = 0;
	
	public String programtitle = null;
	public String broymd       = null;
	public String brorun       = null;
	
	public String imgurl       = null;
	
	public int clipvodid       = 0;
	public String freestflg	   = null;
	
	public int iosstgb		   = 0;
	public int andstgb		   = 0;
	
	public String clipcd	   = null;
	
	public int programid	   = 0;

    // falls back to a generated VOD thumbnail when no image url is set
    public String getImgUrl()	{
    	// A blank imgurl counts as missing; only a positive clipid goes to the generator with size
    	// text "150_84", and otherwise the result is null.
    	return (imgurl != null && imgurl.trim().length() > 0) ? imgurl
			: (clipid>0) ? CNMnetImageUrlGen.getVodImageUrl( Integer.toString(clipid), "150_84" )
			: null;
    }

    /**
     * Formats broymd through CNStringUtil.toSeperatedDate with "." and appends " | " plus brorun;
     * either part alone is returned by itself, and both blank gives null.
     */
    public String getBroadcastRunningtime( ) {
    	String rtnString = null;
        if ( broymd != null && broymd.trim().length() > 0 )
        {
            rtnString = CNStringUtil.toSeperatedDate(broymd, ".");
        }	
        if ( brorun != null && brorun.trim().length() > 0 )
        {
            if (rtnString != null) {
            	rtnString += " | " + brorun;
            } else {
            	rtnString = brorun;
            }
        }

        return rtnString;
    }

}
