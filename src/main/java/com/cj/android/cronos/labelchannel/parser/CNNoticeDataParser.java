/*
 * Maps JSON notice items to CNNoticeDataSet objects in two steps. doParseObject converts a single
 * object and returns null only for a null input. onParseContent applies it to each JSON object in
 * the array and appends the non-null results to the result set.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNNoticeDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNNoticeDataParser extends CNBaseDataParser {

	@Override
	public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject) throws JSONException {
		CNBaseDataSet dataSet = null;
		
		if (jsonObject != null) {
			CNNoticeDataSet noticeDataSet = new CNNoticeDataSet();
			
			noticeDataSet.mLabelCode = jsonObject.optString("lbl_code");
			noticeDataSet.mNoticeId = jsonObject.optString("not_id");
			// "not_gb" is stored unchanged as the notice type. Unlike the news, photo and video
			// parsers, this one reads no "from_date" or "to_date".
			noticeDataSet.mNoticeType = jsonObject.optString("not_gb");
			noticeDataSet.mRelatedUrl = jsonObject.optString("rel_url");
			noticeDataSet.mTitle = jsonObject.optString("title");
			noticeDataSet.mContent = replaceCR(jsonObject.optString("content"));
			// A missing hit count becomes -1 rather than 0, so it can be told apart from a real
			// zero.
			noticeDataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
			noticeDataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));
			noticeDataSet.mRegDate = toLocalDateTime(context, jsonObject.optString("reg_date"));
			noticeDataSet.mUpdatedDate = toLocalDateTime(context, jsonObject.optString("edit_date"));			
			
			dataSet = noticeDataSet;
		}
		
		return dataSet;
	}
	
	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject, CNResultSet resultSet) 
			throws JSONException {
		
		// 데이터 파싱
		final int arrayCount = jsonArrayObject.length(); 
		for (int i = 0; i < arrayCount; i++) {
			// Elements that are not JSON objects are skipped.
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
