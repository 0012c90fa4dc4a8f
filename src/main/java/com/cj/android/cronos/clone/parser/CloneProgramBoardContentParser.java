/*
 * Builds one CloneProgramBoardContentDataSet from a single board post object. It copies the post's
 * text fields and counters, plus the sequence numbers of the post and of its neighbours before and
 * after it. Only the single-item path fills data; onParseItemList leaves the result set untouched.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneProgramBoardContentDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloneProgramBoardContentParser extends CloneBaseDataParser {
	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		CloneProgramBoardContentDataSet data = null;
		// Null input returns null instead of an empty object.
		if(jsonObject != null) {
			data = new CloneProgramBoardContentDataSet();
			// Previous and next menu and board sequences are read as ints, so a missing neighbour
			// reads as 0, the same value a literal 0 would give.
			data.mPrevMenuSeq = jsonObject.optInt("PrevMenuSeq");
			data.mPrevBoardSeq = jsonObject.optInt("PrevBoardSeq");
			data.mTag = jsonObject.optString("Tag");
			data.mViewCnt = jsonObject.optInt("ViewCnt");
			data.mProgramSeq = jsonObject.optInt("ProgramSeq");
			data.mName = jsonObject.optString("Name");
			data.mCreateUserId = jsonObject.optString("CreateUserId");
			data.mCreateDate = jsonObject.optString("CreateDate");
			data.mThumbnail = jsonObject.optString("Thumbnail");
			data.mContents = jsonObject.optString("Contents");
			// Yn flags such as NoticeYn and AuthUserYn are kept as the raw strings sent; nothing
			// here turns them into booleans.
			data.mNoticeYn = jsonObject.optString("NoticeYn");
			data.mRegisterType = jsonObject.optString("RegisterType");
			data.mNextMenuSeq = jsonObject.optInt("NextMenuSeq");
			data.mNextBoardSeq = jsonObject.optInt("NextBoardSeq");
			data.mMenuSeq = jsonObject.optInt("MenuSeq");
			data.mCommentCnt = jsonObject.optInt("CommentCnt");
			data.mTitle = jsonObject.optString("Title");
			data.mBoardSeq = jsonObject.optInt("BoardSeq");
			data.mAuthUserYn = jsonObject.optString("AuthUserYn");
			data.mCommentId = jsonObject.optString("CommentId");
		}
		return data;
	}

	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
	}
}
