/*
 * Converts the data array of a Mnet JSON response into a list of CNSocialStarBlogDataSet entries,
 * one for each element that is a JSON object. Only parseArrayData does any work, because parseData
 * always returns null, so callers must use the array form. For each entry the top-level string
 * fields are copied first. The nested metaInfo array is then turned into artist or program meta
 * objects according to the entry's cateCd, and the remaining fields are copied after that. Every
 * field is read with optString, so a missing key yields an empty string rather than an exception.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSocialMetaInfoArtist;
import com.cj.android.cronos.mnet.data.CNSocialMetaInfoProgram;
import com.cj.android.cronos.mnet.data.CNSocialStarBlogDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSocialStarBlogDataParser implements CNBaseDataParser
{

    /**
     * Always returns null, because this parser produces results only through parseArrayData.
     */
    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception
    {
        return null;
    }

    /**
     * Returns null when jsonData is null, and otherwise a list, which is empty when the data array
     * is missing. Array elements that are not JSON objects are skipped, so an array of three
     * elements of which one is a number gives a list of two entries.
     */
    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception
    {
        if (jsonData != null)
        {
            ArrayList<CNBaseDataSet> arrayList = new ArrayList<CNBaseDataSet>();
            JSONArray jsonArrayObj = jsonData.getDataJsonArray();
            // The null test sits in the loop condition, so a missing data array ends the loop at
            // once instead of throwing.
            for (int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); i++)
            {
                JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
                if (jsonObj != null)
                {
                    CNSocialStarBlogDataSet dataSet = new CNSocialStarBlogDataSet();
                    dataSet.setUrl(jsonObj.optString("url"));
                    dataSet.setMcode(jsonObj.optString("mcode"));
                    dataSet.setUserID(jsonObj.optString("userID"));
                    dataSet.setUserTitle(jsonObj.optString("userTitle"));
                    // cateCd must be stored before the metaInfo loop below, because that loop
                    // reads it back through getCateCd to pick the meta type.
                    dataSet.setCateCd(jsonObj.optString("cateCd"));
                    dataSet.setContentNo(jsonObj.optString("contentNo"));
                    JSONArray metaArrayObj = jsonObj.optJSONArray("metaInfo");
                    // setMetaInfo is called only when metaInfo is a non-empty array. If it is
                    // missing or empty, the entry's meta info is not touched by this parser.
                    if (metaArrayObj != null && metaArrayObj.length() > 0)
                    {
                        ArrayList<CNBaseDataSet> metaArrayList = new ArrayList<CNBaseDataSet>();
                        // Index jj walks every meta element, and elements that are not objects are
                        // skipped without affecting the others.
                        for (int jj = 0; jj < metaArrayObj.length(); jj++)
                        {
                            JSONObject metaJsonObj = metaArrayObj.optJSONObject(jj);
                            if (metaJsonObj != null)
                            {
                                // 0201: artist meta info, 0204: program meta info
                                if ("0201".equals(dataSet.getCateCd()))
                                {
                                    // The branch depends on the parent entry's cateCd, not on
                                    // anything in the meta element, so every meta element of one
                                    // entry becomes the same type. With cateCd "0201" and three
                                    // meta objects, the list holds three CNSocialMetaInfoArtist
                                    // items.
                                    CNSocialMetaInfoArtist metaArtdataSet = new CNSocialMetaInfoArtist();
                                    metaArtdataSet.setArtistNm(metaJsonObj.optString("artistNm"));
                                    metaArtdataSet.setArtistId(metaJsonObj.optString("artistId"));
                                    metaArtdataSet.setLikeCnt(metaJsonObj.optString("likeCnt"));
                                    metaArtdataSet.setDispalyFlg(metaJsonObj.optString("displayFlg"));
                                    metaArtdataSet.setPopularCnt(metaJsonObj.optString("popularCnt"));
                                    metaArtdataSet.setViewCnt(metaJsonObj.optString("viewCnt"));
                                    metaArtdataSet.setImgArtist(metaJsonObj.optString("imgArtist"));
                                    metaArtdataSet.setImgDefaultArtist(metaJsonObj.optString("imgDefaultArtist"));
                                    metaArtdataSet.setArtistType(metaJsonObj.optString("artistType"));
                                    metaArtdataSet.setArtistDomain(metaJsonObj.optString("artistDomain"));
                                    metaArtdataSet.setArtistIndex(metaJsonObj.optString("artistIndex"));
                                    metaArtdataSet.setArtistTypeCd(metaJsonObj.optString("artistTypeCd"));
                                    metaArtdataSet.setArtistDomainCd(metaJsonObj.optString("artistDomainCd"));
                                    metaArtdataSet.setArtistNationality(metaJsonObj.optString("artistNationality"));
                                    metaArtdataSet.setArtistNationalityCd(metaJsonObj.optString("artistNationalityCd"));
                                    metaArtdataSet.setArtistPrevActiveNm(metaJsonObj.optString("artistPrevActiveNm"));
                                    metaArtdataSet.setArtistGender(metaJsonObj.optString("artistGender"));
                                    metaArtdataSet.setArtistBirthYmd(metaJsonObj.optString("artistBirthYmd"));
                                    metaArtdataSet.setActivePeriodStr(metaJsonObj.optString("activePeriodStr"));
                                    metaArtdataSet.setArtistRoleStr(metaJsonObj.optString("artistRoleStr"));
                                    metaArtdataSet.setMicroBlogUrl(metaJsonObj.optString("microBlogUrl"));
                                    metaArrayList.add(metaArtdataSet);
                                }
                                else if ("0204".equals(dataSet.getCateCd()))
                                {
                                    // Program meta objects get seventeen string fields copied.
                                    // Counts, dates and flags all stay strings, so any numeric use
                                    // must parse them first.
                                    CNSocialMetaInfoProgram metaProgramdataSet = new CNSocialMetaInfoProgram();
                                    metaProgramdataSet.setProgramTitle(metaJsonObj.optString("programTitle"));
                                    metaProgramdataSet.setUpdateDt(metaJsonObj.optString("updateDt"));
                                    metaProgramdataSet.setCreateDt(metaJsonObj.optString("createDt"));
                                    metaProgramdataSet.setImgProgram(metaJsonObj.optString("imgProgram"));
                                    metaProgramdataSet.setBroadStartYmd(metaJsonObj.optString("broadStartYmd"));
                                    metaProgramdataSet.setBroadEndYmd(metaJsonObj.optString("broadEndYmd"));
                                    metaProgramdataSet.setGenreNm(metaJsonObj.optString("genreNm"));
                                    metaProgramdataSet.setDisplayFlg(metaJsonObj.optString("displayFlg"));
                                    metaProgramdataSet.setImgId(metaJsonObj.optString("imgId"));
                                    metaProgramdataSet.setProgramId(metaJsonObj.optString("programId"));
                                    metaProgramdataSet.setImgDefaultProgram(metaJsonObj.optString("imgDefaultProgram"));
                                    metaProgramdataSet.setChannelCd(metaJsonObj.optString("channelCd"));
                                    metaProgramdataSet.setOnAirFlg(metaJsonObj.optString("onAirFlg"));
                                    metaProgramdataSet.setSubGenreNm(metaJsonObj.optString("subGenreNm"));
                                    metaProgramdataSet.setProgramType(metaJsonObj.optString("programType"));
                                    metaProgramdataSet.setMainCnt(metaJsonObj.optString("mainCnt"));
                                    metaProgramdataSet.setClipCnt(metaJsonObj.optString("clipCnt"));
                                    metaArrayList.add(metaProgramdataSet);
                                }
                            }
                        }

                        // When cateCd matches neither branch, a list is still stored here, but an
                        // empty one, since no meta element was added.
                        dataSet.setMetaInfo(metaArrayList);
                    }

                    // The remaining top-level fields are copied whether or not metaInfo was
                    // present.
                    dataSet.setServiceFlg(jsonObj.optString("serviceFlg"));
                    dataSet.setCreateDt(jsonObj.optString("createDt"));
                    dataSet.setUserNm(jsonObj.optString("userNm"));
                    dataSet.setImgUser(jsonObj.optString("imgUser"));
                    dataSet.setImgDefaultUser(jsonObj.optString("imgDefaultUser"));
                    dataSet.setUrlSq(jsonObj.optString("urlSq"));
                    // Entries are appended in array order, so list positions follow the response
                    // order among the object elements.
                    arrayList.add(dataSet);
                }
            }
            return arrayList;
        }
        // A null jsonData yields null rather than an empty list, so callers must handle the two
        // outcomes separately.
        return null;
    }

}
