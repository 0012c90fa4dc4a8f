/*
 * Wraps one JSONObject and reads typed values by key. With a null object every getter returns an
 * empty or zero default, and nested objects and arrays come back wrapped the same way.
 */
package com.cj.android.cronos.common.dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNJsonDataSet implements CNBaseDataSet {
	protected JSONObject mJsonObject = null;
	
	public CNJsonDataSet(JSONObject jsonObject) {
		mJsonObject = jsonObject;
	}
	
	public String getString(String key) {
		return (mJsonObject != null) ? mJsonObject.optString(key) : "";
	}
	
	public int getInt(String key) {
		return (mJsonObject != null) ? mJsonObject.optInt(key) : 0;
	}
	
	public long getLong(String key) {
		return (mJsonObject != null) ? mJsonObject.optLong(key) : 0;
	}
	
	public double getDouble(String key) {
		return (mJsonObject != null) ? mJsonObject.optDouble(key) : 0.0;
	}
	
	public boolean getBoolean(String key) {
		return (mJsonObject != null) ? mJsonObject.optBoolean(key) : false;
	}
	
	public CNBaseDataSet getDataSet(String key) {
		// The nested object may be missing, so the returned set can wrap null and then answer
		// every getter with its defaults.
		return (mJsonObject != null) ? new CNJsonDataSet(mJsonObject.optJSONObject(key)) : null;
	}
	
	/**
	 * Returns null when there is no object or the key holds no array; entries that are not objects
	 * are skipped, so [{}, 5, {}] gives two entries.
	 */
	public ArrayList<CNBaseDataSet> getDataSetList(String key) {
		if (mJsonObject != null) {
			JSONArray arrayData = mJsonObject.optJSONArray(key);
			if (arrayData != null) {
				int size = arrayData.length();
				ArrayList<CNBaseDataSet> dataList = new ArrayList<CNBaseDataSet>(size);
				
				for (int i = 0; i < size; i++) {
					try {
						dataList.add(new CNJsonDataSet(arrayData.getJSONObject(i)));
					} catch (JSONException e) {
						// Skip entries that are not JSON objects
					}
				}
				
				return dataList;
			}
		}
		
		return null;
	}
}
