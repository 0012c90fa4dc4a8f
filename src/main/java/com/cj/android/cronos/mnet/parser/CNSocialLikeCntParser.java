/*
 * Converts each object of a CNMnetJsonDataSet's data array into a CNLikeInfo holding category
 * code, content number, like count and valid flag as strings, and returns them as a list in array
 * order.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNLikeInfo;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSocialLikeCntParser implements CNBaseDataParser{
	
	private ArrayList<CNBaseDataSet> dataSetList = null;
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		if(jsonData != null){
			dataSetList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			if(jsonArrayObj != null){
				for(int i=0; i < jsonArrayObj.length(); i++){
					JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
					if(jsonObj == null){
						// Any element that is not a JSON object aborts parsing and returns null,
						// dropping entries already built.
						return null;
					}
					
					CNLikeInfo likeInfo = new CNLikeInfo();
					likeInfo.setCateCd(jsonObj.optString("cateCd"));
					likeInfo.setContentNo(jsonObj.optString("contentNo"));
					// The count is kept as text; optString yields an empty string when likeCnt is
					// absent, so callers must handle that before converting it to a number.
					likeInfo.setLikeCnt(jsonObj.optString("likeCnt"));
					likeInfo.setValid(jsonObj.optString("valid"));
					
					dataSetList.add(likeInfo);
				}
				return dataSetList;			
			}
		}
		
		return null;
	}

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException,
			Exception {
	
		return null;
	}

}
