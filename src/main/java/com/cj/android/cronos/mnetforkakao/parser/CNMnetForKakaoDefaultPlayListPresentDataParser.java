/*
 * Reads the reply to a present request. onParse takes the envelope fields from getBaseResultSet,
 * then copies the result, msg and play_id values from the first element of "data" into a
 * CNDefaultPlayListPresentDataSet. The per-object and per-array hooks return null and are not
 * called.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNDefaultPlayListPresentDataSet;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 선물 관련 데이터 파싱
 * 
 */
public class CNMnetForKakaoDefaultPlayListPresentDataParser extends CNMnetForKakaoBaseParser {

  @Override
  protected CNBaseDataSet parseDataSet(JSONObject _object) {
    return null;
  }

  @Override
  protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray _array) {
    
    return null;
  }

  @Override
  public CNMnetForKakaoResultSet onParse(JSONObject _object) {
    CNMnetForKakaoResultSet resultSet = null;
    
    if (_object != null) {
      resultSet = super.getBaseResultSet(_object);
      
      JSONArray jsonArrayData = _object.optJSONArray("data");
      
      // Only element 0 is read; an empty or missing array, or a first element that is not an
      // object, leaves mData unassigned.
      if (jsonArrayData != null && jsonArrayData .length() > 0) {
        JSONObject dataObject = jsonArrayData.optJSONObject(0);
        
        if (dataObject != null) {
          CNDefaultPlayListPresentDataSet dataSet = new CNDefaultPlayListPresentDataSet();
          dataSet.result = dataObject.optString("result");
          dataSet.msg = dataObject.optString("msg");
          
          // play_id reads as 0 when the key is missing or not numeric.
          dataSet.play_id = dataObject.optInt("play_id");
          
          resultSet.mData = dataSet;
        }
      }
    }
    
    return resultSet;
  }
}
