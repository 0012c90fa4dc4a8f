/*
 * Maps each video upload reply item to a CNVideoUploadResultDataSet through
 * CNBaseDataParser.parse.
 */
package com.cj.android.cronos.mnetaudition.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNVideoUploadResultDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNVideoUploadResultDataParser extends CNBaseDataParser
{
	@Override
	protected CNBaseDataSet onParseData(Context context, JSONObject data)
			throws JSONException 
	{
		CNVideoUploadResultDataSet dataSet = new CNVideoUploadResultDataSet();
		
		// -1 marks a missing or non-numeric ucc_id, the same as the field's default; the text
		// fields below fall back to empty strings.
		dataSet.mId = data.optInt("ucc_id", -1);
		dataSet.mUrl = data.optString("ucc_url");
		dataSet.mFileFormat = data.optString("ucc_format");
		dataSet.mProgramId = data.optString("program_id");
		dataSet.mProgramYear = data.optString("year");
		
		return dataSet;
	}

}
