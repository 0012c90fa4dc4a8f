/*
 * Parses a sent-playlist response that has the same layout as the received one. onParse reads the
 * base result fields, and parseListDataSet maps each object in the top-level "data" array to a
 * CNPlayListDataItem with its song list. The items are stored in a CNPlayListReceiveListDataSet,
 * the same data set type the receive parser uses, as mData. parseDataSet is not used and returns
 * null.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNPlayListDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNPlayListReceiveListDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNSongDataItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 음악 만두 서비스 뮤직 플레이 리스트 보내기 파서
 */
public class CNMnetForKakaoPlayListSendingParser extends CNMnetForKakaoBaseParser {

	@Override
	protected CNBaseDataSet parseDataSet(JSONObject dataObj) {
		return null;
	}

	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray dataArray) {
		// Null input gives null; any array, even an empty one, gives a non-null list.
		ArrayList<CNBaseDataSet> tempList = null;
		
		if(dataArray!=null) {
			int len = dataArray.length();
			tempList = new ArrayList<CNBaseDataSet>(len);
			for(int i=0; i<len; i++) {
				JSONObject dataObj = dataArray.optJSONObject(i);
				// Non-object entries are skipped, so [{...}, null, {...}] adds two items, because
				// optJSONObject returns null for a JSON null.
				if(dataObj!=null) {
					CNPlayListDataItem dataItem = new CNPlayListDataItem();
					dataItem.play_id = dataObj.optInt("play_id");
					dataItem.mcode_from = dataObj.optString("mcode_from");
					dataItem.mname_from = dataObj.optString("mname_from");
					dataItem.mcode_to = dataObj.optString("mcode_to");
					dataItem.mname_to = dataObj.optString("mname_to");
					dataItem.title = dataObj.optString("title");
					dataItem.album_img = dataObj.optString("album_img");
					dataItem.agree_flag = dataObj.optString("agree_flag");
					
					//서브아이템을 갖고 있는경우.
					JSONArray playArray = dataObj.optJSONArray("song");
					// A missing or non-array "song" leaves song_list unassigned; an empty array
					// gives an empty list.
					if(playArray!=null) {
						int playLen = playArray.length();
						ArrayList<CNBaseDataSet> playList = new ArrayList<CNBaseDataSet>(playLen);
						for(int j=0; j<playLen; j++) {
							JSONObject playObj = playArray.optJSONObject(j);
							if(playObj!=null) {
								CNSongDataItem songItem = new CNSongDataItem();
								// Songs here carry only the id and name, read from "song_id" and
								// "song_nm"; other CNSongDataItem fields stay unassigned.
								songItem.songid = playObj.optInt("song_id");
								songItem.songnm = playObj.optString("song_nm");
								playList.add(songItem);
							}
						}
						dataItem.song_list = playList;
					}
					
					//결과를 대입한다.
					tempList.add(dataItem);
				}
			}
		}
		
		return tempList;
	}

	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) {
		CNMnetForKakaoResultSet resultSet=null;
		
		if(jsonObject!=null) {
			//기본 데이터 추출.
			resultSet = super.getBaseResultSet(jsonObject);
			
			JSONArray arrayData = jsonObject.optJSONArray("data");
			// mData is assigned only when "data" is an array.
			if(arrayData!=null) {
				CNPlayListReceiveListDataSet dataSet = new CNPlayListReceiveListDataSet();
				dataSet.mPlayListData = parseListDataSet(arrayData);
				resultSet.mData = dataSet;
			}
		}
		
		return resultSet;
	}

}
