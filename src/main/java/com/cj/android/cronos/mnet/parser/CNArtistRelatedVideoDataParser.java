/*
 * Reads an artist's related-video response into a CNBulkDataSet with up to two tagged lists, taken
 * from the first element of the data array. Music videos under mvlist go through
 * CNMusicVideoDataParser, and TV program clips under cliplist go through
 * CNTVProgramClipDataParser. The video list is added first and the clip list second. Only
 * parseData yields data, because parseArrayData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNBulkDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 가수 관련 비디오 리스트 정보 파서
 * 
 */
public class CNArtistRelatedVideoDataParser implements CNBaseDataParser {

    /**
     * 
     * <body> -> Data -> Root -> 0 -> mvlist
     * 
     */
    public static final String DATA_TYPE_MV_LIST = "mvlist";

    /**
     * 
     * <body> -> Data -> Root -> 0 -> cliplist
     * 
     */
    public static final String DATA_TYPE_CLIP_LIST = "cliplist";

    /**
     * 
     * API 데이터 파싱
     * 
     */
    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
        // Left null when jsonData is null, when the data array is null or empty, or when element 0
        // is not a JSON object; in each of these cases null is the return value.
        CNBulkDataSet resultSubList = null;

        if (jsonData != null) {

            JSONArray jsonArrayObj = jsonData.getDataJsonArray();

            if (jsonArrayObj != null) {
                int arrayCount = jsonArrayObj.length();
                if (arrayCount > 0) {

                    JSONObject jsonObject = jsonArrayObj.optJSONObject(0);
                    if (jsonObject != null) {
                        // Created once a usable first element exists, so the method returns a
                        // non-null but possibly empty set even when both lists are absent.
                        resultSubList = new CNBulkDataSet();

                        // DATA_TYPE_MV_LIST
                        JSONArray jsonSubArray = jsonObject.optJSONArray(DATA_TYPE_MV_LIST);
                        // A missing mvlist key, or one holding something other than an array,
                        // gives null here and the video step is skipped.
                        if (null != jsonSubArray) {
                            CNMusicVideoDataParser subDataParser = new CNMusicVideoDataParser();
                            ArrayList<CNBaseDataSet> subList = subDataParser.parseArrayData(jsonSubArray);
                            // Only a list with at least one parsed item is added, so an empty
                            // mvlist leaves no entry under that tag.
                            if (subList != null && subList.size() > 0) {
                                resultSubList.add(subList, DATA_TYPE_MV_LIST);
                            }
                        }

                        // DATA_TYPE_CLIP_LIST
                        jsonSubArray = jsonObject.optJSONArray(DATA_TYPE_CLIP_LIST);
                        // Handled the same way as the video list, but with the clip parser, and
                        // added under cliplist only when non-empty.
                        if (null != jsonSubArray) {
                            CNTVProgramClipDataParser subDataParser = new CNTVProgramClipDataParser();
                            ArrayList<CNBaseDataSet> subList = subDataParser.parseArrayData(jsonSubArray);
                            if (subList != null && subList.size() > 0) {
                                resultSubList.add(subList, DATA_TYPE_CLIP_LIST);
                            }
                        }
                    }
                }
            }

        }

        return resultSubList;
    }

    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
        // Always null; use parseData for this response.
        return null;
    }

}
