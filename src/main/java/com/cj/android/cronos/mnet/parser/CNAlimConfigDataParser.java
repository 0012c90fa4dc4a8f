/*
 * Reads the alert tab's notification settings from the first element of the response's data array
 * into a CNAlimConfigDataSet. The settings are the personal and service notification flags, the
 * start and end times and the all-day flag, each copied as a string.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNAlimConfigDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 알림 설정 탭의 정책정보 파서
 * 
 */
public class CNAlimConfigDataParser implements CNBaseDataParser {

    /**
     * 
     * API 데이터 파싱
     * 
     */
    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
        CNAlimConfigDataSet resultData = null;

        if (jsonData != null) {
            // Any exception inside this block, including the one raised when getDataJsonArray
            // returns null, is printed and turns the result into null, so callers see null rather
            // than an exception.
            try {
                JSONArray jsonArrayObj = jsonData.getDataJsonArray();
                JSONObject jsonDataObj = jsonArrayObj.optJSONObject(0);

                if (jsonDataObj != null) {
                    resultData = new CNAlimConfigDataSet();

                    // optString yields an empty string for a missing key, so absent settings
                    // arrive as "" rather than null.
                    resultData.setMy_noti_flg(jsonDataObj.optString("my_noti_flg"));
                    resultData.setMnet_noti_flag(jsonDataObj.optString("mnet_noti_flg"));
                    resultData.setStart_hhmm(jsonDataObj.optString("start_hhmm"));
                    resultData.setEnd_hhmm(jsonDataObj.optString("end_hhmm"));
                    resultData.setFulltime_flg(jsonDataObj.optString("fulltime_flg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                resultData = null;
            }
        }

        return resultData;
    }

    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
        // Always returns null; this response is read only as a single object.
        return null;
    }

}
