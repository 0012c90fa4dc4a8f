/*
 * Holds a streaming token reply and builds the final playback url from it. The REQ_CODE constants
 * are request code strings, and getTokenUrl compares code against REQ_CODE_LIVE_MNET to decide
 * whether url gets extra query parameters. result starts at -1 while the other numbers start at
 * zero.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.utils.CNAppVersion;

public class CNStreamingTokenDataSet implements CNBaseDataSet
{ 
	public static final String REQ_CODE_LIVE_MNET	= "tkn_and_stream_mlive";
	public static final String REQ_CODE_LIVE_KM	= "tkn_and_stream_klive";
	public static final String REQ_CODE_VOD			= "tkn_and_stream_vod";
	public static final String REQ_CODE_AOD			= "tkn_and_stream_aod";
	public static final String REQ_CODE_AOD_DOWN = "tkn_and_down_aod";

	public static final int REQ_TYEP_MP3			= 1;
	public static final int REQ_TYEP_AAC			= 2;
	public static final int REQ_TYEP_WMV			= 3;
	
	public int result							  	= -1;
	public String msg                      			= null;
	public String code 								= null;
	public String url								= null;
	public String token								= null;
	public String urlEx								= null;
	
	public String lgt_mvDown						= null;
	public String songRegDt							= null;
	public int listenerCnt							= 0;
	public long pwdUptDt							= 0L;
	public int ppsExistflag							= 0;
	public int ppsRemainCount						= 0;
	public int aodPlatformType						= 0;
	public int ppsFlag								= 0;
	public int aodSType								= 0;
	
	// Mnet live URLs are used as they are; others get app and token parameters appended
	public String getTokenUrl( Context context )
	{
		String tokenUrl = null;
		
		// A null url yields null whatever the code is.
		if ( url != null ) 
		{
			if ( REQ_CODE_LIVE_MNET.equals(code)  )
			{
				tokenUrl = url;
			}
			else
			{
				// Adds "&" when url already has a "?", otherwise "?", then loctype=5003, the app
				// name, the version and the token; a url ending in "p?a=1" continues
				// "&loctype=5003&app=…&ver=…&token=…".
				tokenUrl = url + ( ( url.indexOf("?") > -1 ) ? "&" : "?" ) +
						"loctype=" + "5003" +
						"&app=" + CNAppVersion.getAppName( context ) +
						"&ver=" + CNAppVersion.getAppVersion( context ) +
						"&token=" + token;
			}
		}
		 
		return tokenUrl; 
	}
}
