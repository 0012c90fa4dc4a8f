/*
 * Builds a CNBulkDataSet from an artist's related-album response, filling up to three album lists
 * (albumlist, otherlist and joinlist) from the first element of the data array. parseData checks
 * the input one level at a time and then hands each list key to addParsedList. addParsedList
 * parses every list with one shared CNMusicAlbumDataParser. parseArrayData always returns null.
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
 * 앨범 정보 파서
 * 
 */
public class CNArtistRelatedAlbumDataParser implements CNBaseDataParser {

    /**
     * 
     * <body> -> Data -> Root -> 0 -> albumlist
     * 
     */
    public static final String DATA_TYPE_ALBUM_LIST = "albumlist";

    /**
     * 
     * <body> -> Data -> Root -> 0 -> otherlist
     * 
     */
    public static final String DATA_TYPE_OTHER_LIST = "otherlist";

    /**
     * 
     * <body> -> Data -> Root -> 0 -> joinlist
     * 
     */
    public static final String DATA_TYPE_JOIN_LIST = "joinlist";

    /**
     * Looks up the array stored under type in jsonObject, parses it with the given album parser
     * and adds the result tagged with type. A missing key, a non-array value, or a null or empty
     * parse result leaves resultSubList unchanged.
     */
    private void addParsedList(CNBulkDataSet resultSubList, JSONObject jsonObject, String type, CNMusicAlbumDataParser musicAlbumDataParser) {
        JSONArray jsonSubArray = jsonObject.optJSONArray(type);
        if (null != jsonSubArray) {
            ArrayList<CNBaseDataSet> subList = musicAlbumDataParser.parseArrayData(jsonSubArray);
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
        // Returned as null when jsonData is null, when the data array is null or empty, or when
        // its first element is not an object.
        CNBulkDataSet resultSubList = null;

        if (jsonData != null) {

            JSONArray jsonArrayObj = jsonData.getDataJsonArray();

            if (jsonArrayObj != null) {
                int arrayCount = jsonArrayObj.length();
                if (arrayCount > 0) {

                    JSONObject jsonObject = jsonArrayObj.optJSONObject(0);
                    if (jsonObject != null) {
                        // Created before any list is read, so a first element lacking all three
                        // keys still returns an empty, non-null bulk set.
                        resultSubList = new CNBulkDataSet();

                        // One parser instance serves all three lists; addParsedList calls it once
                        // per key, in the order album, other, join.
                        CNMusicAlbumDataParser musicAlbumDataParser = new CNMusicAlbumDataParser();

                        addParsedList(resultSubList, jsonObject, DATA_TYPE_ALBUM_LIST, musicAlbumDataParser);
                        addParsedList(resultSubList, jsonObject, DATA_TYPE_OTHER_LIST, musicAlbumDataParser);
                        addParsedList(resultSubList, jsonObject, DATA_TYPE_JOIN_LIST, musicAlbumDataParser);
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
