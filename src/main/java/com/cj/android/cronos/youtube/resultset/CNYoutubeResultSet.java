/*
 * Wraps a raw API response; getApiVersion returns null only for a null response and an empty
 * string when "apiVersion" is missing.
 */
package com.cj.android.cronos.youtube.resultset;

import com.cj.android.cronos.common.resultset.CNBaseResultSet;

import org.json.JSONObject;

public class CNYoutubeResultSet implements CNBaseResultSet {
	
	protected JSONObject mResultObject = null;
	
	public CNYoutubeResultSet(JSONObject object)
	{
		mResultObject = object;
	}
	
    public String getApiVersion()
    {
        return mResultObject != null?mResultObject.optString("apiVersion"):null;
    }
    
    
	
}
