/*
 * Parses the current music styler list. onParse reads the base result fields, then passes the
 * top-level "data" array to parseListDataSet. parseListDataSet calls parseDataSet once per object
 * element, and the resulting items are wrapped in a CNMusicStylerNowListDataSet stored in mData.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNMusicStylerNowListDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNMusicStylerNowListItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 음악 만두 서비스 뮤직스타일러 현재 리스트 파서
 */
public class CNMnetForKakaoMusicStylerNowListParser extends CNMnetForKakaoBaseParser {

	@Override
	protected CNBaseDataSet parseDataSet(JSONObject dataObj) {
		// Reads all six styler fields, including now_contents and parent_id; a missing number
		// becomes 0 and a missing string becomes "".
		CNMusicStylerNowListItem dataItem = null;
		
		if(dataObj!=null) {
			dataItem = new CNMusicStylerNowListItem();
			dataItem.item_seq = dataObj.optInt("item_seq");
			dataItem.item_name = dataObj.optString("item_name");
			dataItem.now_contents = dataObj.optString("now_contents");
			dataItem.img_url = dataObj.optString("img_url");
			dataItem.parent_id = dataObj.optInt("parent_id");
			dataItem.song_title = dataObj.optString("song_title");
		}
		
		return dataItem;
	}

	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray dataArray) {
		if(dataArray!=null) {
			ArrayList<CNBaseDataSet> tempList = new ArrayList<CNBaseDataSet>();
			for(int i=0, len=dataArray.length(); i<len; i++) {
				JSONObject dataObj = dataArray.optJSONObject(i);
				// Entries that are not JSON objects are skipped, so an array like [{...}, 5,
				// {...}] yields two items.
				if(dataObj!=null) {
					CNBaseDataSet dataItem = parseDataSet(dataObj);
					if(dataItem!=null) tempList.add(dataItem);
				}
			}
			return tempList;
		}
		// Null input gives null rather than an empty list, but onParse only calls this with a
		// non-null array.
		return null;
	}

	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) {
		CNMnetForKakaoResultSet resultSet=null;
		
		if(jsonObject!=null) {
			//기본 데이터 추출.
			resultSet = super.getBaseResultSet(jsonObject);
			
			JSONArray nowListArray = jsonObject.optJSONArray("data");
			// Without a "data" array, mData is not assigned here; an empty array still produces a
			// data set holding an empty list.
			if(nowListArray!=null) {
				CNMusicStylerNowListDataSet dataSet = new CNMusicStylerNowListDataSet();
				dataSet.mNowListData = parseListDataSet(nowListArray);
				resultSet.mData = dataSet;
			}
		}
		
		return resultSet;
	}

}
