/*
 * Turns the data array of a response into a map of program records keyed by each element's
 * broad_weekday value, with each record holding the clips from that element's datas array. The
 * single method reads the array through CNMnetJsonDataSet.getDataJsonArray and builds the map in
 * one pass.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMainLifeStyleTodayClipData;
import com.cj.android.cronos.mnet.data.CNMainLifeStyleTodayProgramData;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMainLifeStyleTodayClipParser {

	
	/**
	 * Returns null when caller is null or the data array is missing or empty, so callers must
	 * check for null rather than for an empty map.
	 */
	public HashMap<String, CNMainLifeStyleTodayProgramData> parseArrayData(CNMnetJsonDataSet caller)
			throws JSONException, Exception {
		HashMap<String, CNMainLifeStyleTodayProgramData> todayClip = null;

		if (caller != null) {
			JSONArray jsonArrayDataObj = caller.getDataJsonArray();

			if (jsonArrayDataObj != null && jsonArrayDataObj.length() > 0) {

					todayClip = new HashMap<String, CNMainLifeStyleTodayProgramData>();
					
					for (int i = 0; i < jsonArrayDataObj.length(); i++) {
						CNMainLifeStyleTodayProgramData data = new CNMainLifeStyleTodayProgramData();
						JSONObject obj = jsonArrayDataObj.getJSONObject(i);

						data.setProgramid(obj.optString("programid"));
						data.setProgramnm(obj.optString("programnm"));
						data.setBroad_start(obj.optString("broad_start"));
						data.setBroad_end(obj.optString("broad_end"));
						data.setBroad_weekday(obj.optString("broad_weekday"));
						String day=obj.optString("broad_weekday");
						
						// getJSONArray throws JSONException if an element has no datas array,
						// which ends the whole parse instead of skipping that one program.
						JSONArray datas=obj.getJSONArray("datas");
						ArrayList<CNMainLifeStyleTodayClipData> clips=new ArrayList<CNMainLifeStyleTodayClipData>();
						
						for(int j=0;j<datas.length();j++)
						{
							JSONObject objClip=datas.getJSONObject(j);
							CNMainLifeStyleTodayClipData clip=new CNMainLifeStyleTodayClipData();
							
							clip.setClip_id(objClip.optString("clip_id"));
							clip.setClip_cd(objClip.optString("clip_cd"));
							clip.setClip_title(objClip.optString("clip_title"));
							clip.setImg_url(objClip.optString("img_url"));
							clip.setMajor_category_nm(objClip.optString("major_category_nm"));
							
							clips.add(clip);
							
						}
						
						data.setClips(clips);
						
						// If two elements share a broad_weekday value, the later one replaces the
						// earlier in the map. An element without that key is stored under the
						// empty-string key, because optString returns "" for a missing key.
						todayClip.put(day, data);

					}


			}

		}

		return todayClip;
	}

}
