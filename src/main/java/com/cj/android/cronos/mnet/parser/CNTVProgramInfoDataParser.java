/*
 * Builds a single program-info record from the first element of a JSON response's data array.
 * Program fields are copied as strings with optString, so missing keys become empty strings. An
 * optional blogInfo object becomes a CNBlogInfo attached to the record. Only parseData is used by
 * this parser, while parseArrayData yields null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNBlogInfo;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNTVProgramInfoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNTVProgramInfoDataParser implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		
		// Stays null unless a usable first element is found, so every failed check below falls
		// through to returning null.
		CNTVProgramInfoDataSet programInfoDataSet = null;
		
		if ( jsonData != null ) {
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			// A null input, a missing or empty data array, or a first element that is not an
			// object all give null. Any entries after the first are ignored.
			if ( jsonArrayObj != null && jsonArrayObj.length() > 0 ) {
				// only the first entry is used
				JSONObject jsonObj = jsonArrayObj.optJSONObject(0);
				if ( jsonObj != null ) {
					programInfoDataSet = new CNTVProgramInfoDataSet();
					
					//programinfo
					programInfoDataSet.setProgramid(jsonObj.optString("programid"));
					programInfoDataSet.setProgramnm(jsonObj.optString("programnm"));
					programInfoDataSet.setOnairflg( jsonObj.optString("onairflg") );
					programInfoDataSet.setProgramtypecd(jsonObj.optString("programtypecd"));
					programInfoDataSet.setProgramtypenm(jsonObj.optString("programtypenm"));
					programInfoDataSet.setBroadcastinfo(jsonObj.optString("broadcastinfo"));
					programInfoDataSet.setProgramintro(jsonObj.optString("programintro"));
					programInfoDataSet.setGenrecd( jsonObj.optString("genrecd") );
					programInfoDataSet.setGenrenm( jsonObj.optString("genrenm") );
					programInfoDataSet.setSubgenrecd( jsonObj.optString("subgenrecd") );
					programInfoDataSet.setSubgenrenm( jsonObj.optString("subgenrenm") );
					programInfoDataSet.setOfficialhomepageurl( jsonObj.optString("official_homepage_url") );
					programInfoDataSet.setLikecnt(jsonObj.optString("likecnt"));
					programInfoDataSet.setPopularcnt(jsonObj.optString("popularcnt"));
					programInfoDataSet.setViewcnt(jsonObj.optString("viewcnt"));
					programInfoDataSet.setImgurl(jsonObj.optString("imgurl"));
					
					// blogInfo
					{
						// Here blogInfo is read as a single object, and it is attached only when
						// present. When it is missing, setBlogInfo is never called.
						JSONObject jsonBlogInfoObj = jsonObj.optJSONObject("blogInfo");
						if ( jsonBlogInfoObj != null ) {
							CNBlogInfo blogInfo = new CNBlogInfo();
							blogInfo.setMcode(jsonBlogInfoObj.optString("mcode"));
							blogInfo.setUserID(jsonBlogInfoObj.optString("userID"));
							blogInfo.setUserTitle(jsonBlogInfoObj.optString("userTitle"));
							blogInfo.setCateCd(jsonBlogInfoObj.optString("cateCd"));
							blogInfo.setContentNo(jsonBlogInfoObj.optString("contentNo"));
							programInfoDataSet.setBlogInfo(blogInfo);
						}
					}					
				}
				
			}
		}
		
		return programInfoDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// List parsing is not supported by this parser and always returns null.
		return null;
	}

}
