/*
 * Turns a JSON array of label channel entries into CNLabelChannelInfoDataSet objects and appends
 * one to the result set for each element that is a JSON object. Each entry's nested
 * "update_feeds_list" array is passed item by item to a CNUpdatedFeedDataParser. The feed data
 * sets it returns are collected into that entry's mUpdateFeedDataList.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNLabelChannelInfoDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNUpdatedFeedDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNLabelChannelInfoDataParser extends CNBaseDataParser {
	
	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject, CNResultSet resultSet) 
			throws JSONException {
		
		// Elements that are not JSON objects give null from optJSONObject and are skipped, so the
		// result set can end up with fewer entries than arrayCount.
		final int arrayCount = jsonArrayObject.length(); 
		for (int i = 0; i < arrayCount; i++) {
			JSONObject jsonObject = jsonArrayObject.optJSONObject(i);
			if (jsonObject != null) {
				CNLabelChannelInfoDataSet dataSet = new CNLabelChannelInfoDataSet();
				
				// 데이터 파싱
				dataSet.mContentId = jsonObject.optString("cnt_id");
				dataSet.mContentGB = jsonObject.optString("cont_gb");
				dataSet.mLinkContentId = jsonObject.optString("link_cnt_id");
				dataSet.mTitle = jsonObject.optString("title");
				dataSet.mTitleUrl = jsonObject.optString("title_url");
				dataSet.mPhotoId = jsonObject.optString("pho_id");
				dataSet.mPhotoUrl = jsonObject.optString("pho_url");
				// optInt gives 0 when "not_cnt" is missing or not numeric, so an absent notice
				// count reads the same as a real zero.
				dataSet.mNoticeCount = jsonObject.optInt("not_cnt");
				
				// 업데이트 피드 파싱
				JSONArray jsonUpdateFeedArrayObject = jsonObject.getJSONArray("update_feeds_list");
				// The getJSONArray call above throws JSONException when "update_feeds_list" is
				// absent or not an array, and that ends the whole parse instead of skipping just
				// this entry.
				if (jsonUpdateFeedArrayObject != null) {
					final int updateFeedArrayCount = jsonUpdateFeedArrayObject.length();
					// With an empty feed array, mUpdateFeedDataList is left untouched for this
					// entry.
					if (updateFeedArrayCount > 0) {
						CNUpdatedFeedDataParser updatedFeedDataParser = new CNUpdatedFeedDataParser();
						dataSet.mUpdateFeedDataList = new ArrayList<CNBaseDataSet>(updateFeedArrayCount);
						
						for (int j = 0; j < updateFeedArrayCount; j++) {
							JSONObject jsonUpdateFeedObject = jsonUpdateFeedArrayObject.optJSONObject(j);
							if (jsonUpdateFeedObject != null) {
								CNBaseDataSet updateFeedDataSet = updatedFeedDataParser.doParseObject(context, jsonUpdateFeedObject); 
								if (updateFeedDataSet != null) {
									// The cast cannot throw, because
									// CNUpdatedFeedDataParser.doParseObject returns only null or a
									// CNUpdatedFeedDataSet. Null results, which come from an
									// unknown cnt_type, are dropped, so the list may end up
									// shorter than its initial capacity.
									dataSet.mUpdateFeedDataList.add((CNUpdatedFeedDataSet)updateFeedDataSet);
								}
							}
						}
					}
				}
				
				resultSet.addDataSet(dataSet);
			}
		}
 	}
}
