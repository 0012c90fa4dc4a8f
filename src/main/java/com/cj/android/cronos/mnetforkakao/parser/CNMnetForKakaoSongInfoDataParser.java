/*
 * Builds the song detail result in a single pass of onParse, while parseDataSet and
 * parseListDataSet return null and are not used. The result code and message are read directly
 * into a new CNMnetForKakaoResultSet. Song fields come from the "info" object, and the artist and
 * member lists come from the first element of the "data" array. A CNMusicSongInfoDataSet is
 * attached whenever the input object is not null, even if "info" and "data" are both missing.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNMusicSongInfoDataSet;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNMnetForKakaoSongInfoDataParser extends CNMnetForKakaoBaseParser 
{

	@Override
	protected CNBaseDataSet parseDataSet(JSONObject jsonObject) 
	{
		return null;
	}

	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray jsonArray) 
	{
		return null;
	}
	
	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) 
	{		
		CNMnetForKakaoResultSet resultSet = null;
		if(jsonObject != null)
		{
			// Built here instead of through getBaseResultSet, and only "resultCode" and "message"
			// are read into it.
			resultSet = new CNMnetForKakaoResultSet();
					
			resultSet.mResultCode = jsonObject.optString("resultCode");
			resultSet.mMessage = jsonObject.optString("message");
			
			CNMusicSongInfoDataSet dataSet = new CNMusicSongInfoDataSet();
			
			JSONObject infoObj = jsonObject.optJSONObject("info");
			// Without an "info" object, none of the song fields below are assigned.
			if(infoObj != null)
			{
				// Numeric fields get 0 for a missing or non-numeric key. relvodflg is read as an
				// int here, while the list parsers read the same key as a string into their own
				// item type.
				dataSet.songid = infoObj.optInt("songid");
				dataSet.songnm = infoObj.optString("songnm");
				dataSet.songtype = infoObj.optString("songtype");
				dataSet.songtypecd = infoObj.optString("songtypecd");
				dataSet.songdomain = infoObj.optString("songdomain");
				dataSet.songdomaincd = infoObj.optString("songdomaincd");
				dataSet.genrenm = infoObj.optString("genrenm");
				dataSet.genrecd = infoObj.optString("genrecd");
				dataSet.songmediainfo = infoObj.optString("songmediainfo");
				dataSet.songshortinfo = infoObj.optString("songshortinfo");
				dataSet.albumid = infoObj.optInt("albumid");
				dataSet.albumnm = infoObj.optString("albumnm");
				dataSet.releaseymd = infoObj.optString("releaseymd");
				dataSet.stgb = infoObj.optInt("stgb");
				dataSet.dlgb = infoObj.optInt("dlgb");
				dataSet.displayflg = infoObj.optString("displayflg");
				dataSet.adultflg = infoObj.optString("adultflg");
				dataSet.ringflg = infoObj.optString("ringflg");
				dataSet.bellflg = infoObj.optString("bellflg");
				dataSet.relvodflg = infoObj.optInt("relvodflg");
				dataSet.iosstgb = infoObj.optInt("iosstgb");
				dataSet.andstgb = infoObj.optInt("andstgb");
				dataSet.iosdlgb = infoObj.optInt("iosdlgb");
				dataSet.anddlgb = infoObj.optInt("anddlgb");
				dataSet.ldbflg = infoObj.optString("ldbflg");
				dataSet.ldpflg = infoObj.optString("ldpflg");
				dataSet.dltopflg = infoObj.optString("dltopflg");
				dataSet.sttopflg = infoObj.optString("sttopflg");
				dataSet.pstreamurl = infoObj.optString("pstreamurl");
				dataSet.likecnt = infoObj.optInt("likecnt");
				dataSet.popurlarcnt = infoObj.optInt("popurlarcnt");
				dataSet.viewcnt = infoObj.optInt("viewcnt");
				dataSet.runningtime = infoObj.optString("runningtime");
				dataSet.albumimgurl = infoObj.optString("albumimgurl");
			}
		
			JSONArray arrayData = jsonObject.optJSONArray("data");
			// Only index 0 of "data" is read and later elements are ignored. An empty array leaves
			// both lists unassigned.
			if(arrayData != null && arrayData.length() > 0)
			{
				JSONObject dataobj = arrayData.optJSONObject(0);
				if(dataobj != null)
				{
					// artistList and memberList are each set only when their key holds an array.
					// Non-object entries are skipped, so a list can be shorter than its array.
					JSONArray artistArray = dataobj.optJSONArray("artinfo");
					if(artistArray != null)
					{
						int nItem = artistArray.length();
						ArrayList<CNBaseDataSet> listArtistData = new ArrayList<CNBaseDataSet>(nItem);
						for(int i=0; i<nItem; i++)
						{
							JSONObject artistObj = artistArray.optJSONObject(i);
							if(artistObj != null)
							{
								CNArtistDataItem artistItem = new CNArtistDataItem();
								artistItem.artistid = artistObj.optInt("artistid");
								artistItem.artistnm = artistObj.optString("artistnm");
								listArtistData.add(artistItem);
							}
						}
						dataSet.artistList = listArtistData;
					}
					
					JSONArray memberArray = dataobj.optJSONArray("member");
					if(memberArray != null)
					{
						int nItem = memberArray.length();						
						ArrayList<CNBaseDataSet> listMemberData = new ArrayList<CNBaseDataSet>(nItem);
						for(int i=0; i<nItem; i++)
						{
							JSONObject memberObj = memberArray.optJSONObject(i);
							if(memberObj != null)
							{
								// Members reuse CNArtistDataItem and also fill the role code and
								// name, which the artist list above leaves unassigned.
								CNArtistDataItem memberItem = new CNArtistDataItem();
								memberItem.artistid = memberObj.optInt("artistid");
								memberItem.artistnm = memberObj.optString("artistnm");
								memberItem.rolecd = memberObj.optString("rolecd");
								memberItem.rolenm = memberObj.optString("rolenm");
								listMemberData.add(memberItem);
							}
						}
						dataSet.memberList = listMemberData;
					}
				}
			}
			// Attached even when "info" was absent and neither list was filled.
			resultSet.mData = dataSet;
		}
		
		return resultSet;
	}		
}
