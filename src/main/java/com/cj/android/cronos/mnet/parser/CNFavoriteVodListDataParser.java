/*
 * Turns the data array of a server JSON response into favourite-VOD records, one
 * CNMyFavoriteVodListDataSet per array entry. parseArrayData reads five top-level string fields
 * for each entry. When an entry carries a "metaInfo" object, it also builds a nested
 * CNMyFavoriteVodMetaInfoDataSet with its own string fields and an optional HD/FHD bitrate pair.
 * parseData always returns null, so list parsing is the only path that yields data. Absent keys
 * become empty strings through optString rather than failing the parse.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMyFavoriteVodListDataSet;
import com.cj.android.cronos.mnet.data.CNMyFavoriteVodMetaInfoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFavoriteVodListDataParser implements CNBaseDataParser {

	public CNFavoriteVodListDataParser() {
		
	}
	
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet aJsonData) throws JSONException, Exception {
		return null;
	}

	/**
	 * Returns null for a null input, a null data array or any entry that is not an object.
	 * Otherwise it returns a list in array order, which is empty when the array is empty. For
	 * example, an array of three objects yields three items, but an array holding an object and
	 * then a number yields null rather than one item.
	 */
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet aJsonData) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> list = null;

		if( aJsonData != null ) {
			list = new ArrayList<CNBaseDataSet>();

			JSONArray jsonArrayObj = aJsonData.getDataJsonArray();			
			if ( jsonArrayObj != null ) {
				for (int i=0; i < jsonArrayObj.length(); i++ ) {
					JSONObject jsonObj = jsonArrayObj.optJSONObject( i );
					// a non-object entry invalidates the whole result
					if ( jsonObj == null ) {
						return null;
					}
					
					CNMyFavoriteVodListDataSet cnFavoriteVodListDataSet = new CNMyFavoriteVodListDataSet();
					cnFavoriteVodListDataSet.setVodNm(jsonObj.optString("vodNm"));
					cnFavoriteVodListDataSet.setCreateDt(jsonObj.optString("createDt"));
					cnFavoriteVodListDataSet.setVodGb(jsonObj.optString("vodGb"));
					cnFavoriteVodListDataSet.setVodId(jsonObj.optString("vodId"));
					cnFavoriteVodListDataSet.setVodSq(jsonObj.optString("vodSq"));
									
					// metaInfo is optional: without it the item gets no meta info, and the bitrate
					// lookup below is skipped as well.
					JSONObject jsonMetaInfoObj = jsonObj.optJSONObject("metaInfo");
					if(jsonMetaInfoObj != null){						
						CNMyFavoriteVodMetaInfoDataSet cnFavoriteVodMetaInfoDataSet = new CNMyFavoriteVodMetaInfoDataSet();
						cnFavoriteVodMetaInfoDataSet.setVodNm(jsonMetaInfoObj.optString("vodNm"));
						cnFavoriteVodMetaInfoDataSet.setArtistIds(jsonMetaInfoObj.optString("artistIds"));
						cnFavoriteVodMetaInfoDataSet.setArtistNms(jsonMetaInfoObj.optString("artistNms"));
						cnFavoriteVodMetaInfoDataSet.setVodGb(jsonMetaInfoObj.optString("vodGb"));
						cnFavoriteVodMetaInfoDataSet.setVodId(jsonMetaInfoObj.optString("vodId"));
						cnFavoriteVodMetaInfoDataSet.setSongId(jsonMetaInfoObj.optString("songId"));
						cnFavoriteVodMetaInfoDataSet.setVodSubNm(jsonMetaInfoObj.optString("vodSubNm"));
						cnFavoriteVodMetaInfoDataSet.setRunningTime(jsonMetaInfoObj.optString("runningTime"));
						cnFavoriteVodMetaInfoDataSet.setDisplayFlg(jsonMetaInfoObj.optString("displayFlg"));
						cnFavoriteVodMetaInfoDataSet.setStGb(jsonMetaInfoObj.optString("stGb"));
						cnFavoriteVodMetaInfoDataSet.setDlGb(jsonMetaInfoObj.optString("dlGb"));
						cnFavoriteVodMetaInfoDataSet.setIosStGb(jsonMetaInfoObj.optString("iosStGb"));
						cnFavoriteVodMetaInfoDataSet.setAndStGb(jsonMetaInfoObj.optString("andStGb"));
						cnFavoriteVodMetaInfoDataSet.setImgVod(jsonMetaInfoObj.optString("imgVod"));
						cnFavoriteVodMetaInfoDataSet.setImgDefaultVod(jsonMetaInfoObj.optString("imgDefaultVod"));
						cnFavoriteVodMetaInfoDataSet.setStvStGb(jsonMetaInfoObj.optString("stvStGb"));
						cnFavoriteVodMetaInfoDataSet.setImgId(jsonMetaInfoObj.optString("imgId"));
						cnFavoriteVodMetaInfoDataSet.setClipEpisode(jsonMetaInfoObj.optString("clipEpisode"));
						cnFavoriteVodMetaInfoDataSet.setProgramNm(jsonMetaInfoObj.optString("programNm"));
						cnFavoriteVodMetaInfoDataSet.setProgramId(jsonMetaInfoObj.optString("programId"));
						cnFavoriteVodMetaInfoDataSet.setReleaseYmd(jsonMetaInfoObj.optString("releaseYmd"));
						// The JSON key here is the lowercase "adultflg", unlike the camel-case
						// keys above, so the key and the server field must match exactly as
						// written.
						cnFavoriteVodMetaInfoDataSet.setAdultFlag(jsonMetaInfoObj.optString("adultflg"));
						
						JSONObject bitObj = jsonObj.optJSONObject("bitrate");
						
						// The "2M" value fills mHD and the "5M" value fills mFHD; with no bitrate
						// object the meta info is left without an HDLiveBitrate.
						if(bitObj != null){
							CNMyFavoriteVodMetaInfoDataSet.HDLiveBitrate hdBitrate = new CNMyFavoriteVodMetaInfoDataSet.HDLiveBitrate();
							hdBitrate.mHD = bitObj.optString("2M");
							hdBitrate.mFHD = bitObj.optString("5M");
							cnFavoriteVodMetaInfoDataSet.setHDLiveBitrate(hdBitrate);
						}
						
						cnFavoriteVodListDataSet.setMetaInfo(cnFavoriteVodMetaInfoDataSet);
					}					
					
					list.add(cnFavoriteVodListDataSet);
				}
				// This list is reached only when every entry was an object; the null at the end
				// covers a null input or a null data array.
				return list;
			}
		}
		return null;		
	}
}
