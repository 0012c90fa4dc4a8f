/*
 * Parses the data array of a JSON response into a list of highlight records, one
 * CNTVHighlightDataSet per array element. parseArrayData reads the array from getDataJsonArray and
 * copies each field as a string with optString, so a missing key becomes an empty string. It
 * attaches a bitrate pair only when the element carries a bitrate object. parseData does nothing
 * here and yields null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNTVHighlightDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNTVHighlightDataParser implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		// This parser only builds lists, so single-object parsing always returns null and callers
		// must use parseArrayData.
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		
		// A null input yields null. A response with no data array yields an empty list, because
		// the loop condition tests the array for null before reading its length.
		if ( jsonData != null ) {
			
			//parsing list data
			ArrayList<CNBaseDataSet> dataSetList = new ArrayList<CNBaseDataSet>();
			
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			for( int i = 0 ; jsonArrayObj != null && i < jsonArrayObj.length() ; i++ ){
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// One non-object element aborts the whole parse. The method returns null and drops
				// the records already built, so a caller sees the same result as for a null input.
				if ( jsonObj == null ) {
					return null;
				}
				
				CNTVHighlightDataSet musicTvHighlightDataSet= new CNTVHighlightDataSet();
				
				musicTvHighlightDataSet.setSeq(jsonObj.optString("seq"));
				musicTvHighlightDataSet.setHighlightdt(jsonObj.optString("highlightdt"));
				musicTvHighlightDataSet.setDisplayord(jsonObj.optString("displayord"));
				
				musicTvHighlightDataSet.setVodtitle(jsonObj.optString("vodtitle"));
				musicTvHighlightDataSet.setBoldb(jsonObj.optString("boldb"));
				musicTvHighlightDataSet.setVodgb(jsonObj.optString("vodgb"));
				musicTvHighlightDataSet.setVodid(jsonObj.optString("vodid"));
				
				musicTvHighlightDataSet.setImg1url(jsonObj.optString("img1url"));
				musicTvHighlightDataSet.setImg2url(jsonObj.optString("img2url"));
				
				musicTvHighlightDataSet.setProgramid(jsonObj.optString("programid"));
				musicTvHighlightDataSet.setProgramtitle(jsonObj.optString("programtitle"));
				musicTvHighlightDataSet.setRunningtime(jsonObj.optString("runningtime"));
				musicTvHighlightDataSet.setVodgrade(jsonObj.optString("vodgrade"));
				musicTvHighlightDataSet.setCreatedt(jsonObj.optString("createdt"));
				musicTvHighlightDataSet.setUpdatedt(jsonObj.optString("updatedt"));
				
				musicTvHighlightDataSet.setClipcd(jsonObj.optString("clipcd"));
				// The JSON key is spelled adultflg, not adultFlag.
				musicTvHighlightDataSet.setAdultFlag(jsonObj.optString("adultflg"));
				
				JSONObject bitObj = jsonObj.optJSONObject("bitrate");
				// Without a bitrate object setHDLiveBitrate is not called. Inside it, the 2M key
				// fills mHD and 5M fills mFHD, and either becomes an empty string when absent.
				if ( bitObj != null ) {
					CNTVHighlightDataSet.HDLiveBitrate hdBitrate = new CNTVHighlightDataSet.HDLiveBitrate();
					hdBitrate.mHD = bitObj.optString("2M");
					hdBitrate.mFHD = bitObj.optString("5M");
					musicTvHighlightDataSet.setHDLiveBitrate(hdBitrate);
				}
				dataSetList.add(musicTvHighlightDataSet);
			}
			return dataSetList;
		}
		return null;
	}

}
