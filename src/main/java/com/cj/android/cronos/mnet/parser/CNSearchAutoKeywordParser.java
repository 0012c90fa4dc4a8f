/*
 * Parses an autocomplete keyword response. parseData stores the keyword string and keyword count
 * from the result object, then passes its "list" array to the JSONArray overload of
 * parseArrayData, which wraps each element's "keyword" in a CNSearchAutoKeywordItem. A null input
 * gives null. Otherwise a data set always comes back, with no keyword list when "list" is missing
 * or empty.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSearchAutoKeywordDataSet;
import com.cj.android.cronos.mnet.data.CNSearchAutoKeywordItem;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSearchAutoKeywordParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		CNSearchAutoKeywordDataSet retDataSet = null;
		
		if(dataSet != null)
		{
			retDataSet = new CNSearchAutoKeywordDataSet();
			
			JSONObject resultObj = dataSet.getResultJsonObj();

			if(resultObj != null)
			{
				retDataSet.setSearchKeyword(resultObj.optString("keywordStr"));
				// The count is kept as the raw string from optString, empty when absent, and is
				// not parsed to a number.
				retDataSet.setKeywordCnt(resultObj.optString("keywordCnt"));
				
				JSONArray jsonArrayData = resultObj.optJSONArray("list");
				if(jsonArrayData != null && jsonArrayData.length() > 0)
				{
					ArrayList<CNBaseDataSet> dataList = parseArrayData(jsonArrayData);
					if(dataList != null)
						retDataSet.setAutoKeywordList(dataList);
				}
			}
		}

		return retDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		// Always returns null; parseData calls the JSONArray overload instead.
		return null;
	}
	
	/**
	 * Gives null for a null or empty array, otherwise one keyword item per element in order.
	 */
	public ArrayList<CNBaseDataSet> parseArrayData(JSONArray jsonArrayObj) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> dataSetList = null;
		
		if(jsonArrayObj != null)
		{
			int nCnt = jsonArrayObj.length();
		
			if(nCnt > 0)
			{
				dataSetList = new ArrayList<CNBaseDataSet>();
				
				for(int i = 0; i < nCnt; i++)
				{
					// A non-object element makes getJSONObject throw JSONException, which ends the
					// parse for the whole array.
					JSONObject jsonObj = jsonArrayObj.getJSONObject(i);
					
					if(jsonObj != null)
					{
						CNSearchAutoKeywordItem data = new CNSearchAutoKeywordItem();
						data.setAutoKeyword(jsonObj.optString("keyword"));
						dataSetList.add(data);
					}
				}
			}			
		}
		
		return dataSetList;
	}

}
