/*
 * Maps the response's data array to CNHDLiveTitleDataSet records that hold a program id and title,
 * one per object entry; parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNHDLiveTitleDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNHDLiveTitleDataParser implements CNBaseDataParser {

	public CNHDLiveTitleDataParser() {

	}
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet aJsonData) throws JSONException, Exception {
		return null;
	}
	/**
	 * Returns null for a null input or a null data array. Non-object entries are skipped, so [obj,
	 * "x", obj] yields two records. A missing "programid" becomes 0 via optInt.
	 */
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet aJsonData) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> list = null;

		if( aJsonData != null ) {
			JSONArray jsonArrayObj = aJsonData.getDataJsonArray();			
			if ( jsonArrayObj != null ) {

				int arrLen = jsonArrayObj.length();
				list = new ArrayList<CNBaseDataSet>(arrLen);

				for (int index=0; index < arrLen; index++ ) {
					JSONObject jsonObj = jsonArrayObj.optJSONObject( index );	
					if ( jsonObj != null ) {						
						CNHDLiveTitleDataSet data = new CNHDLiveTitleDataSet();
						data.mProgramID	= jsonObj.optInt("programid");
						data.mProgramTitle	= jsonObj.optString("programtitle");
						list.add(data);
					}
				}
			}
		}
		return list;		
	}
}
