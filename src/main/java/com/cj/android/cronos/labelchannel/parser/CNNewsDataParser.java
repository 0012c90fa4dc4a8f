/*
 * Maps JSON news items to CNNewsDataSet objects. doParseObject converts one object and is public,
 * so CNSearchAllDataParser can call it for "feeds_list" entries. onParseContent walks an array,
 * calls doParseObject on each JSON object and appends every non-null result to the result set.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNNewsDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNNewsDataParser extends CNBaseDataParser {

	@Override
	public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject) throws JSONException {
		// Stays null only when jsonObject is null. Any non-null object yields a data set even if
		// every key is missing, because optString reads absent keys as empty strings.
		CNBaseDataSet dataSet = null;
		
		if (jsonObject != null) {
			CNNewsDataSet newsDataSet = new CNNewsDataSet();
			
			newsDataSet.mLabelCode = jsonObject.optString("lbl_code");
			newsDataSet.mContentId = jsonObject.optString("cnt_id");
			newsDataSet.mContentType = jsonObject.optString("cnt_type");
			newsDataSet.mContentGB = jsonObject.optString(("cont_gb"));
			newsDataSet.mTitle = jsonObject.optString("title");
			newsDataSet.mContent = replaceCR(jsonObject.optString("content"));
			newsDataSet.mLink = jsonObject.optString("link");
			// A missing or non-numeric hit count falls back to -1, while a missing reply count
			// falls back to 0. For an empty object, mHitCount is -1 and mCommentCount is 0.
			newsDataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
			newsDataSet.mCommentCount = jsonObject.optInt("reply_cnt");
			newsDataSet.mClientGB = jsonObject.optString("client_gb");
			newsDataSet.mPhotoUrl = jsonObject.optString("photo_img_url");
			// Registration and edit times go through toLocalDateTime, whereas the notice start and
			// end dates below go through toDate.
			newsDataSet.mRegDate = toLocalDateTime(context, jsonObject.optString("reg_date"));
			newsDataSet.mUpdatedDate = toLocalDateTime(context, jsonObject.optString("edit_date"));
			newsDataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));
			newsDataSet.mNoticeStartDate = toDate(context, jsonObject.optString("from_date"));
			newsDataSet.mNoticeEndDate = toDate(context, jsonObject.optString("to_date"));
			
			dataSet = newsDataSet;
		}
		
		return dataSet;
	}
	
	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject, CNResultSet resultSet) 
			throws JSONException {
		
		// 데이터 파싱
		final int arrayCount = jsonArrayObject.length(); 
		for (int i = 0; i < arrayCount; i++) {
			// Non-object elements give null and are skipped.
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
