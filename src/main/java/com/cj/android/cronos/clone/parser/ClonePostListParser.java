/*
 * Turns a JSON array of post entries into ClonePostListItemDataSet objects stored on the result
 * set. onParseItemList walks the array and hands each object element to onParseItem. It collects
 * the non-null results and sets the list once at the end.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.ClonePostListItemDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClonePostListParser extends CloneBaseDataParser {
	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
		if(jsonArray != null) {
			int size = jsonArray.length();
			ArrayList<CloneBaseDataSet> itemList = new ArrayList<CloneBaseDataSet>(size);
			CloneBaseDataSet item = null;
			JSONObject itemObj = null;

			for(int i = 0; i < size; ++i) {
				itemObj = jsonArray.optJSONObject(i);
				// Elements that are not JSON objects, such as numbers or JSON null, come back null
				// from optJSONObject and are skipped, so the list can be shorter than the array;
				// for example, [{...}, 5, {...}] gives two items.
				if(itemObj != null) {
					item = onParseItem(context, itemObj);
					if(item != null) {
						itemList.add(item);
					}
				}
			}

			// This runs even when every element was skipped, so an empty array still sets an empty
			// list; a null array leaves the result set's list unset.
			resultSet.setItemList(itemList);
		}
	}

	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		ClonePostListItemDataSet data = null;
		if(jsonObject != null) {
			data = new ClonePostListItemDataSet();
			data.mProfileImage = jsonObject.optString("ProfileImage");
			data.mSUID = jsonObject.optString("SUID");
			data.mPageID = jsonObject.optString("PageID");
			// Missing or non-numeric counts fall back to optInt's default of 0 instead of
			// throwing.
			data.mReplyCount = jsonObject.optInt("ReplyCount");
			data.mSeq = jsonObject.optInt("Seq");
			data.mRegisterType = jsonObject.optString("RegisterType");
			data.mRegisterDate = jsonObject.optString("RegisterDate");
			data.mTUName = jsonObject.optString("TUName");
			data.mSiteCode = jsonObject.optString("SiteCode");
			data.mFUNAME = jsonObject.optString("FUNAME");
			data.mContents = jsonObject.optString("Contents");
			data.mAuthUserYn = jsonObject.optString("AuthUserYn");
		}
		return data;
	}
}
