/*
 * Parses a photo search response whose "photos" object holds a total and a "photo" array. Each
 * entry becomes a photo record of type 1 carrying the identifiers needed to address the image, and
 * the result is tagged with data type "flickr".
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.global.mnet.star.dataset.CNPhotoDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.log.CNCronosLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFlickrDataParser {

	public CNFlickrDataParser() {
	}

	public CNResultSet parse(Context context, JSONObject jsonObject) {

		CNResultSet resultSet = null;
		if (jsonObject != null) {
			try {
				// getJSONObject throws when "photos" is missing or is not an object, so the catch
				// returns null rather than an empty result.
				JSONObject result = jsonObject.getJSONObject("photos");
				if (result != null) {
					resultSet = new CNResultSet();
					resultSet.setTotalCount(result.optInt("total"));
					resultSet.setDataType("flickr");

					JSONArray dataArray = result.optJSONArray("photo");
					if (dataArray != null) {
						onParseContent(context, dataArray, resultSet);
					}
				}
			} catch (JSONException e) {
				resultSet = null;
				if (CNCronosLog.isErrorLevel()) {
					CNCronosLog.e(getClass().getName(), "JSONException", e);
				}
			}
		}

		return resultSet;
	}

	protected void onParseContent(Context context, JSONArray resultArray, CNResultSet resultSet) throws JSONException {

		if (resultArray != null) {
			int size = resultArray.length();
			for (int i = 0; i < size; i++) {
				// getJSONObject throws on an entry that is not an object, which aborts the whole
				// loop and makes parse return null.
				JSONObject obj = resultArray.getJSONObject(i);
				if (obj != null) {
					CNPhotoDataSet ds = new CNPhotoDataSet();
					ds.mType = 1;
					ds.mFlickrId = obj.optString("id");
					ds.mFlickrOwner = obj.optString("owner");
					ds.mFlickrSecret = obj.optString("secret");
					ds.mFlickrServerId = obj.optString("server");
					// farm and ispublic default to 0 when they are absent or not numeric.
					ds.mFlickrFarmId = obj.optInt("farm");
					ds.mFlickrIsPublic = obj.optInt("ispublic");
					ds.mFlickrTitle = obj.optString("title");

					resultSet.add(ds);
				}
			}
		}

	}

}
