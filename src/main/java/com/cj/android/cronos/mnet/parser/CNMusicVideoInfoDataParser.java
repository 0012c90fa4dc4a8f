/*
 * Parses music video detail responses into CNMusicVideoInfoDataSet records. parseData reads the
 * single info object and returns null when that object or the input is absent. parseArrayData
 * reads the data array, adds each element's artist list, and gives up on the whole list if any
 * element is not an object. Both methods read the same sixteen scalar fields through optString, so
 * missing keys become empty strings.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicVideoInfoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicVideoInfoDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet in_JsonDataSet) throws JSONException, Exception {
		// setArtistItemList is never called on this path, unlike in parseArrayData, so a detail
		// record from parseData carries no artist list from the response.
		if (in_JsonDataSet != null) {
			JSONObject jsonInfoObj = in_JsonDataSet.getinfoJsonObj();
			if (jsonInfoObj != null) {
				CNMusicVideoInfoDataSet dataSet = new CNMusicVideoInfoDataSet();
				dataSet.setMvid(jsonInfoObj.optString("mvid"));
				dataSet.setMvtitle(jsonInfoObj.optString("mvtitle"));
				dataSet.setMvsubtitle(jsonInfoObj.optString("mvsubtitle"));
				dataSet.setMvgrade(jsonInfoObj.optString("mvgrade"));
				dataSet.setDisplayflg(jsonInfoObj.optString("displayflg"));
				dataSet.setReleaseymd(jsonInfoObj.optString("releaseymd"));
				dataSet.setRunningtime(jsonInfoObj.optString("runningtime"));
				dataSet.setMvintro(jsonInfoObj.optString("mvintro"));
				dataSet.setGenrecd(jsonInfoObj.optString("genrecd"));
				dataSet.setGenrenm(jsonInfoObj.optString("genrenm"));
				dataSet.setSongid(jsonInfoObj.optString("songid"));
				dataSet.setImgurl(jsonInfoObj.optString("imgurl"));
				dataSet.setStgb(jsonInfoObj.optString("stgb"));
				dataSet.setDlgb(jsonInfoObj.optString("dlgb"));
				dataSet.setIosstgb(jsonInfoObj.optString("iosstgb"));
				dataSet.setAndstgb(jsonInfoObj.optString("andstgb"));
				
				return dataSet;
			}
		}
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet in_JsonDataSet) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> itemList = null;
		if (in_JsonDataSet != null) {
			// A non-null input starts with an empty list, so a missing or empty data array returns
			// that empty list rather than null.
			itemList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = in_JsonDataSet.getDataJsonArray();
			// The null check sits in the loop condition, so a missing array simply runs zero
			// iterations.
			for (int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); i++) {
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				if (jsonObj != null) {
					CNMusicVideoInfoDataSet dataSet = new CNMusicVideoInfoDataSet();
					dataSet.setMvid(jsonObj.optString("mvid"));
					dataSet.setMvtitle(jsonObj.optString("mvtitle"));
					dataSet.setMvsubtitle(jsonObj.optString("mvsubtitle"));
					dataSet.setMvgrade(jsonObj.optString("mvgrade"));
					dataSet.setDisplayflg(jsonObj.optString("displayflg"));
					dataSet.setReleaseymd(jsonObj.optString("releaseymd"));
					dataSet.setRunningtime(jsonObj.optString("runningtime"));
					dataSet.setMvintro(jsonObj.optString("mvintro"));
					dataSet.setGenrecd(jsonObj.optString("genrecd"));
					dataSet.setGenrenm(jsonObj.optString("genrenm"));
					dataSet.setSongid(jsonObj.optString("songid"));
					dataSet.setImgurl(jsonObj.optString("imgurl"));
					dataSet.setStgb(jsonObj.optString("stgb"));
					dataSet.setDlgb(jsonObj.optString("dlgb"));
					dataSet.setIosstgb(jsonObj.optString("iosstgb"));
					dataSet.setAndstgb(jsonObj.optString("andstgb"));
					JSONArray jsonArrArtInfoObj = jsonObj.optJSONArray("artinfo");
					// A missing artinfo leaves the artist list unset, and inner entries that are
					// not objects are only skipped; this is looser than the outer array, where a
					// non-object discards everything.
					if(jsonArrArtInfoObj != null){
						ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
						for(int j = 0 ; j < jsonArrArtInfoObj.length() ; j++){
							JSONObject jsonArtInfoObj = jsonArrArtInfoObj.optJSONObject(j);
							if(jsonArtInfoObj != null){
								CNArtistItem artistItem = new CNArtistItem();
								artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
								artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
								artistItemList.add(artistItem);
							}
						}
						dataSet.setArtistItemList(artistItemList);
					}
					// Records are added as they are built, but the early return below drops them:
					// an array of two objects followed by a string builds two records and then
					// returns null.
					itemList.add(dataSet);
				} else {
					// 잘못된 항목이 있으면 목록 전체를 버린다
					return null;
				}
			}
		}
		return itemList;
	}
}
