/*
 * Parses a lyric search response into a CNSearchLyricDataSet of CNMusicLyricData entries.
 * parseData copies the paging integers and, when "list" is a non-empty array, passes it to the
 * JSONArray overload of parseArrayData. That overload maps each element's song, album and lyric
 * fields and splits its artist strings into CNArtistItem lists. A null input gives null; otherwise
 * a data set is always returned.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicLyricData;
import com.cj.android.cronos.mnet.data.CNSearchLyricDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSearchLyricDataParser implements CNBaseDataParser 
{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		CNSearchLyricDataSet retDataSet = null;
		
		if(dataSet != null)
		{
			retDataSet = new CNSearchLyricDataSet();
			
			JSONObject resultObj = dataSet.getResultJsonObj();

			if(resultObj != null)
			{
				// Each optInt falls back to 0 when the key is absent or not numeric.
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
							retDataSet.setLyricSearchResult(dataList);
					}
				}
			}
		}

		return retDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		// Always returns null; parseData uses the JSONArray overload.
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
					// getJSONObject throws JSONException on a non-object element, so one malformed
					// entry fails the whole response.
					JSONObject jsonObj = jsonArrayObj.getJSONObject(i);
					
					if(jsonObj != null)
					{
						CNMusicLyricData dataSet = new CNMusicLyricData();
						dataSet.setSongId(jsonObj.optString("song_id"));
						dataSet.setLyrics(jsonObj.optString("lyric"));
						dataSet.setSongName(jsonObj.optString("song_nm"));
						dataSet.setYmd(jsonObj.optString("ymd"));
						dataSet.setAlbumId(jsonObj.optString("album_id"));
						dataSet.setAlbumName(jsonObj.optString("album_nm"));
						String writingNames = jsonObj.optString("song_writing_nms"); 
						if(writingNames != null)
						{
							if(writingNames.contains("\u2669"))
								dataSet.setSongWritingName(writingNames.replace("\u2669", ","));
							else {
								dataSet.setSongWritingName(writingNames);
							}
						}
						
						String artistIDs = jsonObj.optString("artist_ids");
						String artistNMs = jsonObj.optString("artist_nms");
						ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
						if(artistIDs.contains("\u2669") && artistNMs.contains("\u2669"))
						{
							String [] sArtistIDs = artistIDs.split("\u2669");
							String [] sArtistNMs = artistNMs.split("\u2669");

							int arraySize = sArtistIDs.length;
							for(int j = 0; j < arraySize; j++)
							{
								CNArtistItem artistItemData = new CNArtistItem();
								artistItemData.setArtistId(sArtistIDs[j]);
								artistItemData.setArtistNm(j < sArtistNMs.length ? sArtistNMs[j] : "");
								artistItemList.add(artistItemData);
							}
						}
						else {
							// With no separator, a single artist is built from the whole strings,
							// which are empty when the keys are missing.
							CNArtistItem artistItemData = new CNArtistItem();
							artistItemData.setArtistId(artistIDs);
							artistItemData.setArtistNm(artistNMs);
							artistItemList.add(artistItemData);
						}
						dataSet.setArtistItemList(artistItemList);
						dataSetList.add(dataSet);
					}
				}
			}			
		}
		
		return dataSetList;
	}

}
