/*
 * Converts music video JSON arrays into CNMusicVideoDataSet records. The public JSONArray overload
 * does the parsing and is also called directly with nested arrays by the related-video parser. The
 * CNMnetJsonDataSet overload only pulls out the data array and delegates to it.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicVideoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicVideoDataParser implements CNBaseDataParser {
	/**
	 * Returns null for a null or empty array; otherwise it returns one record per object element
	 * and skips non-objects, so the result is an empty list when no element is an object.
	 */
	public ArrayList<CNBaseDataSet> parseArrayData(JSONArray jsonArrayObj) {
		int arrayCount = 0;
		ArrayList<CNBaseDataSet> itemList = null;

		if (jsonArrayObj != null) {
			arrayCount = jsonArrayObj.length();

			if (arrayCount > 0) {
				itemList = new ArrayList<CNBaseDataSet>();

				for (int i = 0; i < arrayCount; i++) {
					JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
					if (jsonObj != null) {
						CNMusicVideoDataSet mvData = new CNMusicVideoDataSet();
						mvData.setMvid(jsonObj.optString("mvid"));
						mvData.setMvtitle(jsonObj.optString("mvtitle"));
						mvData.setMvsubtitle(jsonObj.optString("mvsubtitle"));
						mvData.setRunningtime(jsonObj.optString("runningtime"));
						mvData.setReleaseymd(jsonObj.optString("releaseymd"));
						mvData.setMvgrade(jsonObj.optString("mvgrade"));
						mvData.setImgid(jsonObj.optString("imgid"));
						mvData.setCreatedt(jsonObj.optString("createdt"));
						mvData.setGenrecd(jsonObj.optString("genrecd"));
						mvData.setGenrenm(jsonObj.optString("genrenm"));
						mvData.setRownum(jsonObj.optString("rownum"));
						mvData.setRankord(jsonObj.optString("rankord"));
						mvData.setImgurl(jsonObj.optString("imgurl"));
						mvData.setAlbumid(jsonObj.optString("albumid"));
						mvData.setAlbumnm(jsonObj.optString("albumnm"));
						mvData.setMvcd(jsonObj.optString("mvcd"));
						// hdstgb falls back to the string 0 when absent, while every other field
						// falls back to an empty string.
						mvData.setHDStgb(jsonObj.optString("hdstgb", "0"));
						mvData.setAdultFlag(jsonObj.optString("adultflg"));
						
						// HD 스트리밍 비트레이트
						JSONObject bitObj = jsonObj.optJSONObject("bitrate");
						if(bitObj != null){
							CNMusicVideoDataSet.HDLiveBitrate bitrate = new CNMusicVideoDataSet.HDLiveBitrate();
							bitrate.mHD = bitObj.optString("2M");
							bitrate.mFHD = bitObj.optString("5M");
							mvData.mHDLiveBitrate = bitrate;
						}
						//아티스트 정보
						JSONArray jsonArrArtInfoObj = jsonObj.optJSONArray("artinfo");
						// A missing artinfo leaves the artist list unset, and entries that are not
						// objects are skipped.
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
							mvData.setArtistItemList(artistItemList);
						}
						itemList.add(mvData);
					}
				}
			}
		}
		return itemList;
	}

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet in_JsonDataSet) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet in_JsonDataSet) throws JSONException, Exception {
		JSONArray jsonArrayObj = null;
		ArrayList<CNBaseDataSet> itemList = null;

		if (in_JsonDataSet != null) {
			jsonArrayObj = in_JsonDataSet.getDataJsonArray();
			// A missing data array reaches the JSONArray overload as null and so yields null.
			itemList = parseArrayData(jsonArrayObj);
		}
		return itemList;
	}
}
