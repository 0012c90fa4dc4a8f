/*
 * Turns each element of a CNMnetJsonDataSet's data array into a CNMusicLifeStyleSubData record
 * with item, theme, image and song-title fields; parseArrayData is the only method that builds
 * records.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicLifeStyleSubData;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicLifeStyleSubParser implements CNBaseDataParser {

	/**
	 * Always returns null; only parseArrayData produces records.
	 */
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// Returned as null when the input is null or the data array is missing or empty, never as
		// an empty list.
		ArrayList<CNBaseDataSet> listData = null;
		
		if (jsonData != null) {
			JSONArray jsonArrayDataObj = jsonData.getDataJsonArray();
			if (jsonArrayDataObj != null && jsonArrayDataObj.length() > 0) {
				listData = new ArrayList<CNBaseDataSet>();
				for (int i = 0 ; i < jsonArrayDataObj.length() ; i++) {
					CNMusicLifeStyleSubData data = new CNMusicLifeStyleSubData();
					// getJSONObject throws JSONException if an element is not an object, which
					// ends the whole parse instead of skipping that element.
					JSONObject obj = jsonArrayDataObj.getJSONObject(i);
					// Missing keys become 0 through optInt or an empty string through optString.
					data.setItem_seq			(obj.optInt("item_seq"));
					data.setItem_nm				(obj.optString("item_nm"));
					data.setThema_seq			(obj.optInt("thema_seq"));
					data.setImg_url				(obj.optString("img_url"));
					data.setSong_title			(obj.optString("song_title"));
					listData.add(data);
				}
				return listData;
			}
		}
		return listData;
	}
}
