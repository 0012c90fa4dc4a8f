/*
 * Reads a single HTML info page, with its program and menu numbers, contents, last-modified date
 * and comment id, into a CloneHTMLContentsDataSet using the single-item path.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneHTMLContentsDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import org.json.JSONArray;
import org.json.JSONObject;

// 정보 HTML 파서 클래스
public class CloneHTMLContentsParser extends CloneBaseDataParser {
	@Override
	protected void onParseItemList(Context context, JSONArray jsonArr, CloneResultSet resultSet) {
	}
	
	/**
	 * Only this single-item method fills data, so this parser must be called with
	 * CLONE_PARSER_ITEM.
	 */
	@Override
	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObj) {
		// 멤버변수
		CloneHTMLContentsDataSet result = null;
		
		if( jsonObj != null ) {
			result = new CloneHTMLContentsDataSet();
			result.mProgramSeq = jsonObj.optInt("ProgramSeq");
			result.mMenuSeq = jsonObj.optInt("MenuSeq");
			result.mContents = jsonObj.optString("Contents");
			result.mCreateDate = jsonObj.optString("CreateDate");
			// The value is read from the "CommentId" key. As with the other text fields, it
			// becomes an empty string when the key is absent.
			result.mCommentID = jsonObj.optString("CommentId");
		}
		return result;
	}
}
