/*
 * Maps each object in the response array to a CNSongDataSet with song, album, artist and video ids
 * and names, running time and two yes/no flags, and appends each to the result set in array order.
 * Non-object elements are skipped and an empty array adds nothing.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNSongDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSongListParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        int size = jsonObject.length();
        for (int i = 0; i < size; i++) {
            JSONObject eachData = jsonObject.optJSONObject(i);
            if (eachData != null) {
                CNSongDataSet eachDataSet = new CNSongDataSet();

                eachDataSet.mSongId = eachData.optString("song_id");
                eachDataSet.mSongName = eachData.optString("song_nm");
                eachDataSet.mAlbumId = eachData.optString("album_id");
                eachDataSet.mAlbumName = eachData.optString("album_nm");
                eachDataSet.mArtistId = eachData.optString("artist_id");
                eachDataSet.mArtistName = eachData.optString("artist_nm");
                eachDataSet.mMvId = eachData.optString("mv_id");
                // mIsMv is true only for the exact string "Y"; "N", "y" or a missing mv_yn give
                // false.
                eachDataSet.mIsMv = "Y".equals(eachData.optString("mv_yn"));
                eachDataSet.mMvTypeCd = eachData.optString("mv_type_cd");
                // running_time stays the raw string; no parsing into seconds happens here.
                eachDataSet.mRunningTime = eachData.optString("running_time");
                // mIsTitle follows the same rule: only "Y" in title_yn gives true.
                eachDataSet.mIsTitle = "Y".equals(eachData.optString("title_yn"));

                resultSet.addDataSet(eachDataSet);
            } // end if (eachData != null)
        } // end for i
    }
}
