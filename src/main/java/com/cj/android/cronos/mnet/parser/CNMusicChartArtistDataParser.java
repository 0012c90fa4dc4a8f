/*
 * Turns the data array of an artist-chart response into a list of artist chart records, one per
 * element, in array order. Each record takes the artist, ranking and count fields as strings. When
 * present, the nested genreinfo array becomes a list of genre items. Only parseArrayData produces
 * results; parseData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNGenreItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicChartArtistDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 아티스트 차트 리스트 파서
 * 
 */
public class CNMusicChartArtistDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// A null jsonData gives null. A missing or empty data array gives an empty list, because
		// the list is created before the array is examined.
		ArrayList<CNBaseDataSet> resultList = null;

		if (null != jsonData) {

			resultList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			for (int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); i++) {
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// Any non-object element makes the whole call return null and discards the records
				// already built. For example, [obj, null] returns null.
				if(null == jsonObj) return null;
				
				CNMusicChartArtistDataSet musicChartArtistDataSet = new CNMusicChartArtistDataSet();
				// optString stores an empty string for absent keys, so no field is left null.
				musicChartArtistDataSet.setArtistid(jsonObj.optString("artistid"));
				musicChartArtistDataSet.setArtistnm(jsonObj.optString("artistnm"));
				musicChartArtistDataSet.setArtisttype(jsonObj.optString("artisttype"));
				musicChartArtistDataSet.setGender(jsonObj.optString("gender"));
				musicChartArtistDataSet.setArtistimage(jsonObj.optString("artistimage"));
				musicChartArtistDataSet.setDisplayflg(jsonObj.optString("displayflg"));
				musicChartArtistDataSet.setRanking(jsonObj.optString("ranking"));
				musicChartArtistDataSet.setRankinter(jsonObj.optString("rankinter"));
				musicChartArtistDataSet.setRankintericon(jsonObj.optString("rankintericon"));
				musicChartArtistDataSet.setRankpreweek(jsonObj.optString("rankpreweek"));
				musicChartArtistDataSet.setRankpeak(jsonObj.optString("rankpeak"));
				musicChartArtistDataSet.setRankduring(jsonObj.optString("rankduring"));
				musicChartArtistDataSet.setLikecnt(jsonObj.optString("likecnt"));
				musicChartArtistDataSet.setFollowcnt(jsonObj.optString("followcnt"));
				musicChartArtistDataSet.setLogcnt(jsonObj.optString("logcnt"));
				musicChartArtistDataSet.setChmstid(jsonObj.optString("chmstid"));
				
				JSONArray jsonArrayGenreInfoObj = jsonObj.optJSONArray("genreinfo");
				// With no genreinfo array the genre list stays unset; an empty array sets an empty
				// list.
				if(null!=jsonArrayGenreInfoObj) {
					ArrayList<CNGenreItem> genreItemList = new ArrayList<CNGenreItem>();	
					for(int j = 0; j < jsonArrayGenreInfoObj.length(); j++) {
						JSONObject jsonGenreInfoObj = jsonArrayGenreInfoObj.optJSONObject(j);
						if(null!=jsonGenreInfoObj) {
							CNGenreItem genreItem = new CNGenreItem();
							// The JSON key "genreid" is stored through setGenreCd, so renaming
							// either side breaks this mapping.
							genreItem.setGenreCd(jsonGenreInfoObj.optString("genreid"));
							genreItem.setGenreNm(jsonGenreInfoObj.optString("genrenm"));
							
							genreItemList.add(genreItem);
						}
					}
					musicChartArtistDataSet.setGenreItemList(genreItemList);
				}
				
				
				resultList.add(musicChartArtistDataSet);
			}
		}
		return resultList;
	}

}
