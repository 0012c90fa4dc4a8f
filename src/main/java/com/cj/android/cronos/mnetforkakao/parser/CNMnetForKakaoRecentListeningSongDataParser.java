/*
 * Parses a recently listened song list. onParse takes the base result set from the parent and,
 * when "data" is an array, fills a CNRecentListeningSongDataSet through parseListDataSet. Each
 * object entry becomes a CNSongDataItem, and its nested "artinfo" array becomes a list of
 * CNArtistDataItem objects. Both are built inline rather than through parseDataSet, which returns
 * null and is not called here.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNRecentListeningSongDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNSongDataItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNMnetForKakaoRecentListeningSongDataParser extends CNMnetForKakaoBaseParser
{
	@Override
	protected CNBaseDataSet parseDataSet(JSONObject jsonObject) 
	{
		return null;
	}
	
	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray jsonArray) 
	{
		ArrayList<CNBaseDataSet> dataSet = null;
		if(jsonArray != null)
		{
			int nItem = jsonArray.length();
			// Capacity is set to the array length. Non-object entries are skipped, so the list may
			// end up smaller. A null array gives null, and an empty array gives an empty list.
			dataSet = new ArrayList<CNBaseDataSet>(nItem);			
			for(int i=0; i<nItem; i++)
			{
				JSONObject songObj = jsonArray.optJSONObject(i);
				if(songObj != null)
				{
					CNSongDataItem songItem = new CNSongDataItem();
					
					// Missing numeric keys give 0 and missing text keys give an empty string.
					// Ranking values are kept as the strings sent, with no numeric conversion.
					songItem.songid = songObj.optInt("songid");
					songItem.songnm = songObj.optString("songnm");
					songItem.albumid = songObj.optInt("albumid");
					songItem.albumnm = songObj.optString("albumnm");
					songItem.imgurl = songObj.optString("imgurl");
					songItem.stgb = songObj.optInt("stgb");
					songItem.dlgb = songObj.optInt("dlgb");
					songItem.displayflg = songObj.optString("displayflg");
					songItem.adultflg = songObj.optString("adultflg");
					songItem.ringflg = songObj.optString("ringflg");
					songItem.bellflg = songObj.optString("bellflg");
					songItem.relvodflg = songObj.optString("relvodflg");
					songItem.ranking = songObj.optString("ranking");
					songItem.rankinter = songObj.optString("rankinter");
					songItem.rankintericon = songObj.optString("rankintericon");
					songItem.rankpreweek = songObj.optString("rankpreweek");
					songItem.rankpeak = songObj.optString("rankpeak");
					songItem.rankduring = songObj.optString("rankduring");
					songItem.boomid = songObj.optString("boomid");
					songItem.iosstgb = songObj.optInt("iosstgb");
					songItem.andstgb = songObj.optInt("andstgb");
					songItem.iosdlgb = songObj.optInt("iosdlgb");
					songItem.anddlgb = songObj.optInt("anddlgb");
					songItem.recomflg = songObj.optString("recomflg");
					
					// artinfo stays unset when the key is missing or is not an array, and an empty
					// array gives an empty list. Non-object artist entries are dropped, so an
					// array of three entries with one non-object gives two artists.
					JSONArray artistArray = songObj.optJSONArray("artinfo");
					if(artistArray != null)
					{
						ArrayList<CNBaseDataSet> listArtist = new ArrayList<CNBaseDataSet>();
						int nArtist = artistArray.length();
						for(int j=0; j<nArtist; j++)
						{
							JSONObject artistObj = artistArray.optJSONObject(j);
							if(artistObj != null)
							{
								CNArtistDataItem artistItem = new CNArtistDataItem();
								artistItem.artistid = artistObj.optInt("artistid");
								artistItem.artistnm = artistObj.optString("artistnm");
								listArtist.add(artistItem);
							}
						}
						songItem.artinfo = listArtist;
					}
					// Each object entry is added even when none of its keys were present, in which
					// case every field holds its default.
					dataSet.add(songItem);		
				}
			}
		}
		return dataSet;
	}
	
	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) 
	{
		CNMnetForKakaoResultSet resultSet = null;
		if(jsonObject != null)
		{
			resultSet = super.getBaseResultSet(jsonObject);
			JSONArray arrayData = jsonObject.optJSONArray("data");	
			if(arrayData != null)
			{
				CNRecentListeningSongDataSet dataSet = new CNRecentListeningSongDataSet();
				dataSet.mRecentListeningSongList = parseListDataSet(arrayData);
				resultSet.mData = dataSet;
			}
		}
		return resultSet;
	}
}
