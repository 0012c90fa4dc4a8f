/*
 * Parses a JSON array of schedule entries into CloneScheduleListItemDataSet objects and sets them
 * as the result set's item list. Elements that are not objects, or that parse to null, are
 * skipped.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneScheduleListItemDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloneScheduleListParser extends CloneBaseDataParser {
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

			// A null array leaves the item list unset; an empty or all-invalid array sets an empty
			// list.
			resultSet.setItemList(itemList);
		}
	}

	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		CloneScheduleListItemDataSet data = null;
		if(jsonObject != null) {
			data = new CloneScheduleListItemDataSet();
			// The day and times are copied as raw strings, with no date parsing or validation
			// here, so any format passes through unchanged.
			data.mPlayDay = jsonObject.optString("PlayDay");
			data.mStartTime = jsonObject.optString("StartTime");
			data.mEndTime = jsonObject.optString("EndTime");
			data.mTitle = jsonObject.optString("Title");
			data.mEpisodeID = jsonObject.optString("EpisodeID");
			data.mEPTitle = jsonObject.optString("EPTitle");
			data.mGradeCode = jsonObject.optString("GradeCode");
		}
		return data;
	}
}
