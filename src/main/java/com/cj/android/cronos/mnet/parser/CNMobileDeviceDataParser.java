/*
 * Reads a device-list response. The first element of the data array carries the result, msg and
 * currentdevice fields plus a list array, and each entry of that list becomes a
 * CNMobileDeviceListItem inside a CNMobileDeviceDataSet. Only parseData is implemented;
 * parseArrayData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMobileDeviceDataSet;
import com.cj.android.cronos.mnet.data.CNMobileDeviceListItem;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMobileDeviceDataParser implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet caller) throws JSONException, Exception {
		CNMobileDeviceDataSet dataSet = null;
		
		if( caller != null )
		{
			JSONArray jsonArrayObj = caller.getDataJsonArray();
			
			// Elements after index 0 are ignored. An empty array makes getJSONObject(0) throw
			// JSONException rather than return null.
			if( jsonArrayObj != null ) {
				
				// Get root JSONObject (first element of the data array)
				JSONObject jsonObj = jsonArrayObj.getJSONObject(0);
				if( jsonObj != null )					
				{
					dataSet = new CNMobileDeviceDataSet();
					
					dataSet.setResult(jsonObj.optString("result"));
					dataSet.setMsg(jsonObj.optString("msg"));
					dataSet.setCurrentDevice(jsonObj.optString("currentdevice"));
					
					// getJSONArray throws JSONException when the list key is missing, so a
					// response without it fails the whole parse.
					JSONArray jsonListArrayObj = jsonObj.getJSONArray("list");
					if( jsonListArrayObj != null ) {
						ArrayList<CNMobileDeviceListItem> itemList = null;
						CNMobileDeviceListItem item = null;
						JSONObject jsonListObj = null;
						int listCnt = jsonListArrayObj.length();
						
						itemList = new ArrayList<CNMobileDeviceListItem>();
						// The list keeps one slot per array element, so each position in the
						// returned list matches its index in the JSON list.
						for(int i=0;i<listCnt;i++) {
							jsonListObj = jsonListArrayObj.getJSONObject(i);
							if( jsonListObj != null ) {
								item = new CNMobileDeviceListItem();
								
								item.setSeq(jsonListObj.optString("seq"));
								item.setPid(jsonListObj.optString("pid"));
								item.setModel(jsonListObj.optString("model"));
								item.setVender(jsonListObj.optString("vender"));
								item.setUseDeviceYN(jsonListObj.optString("usedeviceyn"));
								item.setEditableYN(jsonListObj.optString("editableyn"));
								item.setInitdt(jsonListObj.optString("initdt"));
								
								itemList.add(item);
							}
							else {
								itemList.add(null);
							}
						}
						dataSet.setList(itemList);
					}
					else {
						dataSet.setList(null);
					}
				}
			}
		}
		
		// The result is null when caller or its data array is null. Otherwise it is a data set in
		// which result, msg and currentdevice are empty strings if those keys were absent.
		return dataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet caller) throws JSONException, Exception {
		// Do Nothing
		return null;
	}

}
