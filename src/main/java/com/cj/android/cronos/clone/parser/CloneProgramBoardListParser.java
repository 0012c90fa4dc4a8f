/*
 * Parses a JSON array of program board entries into CloneProgramBoardListItemDataSet objects and
 * stores them as the result set's item list. onParseItemList filters out non-object elements and
 * null results, delegating each object to onParseItem, which copies the per-post fields.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneProgramBoardListItemDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloneProgramBoardListParser extends CloneBaseDataParser {
	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
		if(jsonArray != null) {
			int size = jsonArray.length();
			// The capacity is the array length, an upper bound, since skipped elements make the
			// list shorter.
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

			// The list is set once after the loop, so the result set never holds a half-built
			// list; an empty array yields an empty list.
			resultSet.setItemList(itemList);
		}
	}

	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		CloneProgramBoardListItemDataSet data = null;
		if(jsonObject != null) {
			data = new CloneProgramBoardListItemDataSet();
			data.mCreateDate = jsonObject.optString("CreateDate");
			data.mBoardSeq = jsonObject.optInt("BoardSeq");
			data.mTitle = jsonObject.optString("Title");
			data.mCommentCnt = jsonObject.optInt("CommentCnt");
			data.mViewCnt = jsonObject.optInt("ViewCnt");
			data.mProgramSeq = jsonObject.optInt("ProgramSeq");
			data.mRegisterType = jsonObject.optString("RegisterType");
			data.mNoticeYn = jsonObject.optString("NoticeYn");
			// NewIconYn and NoticeYn are kept as raw strings; nothing here converts them to
			// booleans.
			data.mNewIconYn = jsonObject.optString("NewIconYn");
			data.mName = jsonObject.optString("Name");
			data.mThubnail = jsonObject.optString("Thumbnail");
			data.mMenuSeq = jsonObject.optInt("MenuSeq");
			data.mCreateUserId = jsonObject.optString("CreateUserId");
		}
		return data;
	}
}
