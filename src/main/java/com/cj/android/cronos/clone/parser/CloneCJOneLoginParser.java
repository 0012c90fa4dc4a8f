/*
 * Reads the session key and user id from a login response's Message.Item into a
 * CloneCJOneLoginDataSet through the single-item path.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneCJOneLoginDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import org.json.JSONArray;
import org.json.JSONObject;

// 유저 세션 키 데이터셋 파서 클래스
public class CloneCJOneLoginParser extends CloneBaseDataParser {
	@Override
	protected void onParseItemList(Context context, JSONArray jsonArr, CloneResultSet resultSet) {
	}
	
	@Override
	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObj) {
		// 멤버변수
		CloneCJOneLoginDataSet result = null;
		
		if( jsonObj != null ) {
			result = new CloneCJOneLoginDataSet();
			// optString returns an empty string rather than null for a missing key, so an empty
			// session key means the key was absent.
			result.mSessionKey = jsonObj.optString("SessionKey");
			result.mUserID = jsonObj.optString("UserId");
		}
		return result;
	}
}
