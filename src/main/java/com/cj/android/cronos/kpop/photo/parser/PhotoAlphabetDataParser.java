/*
 * Turns a JSON reply whose data object maps first-character keys to artist arrays into one grouped
 * PhotoAlphabetDataSet. The result is wrapped in a PhotoResultSet with the reply's code, message
 * and total count. Keys are sorted first, and then each key's array becomes one group of child
 * entries, so group order follows key order. Any exception is swallowed and the partly filled
 * result is returned; null input returns null.
 */
package com.cj.android.cronos.kpop.photo.parser;

import com.cj.android.cronos.kpop.photo.dataset.PhotoAlphabetDataSet;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoAlphabetDataParser {
	
	public PhotoResultSet parse(JSONObject jsonObject) {
		PhotoResultSet resultset = null;
		
		if (jsonObject != null) {
			try {
				resultset = new PhotoResultSet();
				resultset.setResultCode(jsonObject.optString("resultCode"));
				resultset.setResultMessage(jsonObject.optString("message"));
				
				JSONObject infoJsonObject = jsonObject.optJSONObject("info");
				JSONObject jsonFirstCharObject = jsonObject.optJSONObject("data");
				
				// If the reply has no data object, keys() throws here, so the result comes back
				// with code and message only.
				Iterator<String> iterator = jsonFirstCharObject.keys();
				ArrayList<String> firstchr = new ArrayList<String>();

				// 한글을 가나다 순서로
				while (iterator.hasNext()) {
					firstchr.add(iterator.next());
				}
				// String order compares UTF-16 units, so keys B, A and 가 sort to A, B, 가: Latin
				// letters come before Hangul syllables.
				Collections.sort(firstchr);
				
				int size = 0;
				int idSize = firstchr.size();
				
				JSONArray jsonArray = null;
				JSONObject item = null;
				PhotoAlphabetDataSet dataset = null;
				
				// 첫 글자별 그룹
				PhotoAlphabetDataSet groupListItem = new PhotoAlphabetDataSet();
				
				for (int id = 0; id < idSize; ++id) {
					ArrayList<PhotoAlphabetDataSet> childListItem = new ArrayList<PhotoAlphabetDataSet>();
					jsonArray = jsonFirstCharObject.optJSONArray(firstchr.get(id));

					// A key whose value is not an array adds no group, yet groups and stored ids
					// stay aligned.
					if (jsonArray != null) {
						size = jsonArray.length();
						for (int i = 0; i < size; ++i) {
							
							item = jsonArray.optJSONObject(i);
							if (item != null) {
								dataset = new PhotoAlphabetDataSet();
								
								// child Item List
								dataset.mPhotoCnt = item.optInt("PHOTOCNT");
								dataset.mArtistId = item.optInt("ARTIST_ID");
								dataset.mPhotoUrl = item.optString("ARTIST_IMG_URL");
								dataset.mNameEn = 	item.optString("ARTIST_ENM");
								if (dataset != null) {
									childListItem.add(dataset);
								}
							}
						}
						groupListItem.add(childListItem, firstchr.get(id));
						
					}
				}
				// The total count is read after the groups, so an exception while grouping leaves
				// it unset.
				resultset.setItem(groupListItem);
				if(infoJsonObject != null){
					resultset.setTotalCount(infoJsonObject.optInt("totalCount"));
				}
			} catch (Exception e) {

			}
		}
		return resultset;
	}
	

}
