/*
 * Parses a song search response into a CNSearchSongDataSet of CNMusicSongDataSet entries.
 * parseData copies the paging integers and, for a non-empty "list" array, calls the JSONArray
 * overload of parseArrayData. That overload maps each element's song, album and flag fields, adds
 * the short info to the title, and splits the artist strings into a CNArtistItem list. A null
 * input gives null. Any other input gives a data set, which has no song list when "list" is
 * missing or empty.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicSongDataSet;
import com.cj.android.cronos.mnet.data.CNSearchSongDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSearchSongDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		CNSearchSongDataSet retDataSet = null;
		
		if(dataSet != null)
		{
			retDataSet = new CNSearchSongDataSet();
			
			JSONObject resultObj = dataSet.getResultJsonObj();

			if(resultObj != null)
			{
				// optInt supplies 0 for any paging key that is absent or non-numeric.
				retDataSet.setTotalCount(resultObj.optInt("totcnt"));
				retDataSet.setPsize(resultObj.optInt("psize"));
				retDataSet.setErow(resultObj.optInt("erow"));
				retDataSet.setPnum(resultObj.optInt("pnum"));
				retDataSet.setSrow(resultObj.optInt("srow"));
				
				JSONArray jsonArrayData = resultObj.optJSONArray("list");
				if(jsonArrayData != null && jsonArrayData.length() > 0)
				{
					if(jsonArrayData != null)
					{
						ArrayList<CNBaseDataSet> dataList = parseArrayData(jsonArrayData);
						if(dataList != null)
							retDataSet.setSongSearchResult(dataList);
					}
				}
			}
		}

		return retDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		// Always returns null; song items come only from the JSONArray overload.
		return null;
	}
	
	public ArrayList<CNBaseDataSet> parseArrayData(JSONArray jsonArrayObj) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> dataSetList = null;
		
		if(jsonArrayObj != null)
		{
			int nCnt = jsonArrayObj.length();
		
			if(nCnt > 0)
			{
				dataSetList = new ArrayList<CNBaseDataSet>();
				
				for(int i = 0; i < nCnt; i++)
				{
					// getJSONObject throws JSONException for a non-object element, so one bad
					// entry aborts the whole list.
					JSONObject jsonObj = jsonArrayObj.getJSONObject(i);
					
					if(jsonObj != null)
					{
						String [] sArtistIDs = null;
						String [] sArtistNMs = null;
						
						int arraySize = 0;
						
						CNMusicSongDataSet songDataSet = new CNMusicSongDataSet();
						songDataSet.setSongid(jsonObj.optString("id"));
						songDataSet.setSongnm(jsonObj.optString("nm"));
						songDataSet.setSongshortinfo(jsonObj.optString("short_info"));
						// The title gets the short info in parentheses only when the short info is
						// longer than one character, e.g. name "Song" with short info "Live"
						// becomes "Song (Live)". A missing key gives an empty string and leaves
						// the name as is.
						if(songDataSet.getSongshortinfo() != null && songDataSet.getSongshortinfo().length() > 1)
							songDataSet.setSongnm(songDataSet.getSongnm() + " (" + songDataSet.getSongshortinfo() + ")");
						// optString turns each missing ID, name or flag into an empty string.
						songDataSet.setAlbumid(jsonObj.optString("album_id"));
						songDataSet.setAlbumnm(jsonObj.optString("album_nm"));
						songDataSet.setStgb(jsonObj.optString("st_gb"));
						songDataSet.setDlgb(jsonObj.optString("dl_gb"));
						songDataSet.setAdultflg(jsonObj.optString("adult_flg"));
						songDataSet.setIosstgb(jsonObj.optString("ios_st_gb"));
						songDataSet.setIosdlgb(jsonObj.optString("ios_dl_gb"));
						songDataSet.setAndstgb(jsonObj.optString("and_st_gb"));
						songDataSet.setAnddlgb(jsonObj.optString("and_dl_gb"));
						songDataSet.setRingflg(jsonObj.optString("ring_flg"));
						songDataSet.setBellflg(jsonObj.optString("bell_flg"));
						songDataSet.setRelvodflg(jsonObj.optString("rel_vod_flg"));
						songDataSet.setHb_st_flg(jsonObj.optString("hb_st_flg"));
						songDataSet.setHb_dl_flg(jsonObj.optString("hb_dl_flg"));
						
						String artistIDs = jsonObj.optString("artist_ids");
						String artistNMs = jsonObj.optString("artist_nms");
						ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
						if(artistIDs.contains("\u2669") && artistNMs.contains("\u2669"))
						{
							sArtistIDs = artistIDs.split("\u2669");
							sArtistNMs = artistNMs.split("\u2669");
							
							// The ID count sets the loop bound; IDs without a matching name entry
							// get an empty name.
							arraySize = sArtistIDs.length;
							for(int j = 0; j < arraySize; j++)
							{
								CNArtistItem artistItemData = new CNArtistItem();
								artistItemData.setArtistId(sArtistIDs[j]);
								artistItemData.setArtistNm(j < sArtistNMs.length ? sArtistNMs[j] : "");
								artistItemList.add(artistItemData);
							}
						}
						else {
							CNArtistItem artistItemData = new CNArtistItem();
							artistItemData.setArtistId(artistIDs);
							artistItemData.setArtistNm(artistNMs);
							artistItemList.add(artistItemData);
						}
						
						songDataSet.setArtistItemList(artistItemList);
						
						// Unlike the other fields, a missing sale flag defaults to "N" rather than
						// an empty string.
						songDataSet.setCDQSaleFlag(jsonObj.optString("cdq_song_sale_flg", "N"));
						
						dataSetList.add(songDataSet);
					}
				}
			}			
		}
		
		return dataSetList;
	}

}
