/*
 * Builds one CNBulkDataSet from the first element of a response's data array, collecting a
 * composer and a writer artist item plus up to three song lists. Each constant string serves
 * twice: as the JSON key read from that element and as the key under which the result is stored in
 * the bulk set. Artist items are stored through putExtraDataSet, while song lists are delegated to
 * CNMusicSongDataParser and stored with add. parseArrayData always returns null, so only parseData
 * produces results.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNBulkDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 이 클래스는 노래 연관곡 데이터를 파싱한다. 파싱한 데이터는 CNBulkDataSet 객체를 통해 노출된다.
 */
public class CNSongRelatedSongDataParser implements CNBaseDataParser
{

    /**
     * 작곡가 정보 데이터를 나타내는 키.
     */
    public static final String DATA_TYPE_COMPOSER_LIST = "composerlist";

    /**
     * 작사가 정보 데이터를 나타내는 키.
     */
    public static final String DATA_TYPE_WRITER_LIST = "writerlist";

    /**
     * 작곡 노래 리스트 데이터를 나타내는 키.
     */
    public static final String DATA_TYPE_COMPOSE_LIST = "composelist";

    /**
     * 작사 노래 리스트 데이터를 나타내는 키.
     */
    public static final String DATA_TYPE_WRITE_LIST = "writelist";

    /**
     * 기타 노래 리스트 데이터를 나타내는 키.
     */
    public static final String DATA_TYPE_OTHER_LIST = "otherlist";

    /**
     * Looks up key as a JSON array and hands it to the shared song parser. The list is stored only
     * when it has at least one entry, so an absent or empty array leaves nothing under key at all.
     */
    private void parseSubList(CNBulkDataSet dataSet, JSONObject jsonObject, String key, CNMusicSongDataParser musicSongDataParser)
    {
        JSONArray jsonSubArray = jsonObject.optJSONArray(key);
        if (jsonSubArray != null)
        {
            ArrayList<CNBaseDataSet> list = musicSongDataParser.parseArrayData(jsonSubArray);
            if (list != null && list.size() > 0)
            {
                dataSet.add(list, key);
            }
        }
    }

    /**
     * Only the first element of the named array is used. With a composerlist of two artists, just
     * the first artist's id and name are stored under "composerlist".
     */
    private void parseArtistItem(JSONObject jsonObject, String listName, CNBulkDataSet bulkDataSet)
    {
        JSONArray jsonComposerArray = jsonObject.optJSONArray(listName);
        if (jsonComposerArray != null && jsonComposerArray.length() > 0)
        {
            JSONObject jsonComposer = jsonComposerArray.optJSONObject(0);
            if (jsonComposer != null)
            {
                CNArtistItem artistItem = new CNArtistItem();
                artistItem.setArtistId(jsonComposer.optString("artistid"));
                artistItem.setArtistNm(jsonComposer.optString("artistnm"));

                bulkDataSet.putExtraDataSet(listName, artistItem);
            }
        }
    }

    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception
    {
        return null;
    }

    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception
    {
        // Stays null, and is returned as null, unless the data array exists, is non-empty and
        // starts with a JSON object. Later array elements are ignored.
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

                        parseArtistItem(jsonObject, DATA_TYPE_COMPOSER_LIST, bulkDataSet);
                        parseArtistItem(jsonObject, DATA_TYPE_WRITER_LIST, bulkDataSet);

                        // One song parser instance serves all three sub-lists, which are added in
                        // the order other, compose, write.
                        CNMusicSongDataParser musicSongDataParser = new CNMusicSongDataParser();

                        parseSubList(bulkDataSet, jsonObject, DATA_TYPE_OTHER_LIST, musicSongDataParser);
                        parseSubList(bulkDataSet, jsonObject, DATA_TYPE_COMPOSE_LIST, musicSongDataParser);
                        parseSubList(bulkDataSet, jsonObject, DATA_TYPE_WRITE_LIST, musicSongDataParser);
                    }
                }
            }
        }

        return bulkDataSet;
    }
}
