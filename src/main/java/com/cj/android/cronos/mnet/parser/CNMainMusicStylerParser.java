/*
 * Builds a CNMnetMainMusicStylerDataSet from the musicStyler array inside the response's data
 * object, turning each element into a CNMainLifeStyleNowData. Only parseData does work; the array
 * method of the CNBaseDataParser interface returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMainLifeStyleNowData;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMnetMainMusicStylerDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMainMusicStylerParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet caller)
			throws JSONException, Exception {
		CNMnetMainMusicStylerDataSet dataSet = null;
		
		if( caller != null )
		{
			int cnt = 0;
			
			// A non-null caller always yields a data set, even when the data object or the
			// musicStyler array is absent; in that case mMusicStylerList is left untouched.
			dataSet = new CNMnetMainMusicStylerDataSet();
			
			JSONObject jsonObject = caller.getdataJsonObj();
			if (jsonObject != null)
			{
				JSONArray musicStylerObj = jsonObject.optJSONArray("musicStyler");
				if (musicStylerObj != null)
				{
					ArrayList<CNBaseDataSet> musicStyleList = new ArrayList<CNBaseDataSet>();
					
					cnt = musicStylerObj.length();
					for (int i = 0; i < cnt; i++)
					{
						CNMainLifeStyleNowData data = new CNMainLifeStyleNowData();
						JSONObject obj = musicStylerObj.getJSONObject(i);
						if(obj != null)
						{
							// optInt gives 0 and optString gives an empty string when a key is
							// missing, so partly filled elements still become entries.
							data.setItem_seq(obj.optInt("item_seq"));
							data.setParent_id(obj.optInt("parent_id"));
							data.setItem_name(obj.optString("item_name"));
							data.setNow_contents( obj.optString("now_contents"));
							data.setImg_url(obj.optString("img_url"));
							data.setSong_title(obj.optString("song_title"));
							musicStyleList.add(data);
						}
					}
					dataSet.mMusicStylerList = musicStyleList;
				}
			}
		}
		
		return dataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(
			CNMnetJsonDataSet caller) throws JSONException, Exception {
		// Always returns null; this parser has no list form.
		return null;
	}

}
