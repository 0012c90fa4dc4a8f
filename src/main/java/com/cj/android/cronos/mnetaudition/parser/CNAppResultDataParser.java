/*
 * Maps each item of an application result response to a CNAppResultDataSet; CNBaseDataParser.parse
 * calls onParseData once per item and collects the results.
 */
package com.cj.android.cronos.mnetaudition.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNAppResultDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNAppResultDataParser extends CNBaseDataParser
{
	@Override
	protected CNBaseDataSet onParseData(Context context, JSONObject data)
			throws JSONException 
	{
		CNAppResultDataSet dataSet = new CNAppResultDataSet();		
		
		dataSet.mProgramName = data.optString("program_title");
		dataSet.mImageUrl = data.optString("img_url");
		dataSet.mPassType = data.optString("pass_type");
		// optLong yields 0 when reg_dt is missing or not numeric, so 0 means no date.
		dataSet.mUtcRegDate = data.optLong("reg_dt");
		dataSet.mMessage = data.optString("message");
		
		return dataSet;
	}

}
