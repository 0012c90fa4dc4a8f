/*
 * Maps each object in the content array to a CNAlbumDataSet with six string fields and appends it
 * to the result set in order. Entries that are not JSON objects are skipped, so the item count can
 * be below the array length.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNAlbumDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNAlbumListParser extends CNBaseDataParser {

	public CNAlbumListParser() {
		super();
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i;
		int count;
		JSONObject itemObject;
		CNAlbumDataSet data;
		
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				data = new CNAlbumDataSet();
				// Missing keys become empty strings, not null.
				data.mAlbumId = itemObject.optString("album_id");
				data.mAlbumName = itemObject.optString("album_nm");
				data.mAlbumType = itemObject.optString("album_type");
				data.mAlbumTypeCd = itemObject.optString("album_type_cd");
				data.mArtistName = itemObject.optString("artist_nm");
				data.mReleaseDate = itemObject.optString("release_ymd");
				resultSet.addDataSet(data);
			}
		}
	}
}
