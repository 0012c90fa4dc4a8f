/*
 * Reads a response's data array into life-style entries tagged as menu type, each holding a parent
 * ID, theme name and song title. Only parseArrayData yields results; parseData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicLifeStyleData;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicLifeStyleMenuParser implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		// Unlike the other list parsers, a missing or empty data array returns null here, not an
		// empty list.
		ArrayList<CNBaseDataSet> listData = null;
		 if(jsonData != null) {
			JSONArray jsonArrayDataObj = jsonData.getDataJsonArray();
			if(jsonArrayDataObj != null && jsonArrayDataObj.length() > 0 ){
				listData = new ArrayList<CNBaseDataSet>();
				for(int i = 0; i < jsonArrayDataObj.length(); i++) {
					CNMusicLifeStyleData data = new CNMusicLifeStyleData();
					// getJSONObject throws JSONException for a non-object element, and the
					// declared throws clause passes that exception on to the caller.
					JSONObject obj = jsonArrayDataObj.getJSONObject(i);
					// optInt yields 0 for a missing or non-numeric parent_id.
					data.setParent_id(obj.optInt("parent_id"));
					data.setThema_nm(obj.optString("thema_nm"));
					data.setSong_title(obj.optString("song_title"));
					// The menu type tag lets menu entries share CNMusicLifeStyleData with the
					// "now" entries while staying distinguishable.
					data.setType(CNMusicLifeStyleData.TYPE_MENU);
					listData.add(data);
				}
				return listData;
			}
		}
		return listData;
	}

}
