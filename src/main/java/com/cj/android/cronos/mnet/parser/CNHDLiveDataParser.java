/*
 * Converts a JSON array of HD live clip entries into CNHDLiveDataSet records, writing their public
 * fields directly from lowercase keys. The interface method parseArrayData(CNMnetJsonDataSet) only
 * unwraps the response's data array and hands it to the JSONArray overload, which does all the
 * work. Each record may also get a bitrate pair and a list of CNArtistItem built from the nested
 * "artinfo" array. parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNHDLiveDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNHDLiveDataParser implements CNBaseDataParser {
	
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet aJsonData) throws JSONException, Exception {
		return null;
	}

	/**
	 * Returns null only for a null array. Otherwise the list holds one record per object entry,
	 * because non-object entries are skipped rather than aborting the parse; for example, [obj, 5,
	 * obj] yields two records.
	 */
	public ArrayList<CNBaseDataSet> parseArrayData(JSONArray aJsonArrayObj ) {
		
		ArrayList<CNBaseDataSet> list = null;
		
		if( aJsonArrayObj != null ) {
			int arrCount = aJsonArrayObj.length();
			// The capacity is the full array length, an upper bound, since skipped entries are
			// never added.
			list = new ArrayList<CNBaseDataSet>(arrCount);
			// These holders are reused across iterations, but data gets a fresh instance for every
			// object entry, so no record shares fields with the previous one.
			CNHDLiveDataSet data = null;
			JSONObject jsonObj = null;
			JSONArray jsonArrayObj= null;
			JSONObject bitObj = null;
			for( int index = 0; index < arrCount; index++ ) {				
				jsonObj = aJsonArrayObj.optJSONObject( index );
				if( jsonObj != null ) {					
					data = new CNHDLiveDataSet();
					data.mGubun	= jsonObj.optString("gubun");
					// Numeric fields use optInt, so a missing or unparsable value becomes 0;
					// recomflg defaults to "N" instead of an empty string.
					data.mRanking = jsonObj.optInt("ranking", 0);
					data.mRankInter	= jsonObj.optInt("rankinter", 0);
					data.mRankInterIcon	= jsonObj.optString("rankintericon");
					data.mRecomFlag	= jsonObj.optString("recomflg", "N");
					data.mVodID	= jsonObj.optInt("vodid");
					data.mVodTitle	= jsonObj.optString("vodtitle");
					data.mVodSubTitle	= jsonObj.optString("vodsubtitle");
					data.mRunningTime	= jsonObj.optString("runningtime");
					data.mBroYMD = jsonObj.optString("broymd");
					data.mVodGrade = jsonObj.optString("vodgrade");
					data.mImgID = jsonObj.optInt("imgid");
					data.mImgUrl = jsonObj.optString("imgurl");
					data.mCreateDT = jsonObj.optString("create_dt");
					data.mIsoStgb = jsonObj.optInt("iosstgb");
					data.mAndStgb = jsonObj.optInt("andstgb");
					data.mHDstgb = jsonObj.optInt("hdstgb");
					data.mGenreCD = jsonObj.optString("genrecd");
					data.mGenreNm = jsonObj.optString("genrenm");
					data.mClipID = jsonObj.optInt("clipid");
					data.mClipTitle = jsonObj.optString("cliptitle");
					data.mClipType = jsonObj.optString("cliptype");
					data.mClipEpisode = jsonObj.optInt("clipepisode");
					data.mClipPart = jsonObj.optInt("clippart");
					data.mParentClipEpisode = jsonObj.optInt("parentclipepisode");
					data.mParentClipPart = jsonObj.optInt("parentclippart");
					data.mParentClipId = jsonObj.optInt("parentclipid");
					data.mProgramID = jsonObj.optInt("programid");
					data.mProgramTitle = jsonObj.optString("programtitle");
					data.mClipGb = jsonObj.optInt("clipgb");
					data.mClipIntro = jsonObj.optString("clipintro");
					data.mClipCd = jsonObj.optString("clipcd");
					data.mAdultFlag = jsonObj.optString("adultflg");
					
					bitObj = jsonObj.optJSONObject("bitrate");
					if(bitObj != null){
						CNHDLiveDataSet.HDLiveBitrate hdBitrate = new CNHDLiveDataSet.HDLiveBitrate();
						hdBitrate.mHD = bitObj.optString("2M");
						hdBitrate.mFHD = bitObj.optString("5M");
						data.mHDLiveBitrate = hdBitrate;
					}
					
					jsonArrayObj = jsonObj.optJSONArray("artinfo");
					JSONObject jsonArtInfoObj = null;
					
					// Without an "artinfo" array, mArtistInfo is not assigned; with one, it gets a
					// list that may be empty when none of the array's entries are objects.
					if(jsonArrayObj != null){
						ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();						
						
						for (int i=0; i < jsonArrayObj.length(); i++ ) {								
							jsonArtInfoObj = jsonArrayObj.optJSONObject(i);
							
							if(jsonArtInfoObj != null){
								CNArtistItem artistItem = new CNArtistItem();
								artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
								artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));							
								artistItemList.add(artistItem);
							}
						}
						
						data.mArtistInfo = artistItemList;
					}					
										
					list.add(data);
				}
				
			}
		}
		return list;		
	}
	
	/**
	 * Returns null for a null input; a null data array is passed on and also yields null from the
	 * overload.
	 */
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet aJsonData) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> list = null;
		
		if( aJsonData != null ) {
			JSONArray jsonArrayObj = aJsonData.getDataJsonArray();
			return	parseArrayData(jsonArrayObj);		
			}
		return	list;
	}

}
