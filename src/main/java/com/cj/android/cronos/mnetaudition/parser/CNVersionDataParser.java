/*
 * Reads a version check item into a CNVersionDataSet.
 */
package com.cj.android.cronos.mnetaudition.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNVersionDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNVersionDataParser extends CNBaseDataParser
{
	@Override
	protected CNBaseDataSet onParseData(Context context, JSONObject data)
			throws JSONException 
	{
		CNVersionDataSet versionDataSet = new CNVersionDataSet();		
		
		versionDataSet.mVersion = data.optString("version");
		// The dotted names are literal keys, not paths; force update is true only when the value
		// is exactly Y.
		versionDataSet.mIsForceUpdate = super.toBoolean(data.optString("version.override"));
		// -1 marks a missing or non-numeric notice id.
		versionDataSet.mLatestNoticeId = data.optInt("notice.new", -1);
		
		return versionDataSet;
	}

}
