/*
 * Turns an API response envelope into a CNResultSet. The result code and message come from the top
 * level, and the total count, data type and comment id come from "info". The "data" member, which
 * may be an array or a single object, is handed to a per-type item parser. Both onParseData
 * overloads choose that parser from the type already stored in the result set, so "info" must be
 * read before "data".
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNJsonDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.log.CNCronosLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNDataParser {

	public CNDataParser() {
	}

	/**
	 * Returns a new parser on each call. "mv", "episode" and "clip" share the video parser, and
	 * "twitter" and "facebook" share the SNS parser, each receiving its type string. Null, empty
	 * or unlisted types yield null.
	 */
	protected CNBaseDataParser createParser(String dataType) {

		if (dataType != null && dataType.length() > 0) {
			if ("artist".equals(dataType)) {
				return new CNAritstDataParser();
			} else if ("mv".equals(dataType)) {
				return new CNVideoDataParser(dataType);
			} else if ("episode".equals(dataType)) {
				return new CNVideoDataParser(dataType);
			} else if ("clip".equals(dataType)) {
				return new CNVideoDataParser(dataType);
			} else if ("album".equals(dataType)) {
				return new CNAlbumDataParser();
			} else if ("news".equals(dataType)) {
				return new CNNewsDataParser();
			} else if ("concert".equals(dataType)) {
				return new CNConcertDataParser();
			} else if ("photo".equals(dataType)) {
				return new CNPhotoDataParser();
			} else if ("song".equals(dataType)) {
				return new CNSongDataParser();
			}  else if ("comment".equals(dataType)) {
				return new CNCommentDataParser();
			} else if ("stream".equals(dataType)) {
				return new CNStreamDataParser();
			} else if ("twitter".equals(dataType)) {
				return new CNSnsDataParser(dataType);
			} else if ("facebook".equals(dataType)) {
				return new CNSnsDataParser(dataType);
			} else if ("app".equals(dataType)) {
				return new CNAppDataParser();
			}
		}

		return null;
	}

	public CNResultSet parse(Context context, JSONObject jsonObject) {

		CNResultSet resultSet = null;
		// A null input returns null. Any JSONException thrown by an item parser also returns null,
		// discarding the items already added.
		if (jsonObject != null) {
			try {

				resultSet = new CNResultSet();
				resultSet.setResultCode(jsonObject.optString("resultCode"));
				resultSet.setResultMessage(jsonObject.optString("message"));

				JSONObject infoJsonObject = jsonObject.optJSONObject("info");
				// When "info" is missing or empty, none of its fields are set, so the data type
				// that the item parsers depend on stays at whatever a new CNResultSet holds.
				if (infoJsonObject != null && infoJsonObject.length() > 0) {
					resultSet.setTotalCount(infoJsonObject.optInt("totalCount", 0));
					resultSet.setDataType(infoJsonObject.optString("dataType"));
					resultSet.setCommentId(infoJsonObject.optString("commentId"));
				}

				// "data" is tried as an array first. If it is an object or is absent, the object
				// overload runs, and it adds nothing when "data" is absent.
				JSONArray contentJsonArray = jsonObject.optJSONArray("data");
				if (contentJsonArray != null) {
					// Array
					onParseData(context, contentJsonArray, resultSet);
				} else {
					// Object
					onParseData(context, jsonObject.optJSONObject("data"), resultSet);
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

	/**
	 * An unknown data type adds nothing here. Array entries that are not objects, and entries that
	 * a parser maps to null, are skipped.
	 */
	protected void onParseData(Context context, JSONArray jsonObject, CNResultSet resultSet) throws JSONException {

		CNBaseDataParser parser = createParser(resultSet.getDataType());
		if (parser != null) {
			int size = jsonObject.length();
			for (int i = 0; i < size; i++) {
				JSONObject obj = jsonObject.optJSONObject(i);
				if (obj != null) {
					CNBaseDataSet ds = parser.parse(context, obj);
					if (ds != null) {
						resultSet.add(ds);
					}
				}
			}
		}
	}

	/**
	 * Unlike the array overload, an unknown type is not dropped: the raw object is wrapped in a
	 * CNJsonDataSet so the caller still receives it.
	 */
	protected void onParseData(Context context, JSONObject jsonObject, CNResultSet resultSet) throws JSONException {

		if (jsonObject != null) {
			CNBaseDataParser parser = createParser(resultSet.getDataType());
			if (parser != null) {
				CNBaseDataSet ds = parser.parse(context, jsonObject);
				if (ds != null) {
					resultSet.add(ds);
				}
			} else {
				// Json
				CNJsonDataSet ds = new CNJsonDataSet(jsonObject);
				resultSet.add(ds);
			}
		}
	}

}
