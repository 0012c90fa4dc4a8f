/*
 * Turns the data array of a response into a list of music-video theme records, three levels deep.
 * Each theme gets its own list of video items built from its "vod" array, and each video gets its
 * own list of artists built from its "artinfo" array. Every field is read with optString, so a
 * missing key gives an empty string rather than an error. Only parseArrayData produces records;
 * parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicVideoThemeDataSet;
import com.cj.android.cronos.mnet.data.CNVodItem;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicVideoThemeDataParser implements CNBaseDataParser
{
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		return null;
	}
	
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		// The result stays null only when no input is given; an input whose data array is missing
		// or empty yields an empty list.
		ArrayList<CNBaseDataSet> dataSetList = null;
		if(jsonDataSet != null)
		{
			dataSetList = new ArrayList<CNBaseDataSet>();
			
			JSONArray jsonArrayObj = jsonDataSet.getDataJsonArray();
			// The null test sits in the loop condition, so a missing data array skips the loop and
			// returns the empty list made above.
			for(int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); ++i)
			{
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// One top-level element that is not a JSON object ends the whole call with null,
				// and any themes already parsed are dropped.
				if(null == jsonObj)
				{
					return null;
				}

				CNMusicVideoThemeDataSet dataSet = new CNMusicVideoThemeDataSet();
				dataSet.setThemeno(jsonObj.optString("themeno"));
				dataSet.setThemedt(jsonObj.optString("themedt"));
				dataSet.setThemetitle(jsonObj.optString("themetitle"));
				dataSet.setThemedesc(jsonObj.optString("themedesc"));
				
				JSONArray jsonArrayVodInfoObj = jsonObj.optJSONArray("vod");
				
				// Without a "vod" array the video-list setter is never called, and the theme is
				// still added to the result below.
				if(null != jsonArrayVodInfoObj)
				{
					ArrayList<CNVodItem> vodItemList = new ArrayList<CNVodItem>();
					
					for(int j = 0; j < jsonArrayVodInfoObj.length(); ++j)
					{
						
						JSONObject jsonVodInfoObj = jsonArrayVodInfoObj.optJSONObject(j);
						
						// Unlike the outer loop, a video entry that is not an object is skipped
						// and the remaining entries are still parsed.
						if(null != jsonVodInfoObj)
						{
							CNVodItem item = new CNVodItem();
							
							item.setVodid(jsonVodInfoObj.optString("vodid"));
							item.setVodtitle(jsonVodInfoObj.optString("voidtitle"));
							item.setVodimgurl(jsonVodInfoObj.optString("vodimgurl"));
							item.setMvid(jsonVodInfoObj.optString("mvid"));
							item.setMvtitle(jsonVodInfoObj.optString("mvtitle"));
							item.setMvsubtitle(jsonVodInfoObj.optString("mvsubtitle"));
							item.setMvgrade(jsonVodInfoObj.optString("mvgrade"));
							item.setDisplayflag(jsonVodInfoObj.optString("displayflag"));
							item.setReleaseymd(jsonVodInfoObj.optString("releaseymd"));
							item.setRunningtime(jsonVodInfoObj.optString("runningtime"));
							item.setMvintro(jsonVodInfoObj.optString("mvintro"));
							item.setGenrecd(jsonVodInfoObj.optString("genrecd"));
							item.setGenrenm(jsonVodInfoObj.optString("genrenm"));
							item.setSongid(jsonVodInfoObj.optString("songid"));
							item.setImgurl(jsonVodInfoObj.optString("imgurl"));
							item.setStgb(jsonVodInfoObj.optString("stgb"));
							item.setDlgb(jsonVodInfoObj.optString("dlgb"));
							item.setIosstgb(jsonVodInfoObj.optString("iosstgb"));
							item.setAndstgb(jsonVodInfoObj.optString("andstgb"));
							item.setFreestflag(jsonVodInfoObj.optString("freestflag"));
							item.setMvcd(jsonVodInfoObj.optString("mvcd"));
							item.setAdultFlag(jsonVodInfoObj.optString("adultflg"));
							
							JSONArray jsonArrayArtInfoObj = jsonVodInfoObj.optJSONArray("artinfo");
							
							// Artists follow the same rule as videos: a missing "artinfo" array
							// leaves the setter uncalled, and non-object artist entries are
							// skipped.
							if(null != jsonArrayArtInfoObj)
							{
								ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
								
								for(int k = 0; k < jsonArrayArtInfoObj.length(); ++k)
								{
									JSONObject jsonArtInfoObj = jsonArrayArtInfoObj.optJSONObject(k);
									
									if(null != jsonArtInfoObj)
									{
										CNArtistItem artistItem = new CNArtistItem();
										
										artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
										artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
										
										artistItemList.add(artistItem);
									}
								}
								
								item.setArtistItemList(artistItemList);
							}
							
							vodItemList.add(item);
						}
					}
					
					dataSet.setVodItemList(vodItemList);
				}

				// A theme is added even when it had no videos, so the result count always equals
				// the number of top-level elements once the loop completes.
				dataSetList.add(dataSet);
			}			
			
		}
		return dataSetList;
	}
}
