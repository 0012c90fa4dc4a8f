/*
 * Builds CNArtistMainDataSet items from the content array. Each item combines artist profile
 * fields with news and music-video fields read from the same flat object. Entries that are not
 * objects are skipped, and the rest are appended in order.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNArtistMainDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNArtistMainListParser extends CNBaseDataParser {

	public CNArtistMainListParser() {
		super();
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i;
		int count;
		JSONObject itemObject;
		CNArtistMainDataSet data;
		
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				data = new CNArtistMainDataSet();
				data.mArtistId = itemObject.optString("artist_id");
				data.mArtistGender = itemObject.optString("artist_gender");
				data.mArtistType = itemObject.optString("artist_type");
				data.mArtistName = itemObject.optString("artist_nm");
				data.mArtistIntro = itemObject.optString("artist_intro");
				// The news and video fields come from the item itself, not from nested objects, so
				// an item without them just has empty strings.
				data.mNewsTitle = itemObject.optString("news_title");
				data.mNewsId = itemObject.optString("news_id");
				data.mNewsImageUrl = itemObject.optString("news_img_url");
				data.mMvTypeCd = itemObject.optString("mv_type_cd");
				data.mMvId = itemObject.optString("mv_id");
				data.mMvTitle = itemObject.optString("mv_title");
				data.mReleaseDate = itemObject.optString("realease_ymd");
				// A missing or non-numeric view_cnt gives 0.
				data.mViewCount = itemObject.optInt("view_cnt", 0);
				data.mRuningTime = itemObject.optString("running_time");
				data.mMvImageId = itemObject.optString("mv_img_id");
				// Only the exact string "Y" sets the flag; a missing mv_yn reads as an empty
				// string and gives false.
				data.mIsMv = "Y".equals(itemObject.optString("mv_yn"));
				data.mMvParentTitle = itemObject.optString("mv_parent_title");
				data.mWriteDate = itemObject.optString("write_dt");
				
				resultSet.addDataSet(data);
			}
		}
	}
}
