/*
 * Reads the program, menu and board numbers from the response to a board post submission into a
 * CloneBoardRegisterDataSet, using the single-item path of parse().
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneBoardRegisterDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import org.json.JSONArray;
import org.json.JSONObject;

// 게시판 글 작성 파서 클래스
public class CloneBoardRegisterParser extends CloneBaseDataParser {
	@Override
	protected void onParseItemList(Context context, JSONArray jsonArr, CloneResultSet resultSet) {
	}
	
	@Override
	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObj) {
		// 멤버변수
		CloneBoardRegisterDataSet result = null;
		
		if( jsonObj != null ) {
			result = new CloneBoardRegisterDataSet();
			// Each number defaults to 0 when its key is absent or not numeric.
			result.mProgramSeq = jsonObj.optInt("ProgramSeq");
			result.mMenuSeq = jsonObj.optInt("MenuSeq");
			result.mBoardSeq = jsonObj.optInt("BoardSeq");
		}
		return result;
	}
}
