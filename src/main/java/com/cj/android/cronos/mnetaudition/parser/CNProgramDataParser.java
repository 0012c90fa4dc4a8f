/*
 * Maps each program list item to a CNProgramDataSet, one per object under data, as driven by
 * CNBaseDataParser.parse.
 */
package com.cj.android.cronos.mnetaudition.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNProgramDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNProgramDataParser extends CNBaseDataParser
{
	@Override
	protected CNBaseDataSet onParseData(Context context, JSONObject data)
			throws JSONException 
	{
		CNProgramDataSet programDataSet = new CNProgramDataSet();
		
		programDataSet.mId = data.optString("program_id");
		programDataSet.mImageUrl = data.optString("program_banner_img");
		programDataSet.mSeq = data.optInt("mst_seq");
		// Missing or non-numeric times become 0 through optLong, so check for 0 before treating
		// them as real times.
		programDataSet.mUtcStartDateTime = data.optLong("start_dt");
		programDataSet.mUtcEndDateTime = data.optLong("end_dt");
		
		return programDataSet;
	}

}
