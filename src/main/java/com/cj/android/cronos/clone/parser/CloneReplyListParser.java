/*
 * Parses a JSON array of replies into CloneReplyListItemDataSet objects stored as the result set's
 * item list. onParseItemList delegates each element to onParseItem and keeps the non-null results.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneReplyListItemDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloneReplyListParser extends CloneBaseDataParser {
	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
		if(jsonArray != null) {
			int size = jsonArray.length();
			ArrayList<CloneBaseDataSet> itemList = new ArrayList<CloneBaseDataSet>(size);
			CloneBaseDataSet item = null;
			JSONObject itemObj = null;

			for(int i = 0; i < size; ++i) {
				itemObj = jsonArray.optJSONObject(i);
				// There is no null check before this call; onParseItem's own null check covers it,
				// so non-object elements still drop out of the list.
				item = onParseItem(context, itemObj);
				if(item != null) {
					itemList.add(item);
				}
			}

			// An empty array sets an empty list, while a null array leaves the list unset.
			resultSet.setItemList(itemList);
		}
	}

	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		CloneReplyListItemDataSet data = null;
		if(jsonObject != null) {
			data = new CloneReplyListItemDataSet();
			// PSeq is read as an int here, while the reply-register parser reads it as a string.
			data.mPSeq = jsonObject.optInt("PSeq");
			data.mPageID = jsonObject.optString("PageID");
			data.mSeq = jsonObject.optInt("Seq");
			data.mRegisterType = jsonObject.optString("RegisterType");
			data.mSUID = jsonObject.optString("SUID");
			data.mContents = jsonObject.optString("Contents");
			data.mSiteCode = jsonObject.optString("SiteCode");
			data.mRegisterDate = jsonObject.optString("RegisterDate");
			data.mAuthUserYn = jsonObject.optString("AuthUserYn");
		}
		return data;
	}
}
