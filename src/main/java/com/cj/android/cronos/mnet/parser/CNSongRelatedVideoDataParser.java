/*
 * Builds one CNBulkDataSet holding a song's related videos from the first element of a response's
 * data array. The "mvlist" array is parsed by CNMusicVideoDataParser and the "cliplist" array by
 * CNTVProgramClipDataParser. Each result is stored under the same string that was used as its JSON
 * key. parseArrayData always returns null, so only parseData produces results.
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
 * 이 클래스는 노래의 연관 비디오 정보 (MV, Clip) 데이터를 파싱한다. 내부의 데이터를 정리하여 bulkDataSet 의 형태로 반환한다.
 */
public class CNSongRelatedVideoDataParser implements CNBaseDataParser
{

    /**
     * 연관 MV 정보를 나타내는 키값.
     */
    public static final String DATA_TYPE_MV_LIST = "mvlist";

    /**
     * 연관 클립 정보를 나타내는 키값.
     */
    public static final String DATA_TYPE_CLIP_LIST = "cliplist";

    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception
    {
        return null;
    }

    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception
    {
        // Returns null unless the data array is non-empty and its first element is a JSON object.
        // In that case a bulk set is returned even when neither list is present, so an empty bulk
        // set means no related videos.
        CNBulkDataSet bulkDataSet = null;

        if (jsonData != null)
        {
            JSONArray jsonArrayObj = jsonData.getDataJsonArray();
            if (jsonArrayObj != null)
            {
                int arrayCount = jsonArrayObj.length();
                if (arrayCount > 0)
                {
                    JSONObject jsonObject = jsonArrayObj.optJSONObject(0);
                    if (jsonObject != null)
                    {
                        bulkDataSet = new CNBulkDataSet();

                        JSONArray jsonSubArray = jsonObject.optJSONArray(DATA_TYPE_MV_LIST);
                        if (jsonSubArray != null)
                        {
                            CNMusicVideoDataParser parser = new CNMusicVideoDataParser();
                            ArrayList<CNBaseDataSet> list = parser.parseArrayData(jsonSubArray);
                            // A list is stored only when it has entries, so consumers find no
                            // "mvlist" key, rather than an empty list, when there are no videos.
                            if (list != null && list.size() > 0)
                            {
                                bulkDataSet.add(list, DATA_TYPE_MV_LIST);
                            }
                        }

                        // The clip lookup runs whether or not the MV list was found.
                        jsonSubArray = jsonObject.optJSONArray(DATA_TYPE_CLIP_LIST);
                        if (jsonSubArray != null)
                        {
                            CNTVProgramClipDataParser parser = new CNTVProgramClipDataParser();
                            ArrayList<CNBaseDataSet> list = parser.parseArrayData(jsonSubArray);
                            if (list != null && list.size() > 0)
                            {
                                bulkDataSet.add(list, DATA_TYPE_CLIP_LIST);
                            }
                        }
                    }
                }
            }
        }

        return bulkDataSet;
    }
}
