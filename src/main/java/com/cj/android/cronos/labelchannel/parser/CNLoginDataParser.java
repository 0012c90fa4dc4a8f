/*
 * Builds one CNLoginDataSet for each JSON object in the array and appends it to the result set.
 * The label code and user name are read as plain strings, while the admin flag and the compose,
 * edit and delete permission flags go through the inherited toBoolean.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNLoginDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNLoginDataParser extends CNBaseDataParser {
	
	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject, CNResultSet resultSet) 
			throws JSONException {
		
		// 데이터 파싱
		final int arrayCount = jsonArrayObject.length(); 
		for (int i = 0; i < arrayCount; i++) {
			// Non-object elements are skipped, so an array made only of them leaves the result set
			// unchanged.
			JSONObject jsonObject = jsonArrayObject.optJSONObject(i);
			if (jsonObject != null) {
				CNLoginDataSet dataSet = new CNLoginDataSet();
				
				dataSet.mLabelCode = jsonObject.optString("lbl_code");
				dataSet.mIsAdmin = toBoolean(jsonObject.optString("adm_flg"));
				dataSet.mUserName = jsonObject.optString("user_nm");
				dataSet.mIsAuthCompose = toBoolean(jsonObject.optString("auth_comp"));
				dataSet.mIsAuthEdit = toBoolean(jsonObject.optString("auth_edit"));
				dataSet.mIsAuthDelete = toBoolean(jsonObject.optString("auth_del"));
				
				resultSet.addDataSet(dataSet);
			} 
		}
 	}
}
