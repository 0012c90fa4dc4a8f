/*
 * Turns each object in the response array into a CNNewsDetailDataSet, copying seven fields by key,
 * and appends the sets to the result set in array order. Elements that are not JSON objects are
 * skipped, so the result can hold fewer sets than the array has elements, and an empty array
 * yields none.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNNewsDetailDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNNewsDetailParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        int size = jsonObject.length();
        for (int i = 0; i < size; i++) {
            JSONObject eachData = jsonObject.optJSONObject(i);
            if (eachData != null) {
                CNNewsDetailDataSet eachDataSet = new CNNewsDetailDataSet();

                // optString yields an empty string for a missing key rather than null, so string
                // fields are never left null by this parser.
                eachDataSet.mNewsId = eachData.optString("news_id");
                eachDataSet.mNewsTitle = eachData.optString("news_title");
                eachDataSet.mNewsContent = eachData.optString("news_content");
                eachDataSet.mImageUrl = eachData.optString("img_url");
                eachDataSet.mWriteDate = eachData.optString("write_dt");
                eachDataSet.mWriterName = eachData.optString("writer_nm");
                eachDataSet.mViewCount = eachData.optInt("view_cnt", 0);

                resultSet.addDataSet(eachDataSet);
            } // end if (eachData != null)
        } // end for i
    }
}
