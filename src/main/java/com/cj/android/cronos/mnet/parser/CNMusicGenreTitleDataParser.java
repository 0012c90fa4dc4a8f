/*
 * Reads a response's data array into action items, each holding an action code and notice text, in
 * array order. Only parseArrayData yields results; parseData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNActionItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicGenreTitleDataParser implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		
		// This is null for a null jsonData and an empty list when the data array is missing or
		// empty.
		ArrayList<CNBaseDataSet> arrayList = null;
		if(null != jsonData) {
			arrayList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			for(int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); i++) {
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// A single non-object element discards the items built so far and returns null
				// instead of a partial list.
				if(null == jsonObj) return null;
				CNActionItem actionItem = new CNActionItem();
				actionItem.setActcode(jsonObj.optString("actcode"));
				actionItem.setActnotice(jsonObj.optString("actnotice"));
				
				arrayList.add(actionItem);
			}
		}

		return arrayList;
	}

}
