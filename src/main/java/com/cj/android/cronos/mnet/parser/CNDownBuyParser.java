/*
 * Converts the data array of a purchase response into one entry per element, each holding a media
 * id, an integer result code and a message. Only parseArrayData is implemented; parseData always
 * returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNDownBuyDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNDownBuyParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataset) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataset) throws JSONException,Exception {
		ArrayList<CNBaseDataSet> arrayList = null;
		
		if(dataset != null) {
		    arrayList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = dataset.getDataJsonArray();
			
			// There are three outcomes: a null wrapper or a missing array gives null, an empty
			// array gives an empty list, and otherwise a filled list is returned.
			if(jsonArrayObj != null) {
				for(int i=0; i<jsonArrayObj.length();i++){
					JSONObject jsonObj = jsonArrayObj.optJSONObject(i);

					// Elements that are not JSON objects are skipped, so the list can be shorter
					// than the array.
					if(jsonObj != null) {
						CNDownBuyDataSet dataset1 = new CNDownBuyDataSet();
						dataset1.setMediaId(jsonObj.optString("mediaid"));
						dataset1.setResult(jsonObj.optInt("result"));
						dataset1.setMsg(jsonObj.optString("msg"));
						arrayList.add(dataset1);
					}
				} 
			}
			else return null;
		}
		
		return arrayList;
	}

}
