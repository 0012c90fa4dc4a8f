/*
 * Builds CNClipDataSet list items from the content array. It uses the same mv_ key mapping as the
 * clip detail parser, adds the type code and running time, and leaves out the artist id. Entries
 * that are not objects are skipped, and items keep array order.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNClipDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNClipListParser extends CNBaseDataParser {

	public CNClipListParser() {
		super();
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i;
		int count;
		JSONObject itemObject;
		CNClipDataSet data;
		
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				data = new CNClipDataSet();
				data.mClipId = itemObject.optString("mv_id");
				data.mClipType = itemObject.optString("mv_type");
				data.mClipTypeCd = itemObject.optString("mv_type_cd");
				data.mClipTitle = itemObject.optString("mv_title");
				data.mClipParentId = itemObject.optString("mv_prent_id");
				data.mClipParentTitle = itemObject.optString("mv_parent_title");
				data.mClipIntro = itemObject.optString("mv_intro");
				// Only "Y" yields true; an absent mv_yn gives false.
				data.mIsMv = "Y".equals(itemObject.optString("mv_yn"));
				data.mReleaseDate = itemObject.optString("release_ymd");
				// A missing or non-numeric view count gives 0 rather than an exception.
				data.mViewCount = itemObject.optInt("view_cnt", 0);
				data.mRunningTime = itemObject.optString("running_time");
				data.mImageId = itemObject.optString("img_id");
				
				resultSet.addDataSet(data);
			}
		}
	}
}
