/*
 * Maps each element of a response's data array to a flat artist item, in array order. The item
 * carries identity, nationality, gender, type, image and period fields as strings, with empty
 * strings for absent keys. Only parseArrayData produces results; parseData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 장르별 아티스트 리스트 파서
 * 
 */
public class CNMusicGenreArtistDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// A null jsonData gives null, and a missing or empty data array gives an empty list.
		ArrayList<CNBaseDataSet> resultList = null;

		if (null != jsonData) {

			resultList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			for (int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); i++) {
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// One non-object element turns the whole result into null, even if earlier items
				// parsed.
				if(null == jsonObj) return null;
				
				CNArtistItem artistItem = new CNArtistItem();
				artistItem.setArtistId(jsonObj.optString("artistid"));
				artistItem.setArtistNm(jsonObj.optString("artistnm"));
				artistItem.setArtistNation(jsonObj.optString("artistnation"));
				artistItem.setArtistGender(jsonObj.optString("artistgender"));
				artistItem.setArtistType(jsonObj.optString("artisttype"));
				artistItem.setCountry(jsonObj.optString("country"));
				artistItem.setGender(jsonObj.optString("gender"));
				artistItem.setArtistimage(jsonObj.optString("artistimage"));
				artistItem.setPeriod(jsonObj.optString("period"));

				
				resultList.add(artistItem);
			}
		}
		return resultList;
	}

}
