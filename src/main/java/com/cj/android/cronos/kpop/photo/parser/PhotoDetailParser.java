/*
 * Parses a JSON reply's data array into detail photo entries that carry artist id, image id, image
 * URL and link URL. The entries are wrapped in a PhotoResultSet with the reply's code and message,
 * and with the total count when an info object is present. Non-object slots are skipped. Any
 * exception is swallowed and the partly built result is returned; null input returns null.
 */
package com.cj.android.cronos.kpop.photo.parser;

import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.cronos.kpop.photo.dataset.PhotoDetailDataSet;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoDetailParser {
	
	public PhotoResultSet parse(JSONObject jsonObject) {
		PhotoResultSet resultset = null;
		
		if (jsonObject != null) {
			try {
				resultset = new PhotoResultSet();
				resultset.setResultCode(jsonObject.optString("resultCode"));
				resultset.setResultMessage(jsonObject.optString("message"));
				
				JSONObject infoJsonObject = jsonObject.optJSONObject("info");
				JSONArray jsonArray = jsonObject.optJSONArray("data");
				if(infoJsonObject != null){
					resultset.setTotalCount(infoJsonObject.optInt("totalCount"));
				}
				
				if (jsonArray != null) {				
					int size = jsonArray.length();
					
					PhotoDetailDataSet dataset = null;
					JSONObject item = null;
					ArrayList<PhotoBaseDataSet> listItem = new ArrayList<PhotoBaseDataSet>();
					
					for (int i = 0; i < size; ++i) {
						item = jsonArray.optJSONObject(i);
						if (item != null) {
							// These entries sit in a PhotoBaseDataSet list, so callers must cast
							// back to PhotoDetailDataSet to read the fields set here.
							dataset = new PhotoDetailDataSet();
							
							dataset.mArtistId = item.optInt("ARTIST_ID");
							dataset.mArtistImgId = item.optInt("ARTIST_IMG_ID");
							
							// The image URL comes from IMG_URL, not the ARTIST_IMG_URL key that
							// the artist-list parsers use.
							dataset.mPhotoUrl = item.optString("IMG_URL");
							dataset.mLinkUrl = item.optString("LINK_URL");
							
							if (dataset != null) {
								listItem.add(dataset);
							}
						}
					}
					resultset.setItemList(listItem);
				}
			} catch(Exception e) {

			}
		}
		return resultset;
	}
}
