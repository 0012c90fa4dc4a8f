/*
 * Parses a video search response into a CNSearchVideoDataSet of CNSearchVideoData entries.
 * parseData copies the paging integers and, for a non-empty "list" array, calls the JSONArray
 * overload of parseArrayData. That overload maps each element's string fields, splits its artist
 * strings into a CNArtistItem list and reads an optional bitrate object. A null input gives null.
 * Any other input gives a data set, which has no video list when "list" is missing or empty.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSearchVideoData;
import com.cj.android.cronos.mnet.data.CNSearchVideoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSearchVideoDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		CNSearchVideoDataSet retDataSet = null;
		
		if(dataSet != null)
		{
			retDataSet = new CNSearchVideoDataSet();
			
			JSONObject resultObj = dataSet.getResultJsonObj();

			if(resultObj != null)
			{
				// Each paging value is 0 when its key is absent or not numeric.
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
							retDataSet.setMusicVideoSearchResult(dataList);
					}
				}
			}
		}

		return retDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		// Always returns null; parseData relies on the JSONArray overload instead.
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
					// getJSONObject throws JSONException if an element is not an object, which
					// fails the parse of the whole array.
					JSONObject jsonObj = jsonArrayObj.getJSONObject(i);
					
					if(jsonObj != null)
					{
						CNSearchVideoData dataSet = new CNSearchVideoData();
						// Every field is copied as a string, including values such as dl_cnt and
						// release_ymd, with an empty string for any missing key.
						dataSet.setVideo_id(jsonObj.optString("video_id"));
						dataSet.setVideo_cd(jsonObj.optString("video_cd"));
						dataSet.setVideo_title(jsonObj.optString("video_title"));
						// song_ids and song_nms are stored as raw strings and are not split,
						// unlike the artist fields below.
						dataSet.setSong_ids(jsonObj.optString("song_ids"));
						dataSet.setSong_nms(jsonObj.optString("song_nms"));
						dataSet.setPopular(jsonObj.optString("popular"));
						dataSet.setYmd(jsonObj.optString("ymd"));
						dataSet.setType_cd(jsonObj.optString("type_cd"));
						dataSet.setType(jsonObj.optString("type"));
						dataSet.setRunning_time(jsonObj.optString("running_time"));
						dataSet.setVideo_grade(jsonObj.optString("video_grade"));
						dataSet.setSt_gb(jsonObj.optString("st_gb"));
						dataSet.setDl_gb(jsonObj.optString("dl_gb"));
						dataSet.setIos_st_gb(jsonObj.optString("ios_st_gb"));
						dataSet.setAnd_st_gb(jsonObj.optString("and_st_gb"));
						dataSet.setStv_st_gb(jsonObj.optString("stv_st_gb"));
						dataSet.setProgram_id(jsonObj.optString("program_id"));
						dataSet.setProgram_title(jsonObj.optString("program_title"));
						dataSet.setImg_id(jsonObj.optString("img_id"));
						dataSet.setClip_episode(jsonObj.optString("clip_episode"));
						dataSet.setClip_part(jsonObj.optString("clip_part"));
						dataSet.setParent_clip_episode(jsonObj.optString("parent_clip_episode"));
						dataSet.setParent_clip_part(jsonObj.optString("parent_clip_part"));
						dataSet.setParent_clip_id(jsonObj.optString("parent_clip_id"));
						dataSet.setMv_subtitle(jsonObj.optString("mv_subtitle"));
						dataSet.setRelease_ymd(jsonObj.optString("release_ymd"));
						dataSet.setClip_gb(jsonObj.optString("clip_gb"));
						dataSet.setContent_intro(jsonObj.optString("content_intro"));
						dataSet.setClip_episode_str(jsonObj.optString("clip_episode_str"));
						dataSet.setDl_cnt(jsonObj.optString("dl_cnt"));
						dataSet.setAccuracy(jsonObj.optString("accuracy"));
						dataSet.setHDStgb(jsonObj.optString("hd_st_gb"));
						dataSet.setAdultFlag(jsonObj.optString("adult_flg"));
						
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
						else{
							//Single Artist
							CNArtistItem artistItemData = new CNArtistItem();
							artistItemData.setArtistId(artistIDs);
							artistItemData.setArtistNm(artistNMs);
							artistItemList.add(artistItemData);
						}

						dataSet.setArtistItemList(artistItemList);
						
						// The "2M" and "5M" entries of the bitrate object fill mHD and mFHD. When
						// the object is absent or not an object, mHDLiveBitrate is not assigned
						// here.
						JSONObject bitObj = jsonObj.optJSONObject("bitrate");
						if (bitObj != null)
						{
							CNSearchVideoData.HDLiveBitrate hdLiveBitrate = new CNSearchVideoData.HDLiveBitrate();
							hdLiveBitrate.mHD = bitObj.optString("2M");
							hdLiveBitrate.mFHD = bitObj.optString("5M");
							dataSet.mHDLiveBitrate = hdLiveBitrate;
						}
						dataSetList.add(dataSet);
					}
				}
			}			
		}
		
		return dataSetList;
	}

}
