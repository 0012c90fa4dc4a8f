/*
 * Parses an artist search response into a CNSearchArtistDataSet through onSearchParser, which
 * reads the paging fields from the top-level object and hands its "list" array to
 * parseListDataSet. The inherited onParse and parseDataSet return null here. getBaseResultSet is
 * not used, so no result code or message is captured.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNSearchArtistDataSet;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 아티스트에서 아티스트를 검색했을 경우 리턴되는 데이터 Parser
public class CNMnetForKakaoArtistSearchParser extends CNMnetForKakaoBaseParser {

  @Override
  protected CNBaseDataSet parseDataSet(JSONObject dataObject) {
    return null;
  }

  /**
   * Unlike the song parsers, this returns null for an empty array as well as for a null one;
   * entries that are not objects are skipped.
   */
  @Override
  protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray resultJsonArray) {
    ArrayList<CNBaseDataSet> listDataSet = null;
    
    if (resultJsonArray != null) {
      int jsonArrayCount = resultJsonArray.length();
      
      if (jsonArrayCount > 0) {
        listDataSet = new ArrayList<CNBaseDataSet>();
        CNArtistItem tempDataSet = null;
        JSONObject tempJsonObject;
        
        for (int idx = 0; idx < jsonArrayCount; idx++) {
          tempJsonObject = resultJsonArray.optJSONObject(idx);
          
          if (tempJsonObject != null) {
            tempDataSet = new CNArtistItem();
            
            // The artist id is kept as a string here, read from the short keys "id" and "nm".
            tempDataSet.artistId = tempJsonObject.optString("id");
            tempDataSet.artistNm = tempJsonObject.optString("nm");
            
            listDataSet.add(tempDataSet);
          }
        }
      }
    }
    
    return listDataSet;
  }

  @Override
  public CNMnetForKakaoResultSet onParse(JSONObject resultJsonObject) {
    return null;
  }
  
  /**
   * 아티스트 검색 결과의 페이지 정보와 아티스트 목록을 파싱하여
   * CNSearchArtistDataSet 으로 전달한다.
   * 
   * @param _object
   * @return
   */
  public CNBaseDataSet onSearchParser(JSONObject _object) {
    CNSearchArtistDataSet resultSet = null;
    
    if (_object != null) {
      resultSet = new CNSearchArtistDataSet();
      
      if (_object != null) {
        // Each paging value defaults to 0 when its key is missing.
        resultSet.totalCount = _object.optInt("totcnt");
        resultSet.psize = _object.optInt("psize");
        resultSet.erow = _object.optInt("erow");
        resultSet.pnum = _object.optInt("pnum");
        resultSet.srow = _object.optInt("srow");
        
        JSONArray jsonArrayData = _object.optJSONArray("list");
        
        // An empty or missing "list" leaves mArtistSearchResult unassigned.
        if (jsonArrayData != null && jsonArrayData.length() > 0) {
          if (jsonArrayData != null) {
            ArrayList<CNBaseDataSet> artistListData = parseListDataSet(jsonArrayData);
            if (artistListData != null) {
              resultSet.mArtistSearchResult = artistListData;
            }
          }
        }
      }
    }
    
    return resultSet;
  }
}
