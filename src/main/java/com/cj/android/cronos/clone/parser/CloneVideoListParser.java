/*
 * Parses a video list response that uses lowercase keys. parse reads the total from count and
 * passes the list array to onParseItemList. That method builds a CloneVideoListItemDataSet for
 * each object element via onParseItem and sets the item list on the result set. Any exception
 * during this flow discards the result set and returns null.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneVideoListItemDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloneVideoListParser extends CloneBaseDataParser {
	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
        if(jsonArray != null) {
            int size = jsonArray.length();
            ArrayList<CloneBaseDataSet> itemList = new ArrayList<CloneBaseDataSet>(size);
            CloneBaseDataSet item = null;
            JSONObject itemObj = null;

            for(int i = 0; i < size; ++i) {
                itemObj = jsonArray.optJSONObject(i);
                // Non-object elements come back null from optJSONObject and are skipped.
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
        CloneVideoListItemDataSet data = null;
        if(jsonObject != null) {
            data = new CloneVideoListItemDataSet();
            // The explicit 0 defaults make the fallback for a missing or non-numeric runtime,
            // price, frequency and watch count visible in the code.
            data.mRuntime = jsonObject.optInt("runtime", 0);
            data.mSynop = jsonObject.optString("synop");
            data.mPrice = jsonObject.optInt("price", 0);
            data.mBroadDt = jsonObject.optString("broadDt");
            data.mPlayKind = jsonObject.optString("playKind");
            data.mTitle = jsonObject.optString("title");
            data.mFrequency = jsonObject.optInt("frequency", 0);
            data.mWatchCount = jsonObject.optInt("watchCount", 0);
            data.mDrmCode = jsonObject.optString("drmCode");
            data.mThumbnail = jsonObject.optString("thumbnail");
        }
        return data;
    }

    /**
     * Returns null for null input or on any exception; otherwise it returns a result set with its
     * total count set, even when list is missing.
     */
    public CloneResultSet parse(Context context, JSONObject jsonObject, int mode) {
        CloneResultSet resultSet = null;

        if(jsonObject != null) {
            try {
                resultSet = new CloneResultSet();
                // The total comes from count, not from the list length, so it can differ from the
                // number of parsed items; for example, count 120 with a 20-element page gives a
                // total of 120 and 20 items.
                resultSet.setTotalCount(jsonObject.optInt("count", 0));
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                // A missing or non-array list leaves the item list unset, while the total count is
                // still kept.
                if(jsonArray != null) {
                    onParseItemList(context, jsonArray, resultSet);
                }
            } catch(Exception e) {
                // Nulling here drops the partly filled result set, so callers never receive a
                // half-parsed one.
                resultSet = null;
                if(CNCronosLog.isDebugLevel())
                    CNCronosLog.e(getClass().getName(), e);
            }
        }
        return resultSet;
    }

}
