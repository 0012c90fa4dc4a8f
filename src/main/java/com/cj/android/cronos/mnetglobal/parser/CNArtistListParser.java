/*
 * Maps each object in the content array to a CNArtistDataSet carrying id, gender, type, name and
 * intro strings, and appends them in array order. Entries that are not objects are skipped.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNArtistDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNArtistListParser extends CNBaseDataParser {

	public CNArtistListParser() {
		super();
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i;
		int count;
		JSONObject itemObject;
		CNArtistDataSet data;
		
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				data = new CNArtistDataSet();
				// Unlike the member lists built by the detail parsers, these items also get
				// gender, type and intro. Missing keys give empty strings.
				data.mArtistId = itemObject.optString("artist_id");
				data.mArtistGender = itemObject.optString("artist_gender");
				data.mArtistType =itemObject.optString("artist_type");
				data.mArtistName = itemObject.optString("artist_nm");
				data.mArtistIntro = itemObject.optString("artist_intro");
				
				resultSet.addDataSet(data);
			}
		}
	}
}
