/*
 * Turns each item of a submit reply into a CNAppSubmitResultDataSet, called once per item by
 * CNBaseDataParser.parse.
 */
package com.cj.android.cronos.mnetaudition.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNAppSubmitResultDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNAppSubmitResultDataParser extends CNBaseDataParser
{
	@Override
	protected CNBaseDataSet onParseData(Context context, JSONObject data)
			throws JSONException 
	{
		CNAppSubmitResultDataSet dataSet = new CNAppSubmitResultDataSet();	
		
		dataSet.mProgramId = data.optString("program_id");
		// optInt gives 0 for a missing or non-numeric mst_seq, the same as the field's default.
		dataSet.mSeq = data.optInt("mst_seq");
		dataSet.mUserName = data.optString("user_name");
		dataSet.mMessage = data.optString("message");
		
		return dataSet;
	}

}
