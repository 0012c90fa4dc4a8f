/*
 * Reads listener statistics from the first object of the data array into a CNMusicListenerInfo: a
 * total, male and female counts, and counts for six age bands from 10 to 60; list parsing is not
 * provided.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicListenerInfo;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicListenerInfoParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		CNMusicListenerInfo listObj = null;
		
		if (jsonData != null) {
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			if (jsonArrayObj != null && jsonArrayObj.length() > 0) {
				// Only element 0 is used and any further elements are ignored; a first element
				// that is not an object makes the method return null.
				JSONObject jsonObj = jsonArrayObj.optJSONObject(0);
				
				if (jsonObj != null) {
					listObj = new CNMusicListenerInfo();
					// Each count falls back to 0 when its key is missing or not numeric, so an
					// empty object still yields a record of zeros.
					listObj.setTotcnt(jsonObj.optDouble("totcnt", 0));
					listObj.setMalecnt(jsonObj.optDouble("malecnt", 0));
					listObj.setFemalecnt(jsonObj.optDouble("femalecnt", 0));
					listObj.setAgecnt_10(jsonObj.optDouble("agecnt_10", 0));
					listObj.setAgecnt_20(jsonObj.optDouble("agecnt_20", 0));
					listObj.setAgecnt_30(jsonObj.optDouble("agecnt_30", 0));
					listObj.setAgecnt_40(jsonObj.optDouble("agecnt_40", 0));
					listObj.setAgecnt_50(jsonObj.optDouble("agecnt_50", 0));
					listObj.setAgecnt_60(jsonObj.optDouble("agecnt_60", 0));
					return listObj;
				}
			}
		}
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		
		// Always returns null.
		return null;
	}

}
