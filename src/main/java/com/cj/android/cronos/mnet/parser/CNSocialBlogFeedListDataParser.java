/*
 * Turns a JSON array of blog feed entries into a list of CNSocialBlogFeedListDataSet objects, one
 * per array element and in array order. parseArrayData copies each entry's flat string fields,
 * then uses the entry's metaGb code to choose which attachment class to build from its metaInfo
 * array. It then builds reply objects from replyList and copies a second batch of flat fields.
 * Values are read through org.json's opt accessors, so a missing key gives an empty string or a
 * null array rather than an exception. The single-object parseData returns null; callers use
 * parseArrayData, whose result is also held in the parsedDataSets field.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSocialAddALBUM;
import com.cj.android.cronos.mnet.data.CNSocialAddARTIST;
import com.cj.android.cronos.mnet.data.CNSocialAddBase;
import com.cj.android.cronos.mnet.data.CNSocialAddImage;
import com.cj.android.cronos.mnet.data.CNSocialAddOPENALBUM;
import com.cj.android.cronos.mnet.data.CNSocialAddPROGRAM;
import com.cj.android.cronos.mnet.data.CNSocialAddSong;
import com.cj.android.cronos.mnet.data.CNSocialAddVod;
import com.cj.android.cronos.mnet.data.CNSocialBlogFeedListDataSet;
import com.cj.android.cronos.mnet.data.CNSocialReplyDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser for the feed list endpoint's array payload; it keeps no state across calls other than the
 * list built by the most recent parseArrayData call.
 */
public class CNSocialBlogFeedListDataParser implements CNBaseDataParser{
	 /**
	  * Holds the list returned by the last parseArrayData call; each call assigns a new ArrayList,
	  * so lists already handed to callers are not changed by later parses.
	  */
	 @SuppressWarnings({ "unused" })
	private ArrayList<CNBaseDataSet>   parsedDataSets = null;
	/**
	 * Nothing to set up here; the result list is created inside parseArrayData on each call.
	 */
	public CNSocialBlogFeedListDataParser(){
		
	}

	/**
	 * Not used for this payload: it always returns null, so callers must go through
	 * parseArrayData.
	 */
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)	throws JSONException, Exception {
			return null;
	}

	/**
	 * Returns null when jsonData is null, and also when any top-level array element is not a JSON
	 * object. Otherwise it returns one dataset per element in source order, which may be an empty
	 * list.
	 */
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception {
		// A null input skips all work and falls through to the final return null, which differs
		// from the empty list returned for an input that has no data array.
		if(jsonData != null){
			 // A fresh list per call means this parser instance can be reused, but it is not meant
			 // for concurrent calls, since both would write the same field.
			 parsedDataSets = new ArrayList<CNBaseDataSet>();

			 // The data array may be null; the loop condition checks for this on every pass, so a
			 // missing array yields an empty list rather than a NullPointerException.
			 JSONArray jsonArrayObj	 = jsonData.getDataJsonArray();

			 // Example: an array of three objects produces three datasets; an array of length zero
			 // leaves the loop at once and returns the empty list.
			 for(int i= 0; jsonArrayObj != null && i < jsonArrayObj.length() ; i++){
				// optJSONObject returns null for an element that is not an object, such as a
				// number or a nested array, rather than throwing.
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);

				// A single non-object element ends the whole parse with null, so entries already
				// built in this call are not returned; metaInfo and replyList entries below are
				// handled differently, being skipped one by one.
				if(jsonObj == null){
					return null;
				}

				CNSocialBlogFeedListDataSet socialBlogPostListDataSet = new  CNSocialBlogFeedListDataSet();

				// optString yields an empty string for an absent key, so every setter in this
				// block receives a non-null String even when the server omits the field.
				socialBlogPostListDataSet.setType(jsonObj.optString("type"));
				socialBlogPostListDataSet.setPluginShare(jsonObj.optString("pluginShare"));
				socialBlogPostListDataSet.setPluginLike(jsonObj.optString("pluginLike"));
				socialBlogPostListDataSet.setRemoveYn(jsonObj.optString("removeYn"));
				socialBlogPostListDataSet.setRemoveKey(jsonObj.optString("removeKey"));
				socialBlogPostListDataSet.setActionCd(jsonObj.optString("actionCd"));
				socialBlogPostListDataSet.setSeq(jsonObj.optString("seq"));
				socialBlogPostListDataSet.setUserSq(jsonObj.optString("userSq"));
				socialBlogPostListDataSet.setPostSq(jsonObj.optString("postSq"));
				socialBlogPostListDataSet.setImgGb(jsonObj.optString("imgGb"));
				socialBlogPostListDataSet.setFromNm(jsonObj.optString("fromNm"));
				socialBlogPostListDataSet.setFromLink(jsonObj.optString("fromLink"));
				socialBlogPostListDataSet.setFromBirthday(jsonObj.optString("fromBirthday"));
				socialBlogPostListDataSet.setToNm(jsonObj.optString("toNm"));
				socialBlogPostListDataSet.setToLink(jsonObj.optString("toLink"));
				socialBlogPostListDataSet.setContentNm(jsonObj.optString("contentNm"));
				socialBlogPostListDataSet.setContentNmLink(jsonObj.optString("contentNmLink"));
				socialBlogPostListDataSet.setContent(jsonObj.optString("content"));
				socialBlogPostListDataSet.setCreateDt(jsonObj.optString("createDt"));
				// The raw metaGb code is stored here as a string; the branch chain below reads the
				// same key again to decide which attachment class fills the meta list.
				socialBlogPostListDataSet.setMetaGb(jsonObj.optString("metaGb"));
				socialBlogPostListDataSet.setOriginUserNm(jsonObj.optString("originUserNm"));

				// Read once before branching; optJSONArray returns null when the key is missing or
				// holds something other than an array, and every branch checks for that null.
				JSONArray jsonMetaInfoArray = jsonObj.optJSONArray("metaInfo");

				// The comparison is on exact strings, so a metaGb of "01" or " 1" matches no
				// branch and the entry gets no meta list at all.
				if("1".equals(jsonObj.optString("metaGb"))){
					// An empty metaInfo array is treated like a missing one: setMetaList is never
					// called, so the dataset keeps whatever meta list it was constructed with.
					if(jsonMetaInfoArray != null && jsonMetaInfoArray.length() > 0) {
						ArrayList<CNBaseDataSet>   metaInfoArray = new ArrayList<CNBaseDataSet>();
						for(int jj= 0; jj < jsonMetaInfoArray.length() ; jj++){
							JSONObject jsonMetaInfoObj = jsonMetaInfoArray.optJSONObject(jj);
							// Non-object elements inside metaInfo are skipped one at a time,
							// unlike the top level; for [obj, 5, obj] the meta list gets two
							// entries.
							if(jsonMetaInfoObj != null){

								CNSocialAddARTIST metaInfo = new CNSocialAddARTIST();

								metaInfo.setArtistType(jsonMetaInfoObj.optString("artistType"));
								metaInfo.setPopularCnt(jsonMetaInfoObj.optString("popularCnt"));
								metaInfo.setImgDefaultArtist(jsonMetaInfoObj.optString("imgDefaultArtist"));
								metaInfo.setImgArtist(jsonMetaInfoObj.optString("imgArtist"));
								metaInfo.setDisplayFlg(jsonMetaInfoObj.optString("displayFlg"));
								metaInfo.setLikeCnt(jsonMetaInfoObj.optString("likeCnt"));
								metaInfo.setArtistDomain(jsonMetaInfoObj.optString("artistDomain"));
								metaInfo.setArtistRoleStr(jsonMetaInfoObj.optString("artistRoleStr"));
								metaInfo.setArtistGender(jsonMetaInfoObj.optString("artistGender"));
								metaInfo.setArtistNm(jsonMetaInfoObj.optString("artistNm"));
								metaInfo.setArtistNationality(jsonMetaInfoObj.optString("artistNationality"));
								metaInfo.setArtistDomainCd(jsonMetaInfoObj.optString("artistDomainCd"));
								metaInfo.setArtistTypeCd(jsonMetaInfoObj.optString("artistTypeCd"));
								metaInfo.setActivePeriodStr(jsonMetaInfoObj.optString("activePeriodStr"));
								metaInfo.setArtistNationalityCd(jsonMetaInfoObj.optString("artistNationalityCd"));
								metaInfo.setArtistPrevActiveNm(jsonMetaInfoObj.optString("artistPrevActiveNm"));
								metaInfo.setArtistIndex(jsonMetaInfoObj.optString("artistIndex"));
								metaInfo.setArtistId(jsonMetaInfoObj.optString("artistId"));
								metaInfo.setArtistBirthYmd(jsonMetaInfoObj.optString("artistBirthYmd"));
								metaInfo.setMicroBlogUrl(jsonMetaInfoObj.optString("microBlogUrl"));
								metaInfo.setViewCnt(jsonMetaInfoObj.optString("viewCnt"));

								metaInfoArray.add(metaInfo);
							}
						}
						// The meta list is typed as CNBaseDataSet, so consumers must cast each
						// element to the attachment class that matches the entry's metaGb.
						socialBlogPostListDataSet.setMetaList(metaInfoArray);
					}
				}else if("2".equals(jsonObj.optString("metaGb"))){
					if(jsonMetaInfoArray != null && jsonMetaInfoArray.length() > 0) {
						ArrayList<CNBaseDataSet>   metaInfoArray = new ArrayList<CNBaseDataSet>();
						for(int jj= 0; jj < jsonMetaInfoArray.length() ; jj++){
							JSONObject jsonMetaInfoObj = jsonMetaInfoArray.optJSONObject(jj);
							if(jsonMetaInfoObj != null){
								// Each attachment is a new object filled only from its own
								// metaInfo element; nothing is carried over from other entries.
								CNSocialAddALBUM metaInfo = new  CNSocialAddALBUM();
								metaInfo.setAlbumNm(jsonMetaInfoObj.optString("albumNm"));
								metaInfo.setSongNm(jsonMetaInfoObj.optString("songNm"));
								metaInfo.setReleaseYmd(jsonMetaInfoObj.optString("releaseYmd"));
								metaInfo.setAlbumId(jsonMetaInfoObj.optString("albumId"));
								metaInfo.setArtistIds(jsonMetaInfoObj.optString("artistIds"));
								metaInfo.setArtistNms(jsonMetaInfoObj.optString("artistNms"));
								metaInfo.setSongId(jsonMetaInfoObj.optString("songId"));
								metaInfo.setLikeCnt(jsonMetaInfoObj.optString("likeCnt"));
								metaInfo.setGenreNm(jsonMetaInfoObj.optString("genreNm"));
								metaInfo.setImgAlbum(jsonMetaInfoObj.optString("imgAlbum"));
								metaInfo.setImgDefaultAlbum(jsonMetaInfoObj.optString("imgDefaultAlbum"));
								metaInfo.setDisplayFlg(jsonMetaInfoObj.optString("displayFlg"));
								metaInfo.setAlbumType(jsonMetaInfoObj.optString("albumType"));
								metaInfo.setAlbumTypeCd(jsonMetaInfoObj.optString("albumTypeCd"));
								metaInfo.setAlbumDomain(jsonMetaInfoObj.optString("albumDomain"));
								metaInfo.setAlbumDomainCd(jsonMetaInfoObj.optString("albumDomainCd"));
								metaInfo.setAlbumSubNm(jsonMetaInfoObj.optString("albumSubNm"));
								metaInfo.setAlbumNumber(jsonMetaInfoObj.optString("albumNumber"));
								metaInfo.setDistributecompanyNm(jsonMetaInfoObj.optString("distributecompanyNm"));
								metaInfo.setPreReleaseFlg(jsonMetaInfoObj.optString("preReleaseFlg"));
								metaInfo.setMonopolyFlg(jsonMetaInfoObj.optString("monopolyFlg"));
								metaInfo.setStarCnt(jsonMetaInfoObj.optString("starCnt"));
								metaInfo.setStarUserCnt(jsonMetaInfoObj.optString("starUserCnt"));
								metaInfo.setPopularCnt(jsonMetaInfoObj.optString("popularCnt"));
								metaInfo.setViewCnt(jsonMetaInfoObj.optString("viewCnt"));
								metaInfoArray.add(metaInfo);
							}
						}
						socialBlogPostListDataSet.setMetaList(metaInfoArray);
					}
				}else if("3".equals(jsonObj.optString("metaGb"))){
					if(jsonMetaInfoArray != null && jsonMetaInfoArray.length() > 0) {
						ArrayList<CNBaseDataSet>   metaInfoArray = new ArrayList<CNBaseDataSet>();
						for(int jj= 0; jj < jsonMetaInfoArray.length() ; jj++){
							JSONObject jsonMetaInfoObj = jsonMetaInfoArray.optJSONObject(jj);
							if(jsonMetaInfoObj != null){
								CNSocialAddSong metaInfo = new  CNSocialAddSong();
								metaInfo.setAlbumNm(jsonMetaInfoObj.optString("albumNm"));
								metaInfo.setSongNm(jsonMetaInfoObj.optString("songNm"));
								metaInfo.setReleaseYmd(jsonMetaInfoObj.optString("releaseYmd"));
								metaInfo.setAlbumId(jsonMetaInfoObj.optString("albumId"));
								metaInfo.setArtistIds(jsonMetaInfoObj.optString("artistIds"));
								metaInfo.setArtistNms(jsonMetaInfoObj.optString("artistNms"));
								metaInfo.setSongId(jsonMetaInfoObj.optString("songId"));
								metaInfo.setGenreCd(jsonMetaInfoObj.optString("genreCd"));
								metaInfo.setGenreNm(jsonMetaInfoObj.optString("genreNm"));
								metaInfo.setImgAlbum(jsonMetaInfoObj.optString("imgAlbum"));
								metaInfo.setImgDefaultAlbum(jsonMetaInfoObj.optString("imgDefaultAlbum"));
								metaInfo.setSongType(jsonMetaInfoObj.optString("songType"));
								metaInfo.setSongTypeCd(jsonMetaInfoObj.optString("songTypeCd"));
								metaInfo.setSongDomain(jsonMetaInfoObj.optString("songDomain"));
								metaInfo.setSongDomainCd(jsonMetaInfoObj.optString("songDomainCd"));
								metaInfo.setRunningTime(jsonMetaInfoObj.optString("runningTime"));
								metaInfo.setDisplyFlg(jsonMetaInfoObj.optString("displyFlg"));
								metaInfo.setAdultFlg(jsonMetaInfoObj.optString("adultFlg"));
								metaInfo.setStGb(jsonMetaInfoObj.optString("stGb"));
								metaInfo.setDlGb(jsonMetaInfoObj.optString("dlGb"));
								metaInfo.setRingFlg(jsonMetaInfoObj.optString("ringFlg"));
								metaInfo.setBellFlg(jsonMetaInfoObj.optString("bellFlg"));
								metaInfo.setLdbFlg(jsonMetaInfoObj.optString("ldbFlg"));
								metaInfo.setLdpFlg(jsonMetaInfoObj.optString("ldpFlg"));
								metaInfo.setDlTopFlg(jsonMetaInfoObj.optString("dlTopFlg"));
								metaInfo.setStTopFlg(jsonMetaInfoObj.optString("stTopFlg"));
								metaInfo.setIosStGb(jsonMetaInfoObj.optString("iosStGb"));
								metaInfo.setAndStGb(jsonMetaInfoObj.optString("andStGb"));
								metaInfo.setIosDlGb(jsonMetaInfoObj.optString("iosDlGb"));
								metaInfo.setAndDlGb(jsonMetaInfoObj.optString("andDlGb"));
								metaInfo.setRelVodFlg(jsonMetaInfoObj.optString("relVodFlg"));
								metaInfoArray.add(metaInfo);
							}
						}
						socialBlogPostListDataSet.setMetaList(metaInfoArray);
					}
				}else if("4".equals(jsonObj.optString("metaGb")) || "9".equals(jsonObj.optString("metaGb"))){
					if(jsonMetaInfoArray != null && jsonMetaInfoArray.length() > 0) {
						ArrayList<CNBaseDataSet>   metaInfoArray = new ArrayList<CNBaseDataSet>();
						for(int jj= 0; jj < jsonMetaInfoArray.length() ; jj++){
							JSONObject jsonMetaInfoObj = jsonMetaInfoArray.optJSONObject(jj);
							if(jsonMetaInfoObj != null){
								CNSocialAddPROGRAM metaInfo = new  CNSocialAddPROGRAM();
								metaInfo.setMainCnt(jsonMetaInfoObj.optString("mainCnt"));
								metaInfo.setDisplayFlg(jsonMetaInfoObj.optString("displayFlg"));
								metaInfo.setChannelCd(jsonMetaInfoObj.optString("channelCd"));
								metaInfo.setProgramTitle(jsonMetaInfoObj.optString("programTitle"));
								metaInfo.setBroadEndYmd(jsonMetaInfoObj.optString("broadEndYmd"));
								metaInfo.setImgId(jsonMetaInfoObj.optString("imgId"));
								metaInfo.setImgDefaultProgram(jsonMetaInfoObj.optString("imgDefaultProgram"));
								metaInfo.setProgramId(jsonMetaInfoObj.optString("programId"));
								metaInfo.setBroadStartYmd(jsonMetaInfoObj.optString("broadStartYmd"));
								metaInfo.setImgProgram(jsonMetaInfoObj.optString("imgProgram"));
								metaInfo.setClipCnt(jsonMetaInfoObj.optString("clipCnt"));
								metaInfo.setUpdateDt(jsonMetaInfoObj.optString("updateDt"));
								metaInfo.setProgramType(jsonMetaInfoObj.optString("programType"));
								metaInfo.setSubGenreNm(jsonMetaInfoObj.optString("subGenreNm"));
								metaInfo.setCreateDt(jsonMetaInfoObj.optString("createDt"));
								metaInfo.setOnAirFlg(jsonMetaInfoObj.optString("onAirFlg"));

								metaInfoArray.add(metaInfo);
							}
						}
						socialBlogPostListDataSet.setMetaList(metaInfoArray);
					}
				}else if("5".equals(jsonObj.optString("metaGb"))){
					if(jsonMetaInfoArray != null && jsonMetaInfoArray.length() > 0) {
						ArrayList<CNBaseDataSet>   metaInfoArray = new ArrayList<CNBaseDataSet>();
						for(int jj= 0; jj < jsonMetaInfoArray.length() ; jj++){
							JSONObject jsonMetaInfoObj = jsonMetaInfoArray.optJSONObject(jj);
							if(jsonMetaInfoObj != null){
								CNSocialAddVod metaInfo = new  CNSocialAddVod();
								metaInfo.setVodNm(jsonMetaInfoObj.optString("vodNm"));
								metaInfo.setReleaseYmd(jsonMetaInfoObj.optString("releaseYmd"));
								metaInfo.setVodId(jsonMetaInfoObj.optString("vodId"));
								metaInfo.setVodGb(jsonMetaInfoObj.optString("vodGb"));
								metaInfo.setArtistIds(jsonMetaInfoObj.optString("artistIds"));
								metaInfo.setArtistNms(jsonMetaInfoObj.optString("artistNms"));
								metaInfo.setSongId(jsonMetaInfoObj.optString("songId"));
								metaInfo.setVoidSubNm(jsonMetaInfoObj.optString("voidSubNm"));
								metaInfo.setRunningTime(jsonMetaInfoObj.optString("runningTime"));
								metaInfo.setDisplayFlg(jsonMetaInfoObj.optString("displayFlg"));
								metaInfo.setStGb(jsonMetaInfoObj.optString("stGb"));
								metaInfo.setDlGb(jsonMetaInfoObj.optString("dlGb"));
								metaInfo.setIosStGb(jsonMetaInfoObj.optString("iosStGb"));
								metaInfo.setAndStGb(jsonMetaInfoObj.optString("andStGb"));
								metaInfo.setImgVod(jsonMetaInfoObj.optString("imgVod"));
								metaInfo.setImgDefaultVod(jsonMetaInfoObj.optString("imgDefaultVod"));
								metaInfo.setStvStGb(jsonMetaInfoObj.optString("stvStGb"));
								metaInfo.setImgId(jsonMetaInfoObj.optString("imgId"));
								metaInfo.setClipEpisode(jsonMetaInfoObj.optString("clipEpisode"));
								metaInfo.setProgramNm(jsonMetaInfoObj.optString("programNm"));
								metaInfo.setProgramId(jsonMetaInfoObj.optString("programId"));

								metaInfoArray.add(metaInfo);
							}
						}
						socialBlogPostListDataSet.setMetaList(metaInfoArray);
					}
				}else if("6".equals(jsonObj.optString("metaGb")) || "10".equals(jsonObj.optString("metaGb"))){
					if(jsonMetaInfoArray != null && jsonMetaInfoArray.length() > 0) {
						ArrayList<CNBaseDataSet>   metaInfoArray = new ArrayList<CNBaseDataSet>();
						for(int jj= 0; jj < jsonMetaInfoArray.length() ; jj++){
							JSONObject jsonMetaInfoObj = jsonMetaInfoArray.optJSONObject(jj);
							if(jsonMetaInfoObj != null){
								CNSocialAddImage metaInfo = new  CNSocialAddImage();
								metaInfo.setPostSq(jsonMetaInfoObj.optString("postSq"));
								metaInfo.setPostFileSq(jsonMetaInfoObj.optString("postFileSq"));
								metaInfo.setFilePath(jsonMetaInfoObj.optString("filePath"));
								metaInfo.setFileNm(jsonMetaInfoObj.optString("fileNm"));
								metaInfo.setFileNmOri(jsonMetaInfoObj.optString("fileNmOri"));
								metaInfo.setImageWidth(jsonMetaInfoObj.optString("imageWidth"));
								metaInfo.setImageHeight(jsonMetaInfoObj.optString("imageHeight"));
								metaInfo.setImageUrl(jsonMetaInfoObj.optString("imageUrl"));
								metaInfo.setFileSize(jsonMetaInfoObj.optString("fileSize"));


								metaInfoArray.add(metaInfo);
							}
						}
						socialBlogPostListDataSet.setMetaList(metaInfoArray);
					}
				}else if("7".equals(jsonObj.optString("metaGb"))){
					if(jsonMetaInfoArray != null && jsonMetaInfoArray.length() > 0) {
						ArrayList<CNBaseDataSet>   metaInfoArray = new ArrayList<CNBaseDataSet>();
						for(int jj= 0; jj < jsonMetaInfoArray.length() ; jj++){
							JSONObject jsonMetaInfoObj = jsonMetaInfoArray.optJSONObject(jj);
							if(jsonMetaInfoObj != null){
								CNSocialAddOPENALBUM metaInfo = new  CNSocialAddOPENALBUM();
								metaInfo.setGenre(jsonMetaInfoObj.optString("genre"));
								metaInfo.setDisplayFlg(jsonMetaInfoObj.optString("displayFlg"));
								metaInfo.setLikeCnt(jsonMetaInfoObj.optString("likeCnt"));
								metaInfo.setSongIds(jsonMetaInfoObj.optString("songIds"));
								metaInfo.setAlbumNm(jsonMetaInfoObj.optString("albumNm"));
								metaInfo.setThemes(jsonMetaInfoObj.optString("themes"));
								metaInfo.setThemeCds(jsonMetaInfoObj.optString("themeCds"));
								metaInfo.setSongCnt(jsonMetaInfoObj.optString("songCnt"));
								metaInfo.setRecommendFlg(jsonMetaInfoObj.optString("recommendFlg"));
								metaInfo.setGenreCd(jsonMetaInfoObj.optString("genreCd"));
								metaInfo.setUserNm(jsonMetaInfoObj.optString("userNm"));
								metaInfo.setImgUrl(jsonMetaInfoObj.optString("imgUrl"));
								metaInfo.setHitCnt(jsonMetaInfoObj.optString("hitCnt"));
								metaInfo.setUserID(jsonMetaInfoObj.optString("userID"));
								metaInfo.setAlbumIntro(jsonMetaInfoObj.optString("albumIntro"));
								metaInfo.setImgNone(jsonMetaInfoObj.optString("imgNone"));
								metaInfo.setAlbumTags(jsonMetaInfoObj.optString("albumTags"));
								metaInfo.setAlbumNo(jsonMetaInfoObj.optString("albumNo"));
								metaInfo.setUpdateDt(jsonMetaInfoObj.optString("updateDt"));
								metaInfo.setGenreGb(jsonMetaInfoObj.optString("genreGb"));
								metaInfo.setMcode(jsonMetaInfoObj.optString("mcode"));
								metaInfo.setCreateDt(jsonMetaInfoObj.optString("createDt"));

								metaInfoArray.add(metaInfo);
							}
						}
						socialBlogPostListDataSet.setMetaList(metaInfoArray);
					}
				}else if("8".equals(jsonObj.optString("metaGb"))){
					if(jsonMetaInfoArray != null && jsonMetaInfoArray.length() > 0) {
						ArrayList<CNBaseDataSet>   metaInfoArray = new ArrayList<CNBaseDataSet>();
						for(int jj= 0; jj < jsonMetaInfoArray.length() ; jj++){
							JSONObject jsonMetaInfoObj = jsonMetaInfoArray.optJSONObject(jj);
							if(jsonMetaInfoObj != null){
								// CNSocialAddBase is created directly here, so only these five
								// fields are filled in for such entries.
								CNSocialAddBase metaInfo = new  CNSocialAddBase();
								metaInfo.setSeq(jsonMetaInfoObj.optString("seq"));
								metaInfo.setTitleMain(jsonMetaInfoObj.optString("titleMain"));
								metaInfo.setTitleSub(jsonMetaInfoObj.optString("titleSub"));
								metaInfo.setImgUrl(jsonMetaInfoObj.optString("imgUrl"));
								metaInfo.setLocation(jsonMetaInfoObj.optString("location"));

								metaInfoArray.add(metaInfo);
							}
						}
						socialBlogPostListDataSet.setMetaList(metaInfoArray);
					}
				}

				// Replies are parsed for every entry whatever its metaGb, including entries whose
				// code matched no branch above.
				JSONArray jsonReplyInfoArray = jsonObj.optJSONArray("replyList");
				// As with metaInfo, an empty or absent replyList leaves setReplyList uncalled
				// instead of storing an empty list.
				if(jsonReplyInfoArray != null && jsonReplyInfoArray.length() > 0) {
					// This list is typed to CNSocialReplyDataSet, unlike the meta list, so
					// consumers can read reply fields without casting.
					ArrayList<CNSocialReplyDataSet>   replyDataArray = new ArrayList<CNSocialReplyDataSet>();
					for(int kk= 0; kk < jsonReplyInfoArray.length() ; kk++){
						JSONObject jsonReplyObj = jsonReplyInfoArray.optJSONObject(kk);
						// Non-object reply elements are skipped, so the reply list can be shorter
						// than the JSON array it came from.
						if(jsonReplyObj != null){
							CNSocialReplyDataSet socialBlogReplyDataSet = new  CNSocialReplyDataSet();
							socialBlogReplyDataSet.setSeq(jsonReplyObj.optString("seq"));
							socialBlogReplyDataSet.setMcode(jsonReplyObj.optString("mcode"));
							socialBlogReplyDataSet.setUserID(jsonReplyObj.optString("userID"));
							socialBlogReplyDataSet.setUserTitle(jsonReplyObj.optString("userTitle"));
							socialBlogReplyDataSet.setCateCd(jsonReplyObj.optString("cateCd"));
							socialBlogReplyDataSet.setContentNo(jsonReplyObj.optString("contentNo"));
							socialBlogReplyDataSet.setServiceFlg(jsonReplyObj.optString("serviceFlg"));
							socialBlogReplyDataSet.setCreateDt(jsonReplyObj.optString("createDt"));
							socialBlogReplyDataSet.setActionCd(jsonReplyObj.optString("actionCd"));
							socialBlogReplyDataSet.setReplyCnt(jsonReplyObj.optString("replyCnt"));
							socialBlogReplyDataSet.setAddGb(jsonReplyObj.optString("addGb"));
							socialBlogReplyDataSet.setContentNm(jsonReplyObj.optString("contentNm"));
							socialBlogReplyDataSet.setLabelCd(jsonReplyObj.optString("labelCd"));
							socialBlogReplyDataSet.setUserCateCd(jsonReplyObj.optString("userCateCd"));
							socialBlogReplyDataSet.setUserContentNo(jsonReplyObj.optString("userContentNo"));
							socialBlogReplyDataSet.setRemoveYn(jsonReplyObj.optString("removeYn"));
							socialBlogReplyDataSet.setReply(jsonReplyObj.optString("reply"));
							socialBlogReplyDataSet.setContent(jsonReplyObj.optString("content"));

							replyDataArray.add(socialBlogReplyDataSet);
						}
						}

					// The reply list is attached only after every element has been read, so the
					// dataset never holds a half-built reply list.
					socialBlogPostListDataSet.setReplyList(replyDataArray);
				}

				// cateInfo is read only for debug logging; its contents are not copied into the
				// dataset.
				JSONArray jsonCateInfoArray = jsonObj.optJSONArray("cateInfo");
				if(jsonCateInfoArray != null && jsonCateInfoArray.length() >  0) {
					// The level check stops the string concatenation and toString of the array
					// from running when debug logging is off.
					if (CNCronosLog.isDebugLevel()) {
						CNCronosLog.d(".....jsonObj.optString(metaGb)...." + jsonObj.optString("metaGb"));
						CNCronosLog.d(".....jsonCateInfoArray.toString()...." + jsonCateInfoArray.toString());
					}
				}

				// The second batch of flat fields also uses optString, so each of these setters
				// likewise gets an empty string for an absent key.
				socialBlogPostListDataSet.setMcode(jsonObj.optString("mcode"));
				socialBlogPostListDataSet.setUserID(jsonObj.optString("userID"));
				socialBlogPostListDataSet.setUserTitle(jsonObj.optString("userTitle"));
				socialBlogPostListDataSet.setCateCd(jsonObj.optString("cateCd"));
				socialBlogPostListDataSet.setContentNo(jsonObj.optString("contentNo"));
				socialBlogPostListDataSet.setServiceFlg(jsonObj.optString("serviceFlg"));
				socialBlogPostListDataSet.setShCateCd(jsonObj.optString("shCateCd"));
				socialBlogPostListDataSet.setShContentNo(jsonObj.optString("shContentNo"));
				socialBlogPostListDataSet.setShareActionCd(jsonObj.optString("shareActionCd"));
				socialBlogPostListDataSet.setShareUserCateCd(jsonObj.optString("shareUserCateCd"));
				socialBlogPostListDataSet.setShareUserContentNo(jsonObj.optString("shareUserContentNo"));
				socialBlogPostListDataSet.setShareUserTitle(jsonObj.optString("shareUserTitle"));
				socialBlogPostListDataSet.setCpFeedSq(jsonObj.optString("cpFeedSq"));
				socialBlogPostListDataSet.setUserCateCd(jsonObj.optString("userCateCd"));
				socialBlogPostListDataSet.setUserContentNo(jsonObj.optString("userContentNo"));
				socialBlogPostListDataSet.setReplyCnt(jsonObj.optString("replyCnt"));
				socialBlogPostListDataSet.setAddGb(jsonObj.optString("addGb"));
				socialBlogPostListDataSet.setImgUser(jsonObj.optString("imgUser"));
				socialBlogPostListDataSet.setImgDefaultUser(jsonObj.optString("imgDefaultUser"));
				socialBlogPostListDataSet.setUserUrl(jsonObj.optString("userUrl"));
				socialBlogPostListDataSet.setLabelCd(jsonObj.optString("labelCd"));
				socialBlogPostListDataSet.setReTableName(jsonObj.optString("reTableName"));
				socialBlogPostListDataSet.setReTableSq(jsonObj.optString("reTableSq"));

				// cateLink is copied like the fields above; the separate cateInfo array is still
				// not stored.
				socialBlogPostListDataSet.setCateLink(jsonObj.optString("cateLink"));

				// The share fields are copied without regard to actionCd or metaGb, so entries
				// that are not shares simply get empty strings.
				socialBlogPostListDataSet.setShareContent(jsonObj.optString("shareContent"));
				socialBlogPostListDataSet.setShareFeedSq(jsonObj.optString("shareFeedSq"));

				// Logging is per entry and guarded, so a long feed writes six debug lines for each
				// element only when the debug level is enabled.
				if (CNCronosLog.isDebugLevel()) {
					CNCronosLog.d(".....jsonObj.optString(type)...." + jsonObj.optString("type"));
					CNCronosLog.d(".....jsonObj.optString(actionCd)...." + jsonObj.optString("actionCd"));
					CNCronosLog.d(".....jsonObj.optString(contentNmLink)...." + jsonObj.optString("contentNmLink"));
					CNCronosLog.d(".....jsonObj.optString(toLink)...." + jsonObj.optString("toLink"));
					CNCronosLog.d(".....jsonObj.optString(cateCd)...." + jsonObj.optString("cateCd"));
					CNCronosLog.d(".....jsonObj.optString(contentNo)...." + jsonObj.optString("contentNo"));

					// optString never returns null, so equals is safe to call here; only entries
					// with this one action code get their full JSON written to the log.
					if (jsonObj.optString("actionCd").equals("0304")) {
						CNCronosLog.d(".....jsonObj All...." + jsonObj.toString());
					}
				}

				// Entries are added only after all their parts are set, so the returned list keeps
				// the source order and holds finished objects only.
				parsedDataSets.add(socialBlogPostListDataSet);


			}

			// The same list instance is both stored in parsedDataSets and returned to the caller.
			return parsedDataSets;
		}
		// Reached only when jsonData is null; a non-null input always ends at the return above or
		// at the early return inside the loop.
		return null;
	}

}
