/*
 * Turns each object in the content array into a CNArtistPhotoDataSet with image id, artist id,
 * artist name and creation date strings, appending them in array order. Entries that are not
 * objects are skipped, and missing keys leave empty strings.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNArtistPhotoDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNArtistPhotoListParser extends CNBaseDataParser {

	public CNArtistPhotoListParser() {
		super();
	}

	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i;
		int count;
		JSONObject itemObject;
		CNArtistPhotoDataSet artistPhoto;
		
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				artistPhoto = new CNArtistPhotoDataSet();
				artistPhoto.mArtistImageId = itemObject.optString("artist_img_id");
				artistPhoto.mArtistId = itemObject.optString("artist_id");
				artistPhoto.mArtistName = itemObject.optString("artist_nm");
				artistPhoto.mCreateDate = itemObject.optString("create_dt");
				
				// One item is added per object entry; the paging counts come from the base parse.
				resultSet.addDataSet(artistPhoto);
			}
		}
	}
}
