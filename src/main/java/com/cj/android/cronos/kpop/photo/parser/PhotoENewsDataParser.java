/*
 * Parses a JSON reply's data array into news photo entries that carry artist id, image URL,
 * English name, and web and mobile link URLs. The entries are wrapped in a PhotoResultSet with the
 * reply's code and message, and with the total count when an info object is present. Non-object
 * slots are skipped. Any exception is swallowed and the partial result is returned; null input
 * returns null.
 */
package com.cj.android.cronos.kpop.photo.parser;

import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.cronos.kpop.photo.dataset.PhotoENewsDataSet;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoENewsDataParser {
	public PhotoResultSet parse(JSONObject jsonObject) {
		PhotoResultSet resultset = null;
		if(jsonObject != null){
			try{
				resultset = new PhotoResultSet();
				resultset.setResultCode(jsonObject.optString("resultCode"));
				resultset.setResultMessage(jsonObject.optString("message"));
								
				JSONObject infoJsonObject = jsonObject.optJSONObject("info");
				JSONArray jsonArray = jsonObject.optJSONArray("data");
				if(infoJsonObject != null){
					resultset.setTotalCount(infoJsonObject.optInt("totalCount"));
				}
				
				if(jsonArray != null){		
					
					int size = jsonArray.length();
					
					JSONObject item = null;
					PhotoENewsDataSet dataSet = null;
					ArrayList<PhotoBaseDataSet> listItem = new ArrayList<PhotoBaseDataSet>();
					
					for (int i = 0; i < size; i++) {
						item = jsonArray.optJSONObject(i);
						if(item != null){
							// Stored in a PhotoBaseDataSet list, so the link fields can be read
							// only after a cast to PhotoENewsDataSet.
							dataSet = new PhotoENewsDataSet();
							dataSet.mArtistId = item.optInt("ARTIST_ID");
							dataSet.mPhotoUrl = item.optString("ARTIST_IMG_URL");
							dataSet.mNameEn = 	item.optString("ARTIST_ENM");
							dataSet.mLinkUrl = item.optString("LINK_URL");
							// The mobile link is read from its own key, and a missing key falls
							// back to optString's default.
							dataSet.mLinkUrlMobile = item.optString("LINK_URL_MOB");
							if(dataSet != null){
								listItem.add(dataSet);
							}
						}
					}
					resultset.setItemList(listItem);
				}						
				
			}catch(Exception e){
				
			}
		}
		return resultset;
	}
}
