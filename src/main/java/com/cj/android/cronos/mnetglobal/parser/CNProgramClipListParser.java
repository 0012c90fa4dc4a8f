/*
 * Converts each object in the response array into a CNProgramClipDataSet, copying the mv_* keys
 * plus release date, view count, running time and image id, and appends each to the result set in
 * array order. Non-object elements are skipped. CNSearchAllParser reads its video entries with the
 * same keys.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNProgramClipDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNProgramClipListParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        int size = jsonObject.length();
        for (int i = 0; i < size; i++) {
            JSONObject eachData = jsonObject.optJSONObject(i);
            if (eachData != null) {
                CNProgramClipDataSet eachDataSet = new CNProgramClipDataSet();

                eachDataSet.mClipId = eachData.optString("mv_id");
                eachDataSet.mClipType = eachData.optString("mv_type");
                eachDataSet.mClipTypeCd = eachData.optString("mv_type_cd");
                eachDataSet.mClipTitle = eachData.optString("mv_title");
                eachDataSet.mClipParentId = eachData.optString("mv_prent_id");
                eachDataSet.mClipParentTitle = eachData.optString("mv_parent_title");
                eachDataSet.mClipIntro = eachData.optString("mv_intro");
                // Only the exact string "Y" sets mIsMv; "N", lowercase "y" or a missing key all
                // give false.
                eachDataSet.mIsMv = "Y".equals(eachData.optString("mv_yn"));
                eachDataSet.mReleaseDate = eachData.optString("release_ymd");
                // A missing or non-numeric view_cnt becomes 0, so the count is never absent.
                eachDataSet.mViewCount = eachData.optInt("view_cnt", 0);
                // running_time is stored as the raw string, not converted to a number.
                eachDataSet.mRunningTime = eachData.optString("running_time");
                eachDataSet.mImageId = eachData.optString("img_id");

                resultSet.addDataSet(eachDataSet);
            } // end if (eachData != null)
        } // end for i
    }
}
