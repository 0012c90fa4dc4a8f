/*
 * Turns a JSON response envelope into a CNResultSet. parse reads the top-level result code and
 * message, then, under result_data, passes the info object to onParseInfoData for the paging
 * counts and the content array to the subclass's onParseContent. Subclasses supply the item
 * parsing and may extend onParseInfoData. Both hooks write into the single result set that parse
 * creates and returns.
 */
package com.cj.android.cronos.mnetglobal.datahandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CNBaseDataParser {

	/**
	 * pagination info 파싱
	 * @param infoJsonObject
	 * @param resultSet
	 */
	protected void onParseInfoData(JSONObject infoJsonObject, CNResultSet resultSet) {
		// A missing key, or one that cannot be read as a number, leaves 0, which matches
		// CNResultSet's field defaults.
		resultSet.setPageSize(infoJsonObject.optInt("pg_size", 0));
		resultSet.setPageNumber(infoJsonObject.optInt("pg_num", 0));
		resultSet.setTotalCount(infoJsonObject.optInt("total_cnt", 0));
		resultSet.setTotalPageNumber(infoJsonObject.optInt("total_pg_num", 0));
	}
	
	/**
	 * 컨텐츠 정보 파싱
	 * @param jsonArray
	 * @param resultSet
	 * @throws JSONException
	 * @throws Exception
	 */
	protected abstract void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception;


	/**
	 * 응답 메세지를 파싱하여 결과를 반환한다. 
	 * @param jsonObject
	 * @return
	 * @throws JSONException
	 * @throws Exception
	 */
	public CNResultSet parse(JSONObject jsonObject) throws JSONException, Exception {
		// A null input returns null rather than an empty result set, so callers must check for
		// null.
		CNResultSet resultSet = null;
		JSONObject resultJsonObject;
		JSONObject infoJsonObject;
		JSONArray contentJsonArray;
		if (jsonObject != null) {
			resultSet = new CNResultSet();

			// Missing keys become empty strings, so isSuccess stays false unless result is exactly
			// "Y".
			resultSet.setResult(jsonObject.optString("result"));
			resultSet.setResultMessage(jsonObject.optString("result_message"));

			resultJsonObject = jsonObject.optJSONObject("result_data");
			if (resultJsonObject != null) {
				infoJsonObject = resultJsonObject.optJSONObject("info");
				// An empty info object is skipped, so the paging fields stay 0 and overrides such
				// as the chart one add no extra data.
				if (infoJsonObject != null && infoJsonObject.length() > 0) {
					onParseInfoData(infoJsonObject, resultSet);
				}
				
				contentJsonArray = resultJsonObject.optJSONArray("content");
				if (contentJsonArray != null) {
					onParseContent(contentJsonArray, resultSet);
				}
			}
		}
		return resultSet;
	}
}
