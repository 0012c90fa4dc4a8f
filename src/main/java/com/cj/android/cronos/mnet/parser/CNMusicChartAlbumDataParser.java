/*
 * Turns the data array of an album-chart response into a list of album chart records, one per
 * element, in array order. Each record copies the album, song, ranking and count fields as
 * strings. When present, the nested artinfo array becomes a list of artist items with ID and name.
 * Only parseArrayData produces results; parseData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicChartAlbumDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 앨범차트 리스트 파서
 * 
 */
public class CNMusicChartAlbumDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// A null jsonData returns null. Otherwise the list exists before the array is checked, so
		// a missing or empty data array yields an empty list, not null.
		ArrayList<CNBaseDataSet> resultList = null;

		if (null != jsonData) {

			resultList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			// The null check sits in the loop condition, so a null array just runs zero
			// iterations.
			for (int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); i++) {
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// One non-object element aborts the whole parse: records built so far are dropped
				// and the caller gets null, not a partial list. For example, [obj, obj, 5] returns
				// null.
				if(null == jsonObj) return null;
				
				CNMusicChartAlbumDataSet musicChartAlbumDataSet = new CNMusicChartAlbumDataSet();
				// Missing keys become empty strings, so ranks and counts stay text: an absent
				// ranking is stored as an empty string, never as 0.
				musicChartAlbumDataSet.setAlbumid(jsonObj.optString("albumid"));
				musicChartAlbumDataSet.setAlbumnm(jsonObj.optString("albumnm"));
				musicChartAlbumDataSet.setReleaseymd(jsonObj.optString("releaseymd"));
				musicChartAlbumDataSet.setAlbumnumber(jsonObj.optString("albumnumber"));
				musicChartAlbumDataSet.setDisplayflg(jsonObj.optString("displayflg"));
				musicChartAlbumDataSet.setSongid(jsonObj.optString("songid"));
				musicChartAlbumDataSet.setSongnm(jsonObj.optString("songnm"));
				musicChartAlbumDataSet.setRanking(jsonObj.optString("ranking"));
				musicChartAlbumDataSet.setRankinter(jsonObj.optString("rankinter"));
				musicChartAlbumDataSet.setRankintericon(jsonObj.optString("rankintericon"));
				musicChartAlbumDataSet.setRankpreweek(jsonObj.optString("rankpreweek"));
				musicChartAlbumDataSet.setRankpeak(jsonObj.optString("rankpeak"));
				musicChartAlbumDataSet.setRankduring(jsonObj.optString("rankduring"));
				musicChartAlbumDataSet.setChmstid(jsonObj.optString("chmstid"));
				musicChartAlbumDataSet.setLikecnt(jsonObj.optString("likecnt"));
				musicChartAlbumDataSet.setAddcnt(jsonObj.optString("addcnt"));
				musicChartAlbumDataSet.setViewcnt(jsonObj.optString("viewcnt"));
				musicChartAlbumDataSet.setImgurl(jsonObj.optString("imgurl"));
				
				JSONArray jsonArrayArtInfoObj = jsonObj.optJSONArray("artinfo");
				// Without artinfo the artist list stays unset. Non-object entries inside it are
				// skipped instead of failing the record.
				if(null!=jsonArrayArtInfoObj) {
					ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();	
					for(int j = 0; j < jsonArrayArtInfoObj.length(); j++) {
						JSONObject jsonArtInfoObj = jsonArrayArtInfoObj.optJSONObject(j);
						if(null!=jsonArtInfoObj) {
							CNArtistItem artistItem = new CNArtistItem();
							artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
							artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
							
							artistItemList.add(artistItem);
						}
					}
					musicChartAlbumDataSet.setArtistItemList(artistItemList);
				}
				
				
				resultList.add(musicChartAlbumDataSet);
			}
		}
		return resultList;
	}

}
