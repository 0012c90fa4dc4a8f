/*
 * Turns each object of a JSON "content" array into an artist dataset and appends it to the result
 * set. onParseContent walks the array and hands each object to doParseObject, which copies seven
 * string fields. The base parse() calls onParseContent only when "content" is an array, after
 * paging info and extra data are stored.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNArtistDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 아티스트 데이터 파서 클래스.
 *
 */
public class CNArtistDataParser extends CNBaseDataParser {

    public CNArtistDataParser() {
    }

    @Override
    public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject)
            throws JSONException {
        CNArtistDataSet dataSet = null;
        if (jsonObject != null) {
            dataSet = new CNArtistDataSet();
            // optString gives an empty string for a missing key, so an absent field yields ""
            // rather than null.
            dataSet.mLabelCode = jsonObject.optString("lbl_code");
            dataSet.mArtistId = jsonObject.optString("art_id");
            dataSet.mGroupId = jsonObject.optString("art_art_id");
            dataSet.mArtistMnetCode = jsonObject.optString("artid_mnet");
            dataSet.mArtistName = jsonObject.optString("art_name");
            dataSet.mPhotoId = jsonObject.optString("pho_id");
            dataSet.mPhotoUrl = jsonObject.optString("pho_url");
        }
        return dataSet;
    }

    @Override
    protected void onParseContent(Context context, JSONArray jsonArrayObject,
            CNResultSet resultSet) throws JSONException {
        int count = jsonArrayObject.length();
        for (int i = 0; i < count; i++) {

            // optJSONObject returns null for entries that are not objects, so those entries are
            // skipped instead of failing the whole parse.
            JSONObject item = jsonArrayObject.optJSONObject(i);
            if (item != null) {
                CNBaseDataSet dataSet = doParseObject(context, item);
                if (dataSet != null) {
                    resultSet.addDataSet(dataSet);
                }
            }
        }
    }
}
