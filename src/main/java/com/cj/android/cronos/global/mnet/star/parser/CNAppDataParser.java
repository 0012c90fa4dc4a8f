/*
 * Maps one JSON app entry to a CNAppDataSet: its name, its image link, and its store link as mUrl.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNAppDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNAppDataParser extends CNBaseDataParser 
{
	@Override
	public CNBaseDataSet parse(Context context, JSONObject baseObj) throws JSONException 
	{
		CNAppDataSet ds = new CNAppDataSet();
		
		ds.mName = baseObj.optString("name");
		ds.mImageUrl = baseObj.optString("image");
		// The store key feeds mUrl.
		ds.mUrl = baseObj.optString("store");
		
		return ds;
	}
}
