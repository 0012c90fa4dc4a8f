/*
 * Parses a JSON reply's data array into base photo entries that hold artist id, image URL and
 * English name. The entries are wrapped in a PhotoResultSet with the reply's code and message, and
 * with the total count when an info object is present. Array slots that are not objects are
 * skipped. Any exception is swallowed and the partly filled result is returned; null input returns
 * null.
 */
package com.cj.android.cronos.kpop.photo.parser;

import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoDataParser {
	
	public PhotoResultSet parse(JSONObject jsonObject) {
		PhotoResultSet resultSet = null;
		if(jsonObject != null){
			try{
				resultSet = new PhotoResultSet();
				resultSet.setResultCode(jsonObject.optString("resultCode"));
				resultSet.setResultMessage(jsonObject.optString("message"));
								
				JSONObject infoJsonObject = jsonObject.optJSONObject("info");
				JSONArray jsonArray = jsonObject.optJSONArray("data"); 
				
				int size = 0; 
				if(infoJsonObject != null){
					resultSet.setTotalCount(infoJsonObject.optInt("totalCount"));
				}
				
				// Without a data array, setItemList is never called, though code, message and
				// count are still set.
				if(jsonArray != null){					
					size = jsonArray.length();
					JSONObject item = null;
					PhotoBaseDataSet dataset = null;
					ArrayList<PhotoBaseDataSet> listItem = new ArrayList<PhotoBaseDataSet>();
					
					for (int i = 0; i < size; i++) {		
						item = jsonArray.optJSONObject(i);
						if(item != null){
							dataset = new PhotoBaseDataSet();
							// Missing keys fall back to optInt's 0 and optString's default instead
							// of throwing.
							dataset.mArtistId = item.optInt("ARTIST_ID");
							dataset.mPhotoUrl = item.optString("ARTIST_IMG_URL");
							dataset.mNameEn = 	item.optString("ARTIST_ENM");
							if(dataset != null){
								listItem.add(dataset);
							}
						}
						
						
					}
					resultSet.setItemList(listItem);
				}						
				
			}catch(Exception e){
				
			}
		}
		
		return resultSet;
	}
}
