/*
 * Parses a music styler song list. onParse reads the base result fields, passes the top-level
 * "data" array to parseListDataSet, and stores the resulting songs in a
 * CNMusicStylerSongListDataSet as mData. parseListDataSet maps each object element through
 * parseDataSet, which fills a CNSongDataItem together with its nested artist list.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNMusicStylerSongListDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNSongDataItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 음악 만두 서비스 뮤직스타일러 노래 리스트 파서
 */
public class CNMnetForKakaoMusicStylerSongListParser extends CNMnetForKakaoBaseParser {

	@Override
	protected CNBaseDataSet parseDataSet(JSONObject dataObj) {
		// Fills only a subset of CNSongDataItem; chart fields such as ranking, imgurl, stgb, dlgb
		// and displayflg are not read here and stay unassigned.
		CNSongDataItem dataItem= null;
		
		if(dataObj!=null) {
			dataItem=new CNSongDataItem();
			dataItem.songid = dataObj.optInt("songid");
			dataItem.songnm = dataObj.optString("songnm");
			dataItem.albumid = dataObj.optInt("albumid");
			dataItem.albumnm = dataObj.optString("albumnm");
			dataItem.adultflg = dataObj.optString("adultflg");
			dataItem.ringflg = dataObj.optString("ringflg");
			dataItem.bellflg = dataObj.optString("bellflg");
			dataItem.relvodflg = dataObj.optString("relvodflg");
			dataItem.iosstgb = dataObj.optInt("iosstgb");
			dataItem.andstgb = dataObj.optInt("andstgb");
			dataItem.iosdlgb = dataObj.optInt("iosdlgb");
			dataItem.anddlgb = dataObj.optInt("anddlgb");
			
			//artistArray
			JSONArray artistArray = dataObj.optJSONArray("artinfo");
			// artinfo is assigned only when "artinfo" is an array. An empty array gives an empty
			// list, while a missing key leaves the field unset.
			if(artistArray!=null) {
				ArrayList<CNBaseDataSet> artistInfoList = new ArrayList<CNBaseDataSet>();
				for(int j=0, subLen=artistArray.length(); j<subLen; j++) {
					// Non-object entries in the artist array are dropped, so the artist list can
					// be shorter than the JSON array.
					JSONObject artistObj = artistArray.optJSONObject(j);
					if(artistObj!=null) {
						CNArtistDataItem artistItem = new CNArtistDataItem();
						artistItem.artistid = artistObj.optInt("artistid");
						artistItem.artistnm = artistObj.optString("artistnm");
						artistInfoList.add(artistItem);
					}
				}
				dataItem.artinfo = artistInfoList;
			}
		}
		
		return dataItem;
	}

	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray dataArray) {
		if(dataArray!=null) {
			ArrayList<CNBaseDataSet> tempList = new ArrayList<CNBaseDataSet>();
			for(int i=0, len=dataArray.length(); i<len; i++) {
				JSONObject dataObj = dataArray.optJSONObject(i);
				if(dataObj!=null) {
					CNBaseDataSet dataItem = parseDataSet(dataObj);
					// parseDataSet returns null only for null input, which the check above already
					// excludes, so every object element produces one item.
					if(dataItem!=null) tempList.add(dataItem);
				}
			}
			return tempList;
		}
		return null;
	}

	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) {
		CNMnetForKakaoResultSet resultSet=null;
		
		if(jsonObject!=null) {
			//기본 데이터 추출.
			resultSet = super.getBaseResultSet(jsonObject);

			//데이터셋 추출.
			JSONArray songListArray = jsonObject.optJSONArray("data");
			// mData is assigned only when "data" is an array; an empty array still yields a data
			// set whose song list is empty.
			if(songListArray!=null) { 
				CNMusicStylerSongListDataSet dataSet = new CNMusicStylerSongListDataSet();
				dataSet.mSongDataList = parseListDataSet(songListArray);
				
				//결과를 대입한다.
				resultSet.mData = dataSet;
			}
		}
		return resultSet;
	}

}
