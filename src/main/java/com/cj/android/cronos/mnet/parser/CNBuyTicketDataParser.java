/*
 * Reads pass purchase results from the response's data array into CNBuyTicketDataSet objects,
 * copying nine string fields: item, timed, period, date, price, desc, payStatus, smartFree and
 * message. parseData uses only the first array element, while parseArrayData converts every
 * element that is a JSON object. Both read each field with optString, so a missing key becomes an
 * empty string and price stays text.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNBuyTicketDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 이용권 구매 정보 파서
 * 
 */

public class CNBuyTicketDataParser implements CNBaseDataParser {
    /**
     * 
     * API 데이터 파싱
     * 
     */
    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
        // Remains null when jsonData is null, when the data array is null, or when element 0 is
        // missing or not an object.
        CNBuyTicketDataSet resultData = null;

        if (jsonData != null) {
            JSONArray jsonArrayObj = jsonData.getDataJsonArray();
            // The ternary guards against a null array, and optJSONObject(0) itself yields null on
            // an empty array instead of throwing.
            JSONObject jsonDataObj = (jsonArrayObj == null) ? null : jsonArrayObj.optJSONObject(0);

            if (jsonDataObj != null) {
                resultData = new CNBuyTicketDataSet();

                resultData.setItem(jsonDataObj.optString("item"));
                resultData.setTimed(jsonDataObj.optString("timed"));
                resultData.setPeriod(jsonDataObj.optString("period"));
                resultData.setDate(jsonDataObj.optString("date"));
                resultData.setPrice(jsonDataObj.optString("price"));
                resultData.setDesc(jsonDataObj.optString("desc"));
                resultData.setPayStatus(jsonDataObj.optString("payStatus"));
                resultData.setSmartFree(jsonDataObj.optString("smartFree"));
                resultData.setMessage(jsonDataObj.optString("message"));
            }
        }

        return resultData;
    }

    /**
     * 
     * API 데이터 파싱 (리스트)
     * 
     */
    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {

        // Stays null only when jsonData is null; otherwise a list is built here and reset to null
        // later if it ends up empty.
        ArrayList<CNBaseDataSet> resultDataList = null;

        if (jsonData != null) {
            resultDataList = new ArrayList<CNBaseDataSet>();
            JSONArray jsonArrayDataObj = jsonData.getDataJsonArray();

            // A null data array counts as zero entries, so the loop is skipped and the empty list
            // becomes null below.
            int arrayCount = (jsonArrayDataObj == null) ? 0 : jsonArrayDataObj.length();
            for (int index = 0; index < arrayCount; index++) {
                JSONObject jsonDataObj = jsonArrayDataObj.optJSONObject(index);
                // Elements that are not objects are dropped without stopping the loop; for
                // example, an array of object, number, object gives a two-item list.
                if (jsonDataObj != null) // 데이터가 없으면 skip...
                {
                    CNBuyTicketDataSet data = new CNBuyTicketDataSet();

                    data.setItem(jsonDataObj.optString("item"));
                    data.setTimed(jsonDataObj.optString("timed"));
                    data.setPeriod(jsonDataObj.optString("period"));
                    data.setDate(jsonDataObj.optString("date"));
                    data.setPrice(jsonDataObj.optString("price"));
                    data.setDesc(jsonDataObj.optString("desc"));
                    data.setPayStatus(jsonDataObj.optString("payStatus"));
                    data.setSmartFree(jsonDataObj.optString("smartFree"));
                    data.setMessage(jsonDataObj.optString("message"));
                    resultDataList.add(data);
                }
            }
            // An empty result is returned as null, so callers never get an empty list: null means
            // either no input or no usable entries.
            if (resultDataList.size() <= 0) {
                resultDataList = null;
            }
        
        }

        return resultDataList;
    }
}
