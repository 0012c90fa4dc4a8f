/*
 * Parses a lyric response. onParse reads the envelope via getBaseResultSet and passes the first
 * element of "data" to parseDataSet. parseDataSet builds a CNMusicLyricInfoDataSet holding the
 * plain lyrics, the registering user fields and the timed lines from "realtmlyrics".
 * parseListDataSet returns null and is not used.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNMusicLyricInfoDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNRealTimeLyric;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNMnetForKakaoLyricInfoDataParser extends CNMnetForKakaoBaseParser {

  @Override
  protected CNBaseDataSet parseDataSet(JSONObject _object) {

    CNMusicLyricInfoDataSet lyricDataSet = null;

    if (_object != null) {
      lyricDataSet = new CNMusicLyricInfoDataSet();

      lyricDataSet.lyrics = _object.optString("lyrics");

      lyricDataSet.reguserid = _object.optString("reguserid");
      lyricDataSet.regusernm = _object.optString("regusernm");

      // realLyric is only assigned when "realtmlyrics" is an array. Each object entry becomes one
      // CNRealTimeLyric, in array order, built from its "start" value (0 if missing) and its
      // "line" text.
      JSONArray realTimeLyricArray = _object.optJSONArray("realtmlyrics");

      if (realTimeLyricArray != null) {
        int realDataCount = realTimeLyricArray.length();
        // The list is sized to the JSON array length, which is an upper bound because non-object
        // entries are skipped.
        ArrayList<CNRealTimeLyric> realTimeLyrics = new ArrayList<CNRealTimeLyric>(realDataCount);

        for (int idx = 0; idx < realDataCount; idx++) {
          JSONObject realDataObject = realTimeLyricArray.optJSONObject(idx);

          if (realDataObject != null) {
            CNRealTimeLyric realLyricData = new CNRealTimeLyric(realDataObject.optInt("start"), realDataObject.optString("line"));

            realTimeLyrics.add(realLyricData);
          }
        }
        lyricDataSet.realLyric = realTimeLyrics;
      }
    }

    return lyricDataSet;
  }

  @Override
  protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray _array) {
    return null;
  }

  /**
   * 데이터 파싱
   */
  @Override
  public CNMnetForKakaoResultSet onParse(JSONObject _object) {

    CNMnetForKakaoResultSet resultSet = null;

    if (_object != null) {
      resultSet = super.getBaseResultSet(_object);

      JSONArray jsonArrayData = _object.optJSONArray("data");

      // Only the first element is parsed, and an empty array leaves mData unassigned.
      if (jsonArrayData != null && jsonArrayData.length() > 0) {
        if (jsonArrayData != null) {
          JSONObject dataObject = jsonArrayData.optJSONObject(0);
          
          if (dataObject != null) {
            // The cast holds because parseDataSet here only returns a CNMusicLyricInfoDataSet,
            // which is non-null for the non-null object passed in.
            CNMusicLyricInfoDataSet tempLyricDataSet = (CNMusicLyricInfoDataSet) parseDataSet(dataObject);
            
            resultSet.mData = tempLyricDataSet;
          }
        }
      }
    }
    
    return resultSet;
  }
}
