/*
 * Parses a channel-information list into CloneChannelInfoDataSet items, one per JSON object in
 * Message.Item. Each item takes its name and its analogue, SD and HD channel numbers from
 * upper-case snake_case keys, and keeps the channel numbers as strings.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneChannelInfoDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 채널정보 데이터셋 Parser
public class CloneChannelInfoListParser extends CloneBaseDataParser {
    @Override
    protected void onParseItemList(Context context, JSONArray jsonArr, CloneResultSet resultSet) {
        if (jsonArr != null) {
            // 데이터셋 생성하기
            int size = jsonArr.length();
            // The list is presized to the array length, and entries that are not objects are
            // skipped later.
            ArrayList<CloneBaseDataSet> itemList = new ArrayList<CloneBaseDataSet>(size);

            // 데이터셋들 채우기
            for (int i = 0; i < size; i++) {
                JSONObject itemObj = jsonArr.optJSONObject(i);

                // Non-object array entries are ignored, so the list size can be smaller than the
                // array length.
                if (itemObj != null) {
                    CloneBaseDataSet parseItem = onParseItem(context, itemObj);

                    if (parseItem != null) {
                        itemList.add(parseItem);
                    }
                }
            }
            // The list is always set, even when empty, once the array exists.
            resultSet.setItemList(itemList);
        }
    }

    @Override
    protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObj) {
        // 멤버변수
        CloneChannelInfoDataSet result = null;

        // A null input gives null, and the caller then skips that item.
        if (jsonObj != null) {
            // 데이터셋 생성하기
            result = new CloneChannelInfoDataSet();

            // 데이터셋 채우기
            result.mSOName = jsonObj.optString("SO_NAME");
            result.mChannelAnalogue = jsonObj.optString("CHANNEL_ANALOGUE");
            result.mChannelDigitalSD = jsonObj.optString("CHANNEL_DIGITAL_SD");
            result.mChannelDigitalHD = jsonObj.optString("CHANNEL_DIGITAL_HD");
        }
        return result;
    }
}
