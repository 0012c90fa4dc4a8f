/*
 * Maps each object in the response array to a CNNoticeDataSet with id, title, write date and
 * content, and appends them to the result set in array order; an empty array adds nothing.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNNoticeDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNNoticeListParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        int size = jsonObject.length();
        for (int i = 0; i < size; i++) {
            // optJSONObject returns null for a non-object element such as a bare string, which the
            // check below drops without stopping the loop.
            JSONObject eachData = jsonObject.optJSONObject(i);
            if (eachData != null) {
                CNNoticeDataSet eachDataSet = new CNNoticeDataSet();

                eachDataSet.mNoticeId = eachData.optString("notice_id");
                eachDataSet.mTitle = eachData.optString("title");
                eachDataSet.mWriteDate = eachData.optString("write_dt");
                eachDataSet.mContent = eachData.optString("content");

                resultSet.addDataSet(eachDataSet);
            } // end if (eachData != null)
        } // end for i
    }
}
