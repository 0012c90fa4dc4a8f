/*
 * Maps JSON video items to CNVideoDataSet objects. doParseObject converts a single object and is
 * also called by CNSearchAllDataParser for "video_list" entries. onParseContent runs it over every
 * JSON object in an array and appends the non-null results to the result set.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNVideoDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNVideoDataParser extends CNBaseDataParser {

	@Override
	public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject) throws JSONException {
		// Null is returned only for a null input. Any other object yields a data set, with absent
		// string keys read as empty strings.
		CNBaseDataSet dataSet = null;
		
		if (jsonObject != null) {
			CNVideoDataSet videoDataSet = new CNVideoDataSet();
			
			videoDataSet.mLabelCode = jsonObject.optString("lbl_code");
			videoDataSet.mContentId = jsonObject.optString("cnt_id");
			videoDataSet.mTitle = jsonObject.optString("title");
			videoDataSet.mContent = replaceCR(jsonObject.optString("content"));
			// A missing hit count falls back to -1 and a missing reply count to 0. For an empty
			// object, that gives -1 hits and 0 comments.
			videoDataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
			videoDataSet.mCommentCount = jsonObject.optInt("reply_cnt");
			videoDataSet.mVodId = jsonObject.optString("vod_id");
			videoDataSet.mVodUrl = jsonObject.optString("vod_url");
			// "vod_typ" is stored as read. The thumbnail comes from "pho_url", while
			// CNUpdatedFeedDataParser fills the same field from "vod_img_url".
			videoDataSet.mVodType = jsonObject.optString("vod_typ");
			videoDataSet.mVodImageUrl = jsonObject.optString("pho_url");
			videoDataSet.mVodPlayTime = jsonObject.optString("vod_time");
			videoDataSet.mYoutubeId = jsonObject.optString("youtube_id");
			videoDataSet.mRegDate = toLocalDateTime(context, jsonObject.optString("reg_date"));
			videoDataSet.mUpdatedDate = toLocalDateTime(context, jsonObject.optString("edit_date"));
			videoDataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));
			videoDataSet.mNoticeStartDate = toDate(context, jsonObject.optString("from_date"));
			videoDataSet.mNoticeEndDate = toDate(context, jsonObject.optString("to_date"));
			
			dataSet = videoDataSet;
		}
		
		return dataSet;
	}
	
	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject, CNResultSet resultSet) 
			throws JSONException {
		
		// 데이터 파싱
		final int arrayCount = jsonArrayObject.length(); 
		for (int i = 0; i < arrayCount; i++) {
			// Non-object elements give null from optJSONObject and are skipped.
			JSONObject jsonObject = jsonArrayObject.optJSONObject(i);
			if (jsonObject != null) {
				CNBaseDataSet dataSet = doParseObject(context, jsonObject);
				if (dataSet != null) {
					resultSet.addDataSet(dataSet);	
				}
			} 
		}
 	}
}
