/*
 * Builds one CNNewsDataSet per object in the response array, reading id, title, content, image
 * URL, write date, writer name and view count, and appends each to the result set in array order.
 * Non-object elements are skipped, and an empty array adds nothing.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNNewsDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNNewsListParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        int size = jsonObject.length();
        for (int i = 0; i < size; i++) {
            JSONObject eachData = jsonObject.optJSONObject(i);
            if (eachData != null) {
                CNNewsDataSet eachDataSet = new CNNewsDataSet();

                eachDataSet.mNewsId = eachData.optString("news_id");
                eachDataSet.mNewsTitle = eachData.optString("news_title");
                eachDataSet.mNewsContent = eachData.optString("news_content");
                eachDataSet.mImageUrl = eachData.optString("img_url");
                eachDataSet.mWriteDate = eachData.optString("write_dt");
                eachDataSet.mWriterName = eachData.optString("writer_nm");
                // A numeric view_cnt, or a numeric string such as "12", becomes 12; a missing or
                // non-numeric value falls back to 0.
                eachDataSet.mViewCount = eachData.optInt("view_cnt", 0);

                resultSet.addDataSet(eachDataSet);
            } // end if (eachData != null)
        } // end for i
    }
}
