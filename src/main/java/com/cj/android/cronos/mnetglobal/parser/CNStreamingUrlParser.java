/*
 * Builds one CNStreamingUrlDataSet per object in the response array, passing the serverurl and
 * fileurl values through CNMnetGlobalAES.getInstance().decrypt before storing them, and appends
 * each to the result set in array order.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.CNMnetGlobalAES;
import com.cj.android.cronos.mnetglobal.data.CNStreamingUrlDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNStreamingUrlParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        int size = jsonObject.length();
        for (int i = 0; i < size; i++) {
            JSONObject eachData = jsonObject.optJSONObject(i);
            if (eachData != null) {
                CNStreamingUrlDataSet eachDataSet = new CNStreamingUrlDataSet();

                // Any exception from decrypt propagates out, since onParseContent declares
                // Exception, halting the loop with earlier sets already added.
                eachDataSet.mServerUrl = CNMnetGlobalAES.getInstance().decrypt(eachData.optString("serverurl"));
                eachDataSet.mFileUrl = CNMnetGlobalAES.getInstance().decrypt(eachData.optString("fileurl"));

                resultSet.addDataSet(eachDataSet);
            } // end if (eachData != null)
        } // end for i
    }
}
