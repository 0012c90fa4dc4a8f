/*
 * Builds CNMusicLyricInfoDataSet records from the data array: the plain lyrics text, the
 * registering user's id and name, and an optional list of timed lines taken from "realtmlyrics".
 * parseData reads only the first element, while parseArrayData converts every element. Both
 * methods apply the same steps to each object. Timed lines without a valid start time are dropped,
 * and the timed list is left unset when no line survives.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicLyricInfoDataSet;
import com.cj.android.cronos.mnet.data.CNRealTimeLyric;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicLyricInfoDataParser implements CNBaseDataParser {
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// Remains null, and is returned, when the input is null, the data array is missing or
		// empty, or its first element is not an object.
		CNMusicLyricInfoDataSet dataSetObj = null;
		
		if (jsonData != null) {
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			
			if (jsonArrayObj != null && jsonArrayObj.length() > 0) {
				JSONObject jsonObj = jsonArrayObj.optJSONObject(0);
				
				if (jsonObj != null) {
					dataSetObj = new CNMusicLyricInfoDataSet();
					dataSetObj.setLyrics(jsonObj.optString("lyrics"));
					dataSetObj.setReguserid(jsonObj.optString("reguserid"));
					dataSetObj.setRegusernm(jsonObj.optString("regusernm"));
					
					JSONArray realtime = jsonObj.optJSONArray("realtmlyrics");
					
					if (realtime != null)
					{
						ArrayList<CNRealTimeLyric> realLyric = new ArrayList<CNRealTimeLyric>();
						JSONObject realTimeJsonObj;
						CNRealTimeLyric robj;
						int time;
						String line;
						
						for (int j=0; j<realtime.length();j++)
						{
							realTimeJsonObj = realtime.optJSONObject(j);
							
							if(realTimeJsonObj != null)
							{
								// A missing or non-numeric "start" becomes -1, so that line is
								// dropped; a start of 0 is kept.
								time = realTimeJsonObj.optInt("start", -1);
								line = realTimeJsonObj.optString("line");
								
								if (time > -1)
								{
									robj = new CNRealTimeLyric(time, line);
									realLyric.add(robj);
								}
							}
						}
						
						// When no entry is usable, the timed lyrics stay unset instead of being
						// stored as an empty list.
						if (!realLyric.isEmpty()) 
						{
							dataSetObj.setRealLyric(realLyric);
						}
					}
				}
			}
		}
		
		return dataSetObj;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		
		// Unlike parseData, a null or empty data array gives an empty list here; null comes back
		// only for null input or for an element that is not an object.
		if (jsonData != null) {
			ArrayList<CNBaseDataSet> list = new ArrayList<CNBaseDataSet>();
			
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			
			for (int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); i++) {
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				
				// Returns null for the whole call as soon as one element is not an object,
				// discarding the entries already parsed.
				if (jsonObj == null) {
					return null;
				}
				
				CNMusicLyricInfoDataSet musicLyricInfoDataSet = new CNMusicLyricInfoDataSet();
				musicLyricInfoDataSet.setLyrics(jsonObj.optString("lyrics"));
				musicLyricInfoDataSet.setReguserid(jsonObj.optString("reguserid"));
				musicLyricInfoDataSet.setRegusernm(jsonObj.optString("regusernm"));
				
				JSONArray realtime = jsonObj.optJSONArray("realtmlyrics");
				
				if (realtime != null) {
					ArrayList<CNRealTimeLyric> realLyric = new ArrayList<CNRealTimeLyric>();
					JSONObject realTimeJsonObj;
					CNRealTimeLyric robj;
					int time;
					String line;
					
					for (int j=0; j<realtime.length();j++) {
						realTimeJsonObj = realtime.optJSONObject(j);
						
						if(realTimeJsonObj != null) {
							time = realTimeJsonObj.optInt("start", -1);
							line = realTimeJsonObj.optString("line");
							
							if (time > -1) {
								robj = new CNRealTimeLyric(time, line);
								realLyric.add(robj);
							}
						}
					}
					
					if (!realLyric.isEmpty()) {
						musicLyricInfoDataSet.setRealLyric(realLyric);
					}
				}
				
				list.add(musicLyricInfoDataSet);
			}
			
			return list;
		}
		
		return null;
	}
}
