/*
 * Maps JSON photo items to CNPhotoDataSet objects. doParseObject converts one object and returns
 * null only for a null input. onParseContent runs it over each JSON object in an array and appends
 * the results. CNSearchAllDataParser also reuses doParseObject for its "photo_list" entries.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNPhotoDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNPhotoDataParser extends CNBaseDataParser {
	
	@Override
	public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject) throws JSONException {
		CNBaseDataSet dataSet = null;
		
		if (jsonObject != null) {
			CNPhotoDataSet photoDataSet = new CNPhotoDataSet();
			
			photoDataSet.mLabelCode = jsonObject.optString("lbl_code");
			photoDataSet.mContentId = jsonObject.optString("cnt_id");
			photoDataSet.mTitle = jsonObject.optString("title");
			photoDataSet.mContent = replaceCR(jsonObject.optString("content"));
			// The -1 fallback marks a missing hit count, while a missing reply count becomes 0.
			// For an empty object, that gives -1 hits and 0 comments.
			photoDataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
			photoDataSet.mCommentCount = jsonObject.optInt("reply_cnt");
			photoDataSet.mPhotoId = jsonObject.optString("pho_id");
			// The image address here comes from "pho_url", whereas CNUpdatedFeedDataParser fills
			// the same field from "photo_img_url" for photo feeds.
			photoDataSet.mPhotoUrl = jsonObject.optString("pho_url");
			photoDataSet.mContentGB = jsonObject.optString("cont_gb");
			photoDataSet.mRegDate = toLocalDateTime(context, jsonObject.optString("reg_date"));
			photoDataSet.mUpdatedDate = toLocalDateTime(context, jsonObject.optString("edit_date"));
			photoDataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));
			photoDataSet.mNoticeStartDate = toDate(context, jsonObject.optString("from_date"));
			photoDataSet.mNoticeEndDate = toDate(context, jsonObject.optString("to_date"));
			
			dataSet = photoDataSet;
		}
		
		return dataSet;
	}

	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject, CNResultSet resultSet) 
			throws JSONException {
		
		// 데이터 파싱
		final int arrayCount = jsonArrayObject.length(); 
		for (int i = 0; i < arrayCount; i++) {
			// Non-object elements are skipped, so the result set may hold fewer items than the
			// array.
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
