/*
 * Builds a CNBulkDataSet of an artist's related songs from the first element of the response's
 * data array. It fills up to four song lists: otherlist, composelist, writelist and joinlist.
 * parseData checks each level of the input and then calls addParsedList once per key, with a
 * single shared CNMusicSongDataParser. parseArrayData always returns null, so parseData is the
 * only method that gives a result.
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
 * 가수 관련 곡 정보 파서
 * 
 */
public class CNArtistRelatedSongDataParser implements CNBaseDataParser {

    /**
     * 
     * <body> -> Data -> Root -> 0 -> otherlist
     * 
     */
    public static final String DATA_TYPE_OTHER_LIST = "otherlist";

    /**
     * 
     * <body> -> Data -> Root -> 0 -> composelist
     * 
     */
    public static final String DATA_TYPE_COMPOSE_LIST = "composelist";

    /**
     * 
     * <body> -> Data -> Root -> 0 -> writelist
     * 
     */
    public static final String DATA_TYPE_WRITE_LIST = "writelist";

    /**
     * 
     * <body> -> Data -> Root -> 0 -> joinlist
     * 
     */
    public static final String DATA_TYPE_JOIN_LIST = "joinlist";

    /**
     * Reads the array stored under type, parses it into song items and adds them tagged with type.
     * Nothing is added when the key is missing, holds a non-array value, or parses to a null or
     * empty list.
     */
    private void addParsedList(CNBulkDataSet resultSubList, JSONObject jsonObject, String type, CNMusicSongDataParser musicSongDataParser) {
        JSONArray jsonSubArray = jsonObject.optJSONArray(type);
        if (null != jsonSubArray) {
            ArrayList<CNBaseDataSet> subList = musicSongDataParser.parseArrayData(jsonSubArray);
            if (subList != null && subList.size() > 0) {
                resultSubList.add(subList, type);
            }
        }
    }

    /**
     * 
     * API 데이터 파싱
     * 
     */
    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
        // Null is returned when jsonData is null, when the data array is null or has length 0, or
        // when element 0 is not a JSON object.
        CNBulkDataSet resultSubList = null;

        if (jsonData != null) {

            JSONArray jsonArrayObj = jsonData.getDataJsonArray();

            if (jsonArrayObj != null) {
                int arrayCount = jsonArrayObj.length();
                if (arrayCount > 0) {

                    JSONObject jsonObject = jsonArrayObj.optJSONObject(0);
                    if (jsonObject != null) {
                        // Made before the keys are checked, so an object with none of the four
                        // lists yields an empty bulk set, which callers must tell apart from null.
                        resultSubList = new CNBulkDataSet();

                        CNMusicSongDataParser musicSongDataParser = new CNMusicSongDataParser();

                        // Lists are added in the fixed order other, compose, write, join, and each
                        // is added only if it holds at least one parsed song.
                        addParsedList(resultSubList, jsonObject, DATA_TYPE_OTHER_LIST, musicSongDataParser);
                        addParsedList(resultSubList, jsonObject, DATA_TYPE_COMPOSE_LIST, musicSongDataParser);
                        addParsedList(resultSubList, jsonObject, DATA_TYPE_WRITE_LIST, musicSongDataParser);
                        addParsedList(resultSubList, jsonObject, DATA_TYPE_JOIN_LIST, musicSongDataParser);
                    }
                }
            }

        }

        return resultSubList;
    }

    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
        // Always returns null.
        return null;
    }

}
