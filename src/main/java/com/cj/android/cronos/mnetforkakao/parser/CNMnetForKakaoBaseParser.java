/*
 * Abstract base for the response parsers: onParse is the public entry point, and most subclasses
 * start it with getBaseResultSet to capture the envelope fields before attaching their own data
 * set to mData. parseDataSet and parseListDataSet are the per-object and per-array hooks that
 * onParse drives.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.common.dataset.CNJsonDataSet;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CNMnetForKakaoBaseParser {
	protected abstract CNBaseDataSet parseDataSet(JSONObject _object);

	protected abstract ArrayList<CNBaseDataSet> parseListDataSet(JSONArray _array);

	public abstract CNMnetForKakaoResultSet onParse(JSONObject _object);

	/**
	 * 기본 ResultSet 요소 파싱
	 * @param _object : JsonObject
	 * @return : CNMnetForKakaoResultSet
	 */
	protected CNMnetForKakaoResultSet getBaseResultSet(JSONObject _object) {
		CNMnetForKakaoResultSet baseResultSet = null;

		if (_object != null) {
			baseResultSet = new CNMnetForKakaoResultSet();

			// Missing keys read as empty strings, and mInfo is only set when "info" is a JSON
			// object.
			baseResultSet.mResultCode = _object.optString("resultCode");
			baseResultSet.mMessage = _object.optString("message");
			JSONObject infoObject = _object.optJSONObject("info");

			if (infoObject != null) {
			  baseResultSet.mInfo = new CNJsonDataSet(infoObject);
			}
		}

		return baseResultSet;
	}
}
