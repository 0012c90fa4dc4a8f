/*
 * Reads the session id and token of each login response item into a CNLoginDataSet; missing keys
 * become empty strings, since optString returns an empty string for them.
 */
package com.cj.android.cronos.mnetaudition.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNLoginDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNLoginDataParser extends CNBaseDataParser
{
	@Override
	protected CNBaseDataSet onParseData(Context context, JSONObject data)
			throws JSONException 
	{
		CNLoginDataSet dataSet = new CNLoginDataSet();
		
		dataSet.mSessionId = data.optString("sessionid");
		dataSet.mToken = data.optString("token");
		
		return dataSet;
	}

}
