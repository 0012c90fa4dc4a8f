/*
 * Turns a YouTube search JSON answer into a CNResultSet. parse reads the paging figures from the
 * "data" object and passes its "items" array to onParseContent. onParseContent builds one
 * CNYoutubeDataSet per item, with optional thumbnail and content parts. toLocalDateTime rewrites
 * each uploaded and updated timestamp as a local date and time string. A JSONException anywhere in
 * this path makes parse return null instead of a partly filled result set.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNYoutubeDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.utils.CNDateUtil;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNYoutubeDataParser extends CNBaseDataParser
{
	@Override
	public CNResultSet parse(Context context, JSONObject jsonObject)
	{
		CNResultSet resultSet = null;
		
		try
		{
			if (jsonObject != null)
			{
				// getJSONObject throws JSONException when "data" is missing or is not an object,
				// so that case lands in the catch and parse returns null.
				JSONObject result = jsonObject.getJSONObject("data");
				if (result != null)
				{
					resultSet = new CNResultSet();
					resultSet.setTotalCount(result.optInt("totalItems"));
					// startIndex from the answer is stored unchanged as the page number.
					resultSet.setPageNumber(result.optInt("startIndex"));
					resultSet.setPageSize(result.optInt("itemsPerPage"));
					
					// optJSONArray gives null for a missing "items" key, which leaves a result set
					// that has paging figures but no data sets.
					JSONArray dataArray = result.optJSONArray("items");
					if (dataArray != null)
					{
						onParseContent(context, dataArray, resultSet);
					}
				}
			}
		}
		catch (JSONException e)
		{
			// Drops the partly filled result set so callers see null on any parse failure.
			resultSet = null;
			
			if (CNCronosLog.isErrorLevel()) CNCronosLog.e(getClass().getName(), "JSONException", e);
		}
		
		return resultSet;
	}
	
	@Override
	protected void onParseContent(Context context, JSONArray resultArray, CNResultSet resultSet) throws JSONException
	{
		if (resultArray != null)
		{
			JSONObject obj = null;
			CNYoutubeDataSet dataSet = null;
			CNYoutubeDataSet.YoutubeThumbnail thumbResult = null;
			JSONObject thumbObj = null;
			CNYoutubeDataSet.YoutubeContent contentResult = null;
			JSONObject contentObj = null;
			
			// Running count of skipped items, written into the result set after each item that is
			// added.
			int nDelCount = 0;
			
			int count = resultArray.length();
			
			for (int i = 0; i < count; i++)
			{
				// getJSONObject throws when an element is not an object, which ends the whole
				// parse through parse's catch.
				obj = resultArray.getJSONObject(i);
				if (obj != null)
				{
					dataSet = new CNYoutubeDataSet();
					dataSet.mId = obj.optString("id");
					// A timestamp that cannot be parsed becomes "" through toLocalDateTime.
					dataSet.mUploadedDate = toLocalDateTime(context, obj.optString("uploaded"));
					dataSet.mUpdatedDate = toLocalDateTime(context, obj.optString("updated"));
					dataSet.mUploader = obj.optString("uploader");
					dataSet.mTitle = obj.optString("title");
					dataSet.mDescription = obj.optString("description");
					
					// Thumbnail and content are optional; when they are missing, mThumbnail and
					// mContents are not assigned here.
					thumbObj = obj.optJSONObject("thumbnail");
					if (thumbObj != null)
					{
						thumbResult = dataSet.createYoutubeThumbnail();
						thumbResult.mDefault = thumbObj.optString("sqDefault");
						thumbResult.mHqDefault = thumbObj.optString("hqDefault");
						
						dataSet.mThumbnail = thumbResult;
					}
					
					contentObj = obj.optJSONObject("content");
					if (contentObj != null)
					{
						contentResult = dataSet.createYoutubeContent();
						// optString returns "" for a missing key, and the skip check below relies
						// on that.
						contentResult.m1 = contentObj.optString("1");
						contentResult.m5 = contentObj.optString("5");
						contentResult.m6 = contentObj.optString("6");
						
						// items with neither content "1" nor "6" are skipped and counted as deleted
						if ("".equals(contentResult.m1) && "".equals(contentResult.m6))
						{
							nDelCount++;
							continue;
						}
						
						dataSet.mContents = contentResult;
					}
					
					// optInt gives 0 when duration is missing or is not numeric.
					dataSet.mDuration = obj.optInt("duration");
					
					resultSet.addDataSet(dataSet);
					
					resultSet.setDeleteRowCount(nDelCount);
				}
			}
		}
	}
	
	@Override
	public String toLocalDateTime(Context context, String dateTime)
	{
		String result = "";
		
		// A null context or timestamp yields "".
		if (context != null && dateTime != null)
		{
			// Expects the ISO form with milliseconds and a literal Z, read as UTC and converted to
			// the device's local time.
			Date date = CNDateUtil.toUTC2LocalDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", dateTime);
			
			if (date != null)
			{
				StringBuilder sBuilder = new StringBuilder();
				// The result is the date in the OS date format, a space, then the 24-hour HH:mm
				// time.
				sBuilder.append(CNDateUtil.toDateStringByOsFormat(context, date));
				sBuilder.append(" ");
				if ("HH:mm" != null)
				{
					sBuilder.append(CNDateUtil.toTimeString("HH:mm", date));
				}
				else
				{
					sBuilder.append(CNDateUtil.toTimeStringByOsFormat(context, date));
				}
				
				result = sBuilder.toString();
			}
		}
		
		return result;
	}
}
