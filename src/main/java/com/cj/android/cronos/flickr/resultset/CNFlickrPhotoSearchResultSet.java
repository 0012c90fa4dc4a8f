/*
 * Reads a photo search response. The constructor lets the parent keep the whole JSON, then caches
 * its "photos" object once. Each getter reads paging fields or the "photo" array from that cached
 * object.
 */
package com.cj.android.cronos.flickr.resultset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.flickr.dataset.CNFlickrPhotoDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFlickrPhotoSearchResultSet extends CNFlickrResultSet {

	private JSONObject photosJson = null;
	
	public CNFlickrPhotoSearchResultSet(JSONObject json) {
		super(json);
		
		// Must run after super(json), since getDataSetJson reads the JSON the parent stored.
		// photosJson stays null when "photos" is missing or is not an object.
		loadPhotos();
	}
	
	private void loadPhotos() {
		photosJson = getDataSetJson("photos");
	}
	
	public int getPage() {
		return (photosJson != null) ? photosJson.optInt("page") : 0;
	}
	
	public int getPages() {
		return (photosJson != null) ? photosJson.optInt("pages") : 0;
	}
	
	/**
	 * Reads the "perpage" field. Like the other counters, it yields 0 when photosJson is null or
	 * the field is absent.
	 */
	public int getPrePages() {
		return (photosJson != null) ? photosJson.optInt("perpage") : 0;
	}
	
	public int getTotal() {
		return (photosJson != null) ? photosJson.optInt("total") : 0;
	}
	
	/**
	 * Returns null when there is no photos object or no "photo" array, but an empty list for an
	 * empty array. Array items that are not objects are skipped silently, so the list can be
	 * shorter than the array.
	 */
	public ArrayList<CNBaseDataSet> getPhotoSearchList() {
		if ( photosJson != null ) {
			JSONArray arrayData = photosJson.optJSONArray("photo");
			if ( arrayData != null ) {
				int size = arrayData.length();
				
				ArrayList<CNBaseDataSet> dataList = new ArrayList<CNBaseDataSet>(size);
				for ( int i = 0 ; i < size ; i++ ) {
					try {
						dataList.add( new CNFlickrPhotoDataSet(arrayData.getJSONObject(i)) );
					} catch ( JSONException e ) { }
				}
				
				return dataList;
			}
		}
		
		return null;
	}
}
