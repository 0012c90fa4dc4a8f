/*
 * Turns a response whose "data" array holds a single object, keyed by group id with an array of
 * songs under each key, into a CNArtistRelateSongDataSet. onParse first builds the common result
 * fields through getBaseResultSet and collects the object's keys into a list. For each key it then
 * calls parseListDataSet, which calls parseDataSet once per song object. The result carries both
 * the key list and a map from each key to its parsed songs, so callers can walk the groups in the
 * order keys() returned them.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistRelateSongDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNSongDataItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNMnetForKakaoArtistRelateSongDataParser extends CNMnetForKakaoBaseParser {

  /**
   * Maps one song object onto a CNSongDataItem and returns null only for a null input.
   */
  @Override
  protected CNBaseDataSet parseDataSet(JSONObject _object) {

    CNSongDataItem tempSong = null;

    if (_object != null) {
      tempSong = new CNSongDataItem();

      // Missing numeric keys read as 0 and missing text keys as an empty string, so a sparse song
      // object still yields an item instead of failing.
      tempSong.songid = _object.optInt("songid");
      tempSong.songnm = _object.optString("songnm");
      tempSong.albumid = _object.optInt("albumid");
      tempSong.albumnm = _object.optString("albumnm");
      tempSong.imgurl = _object.optString("imgurl");
      tempSong.stgb = _object.optInt("stgb");
      tempSong.dlgb = _object.optInt("dlgb");
      tempSong.displayflg = _object.optString("displayflg");
      tempSong.adultflg = _object.optString("adultflg");
      tempSong.ringflg = _object.optString("ringflg");
      tempSong.bellflg = _object.optString("bellflg");
      tempSong.relvodflg = _object.optString("relvodflg");
      tempSong.ranking = _object.optString("ranking");
      tempSong.rankinter = _object.optString("rankinter");
      tempSong.rankintericon = _object.optString("rankintericon");
      tempSong.rankpreweek = _object.optString("rankpreweek");
      tempSong.rankpeak = _object.optString("rankpeak");
      tempSong.rankduring = _object.optString("rankduring");
      tempSong.boomid = _object.optString("boomid");
      tempSong.iosstgb = _object.optInt("iosstgb");
      tempSong.andstgb = _object.optInt("andstgb");
      tempSong.iosdlgb = _object.optInt("iosdlgb");
      tempSong.anddlgb = _object.optInt("anddlgb");
      tempSong.recomflg = _object.optString("recomflg");
      
      // If "artinfo" is absent or not an array, artinfo on the item is left unset. Entries that
      // are not objects are skipped, so an array of three where one is a string gives two artists.
      JSONArray artists = _object.optJSONArray("artinfo");
      
      if(artists != null)
      {
          ArrayList<CNBaseDataSet> artistList = new ArrayList<CNBaseDataSet>();
          
          int artCount = artists.length();
          
          for(int idx = 0; idx < artCount; idx++)
          {
              JSONObject artistObject = artists.optJSONObject(idx);
              
              if(artistObject != null)
              {
                  CNArtistDataItem tempArtist = new CNArtistDataItem();
                  
                  tempArtist.artistid = artistObject.optInt("artistid");
                  tempArtist.artistnm = artistObject.optString("artistnm");
                
                  artistList.add(tempArtist);
              }
          }
          
          tempSong.artinfo = artistList;
      }
    }

    return tempSong;
  }

  /**
   * Returns null for a null array, and otherwise a list of parsed songs in array order, which may
   * be empty.
   */
  @Override
  protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray _array) {

    ArrayList<CNBaseDataSet> dataList = null;

    if (_array != null) {
      dataList = new ArrayList<CNBaseDataSet>();
      int dataCount = _array.length();

      for (int idx = 0; idx < dataCount; idx++) {
        JSONObject dataObject = _array.optJSONObject(idx);
       
        if (dataObject != null) {
          // The cast holds because parseDataSet in this class only returns a CNSongDataItem or
          // null.
          CNSongDataItem tempSong = (CNSongDataItem) parseDataSet(dataObject);
          
          if (tempSong != null)
            dataList.add(tempSong);
        }
      }
    }

    return dataList;
  }

  @Override
  public CNMnetForKakaoResultSet onParse(JSONObject _object) {

    CNMnetForKakaoResultSet resultSet = null;

    if (_object != null) {
      resultSet = getBaseResultSet(_object);

      JSONArray dataArray = _object.optJSONArray("data");

      // Only the first element of "data" is read; an empty or missing array leaves mData
      // unassigned on the returned result set.
      if (dataArray != null && dataArray.length() > 0) {
    	  
        JSONObject mainObject = dataArray.optJSONObject(0);

        if (mainObject != null) {
        	
        	// Keys are copied out first so the same list both drives the loop below and is exposed
        	// as mGroupList.
        	Iterator<String> iter = mainObject.keys();
        	ArrayList<String> groupIdList = new ArrayList<String>();
        	
        	while(iter.hasNext())
        	{
        		groupIdList.add(iter.next());
        	}
        	
          CNArtistRelateSongDataSet relateSongDataSet = new CNArtistRelateSongDataSet();
          relateSongDataSet.mGroupList = groupIdList;

          HashMap<String, ArrayList<CNBaseDataSet>> relateSongDataList = new HashMap<String, ArrayList<CNBaseDataSet>>(groupIdList.size());
          String groupId = "";
          JSONArray dataList;
          ArrayList<CNBaseDataSet> list;

          int groupidCount = groupIdList.size();

          for (int idx = 0; idx < groupidCount; idx++) {
        	groupId = groupIdList.get(idx);
            // A key whose value is not an array gives null from optJSONArray, so null rather than
            // an empty list is stored in the map under that key.
            dataList = mainObject.optJSONArray(groupId);
            list = parseListDataSet(dataList);
            relateSongDataList.put(groupId, list);
          }
          
          // 마지막으로 그 데이터를 dataSet에 셋팅한다.
          relateSongDataSet.mArtistRelateSongList = relateSongDataList;
          
          // resultSet is non-null here because getBaseResultSet only returns null for a null
          // input, which was ruled out above.
          resultSet.mData = relateSongDataSet;
        }
      }
    }

    return resultSet;
  }
}
