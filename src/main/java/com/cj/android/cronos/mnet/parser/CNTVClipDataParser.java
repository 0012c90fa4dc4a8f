/*
 * Converts a response's data array into a list of CNTVClipDataSet items, one per element. Each
 * item gets the clip's text fields, its artist list from "artinfo" and, when present, an HD
 * bitrate pair from "bitrate". parseData always returns null, so only parseArrayData produces
 * results. The null and empty cases differ: a null jsonData gives null, a missing data array gives
 * an empty list, and a single non-object element gives null for the whole call.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNTVClipDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNTVClipDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		if( jsonData != null ){
			ArrayList<CNBaseDataSet> arrayList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			// A missing data array returns the empty list built above rather than null.
			if( jsonArrayObj == null ){
				return arrayList;
			}

			for( int i=0; i<jsonArrayObj.length(); i++ ){
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);

				if( jsonObj != null ){

					CNTVClipDataSet musicTvClipDataSet = new CNTVClipDataSet();
					musicTvClipDataSet.setClipid(jsonObj.optString("clipid"));
					musicTvClipDataSet.setCliptitle(jsonObj.optString("cliptitle"));
					musicTvClipDataSet.setCliptype(jsonObj.optString("cliptype"));
					musicTvClipDataSet.setClipepisode(jsonObj.optString("clipepisode"));
					musicTvClipDataSet.setClippart(jsonObj.optString("clippart"));
					musicTvClipDataSet.setParentclipepisode(jsonObj.optString("parentclipepisode"));
					musicTvClipDataSet.setParentclippart(jsonObj.optString("parentclippart"));
					musicTvClipDataSet.setParentclipid(jsonObj.optString("parentclipid"));
					musicTvClipDataSet.setProgramid(jsonObj.optString("programid"));
					musicTvClipDataSet.setProgramtitle(jsonObj.optString("programtitle"));
					musicTvClipDataSet.setBroymd(jsonObj.optString("broymd"));
					musicTvClipDataSet.setRunningtime(jsonObj.optString("runningtime"));
					musicTvClipDataSet.setImgid(jsonObj.optString("imgid"));
					musicTvClipDataSet.setImgurl(jsonObj.optString("imgurl"));
					musicTvClipDataSet.setClipgrade(jsonObj.optString("clipgrade"));
					musicTvClipDataSet.setClipgb(jsonObj.optString("clipgb"));
					musicTvClipDataSet.setClipcd(jsonObj.optString("clipcd"));
					musicTvClipDataSet.setClipintro(jsonObj.optString("clipintro"));
					musicTvClipDataSet.setCreatedt(jsonObj.optString("createdt"));
					musicTvClipDataSet.setRankord(jsonObj.optString("rankord"));
					// hdstgb defaults to "0" when absent, unlike the other fields, which default
					// to an empty string through optString.
					musicTvClipDataSet.setHDStgb(jsonObj.optString("hdstgb", "0"));
					musicTvClipDataSet.setAdultFlag(jsonObj.optString("adultflg"));

					JSONArray jsonArrayArtInfoObj = jsonObj.optJSONArray("artinfo");
					// An "artinfo" array with no objects still sets an empty artist list. When the
					// key is absent, the list is not set here.
					if(jsonArrayArtInfoObj != null ){

						ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
						for( int j=0; j<jsonArrayArtInfoObj.length(); j++ ){
							JSONObject jsonArtInfoObj = jsonArrayArtInfoObj.optJSONObject(j);
							if(jsonArtInfoObj != null ){
								CNArtistItem artistItem = new CNArtistItem();
								artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
								artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));

								artistItemList.add(artistItem);
							}
						}
						musicTvClipDataSet.setArtistItemList(artistItemList);
					}

					JSONObject bitObj = jsonObj.optJSONObject("bitrate");
					if(bitObj != null ){
						CNTVClipDataSet.HDLiveBitrate hdBitrate = new  CNTVClipDataSet.HDLiveBitrate();
						// The bitrate object's "2M" value fills mHD and its "5M" value fills mFHD.
						// The holder is attached only when "bitrate" is a JSON object.
						hdBitrate.mHD = bitObj.optString("2M");
						hdBitrate.mFHD = bitObj.optString("5M"); 
						musicTvClipDataSet.setHDLiveBitrate(hdBitrate);
					}

					arrayList.add(musicTvClipDataSet);
				}
				else{
					
					// One element that is not a JSON object makes the whole call return null,
					// dropping clips already parsed. For elements object, number, object, the
					// result is null, not a list of two.
					return null;
					
				}


			}

			return arrayList;
		}
		else{
			return null;
		}
	}

}
