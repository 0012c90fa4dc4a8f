/*
 * Wraps a whole JSON response. Success means its "stat" field equals "ok", error details come from
 * "code" and "message", and named children are handed out raw or wrapped in CNJsonDataSet. Every
 * accessor checks for a null root, so a missing response reads as failure or empty values rather
 * than throwing.
 */
package com.cj.android.cronos.flickr.resultset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.common.dataset.CNJsonDataSet;
import com.cj.android.cronos.common.resultset.CNBaseResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFlickrResultSet implements CNBaseResultSet {

	private JSONObject dataJson = null;
	
	public CNFlickrResultSet(JSONObject json) {
		dataJson = json;
	}
	
	@Override
	public boolean isSuccess() {
		// optString gives an empty string for a missing field, so a response without "stat" counts
		// as failure instead of throwing.
		return (dataJson != null && dataJson.optString("stat").equals("ok"));
	}

	@Override
	public int getErrorCode() {
		return (dataJson != null) ? dataJson.optInt("code") : 0;
	}

	@Override
	public String getMessage() {
		return (dataJson != null) ? dataJson.optString("message") : null;
	}

	@Override
	public CNBaseDataSet getDataSet(String bodyName) {
		// Only a null root yields null here. A missing or non-object child still produces a
		// CNJsonDataSet, built from null.
		return (dataJson != null) ? new CNJsonDataSet(dataJson.optJSONObject(bodyName)) : null;
	}

	@Override
	public JSONObject getDataSetJson(String bodyName) {
		return (dataJson != null) ? dataJson.optJSONObject(bodyName) : null;
	}

	@Override
	public ArrayList<CNBaseDataSet> getDataSetList(String bodyListName) {
		// Returns null when there is no root or no array under that name. Items that are not JSON
		// objects are dropped, so the list may be shorter than the array.
		if ( dataJson != null ) {
			JSONArray arrayData = dataJson.optJSONArray(bodyListName);
			if ( arrayData != null ) {
				int size = arrayData.length();
				
				ArrayList<CNBaseDataSet> dataList = new ArrayList<CNBaseDataSet>(size);
				for ( int i = 0 ; i < size ; i++ ) {
					try {
						dataList.add( new CNJsonDataSet(arrayData.getJSONObject(i)) );
					} catch ( JSONException e ) { }
				}
				
				return dataList;
			}
		}
		
		return null;
	}
}
