/*
 * Parses the data array of a JSON response into a list of CNTVProgramClipListDataSet records. Each
 * element carries both program details and its representative clip's fields in one flat object.
 * Every field is copied as a string with optString, so a missing key becomes an empty string.
 * parseData does nothing here and yields null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNTVProgramClipListDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNTVProgramClipListDataParser implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// Single-object parsing is not supported and always returns null.
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		
		// A null input yields null. A response without a data array yields an empty list, because
		// the loop condition checks the array for null.
		if ( jsonData != null ) {
			
			//parsing list data
			ArrayList<CNBaseDataSet> dataSetList = new ArrayList<CNBaseDataSet>();
			
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			for( int i = 0 ; jsonArrayObj != null && i < jsonArrayObj.length() ; i++ ){
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// A single non-object element returns null for the whole call, discarding the
				// records already added.
				if ( jsonObj == null ) {
					return null;
				}
				
				CNTVProgramClipListDataSet tvProgramClipListDataSet= new CNTVProgramClipListDataSet();
				
				//programinfo
				tvProgramClipListDataSet.setProgramid(jsonObj.optString("programid"));
				tvProgramClipListDataSet.setProgramnm(jsonObj.optString("programnm"));
				tvProgramClipListDataSet.setProgramtypecd(jsonObj.optString("programtypecd"));
				tvProgramClipListDataSet.setProgramenm(jsonObj.optString("programenm"));
				tvProgramClipListDataSet.setBroadcastinfo(jsonObj.optString("broadcastinfo"));
				tvProgramClipListDataSet.setGenrecd(jsonObj.optString("genrecd"));
				tvProgramClipListDataSet.setGenrenm(jsonObj.optString("genrenm"));
				// This key is camelCase officialHompageUrl, unlike the snake_case
				// official_homepage_url used by the other program parsers.
				tvProgramClipListDataSet.setOfficial_hompage_url(jsonObj.optString("officialHompageUrl"));
				tvProgramClipListDataSet.setLikecnt(jsonObj.optString("likecnt"));
				tvProgramClipListDataSet.setPopularcnt(jsonObj.optString("popularcnt"));
				tvProgramClipListDataSet.setViewcnt(jsonObj.optString("viewcnt"));
				tvProgramClipListDataSet.setImgurl(jsonObj.optString("imgurl"));
				
				// clipinfo
				tvProgramClipListDataSet.setClipid(jsonObj.optString("clipid"));
				tvProgramClipListDataSet.setClipepisode(jsonObj.optString("clipepisode"));
				tvProgramClipListDataSet.setClippart(jsonObj.optString("clippart"));
				tvProgramClipListDataSet.setCliptitle(jsonObj.optString("cliptitle"));
				
				dataSetList.add(tvProgramClipListDataSet);
			}
			return dataSetList;
		}
		return null;
	}

}
