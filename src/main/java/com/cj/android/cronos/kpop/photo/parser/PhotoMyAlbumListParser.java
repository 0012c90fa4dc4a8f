/*
 * Parses a JSON reply's data array into personal album entries that carry artist and image ids,
 * content type, link, image URL, creation value and selection type. The entries are wrapped in a
 * PhotoResultSet with the reply's code and message, and with the total count when an info object
 * is present. Non-object slots are skipped. Any exception is swallowed and the partial result is
 * returned; null input returns null.
 */
package com.cj.android.cronos.kpop.photo.parser;

import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.cronos.kpop.photo.dataset.PhotoMyAlbumDataSet;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoMyAlbumListParser {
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
				
				if(jsonArray != null){					
					size = jsonArray.length();
					JSONObject item = null;
					PhotoMyAlbumDataSet dataset = null;
					ArrayList<PhotoBaseDataSet> listItem = new ArrayList<PhotoBaseDataSet>();
					
					for (int i = 0; i < size; i++) {		
						item = jsonArray.optJSONObject(i);
						if(item != null){
							// The list is typed as PhotoBaseDataSet, so callers must cast to
							// PhotoMyAlbumDataSet to reach the album fields.
							dataset = new PhotoMyAlbumDataSet();
							dataset.mArtistId = item.optInt("ARTIST_ID");
							dataset.mArtistImageID = item.optInt("ARTIST_IMG_ID");
							dataset.mContentType = item.optString("CONTENT_TYPE");
							dataset.mLinkUrl = item.optString("LINK_URL");
							dataset.mPhotoUrl = item.optString("IMG_URL");
							// CREATE_DT is read with optInt, so a value that it cannot read as a
							// number becomes 0.
							dataset.mCreateDT = item.optInt("CREATE_DT");
							dataset.mSelType = item.optString("SELTYPE");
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
