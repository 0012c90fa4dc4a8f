/*
 * Reads a single lyrics response, taking the title, artist and lyrics text from Message.Item into
 * a CloneBoardOstLyricDataSet.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneBoardOstLyricDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import org.json.JSONArray;
import org.json.JSONObject;

// OST 가사 Parser
public class CloneBoardOstLyricsParser extends CloneBaseDataParser {
    /**
     * This method is empty, so list-mode parsing produces no items.
     */
    @Override
    protected void onParseItemList(Context context, JSONArray jsonArr, CloneResultSet resultSet) {}

    @Override
    protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObj) {
        // 멤버변수
        CloneBoardOstLyricDataSet result = null;

        // A null object yields null, and parse() then leaves the result set's item unset.
        if( jsonObj != null ) {
            result = new CloneBoardOstLyricDataSet();
            result.mTitle = jsonObj.optString("Title");
            result.mArtist = jsonObj.optString("Artist");
            result.mLyrics = jsonObj.optString("Lyris");
        }
        return result;
    }
}
