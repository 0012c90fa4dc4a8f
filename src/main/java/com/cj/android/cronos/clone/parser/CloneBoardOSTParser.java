/*
 * Parses one OST board post, including its list of songs, into a single CloneBoardOSTDataSet. Only
 * the single-item path does any work. parse() with CLONE_PARSER_ITEM hands Message.Item to
 * onParseItem, which fills the post fields and then builds one OSTListItem for each object in the
 * OstList array.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneBoardOSTDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// BoardOST 메뉴 Parser
public class CloneBoardOSTParser extends CloneBaseDataParser {
    /**
     * This method is empty, so parsing with CLONE_PARSER_ITEM_LIST leaves the result set's item
     * list unset.
     */
    @Override
    protected void onParseItemList(Context context, JSONArray jsonArr, CloneResultSet resultSet) {}

    @Override
    protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObj) {
        // 멤버변수
        CloneBoardOSTDataSet result = null;
        // The same variable is reassigned on each pass of the OstList loop below.
        JSONObject itemObj = null;

        if( jsonObj != null ) {
            result = new CloneBoardOSTDataSet();
            // These are post-level fields set directly on the result. Absent numeric keys become 0
            // and absent text keys become an empty string.
            result.mPrevMenuSeq = jsonObj.optInt("PrevMenuSeq");
            result.mPrevBoardSeq = jsonObj.optInt("PrevBoardSeq");
            result.mTag = jsonObj.optString("Tag");
            result.mViewCnt = jsonObj.optInt("ViewCnt");
            result.mProgramSeq = jsonObj.optInt("ProgramSeq");
            result.mName = jsonObj.optString("Name");
            result.mCreateUserId = jsonObj.optString("CreateUserId");
            result.mCreateDate = jsonObj.optString("CreateDate");
            result.mThumbnail = jsonObj.optString("Thumbnail");
            result.mContents = jsonObj.optString("Contents");
            result.mNoticeYn = jsonObj.optString("NoticeYn");
            result.mRegisterType = jsonObj.optString("REgisterType");
            result.mNextMenuSeq = jsonObj.optInt("NextMenuSeq");
            result.mNextBoardSeq = jsonObj.optInt("NextBoardSeq");
            result.mMenuSeq = jsonObj.optInt("MenuSeq");
            result.mCommentCnt = jsonObj.optInt("CommentCnt");
            result.mTitle = jsonObj.optString("Title");
            result.mBoardSeq = jsonObj.optInt("BoardSeq");
            result.mAuthUserYn = jsonObj.optString("AuthUserYn");
            result.mCommentId = jsonObj.optString("CommentId");

            // OST 리스트 파싱
            JSONArray arrObj = jsonObj.optJSONArray("OstList");

            // When OstList is missing or is not an array, mOstList stays null rather than becoming
            // an empty list, so callers must check for null.
            if( arrObj != null ) {
                int length = arrObj.length();
                // The list is presized to the array length, but it can end up shorter because
                // non-object entries are skipped.
                result.mOstList = new ArrayList<CloneBaseDataSet>(length);

                for( int i=0 ; i<length ; i++ ) {
                    itemObj = arrObj.optJSONObject(i);

                    // Each non-null entry becomes an OSTListItem. A song without a BoardOstSeq
                    // gets 0 as its number.
                    if( itemObj != null ) {
                        CloneBoardOSTDataSet.OSTListItem item = new CloneBoardOSTDataSet.OSTListItem();
                        item.mTitle = itemObj.optString("Title");
                        item.mFileUrl = itemObj.optString("FileUrl");
                        item.mBoardOstSeq = itemObj.optInt("BoardOstSeq");
                        item.mArtist = itemObj.optString("Artist");
                        item.mUrl = itemObj.optString("Url");
                        result.mOstList.add(item);
                    }
                }
            }
        }
        return result;
    }
}
