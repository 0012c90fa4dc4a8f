/*
 * Parses a present-target inquiry into a single CNPlayListDataItem. Its header fields come from
 * the top-level "info" object. Its song list comes from the "song" array inside the first element
 * of "data". Unlike the sibling parsers, it fills resultCode and message itself instead of calling
 * getBaseResultSet. parseListDataSet maps each song object to a CNSongDataItem that holds only an
 * id and a name.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNPlayListDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNSongDataItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 음악 만두 서비스 프레젠트 대상 조회 파서
 */
public class CNMnetForKakaoPresentInquiryParser extends CNMnetForKakaoBaseParser {

	@Override
	protected CNBaseDataSet parseDataSet(JSONObject dataObj) {
		return null;
	}

	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray dataArray) {
		ArrayList<CNBaseDataSet> tempList = null;
		
		if(dataArray!=null) {
			int len = dataArray.length();
			tempList = new ArrayList<CNBaseDataSet>(len);
			for(int i=0; i<len; i++) {
				JSONObject dataObj = dataArray.optJSONObject(i);
				if(dataObj!=null) {
					CNSongDataItem dataItem = new CNSongDataItem();
					dataItem.songid = dataObj.optInt("song_id");
					dataItem.songnm = dataObj.optString("song_nm");
					
					//결과를 대입한다.
					tempList.add(dataItem);
				}
			}
		}
		
		return tempList;
	}

	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) {
		if(jsonObject!=null) {
			// Only resultCode and message are read from the top level; optString makes each ""
			// when absent.
			CNMnetForKakaoResultSet resultSet = new CNMnetForKakaoResultSet();
			resultSet.mResultCode = jsonObject.optString("resultCode");
			resultSet.mMessage = jsonObject.optString("message");
			
			//데이터
			CNPlayListDataItem dataSet = new CNPlayListDataItem();
			JSONObject infoObj = jsonObject.optJSONObject("info");
			if(infoObj!=null) {
				dataSet.play_id = infoObj.optInt("play_id");
				dataSet.mcode_from = infoObj.optString("mcode_from");
				dataSet.mname_from = infoObj.optString("mname_from");
				dataSet.mcode_to = infoObj.optString("mcode_to");
				dataSet.mname_to = infoObj.optString("mname_to");
				dataSet.title = infoObj.optString("title");
				dataSet.album_img = infoObj.optString("album_img");
				dataSet.agree_flag = infoObj.optString("agree_flag");
			}
			
			JSONArray arrayData = jsonObject.optJSONArray("data");
			// Only element 0 of "data" is consulted and later elements are ignored; song_list is
			// set only if that element has a "song" array.
			if(arrayData!=null && arrayData.length() > 0) {
				JSONObject dataObj = arrayData.optJSONObject(0);
				if(dataObj != null) {
					JSONArray songArray = dataObj.optJSONArray("song");
					if(songArray != null) 
					{
						ArrayList<CNBaseDataSet> songDataList = parseListDataSet(songArray);
						dataSet.song_list = songDataList;
					}
				} 
			}
			resultSet.mData = dataSet;
			return resultSet;
		}
		// Null input yields null, not an empty result set.
		return null;
	}

}
