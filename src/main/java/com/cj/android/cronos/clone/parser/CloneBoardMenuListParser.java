/*
 * Parses the board-category list response into CloneBoardMenuDataSet items. The inherited parse()
 * passes the response's Message.Item array to onParseItemList, which calls onParseItem once per
 * JSON object and stores the collected items on the result set. Keys missing from an item fall
 * back to org.json defaults: 0 for numbers and an empty string for text.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneBoardMenuDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 게시판 카테고리 데이터셋 파서 클래스
public class CloneBoardMenuListParser extends CloneBaseDataParser {
    @Override
    protected void onParseItemList(Context context, JSONArray jsonArr, CloneResultSet resultSet) {
        if (jsonArr != null) {
            // 데이터셋 생성하기
            int size = jsonArr.length();
            // The list is presized to the array length, but it can end up shorter because entries
            // that are not objects are skipped.
            ArrayList<CloneBaseDataSet> itemList = new ArrayList<CloneBaseDataSet>(size);

            // 데이터셋들 채우기
            for (int i = 0; i < size; i++) {
                JSONObject itemObj = jsonArr.optJSONObject(i);

                // A JSON array entry that is not an object makes optJSONObject return null and is
                // dropped. For example, [{…}, 5, {…}] yields two menus.
                if (itemObj != null) {
                    CloneBaseDataSet parseItem = onParseItem(context, itemObj);

                    if (parseItem != null) {
                        itemList.add(parseItem);
                    }
                }
            }
            // The item list is set even when it is empty, so an empty Item array gives an empty
            // list rather than none.
            resultSet.setItemList(itemList);
        }
    }

    @Override
    protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObj) {
        // 멤버변수
        CloneBoardMenuDataSet result = null;

        // A null input returns null, which the loop above treats as an item to skip.
        if (jsonObj != null) {
            // 데이터셋 생성하기
            result = new CloneBoardMenuDataSet();

            // 데이터셋 채우기
            result.mProgramSeq = jsonObj.optInt("ProgramSeq");
            result.mMenuSeq = jsonObj.optInt("MenuSeq");
            result.mTitle = jsonObj.optString("Title");
            result.mDepth = jsonObj.optInt("Depth");
            result.mUseType = jsonObj.optString("UseType");
            result.mBoardCnt = jsonObj.optInt("BoardCnt");
            result.mUrl = jsonObj.optString("Url");
            result.mAppGroup = jsonObj.optString("AppGroup");
            result.mController = jsonObj.optString("Controller");
            result.mAuthLevelWrite = jsonObj.optString("AuthLevelWrite");
        }
        return result;
    }
}
