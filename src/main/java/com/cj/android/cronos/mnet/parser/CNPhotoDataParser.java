/*
 * Maps each object in a response's data array to a photo record with five string fields. Unlike
 * most sibling parsers, it returns null for a missing input, a missing array or an empty array,
 * and it skips non-object elements instead of aborting. Only parseArrayData produces records;
 * parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNPhotoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNPhotoDataParser implements CNBaseDataParser
{
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		ArrayList<CNBaseDataSet> dataSetList = null;

		if(null== jsonDataSet)
		{
			return dataSetList;
		}
				
		JSONArray jsonArrayObj = jsonDataSet.getDataJsonArray();
		
		if(null == jsonArrayObj)
		{
			return dataSetList;
		}
		
		int arrayCount = jsonArrayObj.length();
		// A zero-length array returns null rather than an empty list, so callers see the same
		// result for "no data" as for "no input".
		if(arrayCount <= 0)
		{
			return dataSetList;
		}
		
		dataSetList = new ArrayList<CNBaseDataSet>();
		
		for(int i = 0; i < arrayCount; ++i)
		{
			JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
			if(null == jsonObj)
			{
				// Skipping keeps the remaining elements; for example, [photo, 5, photo] yields two
				// records.
				continue;
			}
			
			CNPhotoDataSet dataSet = new CNPhotoDataSet();
			
			dataSet.setThumbimgurl(jsonObj.optString("thumbimgurl"));
			dataSet.setImgurl(jsonObj.optString("imgurl"));
			dataSet.setImgtitle(jsonObj.optString("imgtitle"));
			dataSet.setCreatedt(jsonObj.optString("createdt"));
			dataSet.setImgdesc(jsonObj.optString("imgdesc"));
			
			dataSetList.add(dataSet);
		}


		return dataSetList;
	}
	
	
	
}
