/*
 * Builds a CNMnetMainTVProgramDataSet whose mTodayProgramData maps each program's broad_weekday
 * value to a program record and its clips. The programs are read from the todayProgram array of
 * the response's data object. The map is built the same way as in CNMainLifeStyleTodayClipParser,
 * but the array is taken from a named key in an object rather than from the top-level data array,
 * and a missing datas array is accepted. parseArrayData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMainLifeStyleTodayClipData;
import com.cj.android.cronos.mnet.data.CNMainLifeStyleTodayProgramData;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMnetMainTVProgramDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMainTVProgramParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet caller)
			throws JSONException, Exception {
		CNMnetMainTVProgramDataSet dataSet=null;
		
		if( caller != null )
		{
			int cnt = 0;
			
			// The data set is created as soon as caller is non-null, so a missing data object or
			// todayProgram array yields an empty data set, not null.
			dataSet = new CNMnetMainTVProgramDataSet();
			
			JSONObject jsonObj = caller.getdataJsonObj();
			if (jsonObj != null)
			{
				JSONArray programObj = jsonObj.optJSONArray("todayProgram");
				if (programObj != null)
				{
					HashMap<String, CNMainLifeStyleTodayProgramData> todayClip = new HashMap<String, CNMainLifeStyleTodayProgramData>();
					cnt = programObj.length();
					for (int i = 0; i < cnt; i++)
					{
						CNMainLifeStyleTodayProgramData data = new CNMainLifeStyleTodayProgramData();
						JSONObject obj = programObj.getJSONObject(i);
						
						data.setProgramid(obj.optString("programid"));
						data.setProgramnm(obj.optString("programnm"));
						data.setBroad_start(obj.optString("broad_start"));
						data.setBroad_end(obj.optString("broad_end"));
						data.setBroad_weekday(obj.optString("broad_weekday"));
						String day=obj.optString("broad_weekday");
						
						// Unlike the getJSONArray call in CNMainLifeStyleTodayClipParser,
						// optJSONArray returns null for a missing datas key, so such a program is
						// kept with no clip list set.
						JSONArray datas=obj.optJSONArray("datas");
						if(datas != null)
						{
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
						}
						
						// A repeated broad_weekday value overwrites the earlier program, and a
						// missing one is stored under the empty-string key.
						todayClip.put(day, data);
					}
					
					dataSet.mTodayProgramData = todayClip;
				}
			}
		}
		
		return dataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet caller)
			throws JSONException, Exception {
		// Do Nothing
		return null;
	}

}
