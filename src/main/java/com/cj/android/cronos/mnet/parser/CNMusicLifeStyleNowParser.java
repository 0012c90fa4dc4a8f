/*
 * Reads a response's data array into life-style entries tagged as now type. Each entry holds an
 * item sequence, parent ID, item name, content text, image URL and song title. Only parseArrayData
 * yields results; parseData returns null.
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

public class CNMusicLifeStyleNowParser implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		// This is null for a null jsonData and also for a missing or empty data array.
		ArrayList<CNBaseDataSet> listData = null;
		 if(jsonData != null) {
			JSONArray jsonArrayDataObj = jsonData.getDataJsonArray();
			if(jsonArrayDataObj != null && jsonArrayDataObj.length() > 0 ){
				listData = new ArrayList<CNBaseDataSet>();
				for(int i = 0; i < jsonArrayDataObj.length(); i++) {
					CNMusicLifeStyleData data = new CNMusicLifeStyleData();
					// A non-object element throws JSONException out of the method instead of being
					// skipped.
					JSONObject obj = jsonArrayDataObj.getJSONObject(i);
					// optInt gives 0 for absent or non-numeric item_seq and parent_id, so 0 also
					// stands for a missing value.
					data.setItem_seq(obj.optInt("item_seq"));
					data.setParent_id(obj.optInt("parent_id"));
					data.setItem_name(obj.optString("item_name"));
					data.setNow_contents(obj.optString("now_contents"));
					data.setImg_url(obj.optString("img_url"));
					data.setSong_title(obj.optString("song_title"));
					// The now type tag marks these entries apart from menu entries built into the
					// same CNMusicLifeStyleData class.
					data.setType(CNMusicLifeStyleData.TYPE_NOW);
					listData.add(data);
				}
				return listData;
			}
		}
		return listData;
	}

}
