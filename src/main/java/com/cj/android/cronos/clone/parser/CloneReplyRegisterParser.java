/*
 * Reads the response to registering a reply as one CloneReplyRegisterDataSet holding the site
 * code, page ID and parent sequence, while the list hook leaves the result set untouched.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneReplyRegisterDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloneReplyRegisterParser extends CloneBaseDataParser {
	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
	}

	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		CloneReplyRegisterDataSet data = null;
		if(jsonObject != null) {
			data = new CloneReplyRegisterDataSet();
			data.mSiteCode = jsonObject.optString("SiteCode");
			data.mPageID = jsonObject.optString("PageID");
			// PSeq is kept as a string, so a numeric value in the JSON arrives as its text form.
			data.mPSeq = jsonObject.optString("PSeq");
		}
		return data;
	}
}
