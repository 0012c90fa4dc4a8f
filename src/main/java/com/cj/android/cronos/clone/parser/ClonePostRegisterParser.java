/*
 * Reads the response to registering a post as one ClonePostRegisterDataSet holding only the site
 * code and page ID, while the list hook leaves the result set untouched.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.ClonePostRegisterDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClonePostRegisterParser extends CloneBaseDataParser {
	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
	}

	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		ClonePostRegisterDataSet data = null;
		// Null input returns null; absent keys do not throw but take optString's fallback.
		if(jsonObject != null) {
			data = new ClonePostRegisterDataSet();
			data.mSiteCode = jsonObject.optString("SiteCode");
			data.mPageID = jsonObject.optString("PageID");
		}
		return data;
	}
}
