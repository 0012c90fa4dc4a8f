/*
 * Maps each object in the content array to a CNClipDetailDataSet. The mv_-prefixed keys fill the
 * clip fields, alongside the release date, view count, image id and artist id. Entries that are
 * not objects are skipped, and items keep array order.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNClipDetailDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNClipDetailParser extends CNBaseDataParser {

	public CNClipDetailParser() {
		super();
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i;
		int count;
		JSONObject itemObject;
		CNClipDetailDataSet data;
		
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				data = new CNClipDetailDataSet();
				data.mClipId = itemObject.optString("mv_id");
				data.mClipType = itemObject.optString("mv_type");
				data.mClipTitle = itemObject.optString("mv_title");
				data.mClipParentId = itemObject.optString("mv_prent_id");
				data.mClipParentTitle = itemObject.optString("mv_parent_title");
				data.mClipIntro = itemObject.optString("mv_intro");
				// True only for the exact string "Y"; an absent mv_yn gives false.
				data.mIsMv = "Y".equals(itemObject.optString("mv_yn"));
				data.mReleaseDate = itemObject.optString("release_ymd");
				// A missing or non-numeric view_cnt gives 0.
				data.mViewCount = itemObject.optInt("view_cnt", 0);
				data.mImageId = itemObject.optString("img_id");
				data.mArtistId = itemObject.optString("artist_id");
				
				resultSet.addDataSet(data);
			}
		}
	}
}
