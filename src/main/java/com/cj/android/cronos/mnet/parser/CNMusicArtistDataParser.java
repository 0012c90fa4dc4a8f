/*
 * Builds one artist-detail record from a JSON response. The scalar artist fields come from the
 * response's info object. The member, related-artist and blog sections come from the first element
 * of its data array. Member and related-artist entries each become an artist item with ID and
 * name, and related artists also get an image. Only parseData produces a result; parseArrayData
 * returns null for every input.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNBlogInfo;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicArtistDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 아티스트 정보조회 데이터 파서
 * 
 */
public class CNMusicArtistDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		// This stays null, and is returned as null, when jsonData is null or its info object is
		// missing or has no keys.
		CNMusicArtistDataSet musicArtistDataSet = null;

		if (null != jsonData) {
			JSONObject jsonInfo = jsonData.getinfoJsonObj();
			if (null != jsonInfo && jsonInfo.length() > 0) {
				musicArtistDataSet = new CNMusicArtistDataSet();
				// optString yields an empty string for an absent key, so every field is set and
				// none is null even when the response omits it.
				musicArtistDataSet.setArtistId(jsonInfo.optString("artistid"));
				musicArtistDataSet.setArtistNm(jsonInfo.optString("artistnm"));
				musicArtistDataSet.setPeriod(jsonInfo.optString("period"));
				musicArtistDataSet.setCountry(jsonInfo.optString("country"));
				musicArtistDataSet.setArtistType(jsonInfo.optString("artisttype"));
				musicArtistDataSet.setArtistTypeCd(jsonInfo.optString("artisttypecd"));
				musicArtistDataSet.setArtistImage(jsonInfo.optString("artistimage"));
				musicArtistDataSet.setBirthday(jsonInfo.optString("birthday"));
				musicArtistDataSet.setGender(jsonInfo.optString("gender"));
				musicArtistDataSet.setGenre(jsonInfo.optString("genre"));
				musicArtistDataSet.setDebut(jsonInfo.optString("debut"));
				musicArtistDataSet.setDebutAlbumId(jsonInfo.optString("debutalbumid"));
				musicArtistDataSet.setDebutAlbumNm(jsonInfo.optString("debutalbumnm"));
				musicArtistDataSet.setDebutSongId(jsonInfo.optString("debutsongid"));
				musicArtistDataSet.setDebutSongNm(jsonInfo.optString("debutsongnm"));
				musicArtistDataSet.setLikeCnt(jsonInfo.optString("likecnt"));
				musicArtistDataSet.setFollowCnt(jsonInfo.optString("followcnt"));
				musicArtistDataSet.setArtistintro(jsonInfo.optString("artistintro"));
				
				// The data array is read only after the info check passed, so a response without
				// info yields null even when the data array holds members or blog info.
				JSONArray jsonArrayObj = jsonData.getDataJsonArray();
				
				if(jsonArrayObj != null && jsonArrayObj.length() > 0) {
					// Only element 0 is consulted, and any further elements are ignored. If that
					// element is not an object, all three sections are skipped.
					JSONObject jsonObj = jsonArrayObj.optJSONObject(0);
					
					if(null!=jsonObj) {
						
						// memberInfo Parse
						JSONArray jsonArrayMemberInfoObj = jsonObj.optJSONArray("member");
						// A missing or non-array "member" entry leaves the member list unset,
						// whereas an empty array sets an empty list.
						if(null!=jsonArrayMemberInfoObj) {
							ArrayList<CNArtistItem> memberList = new ArrayList<CNArtistItem>();
							
							int memberCount = jsonArrayMemberInfoObj.length();
							for(int j = 0; j < memberCount; j++) {
								JSONObject jsonMemberInfoObj = jsonArrayMemberInfoObj.optJSONObject(j);
								// Non-object elements are skipped, so the list can be shorter than
								// the array: two objects and one string give two members.
								if(null!=jsonMemberInfoObj) {
									CNArtistItem artistItem = new CNArtistItem();
									artistItem.setArtistId(jsonMemberInfoObj.optString("artistid"));
									artistItem.setArtistNm(jsonMemberInfoObj.optString("artistnm"));
									
									memberList.add(artistItem);									
								}
							} // end for : j
							musicArtistDataSet.setMemberList(memberList);
						} // end if : jsonArrayMemberInfoObj
						
						
						// relartist Parse
						JSONArray jsonArrayRelartistInfoObj = jsonObj.optJSONArray("relartist");
						if(null!=jsonArrayRelartistInfoObj) {
							ArrayList<CNArtistItem> relartistList = new ArrayList<CNArtistItem>();
							
							int relativeCount = jsonArrayRelartistInfoObj.length();
							for(int j = 0; j < relativeCount; j++) {
								JSONObject jsonRelartistInfoObj = jsonArrayRelartistInfoObj.optJSONObject(j);
								if(null!=jsonRelartistInfoObj) {
									CNArtistItem artistItem = new CNArtistItem();
									artistItem.setArtistId(jsonRelartistInfoObj.optString("artistid"));
									artistItem.setArtistNm(jsonRelartistInfoObj.optString("artistnm"));
									artistItem.setArtistimage(jsonRelartistInfoObj.optString("artistimage"));									
									
									relartistList.add(artistItem);									
								}
							} // end for : j
							musicArtistDataSet.setRelartistList(relartistList);
						} // end if : jsonArrayRelartistInfoObj
						
						// Blog info is a single nested object rather than an array; when it is
						// absent, no blog info is set on the result.
						JSONObject jsonBlogInfoObj = jsonObj.optJSONObject("blogInfo");
						if(null!=jsonBlogInfoObj) {
							CNBlogInfo blogInfo = new CNBlogInfo();
							blogInfo.setMcode(jsonBlogInfoObj.optString("mcode"));
							blogInfo.setUserID(jsonBlogInfoObj.optString("userID"));
							blogInfo.setUserTitle(jsonBlogInfoObj.optString("userTitle"));
							blogInfo.setCateCd(jsonBlogInfoObj.optString("cateCd"));
							blogInfo.setContentNo(jsonBlogInfoObj.optString("contentNo"));
							musicArtistDataSet.setBlogInfo(blogInfo);
							
						}
					}
					
				}
			} // end if : jsonInfo
			
		} // end if : jsonData


		// A non-null result only guarantees that the info object had at least one key; the member,
		// related-artist and blog parts may still be unset.
		return musicArtistDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		return null;
	}

}
