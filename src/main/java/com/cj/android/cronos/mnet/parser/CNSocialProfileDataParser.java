/*
 * Builds social profile records from the data array of a CNMnetJsonDataSet: each array object
 * becomes a CNSocialProfileDataSet filled with user, flag and profile-image strings. Nested
 * genreList and artistList arrays are turned into items created by the profile itself and then
 * added back to it, while followInfo supplies follower counts. Only list parsing is implemented;
 * parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNGenreItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSocialProfileDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSocialProfileDataParser implements CNBaseDataParser {
	/**
	 * Holds the list built by the latest parseArrayData call; each call replaces it.
	 */
	private ArrayList<CNBaseDataSet> dataSetList = null;
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		
		if(jsonData != null){
			dataSetList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			
			// The null check sits in the loop condition, so a missing data array gives an empty
			// list here, whereas the follow and like-count parsers return null in that case.
			for(int i=0; jsonArrayObj != null && i < jsonArrayObj.length(); i++){
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// A single non-object element makes the whole call return null, discarding
				// profiles already parsed.
				if(jsonObj == null){
					return null;
				}
				
				CNSocialProfileDataSet socialProfileDataSet = new CNSocialProfileDataSet();
				socialProfileDataSet.setMcode(jsonObj.optString("mcode"));
				socialProfileDataSet.setUserID(jsonObj.optString("userID"));
				socialProfileDataSet.setUserTitle(jsonObj.optString("userTitle"));
				socialProfileDataSet.setCateCd(jsonObj.optString("cateCd"));
				socialProfileDataSet.setContentNo(jsonObj.optString("contentNo"));
				socialProfileDataSet.setBlogSq(jsonObj.optString("blogSq"));
				socialProfileDataSet.setServiceFlg(jsonObj.optString("serviceFlg"));
				socialProfileDataSet.setUserNm(jsonObj.optString("userNm"));
				
				socialProfileDataSet.setImgUser(jsonObj.optString("imgUser"));
				socialProfileDataSet.setImgDefaultUser(jsonObj.optString("imgDefaultUser"));
				socialProfileDataSet.setUserUrl(jsonObj.optString("userUrl"));
				socialProfileDataSet.setProfileImgPath(jsonObj.optString("profileImgPath"));
				socialProfileDataSet.setProfileImgNm(jsonObj.optString("profileImgNm"));
				socialProfileDataSet.setProfileContent(jsonObj.optString("profileContent"));
				
				// The key read here is gradeScroe, spelled differently from the setter, so the
				// server's field name must be matched as written.
				socialProfileDataSet.setGradeScore(jsonObj.optString("gradeScroe"));
				socialProfileDataSet.setBirthYear(jsonObj.optString("birthYear"));
				socialProfileDataSet.setSex(jsonObj.optString("sex"));
				socialProfileDataSet.setServiceFriendFlg(jsonObj.optString("serviceFriendFlg"));
				socialProfileDataSet.setServicePhotoFlg(jsonObj.optString("servicePhotoFlg"));
				socialProfileDataSet.setServiceFollowFlg(jsonObj.optString("serviceFollowFlg"));
				socialProfileDataSet.setServiceHistoryFlg(jsonObj.optString("serviceHistoryFlg"));
				socialProfileDataSet.setSearchFlg(jsonObj.optString("searchFlg"));
				socialProfileDataSet.setLastConnectionDt(jsonObj.optString("lastConnectionDt"));
				//genreSet
				JSONArray genreArray = jsonObj.optJSONArray("genreList");
				// An absent or empty genreList leaves the profile's genre collection untouched.
				if(genreArray != null && genreArray.length()> 0){
					for(int j=0; j<genreArray.length(); j++){
						// Each item is obtained from the profile's createGenreItem, filled, and
						// then registered with addGenreItem.
						CNGenreItem genreItem = socialProfileDataSet.createGenreItem();
						
						JSONObject jsonObjGenre = genreArray.optJSONObject(j);
						// The mcode value is stored through setMode.
						genreItem.setMode(jsonObjGenre.optString("mcode"));
						genreItem.setCreateDt(jsonObjGenre.optString("createDt"));
						genreItem.setGenreNm(jsonObjGenre.optString("genreNm"));
						genreItem.setGenreSeq(jsonObjGenre.optString("genreSeq"));
						genreItem.setGenreCd(jsonObjGenre.optString("genreCd"));
						
						socialProfileDataSet.addGenreItem(genreItem);
					}
				}
				//artitSet
				JSONArray artistArray = jsonObj.optJSONArray("artistList");
				if(artistArray != null && artistArray.length() > 0){
					for(int k=0; k < artistArray.length(); k++){
						// Artist items follow the same create, fill and add sequence as genre
						// items, using createArtistItem and addArtistItem.
						CNArtistItem artistItem = socialProfileDataSet.createArtistItem();
						JSONObject jsonObjArtist = artistArray.optJSONObject(k);
						artistItem.setMode(jsonObjArtist.optString("mcode"));
						artistItem.setCreateDt(jsonObjArtist.optString("createDt"));
						artistItem.setArtistId(jsonObjArtist.optString("artistId"));
						artistItem.setArtistNm(jsonObjArtist.optString("artistNm"));
						artistItem.setArtistSq(jsonObjArtist.optString("artistSq"));
						
						socialProfileDataSet.addArtistItem(artistItem);
					}
				}
				//profileImgSet
				socialProfileDataSet.setProfileImgNmOri(jsonObj.optString("profileImgNmOri"));
				socialProfileDataSet.setProfileImgSize(jsonObj.optString("profileImgSize"));
				socialProfileDataSet.setProfileImgWidth(jsonObj.optString("profileImgWidth"));
				// Both the key and the setter use the proflleImgHeight spelling, so a server field
				// named profileImgHeight would not be read.
				socialProfileDataSet.setProflleImgHeight(jsonObj.optString("proflleImgHeight"));
				socialProfileDataSet.setProfileImgCreateDt(jsonObj.optString("profileImgCreateDt"));
				
				//followInfo
				JSONArray followInfoArray = jsonObj.optJSONArray("followInfo");
				// followInfo is an array, but each element overwrites the same three fields, so
				// with [{followerCnt:3},{followerCnt:7}] the profile ends with followerCnt "7"
				// from the last element.
				if(followInfoArray != null && followInfoArray.length() > 0){
					for(int m=0; m < followInfoArray.length(); m++){
						JSONObject jsonObjFollow = followInfoArray.optJSONObject(m);
						socialProfileDataSet.setFollowingCnt(jsonObjFollow.optString("followingCnt"));
						socialProfileDataSet.setFollowerCnt(jsonObjFollow.optString("followerCnt"));
						socialProfileDataSet.setFollowYn(jsonObjFollow.optString("followYn"));
					}
				}
				// The profile is added only after all nested lists and counts are filled in.
				dataSetList.add(socialProfileDataSet);
			}
			return dataSetList;
		}
		
		// Only a null input reaches this null return.
		return null;
	}

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		
		return null;
	}

}
