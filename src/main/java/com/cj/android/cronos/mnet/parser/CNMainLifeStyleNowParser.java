/*
 * Maps a data array of life-style entries to CNMainLifeStyleNowData objects, one per element and
 * in array order. parseData is not used and returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMainLifeStyleNowData;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMainLifeStyleNowParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet mnetJsonDataSet) throws JSONException, Exception {
		return null;
	}

	/**
	 * Returns null for a null wrapper or a missing or empty array, never an empty list.
	 */
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet mnetJsonDataSet) throws JSONException, Exception {
		
		ArrayList<CNBaseDataSet> listData = null;

		if(mnetJsonDataSet != null) {

			JSONArray jsonArrayDataObj = mnetJsonDataSet.getDataJsonArray();
			if(jsonArrayDataObj != null && jsonArrayDataObj.length() > 0) {
				listData = new ArrayList<CNBaseDataSet>();

				for(int i=0; i<jsonArrayDataObj.length(); i++) {
					CNMainLifeStyleNowData data = new CNMainLifeStyleNowData();

					// getJSONObject throws JSONException for a non-object element, which aborts
					// the whole list. item_seq and parent_id become 0 when they are missing or not
					// numeric.
					JSONObject obj = jsonArrayDataObj.getJSONObject(i);
					data.setItem_seq(obj.optInt("item_seq"));
					data.setParent_id(obj.optInt("parent_id"));
					data.setItem_name(obj.optString("item_name"));
					data.setNow_contents(obj.optString("now_contents"));
					data.setImg_url(obj.optString("img_url"));
					data.setSong_title(obj.optString("song_title"));

					listData.add(data);
				}
			}
		}

		return listData;
	}

}
