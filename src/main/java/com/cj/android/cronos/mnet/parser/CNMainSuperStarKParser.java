/*
 * Converts the response's data array into a list of CNMainSuperStarKAlbumData records, one per
 * element, through parseArrayData; parseData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMainSuperStarKAlbumData;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMainSuperStarKParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet caller) throws JSONException,
			Exception {
		// Do nothing
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet caller)
			throws JSONException, Exception {
		// Stays null when caller is null or the array is missing or empty, so an empty response
		// gives null rather than an empty list.
		ArrayList<CNBaseDataSet> listData = null;
		
		if( caller != null )
		{
			JSONArray jsonArrayDataObj = caller.getDataJsonArray();
			if( jsonArrayDataObj != null && jsonArrayDataObj.length() > 0 )
			{
					listData = new ArrayList<CNBaseDataSet>();
					
					for(int i=0;i<jsonArrayDataObj.length();i++)
					{
						CNMainSuperStarKAlbumData data = new CNMainSuperStarKAlbumData();
						
						// getJSONObject throws JSONException on an element that is not an object,
						// ending the parse; album fields that are missing become empty strings
						// through optString.
						JSONObject obj = jsonArrayDataObj.getJSONObject(i);
						
						data.setAlbumid(obj.optString("albumid"));
						data.setAlbumnm(obj.optString("albumnm"));
						data.setAlbumintro(obj.optString("albumintro"));
						data.setImg_file(obj.optString("img_file"));
						
						listData.add(data);
					}
				
			}
		}
		
		return listData;
	}

}
