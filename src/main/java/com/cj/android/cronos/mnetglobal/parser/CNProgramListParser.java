/*
 * Maps each object in the response array to a CNProgramDataSet with program id, title, intro,
 * board dates, image id and view count, and appends each to the result set in array order.
 * Non-object elements are skipped, and an empty array adds nothing.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNProgramDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNProgramListParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        int size = jsonObject.length();
        for (int i = 0; i < size; i++) {
            JSONObject eachData = jsonObject.optJSONObject(i);
            if (eachData != null) {
                CNProgramDataSet eachDataSet = new CNProgramDataSet();

                eachDataSet.mProgramId = eachData.optString("program_id");
                eachDataSet.mProgramTitle = eachData.optString("program_title");
                eachDataSet.mProgramIntro = eachData.optString("program_intro");
                eachDataSet.mBoardStartDate = eachData.optString("board_start_ymd");
                eachDataSet.mBoardEndDate = eachData.optString("board_end_ymd");
                // The image id is kept as the raw string from img_id; a missing key gives an empty
                // string.
                eachDataSet.mImageId = eachData.optString("img_id");
                // View count uses 0 when view_cnt is missing or not numeric; "7" as a string gives
                // 7.
                eachDataSet.mViewCount = eachData.optInt("view_cnt", 0);

                resultSet.addDataSet(eachDataSet);
            } // end if (eachData != null)
        } // end for i
    }
}
