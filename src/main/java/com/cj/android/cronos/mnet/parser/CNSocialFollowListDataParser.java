/*
 * Converts the data array of a CNMnetJsonDataSet into CNSocialFollowListDataSet items. Each item
 * has top-level fields, an optional nested CNBlogInfo and an optional meta-info object whose type
 * depends on the item's cateCd. The built list is kept in the dataSets field and returned, so each
 * call to parseArrayData replaces what an earlier call left there, and threads sharing one parser
 * instance also share that field. parseData returns null, so list parsing is the only path that
 * yields data.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNBlogInfo;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSocialFollowListDataSet;
import com.cj.android.cronos.mnet.data.CNSocialMetaInfoArtist;
import com.cj.android.cronos.mnet.data.CNSocialMetaInfoConcert;
import com.cj.android.cronos.mnet.data.CNSocialMetaInfoProgram;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSocialFollowListDataParser implements CNBaseDataParser {
	/**
	 * Holds the list from the latest call to parseArrayData that got non-null input; a call with
	 * null input returns null and leaves the previous list in place.
	 */
	private ArrayList<CNBaseDataSet> dataSets = null;

	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		if( data == null ) return null;

		// A fresh list is made on each call, so a list returned earlier is neither cleared nor
		// reused.
		dataSets = new ArrayList<CNBaseDataSet>();							
		JSONArray m_dataArray = data.getDataJsonArray();
		
		// A missing data array skips the loop and yields an empty list.
		for( int i = 0; m_dataArray != null && i < m_dataArray.length(); ++i )
		{
			JSONObject jsonObj = m_dataArray.optJSONObject(i);
			// A non-object element makes the method return null, but dataSets still points at the
			// partly built list from this call.
			if( jsonObj == null ) return null;

			CNSocialFollowListDataSet  m_socialFollowListDataSet = new CNSocialFollowListDataSet();
			m_socialFollowListDataSet.setFollowSq(jsonObj.optString("followSq"));
			m_socialFollowListDataSet.setCateCd(jsonObj.optString("cateCd"));
			m_socialFollowListDataSet.setContentNo(jsonObj.optString("contentNo"));
			m_socialFollowListDataSet.setContentNm(jsonObj.optString("contentNm"));
			// The value is read from the key "creatDt", while the blog info below reads
			// "createDt". These are distinct keys, so changing either spelling changes which JSON
			// value lands here.
			m_socialFollowListDataSet.setCreateDt(jsonObj.optString("creatDt"));

			m_socialFollowListDataSet.setLink(jsonObj.optString("link"));
			m_socialFollowListDataSet.setUserContentNm(jsonObj.optString("userContentNm"));
			m_socialFollowListDataSet.setUserContentNmSort(jsonObj.optString("userContentNmSort"));
			m_socialFollowListDataSet.setUserCateCd(jsonObj.optString("userCateCd"));
			m_socialFollowListDataSet.setUserContentNo(jsonObj.optString("userContentNo"));

			//CNBlogInfo set
			JSONObject jsonBlogInfoObj = jsonObj.optJSONObject("blogInfo");
			// blogInfo stays unset on the item when the key is absent or not an object. When it is
			// present, all of its fields are copied as strings, empty where missing.
			if( jsonBlogInfoObj != null )
			{
			  CNBlogInfo blogInfo = new CNBlogInfo();
				blogInfo.setMcode(jsonBlogInfoObj.optString("mcode"));
				blogInfo.setUserID(jsonBlogInfoObj.optString("userID"));
				blogInfo.setUserTitle(jsonBlogInfoObj.optString("userTitle"));
				blogInfo.setCateCd(jsonBlogInfoObj.optString("cateCd"));
				blogInfo.setContentNo(jsonBlogInfoObj.optString("contentNo"));
				blogInfo.setServiceFlg(jsonBlogInfoObj.optString("serviceFlg"));
				blogInfo.setCreateDt(jsonBlogInfoObj.optString("createDt"));

				blogInfo.setBlogSq(jsonBlogInfoObj.optString("blogSq"));
				blogInfo.setUserNm(jsonBlogInfoObj.optString("userNm"));
				blogInfo.setImgUser(jsonBlogInfoObj.optString("imgUser"));
				blogInfo.setImgDefaultUser(jsonBlogInfoObj.optString("imgDefaultUser"));
				blogInfo.setProfileImgPath(jsonBlogInfoObj.optString("profileImgPath"));
				
				blogInfo.setProfileImgNm(jsonBlogInfoObj.optString("profileImgNm"));
				blogInfo.setProfileContent(jsonBlogInfoObj.optString("profileContent"));
				blogInfo.setGradeScore(jsonBlogInfoObj.optString("gradeScore"));
				blogInfo.setSex(jsonBlogInfoObj.optString("sex"));
				blogInfo.setServiceFriendFlg(jsonBlogInfoObj.optString("serviceFriendFlg"));
				
				blogInfo.setServicePhotoFlg(jsonBlogInfoObj.optString("servicePhotoFlg"));
				blogInfo.setServiceFollowFlg(jsonBlogInfoObj.optString("serviceFollowFlg"));
				blogInfo.setServiceHistoryFlg(jsonBlogInfoObj.optString("serviceHistoryFlg"));
				blogInfo.setSearchFlg(jsonBlogInfoObj.optString("searchFlg"));
				blogInfo.setLastConnectionDt(jsonBlogInfoObj.optString("lastConnectionDt"));
				
				m_socialFollowListDataSet.setBlogInfo(blogInfo);
			}

			JSONObject jsonMetaInfoObj = jsonObj.optJSONObject("metaInfo");
			if( jsonMetaInfoObj != null )
			{
				// The meta-info type comes from the item's own cateCd, not from the metaInfo
				// object: "0201" builds artist data, "0204" program data and "0208" concert data.
				// Any other code, for example "0300", leaves metaInfo unset even when a metaInfo
				// object is present.
				if( "0201".equals(jsonObj.optString("cateCd")) )
				{
					CNSocialMetaInfoArtist metaInfo = new CNSocialMetaInfoArtist();
					metaInfo.setArtistNm(jsonMetaInfoObj.optString("artistNm"));
					metaInfo.setDispalyFlg(jsonMetaInfoObj.optString("displayFlg"));
					metaInfo.setArtistId(jsonMetaInfoObj.optString("artistId"));
					metaInfo.setLikeCnt(jsonMetaInfoObj.optString("likeCnt"));

					metaInfo.setPopularCnt(jsonMetaInfoObj.optString("popularCnt"));
					metaInfo.setViewCnt(jsonMetaInfoObj.optString("viewCnt"));
					metaInfo.setArtistType(jsonMetaInfoObj.optString("artistType"));
					metaInfo.setArtistDomain(jsonMetaInfoObj.optString("artistDomain"));
					metaInfo.setArtistIndex(jsonMetaInfoObj.optString("artistIndex"));

					metaInfo.setArtistType(jsonMetaInfoObj.optString("artistType"));
					metaInfo.setArtistDomainCd(jsonMetaInfoObj.optString("artistDomainCd"));
					metaInfo.setArtistNationality(jsonMetaInfoObj.optString("artistNationality"));
					metaInfo.setArtistNationalityCd(jsonMetaInfoObj.optString("artistNationalityCd"));
					metaInfo.setArtistPrevActiveNm(jsonMetaInfoObj.optString("artistPrevActiveNm"));

					metaInfo.setArtistGender(jsonMetaInfoObj.optString("artistGender"));
					metaInfo.setArtistBirthYmd(jsonMetaInfoObj.optString("artistBirthYmd"));
					metaInfo.setActivePeriodStr(jsonMetaInfoObj.optString("activePeriodStr"));
					metaInfo.setArtistRoleStr(jsonMetaInfoObj.optString("artistRoleStr"));
					metaInfo.setMicroBlogUrl(jsonMetaInfoObj.optString("microBlogUrl"));
					
					
					// Each branch sets metaInfo once, so an item carries at most one of the three
					// meta-info kinds.
					m_socialFollowListDataSet.setMetaInfo(metaInfo);
				}
				else if( "0204".equals(jsonObj.optString("cateCd")) )
				{
					CNSocialMetaInfoProgram metaInfo = new CNSocialMetaInfoProgram();
					//0204
					metaInfo.setProgramTitle(jsonMetaInfoObj.optString("programTitle"));
					metaInfo.setUpdateDt(jsonMetaInfoObj.optString("updateDt"));
					metaInfo.setCreateDt(jsonMetaInfoObj.optString("createDt"));
					metaInfo.setImgProgram(jsonMetaInfoObj.optString("imgProgram"));
					metaInfo.setBroadStartYmd(jsonMetaInfoObj.optString("broadStartYmd"));

					metaInfo.setBroadEndYmd(jsonMetaInfoObj.optString("broadEndYmd"));
					metaInfo.setGenreNm(jsonMetaInfoObj.optString("genreNm"));
					metaInfo.setDisplayFlg(jsonMetaInfoObj.optString("displayFlg"));
					metaInfo.setImgId(jsonMetaInfoObj.optString("imgId"));
					metaInfo.setProgramId(jsonMetaInfoObj.optString("programId"));

					metaInfo.setImgDefaultProgram(jsonMetaInfoObj.optString("imgDefaultProgram"));
					metaInfo.setChannelCd(jsonMetaInfoObj.optString("channelCd"));
					metaInfo.setOnAirFlg(jsonMetaInfoObj.optString("onAirFlg"));
					metaInfo.setSubGenreNm(jsonMetaInfoObj.optString("subGenreNm"));
					metaInfo.setProgramType(jsonMetaInfoObj.optString("programType"));

					metaInfo.setMainCnt(jsonMetaInfoObj.optString("mainCnt"));
					metaInfo.setClipCnt(jsonMetaInfoObj.optString("clipCnt"));

					m_socialFollowListDataSet.setMetaInfo(metaInfo);
				}
				else if( "0208".equals(jsonObj.optString("cateCd")) )
				{
					// Only the concert branch also copies a cateCd from inside the metaInfo
					// object. That value can differ from the item's cateCd, which is the one that
					// picked this branch.
					CNSocialMetaInfoConcert metaInfo = new CNSocialMetaInfoConcert();
					//0208

					metaInfo.setCateCd(jsonMetaInfoObj.optString("cateCd"));
					metaInfo.setConTitle(jsonMetaInfoObj.optString("conTitle"));
					metaInfo.setConSDate(jsonMetaInfoObj.optString("conSDate"));
					metaInfo.setConEDate(jsonMetaInfoObj.optString("conEDate"));
					metaInfo.setConcertId(jsonMetaInfoObj.optString("concertId"));

					metaInfo.setLstFlag(jsonMetaInfoObj.optString("lstFlag"));
					metaInfo.setConArtist(jsonMetaInfoObj.optString("conArtist"));
					metaInfo.setConWhere(jsonMetaInfoObj.optString("conWhere"));
					metaInfo.setImgConcert(jsonMetaInfoObj.optString("imgConcert"));
					
					m_socialFollowListDataSet.setMetaInfo(metaInfo);
				}
			}
			// Every item that reaches here is added, with or without blog or meta info, keeping
			// array order.
			dataSets.add(m_socialFollowListDataSet);
		}
		
		// Returns the same list object the field holds, so changes a caller makes to it are also
		// seen through the field.
		return dataSets;
	}

	public CNBaseDataSet parseData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		
		return null;
	}


}
