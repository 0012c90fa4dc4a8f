/*
 * Turns a JSON response whose "data" object carries "totalItems" and an "items" array into a
 * CNResultSet tagged "youtube" and filled with CNVideoDataSet entries. parse reads the envelope
 * and hands the array to onParseContent. onParseContent maps each item's fields, formats its
 * duration and converts its upload and update timestamps through toDisplayDateTime. A
 * JSONException anywhere discards the partial result, so parse returns null.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.global.mnet.star.dataset.CNDateTimeDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNVideoDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.utils.CNDateUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNYoutubeDataParser {
	
	/**
	 * Matches UTC timestamps with milliseconds, such as "2012-03-05T10:20:30.000Z"; both
	 * "uploaded" and "updated" are parsed with it.
	 */
	private final String dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

	public CNYoutubeDataParser() {
	}
	
	public CNResultSet parse(Context context, JSONObject jsonObject) {
		CNResultSet resultSet = null;
		try {
			if(jsonObject != null) {
				// getJSONObject throws when "data" is absent or not an object, so a missing
				// envelope ends in the catch and parse returns null rather than an empty set.
				JSONObject result = jsonObject.getJSONObject("data");
				if(result != null) {
					resultSet = new CNResultSet();
					// optInt yields 0 when "totalItems" is missing, and hasMoreData then reports
					// false.
					resultSet.setTotalCount(result.optInt("totalItems"));
					resultSet.setDataType("youtube");
					
					JSONArray dataArray = result.optJSONArray("items");
					if(dataArray != null) {
						onParseContent(context, dataArray, resultSet);
					}
				}
				
			}
		} catch(JSONException e) {
			// Drops any partly filled set so callers never receive half-parsed items.
			resultSet = null;
			
			if(CNCronosLog.isErrorLevel()) {
				CNCronosLog.e(getClass().getName(), "JSONException", e);
			}
		}
		
		return resultSet;
	}
	
	protected void onParseContent(Context context, JSONArray resultArray, CNResultSet resultSet) throws JSONException {
		if(resultArray != null) {
			int count = resultArray.length();
			
			for(int i = 0; i < count; i++) {
				// getJSONObject throws if an element is not an object, which aborts the whole
				// parse through the catch in parse.
				JSONObject obj = resultArray.getJSONObject(i);
				
				CNVideoDataSet dataSet = null;
				if(obj != null) {
					dataSet = new CNVideoDataSet();
					// 2: YouTube video
					dataSet.mType = 2;
					
					dataSet.mId = obj.optString("id");
					dataSet.mStreamingId = obj.optString("id");
					// A missing key gives optString's empty string, which toDisplayDateTime turns
					// into a null field.
					dataSet.mCreateDateTime = toDisplayDateTime(context, obj.optString("uploaded"));
					dataSet.mUpdateDateTime = toDisplayDateTime(context, obj.optString("updated"));
					
					dataSet.mUploaderId = obj.optString("uploader");
					dataSet.mTitle = obj.optString("title");
					dataSet.mDescription = obj.optString("description");
					
					dataSet.mViewCount = obj.optInt("viewCount");
					
					JSONObject thumbObj = obj.optJSONObject("thumbnail");
					if(thumbObj != null) {
						dataSet.mImageUrl = thumbObj.optString("sqDefault");
						dataSet.mHqImageUrl = thumbObj.optString("hqDefault");
					}
					
					JSONObject contentObj = obj.optJSONObject("content");
					if(contentObj != null) {
						// Key "6" is tried first and "1" only when "6" is absent or empty; if both
						// are missing, mVideoUrl stays an empty string.
						dataSet.mVideoUrl = contentObj.optString("6");
						if(dataSet.mVideoUrl == null || dataSet.mVideoUrl.length() == 0) {
							dataSet.mVideoUrl = contentObj.optString("1");
						}
					}
					
					int duration = obj.optInt("duration");
					dataSet.mRunningTime = formatDuration(duration);
					
					resultSet.add(dataSet);
				}
			}
		}
	}
	
	/**
	 * Splits seconds into zero-padded hours, minutes and seconds; for example, 3725 gives 1,
	 * 125/60=2 and 5, so "01:02:05". Hours are not capped, so 90000 gives "25:00:00", and zero or
	 * negative input gives "".
	 */
	private String formatDuration(int duration) {
		String s = "";
		
		if(duration > 0) {
			int hour = (duration / 3600);
			int min = ((duration % 3600) / 60);
			int sec = (duration % 60);
			
			s = String.format("%1$02d:%2$02d:%3$02d", hour, min, sec);
		}
		return s;
	}
	
	/**
	 * Returns null for a null context or an empty string. Otherwise it classifies the time elapsed
	 * since now: a full day or more gives type 0 with mTimesAgo left unset; a full hour or more
	 * gives type 1 with whole hours; anything less gives type 2 with whole minutes, raised to 1
	 * when under a minute. For example, 90 minutes elapsed gives type 1 with 1.
	 */
	protected CNDateTimeDataSet toDisplayDateTime(Context context, String dateTime) {
		CNDateTimeDataSet dtDataSet = null;
		
		if(context != null && dateTime != null && dateTime.length() > 0) {
			Date date = CNDateUtil.toDate(dateFormatPattern, dateTime);
			
			dtDataSet = new CNDateTimeDataSet();
			dtDataSet.mUTCTime = date.getTime();
			dtDataSet.mDisplayLocalDateTime = CNDateUtil.toUTC2OSFormatDateTime(context, dtDataSet.mUTCTime);
			
			long currTime = Calendar.getInstance().getTimeInMillis();
			
			long diff = (currTime - dtDataSet.mUTCTime);
			
			// type 0: days ago, 1: hours ago, 2: minutes ago
			if((diff / (24 * 60 * 60 * 1000)) > 0) {
				dtDataSet.mType = 0;
			} else {
				long diffHours = (diff / (60 * 60 * 1000));
				if(diffHours > 0) {
					dtDataSet.mType = 1;
					dtDataSet.mTimesAgo = diffHours;
				} else {
					dtDataSet.mType = 2;
					dtDataSet.mTimesAgo = (diff / (60 * 1000));
					
					if(dtDataSet.mTimesAgo == 0) {
						dtDataSet.mTimesAgo = 1;
					}
					
				}
			}
			
		}
		
		return dtDataSet;
	}
}
