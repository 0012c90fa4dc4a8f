/*
 * Parses an album search response. parseData copies the paging numbers from the response's result
 * object, then passes its "list" array to the JSONArray overload of parseArrayData. That overload
 * builds one album record per element and splits the multi-artist fields on the "♩" separator into
 * artist items. The interface's parseArrayData, which takes the whole data set, always returns
 * null and is not used here.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicAlbumDataSet;
import com.cj.android.cronos.mnet.data.CNSearchAlbumDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSearchAlbumDataParser implements CNBaseDataParser
{
    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
    {
        // The result is null only with no input; an input with no result object still yields a
        // search record whose paging fields are left unset.
        CNSearchAlbumDataSet searchDataSet = null;

        if(null != jsonDataSet)
        {
            searchDataSet = new CNSearchAlbumDataSet();

            JSONObject resultObj = jsonDataSet.getResultJsonObj();

            if(null != resultObj)
            {
                // Paging values come through optInt, so each missing key gives 0.
                searchDataSet.setTotalCount(resultObj.optInt("totcnt"));
                searchDataSet.setPsize(resultObj.optInt("psize"));
                searchDataSet.setErow(resultObj.optInt("erow"));
                searchDataSet.setPnum(resultObj.optInt("pnum"));
                searchDataSet.setSrow(resultObj.optInt("srow"));

                JSONArray jsonArrayData = resultObj.optJSONArray("list");
                if(null != jsonArrayData)
                {
                    // An absent or empty "list" leaves the search-result setter uncalled, which
                    // keeps only the paging numbers.
                    if(jsonArrayData.length() > 0)
                    {
                        if(null != jsonArrayData)
                        {
                            ArrayList<CNBaseDataSet> albumListData = parseArrayData(jsonArrayData);
                            if(null != albumListData)
                            {
                                searchDataSet.setAlbumSearchResult(albumListData);
                            }
                        }
                    }
                }
            }
        }

        return searchDataSet;
    }

    /**
     * Returns null for a null or empty array, and otherwise a list with one album record per
     * element, in array order.
     */
    public ArrayList<CNBaseDataSet> parseArrayData(JSONArray jsonArrayObj) throws JSONException, Exception
    {
        if(jsonArrayObj != null)
        {
            int arrayCount = jsonArrayObj.length();
            if(arrayCount > 0)
            {
                ArrayList<CNBaseDataSet> dataSetList = new ArrayList<CNBaseDataSet>();

                for(int i = 0; i < arrayCount; ++i)
                {
                    // getJSONObject throws JSONException for an element that is not an object, and
                    // that exception passes up through parseData; sibling parsers use
                    // optJSONObject here.
                    JSONObject jsonObj = jsonArrayObj.getJSONObject(i);
                    if(null != jsonObj)
                    {
                        CNMusicAlbumDataSet dataSet = new CNMusicAlbumDataSet();
                        dataSet.setAlbumid(jsonObj.optString("id"));
                        dataSet.setAlbumnm(jsonObj.optString("nm"));
                        dataSet.setAlbumtype(jsonObj.optString("type"));
                        dataSet.setAlbumtypecd(jsonObj.optString("type_cd"));
                        dataSet.setReleaseymd(jsonObj.optString("ymd"));
                        dataSet.setSongid(jsonObj.optString("title_song_id"));
                        dataSet.setSongnm(jsonObj.optString("title_song_nm"));

                        // optString returns an empty string for a missing key, so the contains
                        // checks below always have a string to test.
                        String artist_ids = jsonObj.optString("artist_ids");
                        String artist_nms = jsonObj.optString("artist_nms");

                        ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();

                        // 아티스트 아이디와 이름이 복수일때 구분자로 구분되어 있다.
                        if(artist_ids.contains("♩") && artist_nms.contains("♩"))
                        {
                            // For example, ids "a1♩a2" and names "Foo♩Bar" split into two artist
                            // items, (a1, Foo) and (a2, Bar).
                            String[] stringArtistIds = artist_ids.split("♩");
                            String[] stringArtistNms = artist_nms.split("♩");
                            // The id count decides how many artist items are made, and any extra
                            // names are ignored.
                            final int nArtistCount = stringArtistIds.length;
                            for(int k = 0; k < nArtistCount; ++k)
                            {
                                CNArtistItem artistItem = new CNArtistItem();
                                artistItem.setArtistId(stringArtistIds[k]);
                                // With fewer names than ids, the remaining artists get an empty
                                // name; e.g. ids "a1♩a2♩a3" with names "Foo♩Bar" make a3 nameless.
                                artistItem.setArtistNm(k < stringArtistNms.length ? stringArtistNms[k] : "");
                                artistItemList.add(artistItem);
                            }
                        }
                        else
                        {
                            // This branch also runs when only one of the two strings contains the
                            // separator, so ids "a1♩a2" with the name "Foo" give one item that
                            // holds both full strings.
                            CNArtistItem artistItem = new CNArtistItem();
                            artistItem.setArtistId(artist_ids);
                            artistItem.setArtistNm(artist_nms);
                            artistItemList.add(artistItem);
                        }

                        dataSet.setArtistItemList(artistItemList);
                        dataSetList.add(dataSet);
                    }
                }

                return dataSetList;
            }
        }
        return null;
    }

    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
    {
        // Always returns null; search results reach callers only through parseData.
        return null;
    }
}
