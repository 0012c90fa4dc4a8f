/*
 * Parses a JSON array of VOD entries into CloneVODListItemDataSet objects stored as the result
 * set's item list. onParseItem copies each entry's IDs, running time, thumbnail, air date and
 * title.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneVODListItemDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloneVODListParser extends CloneBaseDataParser {
	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
		if(jsonArray != null) {
			int size = jsonArray.length();
			ArrayList<CloneBaseDataSet> itemList = new ArrayList<CloneBaseDataSet>(size);
			CloneBaseDataSet item = null;
			JSONObject itemObj = null;

			for(int i = 0; i < size; ++i) {
				itemObj = jsonArray.optJSONObject(i);
				if(itemObj != null) {
					item = onParseItem(context, itemObj);
					if(item != null) {
						itemList.add(item);
					}
				}
			}

			resultSet.setItemList(itemList);
		}
	}

	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		CloneVODListItemDataSet data = null;
		if(jsonObject != null) {
			data = new CloneVODListItemDataSet();
			// The numeric fields use optInt, so missing or non-numeric values become 0.
			data.mRunningTime = jsonObject.optInt("RunningTime");
			data.mCMSSubID = jsonObject.optInt("CMSSubID");
			// The thumbnail is read from the key spelled Thumnail; the JSON must use that exact
			// key, or the field gets optString's fallback.
			data.mThumbnail = jsonObject.optString("Thumnail");
			data.mVODID = jsonObject.optInt("VODID");
			// CMSID is read as a string, while CMSSubID and VODID are ints.
			data.mCMSID = jsonObject.optString("CMSID");
			data.mOnAirDate = jsonObject.optString("OnAirDate");
			data.mTitle = jsonObject.optString("Title");
		}
		return data;
	}
}
