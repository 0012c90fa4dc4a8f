/*
 * Parses the data array of a JSON response into a list of on-air schedule records, one
 * CNTVOnAirDataSet per element. Each scalar field is copied as a string with optString, so a
 * missing key becomes an empty string. The nested artinfo array is turned into CNArtistItem
 * objects attached to the same record. parseData does nothing here and yields null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNTVOnAirDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNTVOnAirDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		// Single-object parsing is not supported by this parser and always returns null.
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		// A null input yields null. A missing data array yields an empty list, because the loop
		// condition checks the array for null.
		if ( jsonData != null ) {
			
			//parsing list data
			ArrayList<CNBaseDataSet> dataSetList = new ArrayList<CNBaseDataSet>();
			
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			for( int i = 0 ; jsonArrayObj != null && i < jsonArrayObj.length() ; i++ ){
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// A single non-object entry makes the whole call return null, discarding every
				// schedule record parsed before it.
				if ( jsonObj == null ) {
					return null;
				}
				
				CNTVOnAirDataSet musicTvDataSet = new CNTVOnAirDataSet();
				
				musicTvDataSet.setBroymd(jsonObj.optString("broymd"));
				musicTvDataSet.setBrohhmm(jsonObj.optString("brohhmm"));
				musicTvDataSet.setPgmcd(jsonObj.optString("pgmcd"));
				musicTvDataSet.setPgmseq(jsonObj.optString("pgmseq"));
				musicTvDataSet.setPgmnm(jsonObj.optString("pgmnm"));
				musicTvDataSet.setSubtitle(jsonObj.optString("subtitle"));
				musicTvDataSet.setBrorun(jsonObj.optString("brorun"));
				musicTvDataSet.setBroymdhm(jsonObj.optString("broymdhm"));
				
				musicTvDataSet.setTrailerid(jsonObj.optString("trailerid"));
				musicTvDataSet.setClipid(jsonObj.optString("clipid"));
				musicTvDataSet.setImgurl(jsonObj.optString("imgurl"));
				musicTvDataSet.setOfficial_homepage_url(jsonObj.optString("official_homepage_url"));
				
				musicTvDataSet.setProgramid(jsonObj.optString("programid"));
				musicTvDataSet.setProgramtitle(jsonObj.optString("programtitle"));
				musicTvDataSet.setProgramintro(jsonObj.optString("programintro"));
				musicTvDataSet.setProgramgrade(jsonObj.optString("programgrade"));
				
				musicTvDataSet.setChnl(jsonObj.optString("chnl"));
				musicTvDataSet.setFreeonair(jsonObj.optString("freeonair"));
				musicTvDataSet.setFreeonairmsg(jsonObj.optString("freeonairmsg"));
				musicTvDataSet.setOrd(jsonObj.optString("ord"));
				// The key read here is onairflg, spelled differently from the setter.
				musicTvDataSet.setOnairflag(jsonObj.optString("onairflg"));
				

				// blogInfo (read but not used)
				jsonObj.optJSONArray("blogInfo");
				
				// artinfo
				JSONArray jsonArrayArtInfoObj = jsonObj.optJSONArray("artinfo");
				// artinfo is optional. When it is absent the artist list is never set, while an
				// empty array sets an empty list, so consumers may see either state.
				if ( jsonArrayArtInfoObj != null ) {
					ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
					for( int ai = 0 ; ai < jsonArrayArtInfoObj.length() ; ai++ ){
						
						JSONObject jsonArtInfoObj = jsonArrayArtInfoObj.optJSONObject(ai);
						// Unlike the outer loop, a non-object artist entry is skipped rather than
						// aborting the parse, so a partial artist list is still kept.
						if ( jsonArtInfoObj != null ) {
							CNArtistItem artistItem = new CNArtistItem();
							artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
							artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
							// Role code and name come from keys spelled artistrollcd and
							// artistrollnm.
							artistItem.setRolecd(jsonArtInfoObj.optString("artistrollcd"));
							artistItem.setRolenm(jsonArtInfoObj.optString("artistrollnm"));
							
							artistItemList.add(artistItem);
						}
					}
					musicTvDataSet.setArtistItemList(artistItemList);
				}
				
				dataSetList.add(musicTvDataSet);
			}
			return dataSetList;
		}
		return null;
	}
}
