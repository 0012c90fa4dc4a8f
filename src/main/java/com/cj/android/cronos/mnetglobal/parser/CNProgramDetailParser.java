/*
 * Maps each object in the response array to a CNProgramDetailDataSet with program id, title,
 * intro, board start and end dates and view count, appending each to the result set in array
 * order. Non-object elements are skipped and an empty array adds nothing.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNProgramDetailDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNProgramDetailParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        int size = jsonObject.length();
        for (int i = 0; i < size; i++) {
            JSONObject eachData = jsonObject.optJSONObject(i);
            if (eachData != null) {
                CNProgramDetailDataSet eachDataSet = new CNProgramDetailDataSet();

                eachDataSet.mProgramId = eachData.optString("program_id");
                eachDataSet.mProgramTitle = eachData.optString("program_title");
                eachDataSet.mProgramIntro = eachData.optString("program_intro");
                eachDataSet.mBoardStartDate = eachData.optString("board_start_ymd");
                eachDataSet.mBoardEndDate = eachData.optString("board_end_ymd");
                // Unlike CNProgramListParser, no img_id is read here; a missing or non-numeric
                // view_cnt becomes 0.
                eachDataSet.mViewCount = eachData.optInt("view_cnt", 0);

                resultSet.addDataSet(eachDataSet);
            } // end if (eachData != null)
        } // end for i
    }
}
