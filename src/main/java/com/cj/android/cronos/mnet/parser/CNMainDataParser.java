/*
 * Turns the main-screen JSON payload into one CNMnetMainDataSet: parseData reads the top-level
 * data object from the wrapper, then checks each known section key in turn. For each section that
 * is present, it builds the matching data object and stores it on the result. Sections are
 * independent, so a missing or wrongly typed section leaves its field unassigned and parsing moves
 * on to the next key. Song lists are handed to CNMusicSongDataParser, while album, artist, banner,
 * web-tab and on-air entries are mapped field by field here. parseArrayData plays no part and
 * returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMainAppInfoDataSet;
import com.cj.android.cronos.mnet.data.CNMainBannerDataSet;
import com.cj.android.cronos.mnet.data.CNMainEventBannerDataSet;
import com.cj.android.cronos.mnet.data.CNMainHotAlbumItem;
import com.cj.android.cronos.mnet.data.CNMainLifeStyleNowData;
import com.cj.android.cronos.mnet.data.CNMainMobileWebInfo;
import com.cj.android.cronos.mnet.data.CNMainMobileWebInfoDataSet;
import com.cj.android.cronos.mnet.data.CNMainVersionCheckDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMnetMainDataSet;
import com.cj.android.cronos.mnet.data.CNTVOnAirDataSet;
import com.cj.android.cronos.mnet.data.CNTVProgramDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMainDataParser implements CNBaseDataParser {
	
	public CNMainDataParser() { 
	}
	
	/**
	 * Returns null when the wrapper or its data object is null; otherwise it returns a data set
	 * whose section fields may all be unassigned. optString without a default yields an empty
	 * string for a missing key, so most string fields end up empty rather than null.
	 */
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet mnetJsonDataSet) throws JSONException, Exception {

		CNMnetMainDataSet mainDataSet = null; 
		if(mnetJsonDataSet != null) {
			
			JSONObject jsonMainObj = mnetJsonDataSet.getdataJsonObj();
			if(jsonMainObj != null) {
				
				// The result is created only once a data object exists, so a non-null return means
				// the payload had a data object even if none of the known sections were found.
				mainDataSet = new CNMnetMainDataSet();
				
				JSONObject appInfoObj = jsonMainObj.optJSONObject("appInfo");
				if(appInfoObj != null) {
					
					CNMainAppInfoDataSet mainAppInfoDataSet = new CNMainAppInfoDataSet();
					
					// Fields read without a default become empty strings when their key is
					// missing; helpType falls back to "0" and defaultPG to "mnet".
					mainAppInfoDataSet.mRealTimeChartCreationTime = appInfoObj.optString("realTimeChartCreationTime");
					mainAppInfoDataSet.mDefaultHomeMenu = appInfoObj.optString("defaulthomemenu");
					mainAppInfoDataSet.mNoticeSeqNo = appInfoObj.optString("noticeseqno");
					mainAppInfoDataSet.mCurrentVersion = appInfoObj.optString("currentVersion");
					mainAppInfoDataSet.mAdType = appInfoObj.optString("ad_type");
					mainAppInfoDataSet.mHelpType = appInfoObj.optString("helpType", "0");
					mainAppInfoDataSet.mDefaultPG = appInfoObj.optString("defaultPG", "mnet");
					
					// versionCheck, promotion and tvingCoupon are optional sub-objects. Each is
					// attached only if present; otherwise its field keeps whatever
					// CNMainAppInfoDataSet starts it with.
					JSONObject jsonVersionCheckObj = appInfoObj.optJSONObject("versionCheck");
					if(jsonVersionCheckObj != null) {
						
						CNMainVersionCheckDataSet mainVersionCheckItem = new CNMainVersionCheckDataSet();
						mainVersionCheckItem.setCode(jsonVersionCheckObj.optString("code"));
						mainVersionCheckItem.setMessage(jsonVersionCheckObj.optString("message"));
						
						mainAppInfoDataSet.mVersionCheckDataSet = mainVersionCheckItem;
					}
					
					JSONObject promotionObj = appInfoObj.optJSONObject("promotion");
					if(promotionObj !=  null) {
						
						CNMainAppInfoDataSet.PromotionData data = new CNMainAppInfoDataSet.PromotionData();
						data.mUrl = promotionObj.optString("url");
						data.mDesc = promotionObj.optString("desc");
						
						mainAppInfoDataSet.mPromotionData = data;
					}
					
					JSONObject tvingObj = appInfoObj.optJSONObject("tvingCoupon");
					if(tvingObj != null) {
						
						CNMainAppInfoDataSet.TvingCouponData couponData = new CNMainAppInfoDataSet.TvingCouponData();
						couponData.mLinkUrl = tvingObj.optString("linkurl");
						couponData.mCouponKey = tvingObj.optString("couponKey");
						couponData.mDescription = tvingObj.optString("description");
						
						mainAppInfoDataSet.mTvingCouponData = couponData;
					}
					
					// A missing or empty event array leaves mMainEventItem unassigned rather than
					// setting an empty list. The list is presized to the array length, but
					// non-object entries are skipped, so a three-entry array holding one string
					// yields two items.
					JSONArray eventArr = appInfoObj.optJSONArray("event");
					if(eventArr != null && eventArr.length() > 0) {
						
						int len = eventArr.length();
						ArrayList<CNMainEventBannerDataSet> mainEventItemList = new ArrayList<CNMainEventBannerDataSet>(len);
						for(int i=0; i<len; i++) {
							
							JSONObject jsonEventObj = eventArr.optJSONObject(i);
							if(jsonEventObj != null) {

								CNMainEventBannerDataSet mainEventDataSet = new CNMainEventBannerDataSet();
								mainEventDataSet.setId(jsonEventObj.optString("id"));
								mainEventDataSet.setTitle(jsonEventObj.optString("name"));
								mainEventDataSet.setImgurl(jsonEventObj.optString("imgUrl"));
								// soundUrl, linkUrl and type use a null default, so a missing key
								// gives null instead of the empty string the other fields get.
								// closeButton defaults to "N".
								mainEventDataSet.setSoundurl(jsonEventObj.optString("soundUrl", null));
								mainEventDataSet.setLinkurl(jsonEventObj.optString("linkUrl", null));
								mainEventDataSet.setType(jsonEventObj.optString("type", null));
								mainEventDataSet.setCloseButton(jsonEventObj.optString("closeButton", "N"));
								
								mainEventItemList.add(mainEventDataSet);
							}
						}
						
						mainAppInfoDataSet.mMainEventItem = mainEventItemList;
					}
					
					// Banners follow the same rules as events: nothing is assigned for an empty
					// array, and non-object entries are dropped. All four banner fields default to
					// empty strings.
					JSONArray bannerArr = appInfoObj.optJSONArray("banner");
					if(bannerArr != null && bannerArr.length() > 0) {
						
						int len = bannerArr.length();
						ArrayList<CNMainBannerDataSet> mainBannerItemList = new ArrayList<CNMainBannerDataSet>(len);
						for(int i=0; i<len; i++) {
							
							JSONObject jsonBannerObj = bannerArr.optJSONObject(i);
							if(jsonBannerObj != null) {
								
								CNMainBannerDataSet mainBannerDataSet = new CNMainBannerDataSet();
								mainBannerDataSet.setTitle(jsonBannerObj.optString("title"));
								mainBannerDataSet.setImgurl(jsonBannerObj.optString("imgurl"));
								mainBannerDataSet.setLinkurl(jsonBannerObj.optString("linkurl"));
								mainBannerDataSet.setType(jsonBannerObj.optString("type"));
								
								mainBannerItemList.add(mainBannerDataSet);
							}
						}
						
						mainAppInfoDataSet.mMainBannerDataSet = mainBannerItemList;
					}
					
					// The app-info set is attached to the result only after all of its
					// sub-sections have been filled in.
					mainDataSet.mAppInfoDataSet = mainAppInfoDataSet;
				}
				
				JSONObject webInfoObj = jsonMainObj.optJSONObject("mobileWebInfo");
				if(webInfoObj != null) {
					
					CNMainMobileWebInfo mainMobileWebInfo = new CNMainMobileWebInfo();
					
					// The web-tab list is assigned only when it is non-empty and has no presized
					// capacity; non-object entries are skipped.
					JSONArray webArr = webInfoObj.optJSONArray("list");
					if(webArr != null && webArr.length() > 0) {
						
						ArrayList<CNMainMobileWebInfoDataSet> webInfoList = new ArrayList<CNMainMobileWebInfoDataSet>();
						
						int len = webArr.length();
						for(int i=0; i<len; i++) {
							JSONObject webObj = webArr.optJSONObject(i);
							if(webObj != null) {
								
								CNMainMobileWebInfoDataSet webInfoDataSet = new CNMainMobileWebInfoDataSet();
								webInfoDataSet.mTitle = webObj.optString("title");
								webInfoDataSet.mUrl = webObj.optString("url");
								// neonsignYN defaults to "N" when absent, so each parsed tab
								// always carries a flag.
								webInfoDataSet.mNeonSignYN = webObj.optString("neonsignYN", "N");
								
								webInfoList.add(webInfoDataSet);
							}
						}
						
						mainMobileWebInfo.mWebInfoDataList = webInfoList;
					}
					
					// mDefaultTab is set even when the list is missing, and optInt gives 0 when
					// default_tab is absent or not numeric.
					mainMobileWebInfo.mDefaultTab = webInfoObj.optInt("default_tab");
					mainDataSet.mMainMobileWebInfo = mainMobileWebInfo;
				}
				
				// Unlike events and banners, newAlbum has no length check. An empty array still
				// sets mNewAlbumList to an empty list, while a missing key leaves it unassigned.
				JSONArray newAlbumArray = jsonMainObj.optJSONArray("newAlbum");
				if(newAlbumArray != null) {

					ArrayList<CNMainHotAlbumItem> newAlumList = new ArrayList<CNMainHotAlbumItem>();
					
					int cnt = newAlbumArray.length();
					for(int i=0; i<cnt; i++) {

						JSONObject jsonHotAlbumObj = newAlbumArray.optJSONObject(i);
						if(jsonHotAlbumObj != null) {

							CNMainHotAlbumItem mainHotAlbumItem = new CNMainHotAlbumItem();
							mainHotAlbumItem.setGenrecd(jsonHotAlbumObj.optString("genrecd"));
							mainHotAlbumItem.setAlbumid(jsonHotAlbumObj.optString("albumid"));
							mainHotAlbumItem.setAlbumnm(jsonHotAlbumObj.optString("albumnm"));
							mainHotAlbumItem.setTitlesongid(jsonHotAlbumObj.optString("titlesongid"));
							mainHotAlbumItem.setTitlesongnm(jsonHotAlbumObj.optString("titlesongnm"));
							mainHotAlbumItem.setReleaseymd(jsonHotAlbumObj.optString("releaseymd"));
							mainHotAlbumItem.setHotflg(jsonHotAlbumObj.optString("hotflg"));
							mainHotAlbumItem.setFreeflg(jsonHotAlbumObj.optString("freeflg"));
							mainHotAlbumItem.setPreopenflg(jsonHotAlbumObj.optString("preopenflg"));
							mainHotAlbumItem.setMonopolyflg(jsonHotAlbumObj.optString("monopolyflg"));
							mainHotAlbumItem.setImgurl(jsonHotAlbumObj.optString("imgurl"));

							// artinfo is optional per album; without it, setArtistItemList is
							// never called. Only artist id and name are read here, whereas on-air
							// artists also carry role fields.
							JSONArray jsonArrayArtistItemObj = jsonHotAlbumObj.optJSONArray("artinfo");
							if(jsonArrayArtistItemObj != null) {

								ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
								for(int j=0; j < jsonArrayArtistItemObj.length(); j++) {

									JSONObject jsonArtistItemObj = jsonArrayArtistItemObj.optJSONObject(j);
									if(jsonArtistItemObj != null) {

										CNArtistItem artistItem = new CNArtistItem();
										artistItem.setArtistId(jsonArtistItemObj.optString("artistid"));
										artistItem.setArtistNm(jsonArtistItemObj.optString("artistnm"));

										artistItemList.add(artistItem);
									}
								}

								mainHotAlbumItem.setArtistItemList(artistItemList);
							}

							newAlumList.add(mainHotAlbumItem);
						}
					}
					
					mainDataSet.mNewAlbumList = newAlumList;
				}
				
				// Song rows for hotMusic and realTimeChartList are mapped by
				// CNMusicSongDataParser's array overload, using a fresh parser for each section.
				// Whatever list that parser returns is stored as it is.
				JSONArray hotMusicListObj = jsonMainObj.optJSONArray("hotMusic");
				if(hotMusicListObj != null) {

					CNMusicSongDataParser parser = new CNMusicSongDataParser();
					ArrayList<CNBaseDataSet> hotMusicList = parser.parseArrayData(hotMusicListObj);

					mainDataSet.mHotMusicList = hotMusicList;
				}
				
				JSONArray realTimeListObj = jsonMainObj.optJSONArray("realTimeChartList");
				if(realTimeListObj != null) {

					CNMusicSongDataParser parser = new CNMusicSongDataParser();
					ArrayList<CNBaseDataSet> realTimeChartList = parser.parseArrayData(realTimeListObj);

					mainDataSet.mRealTimeChartList = realTimeChartList;
				}

				JSONArray musicStylerObj = jsonMainObj.optJSONArray("musicStyler");
				if(musicStylerObj != null) {
					
					ArrayList<CNBaseDataSet> musicStyleList = new ArrayList<CNBaseDataSet>();

					int cnt = musicStylerObj.length();
					for(int i=0; i<cnt; i++) {

						CNMainLifeStyleNowData data = new CNMainLifeStyleNowData();
						// getJSONObject, unlike the optJSONObject calls elsewhere, throws
						// JSONException for an entry that is not an object. Such an entry
						// therefore aborts the whole parseData call instead of being skipped.
						JSONObject obj = musicStylerObj.getJSONObject(i);
						if(obj != null) {							
							// item_seq and parent_id become 0 when they are missing or not
							// numeric.
							data.setItem_seq(obj.optInt("item_seq"));
							data.setParent_id(obj.optInt("parent_id"));
							data.setItem_name(obj.optString("item_name"));
							data.setNow_contents(obj.optString("now_contents"));
							data.setImg_url(obj.optString("img_url"));
							data.setSong_title(obj.optString("song_title"));
							
							musicStyleList.add(data);
						}
					}
					
					mainDataSet.mMusicStylerList = musicStyleList;
				}
				
				// TV 프로그램 정보
				JSONObject tvProgramObj = jsonMainObj.optJSONObject("TVProgram");
				// Only these four keys are copied. useyn is stored as the raw string, and no check
				// on its value happens here.
				if(tvProgramObj != null) {					
					
					CNTVProgramDataSet tvProgramDataSet = new CNTVProgramDataSet();
					tvProgramDataSet.mTitle = tvProgramObj.optString("title");
					tvProgramDataSet.mLinkUrl = tvProgramObj.optString("linkUrl");
					tvProgramDataSet.mImageUrl = tvProgramObj.optString("imgUrl");
					tvProgramDataSet.mUseYN = tvProgramObj.optString("useyn");

					mainDataSet.mTVProgramDataSet = tvProgramDataSet;
				}
				
				// Every on-air field is copied as a string with an empty-string default, and none
				// is converted to a number. The on-air flag is read from key onairflg.
				JSONObject onAirObj = jsonMainObj.optJSONObject("onairInfo");
				if(onAirObj != null) {

					CNTVOnAirDataSet musicTvDataSet = new CNTVOnAirDataSet();

					musicTvDataSet.setBroymd(onAirObj.optString("broymd"));
					musicTvDataSet.setBrohhmm(onAirObj.optString("brohhmm"));
					musicTvDataSet.setPgmcd(onAirObj.optString("pgmcd"));
					musicTvDataSet.setPgmseq(onAirObj.optString("pgmseq"));
					musicTvDataSet.setPgmnm(onAirObj.optString("pgmnm"));
					musicTvDataSet.setSubtitle(onAirObj.optString("subtitle"));
					musicTvDataSet.setBrorun(onAirObj.optString("brorun"));
					musicTvDataSet.setBroymdhm(onAirObj.optString("broymdhm"));
					musicTvDataSet.setTrailerid(onAirObj.optString("trailerid"));
					musicTvDataSet.setClipid(onAirObj.optString("clipid"));
					musicTvDataSet.setImgurl(onAirObj.optString("imgurl"));
					musicTvDataSet.setOfficial_homepage_url(onAirObj.optString("official_homepage_url"));
					musicTvDataSet.setProgramid(onAirObj.optString("programid"));
					musicTvDataSet.setProgramtitle(onAirObj.optString("programtitle"));
					musicTvDataSet.setProgramintro(onAirObj.optString("programintro"));
					musicTvDataSet.setProgramgrade(onAirObj.optString("programgrade"));
					musicTvDataSet.setChnl(onAirObj.optString("chnl"));
					musicTvDataSet.setFreeonair(onAirObj.optString("freeonair"));
					musicTvDataSet.setFreeonairmsg(onAirObj.optString("freeonairmsg"));
					musicTvDataSet.setOrd(onAirObj.optString("ord"));
					musicTvDataSet.setOnairflag(onAirObj.optString("onairflg"));
					
					// On-air artists add a role code and name read from artistrollcd and
					// artistrollnm. As with albums, non-object entries are skipped and a missing
					// artinfo leaves the artist list unset.
					JSONArray jsonArrayArtInfoObj = onAirObj.optJSONArray("artinfo");
					if(jsonArrayArtInfoObj != null) {

						ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
						for(int j=0; j < jsonArrayArtInfoObj.length(); j++) {

							JSONObject jsonArtInfoObj = jsonArrayArtInfoObj.optJSONObject(j);
							if(jsonArtInfoObj != null) {

								CNArtistItem artistItem = new CNArtistItem();
								artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
								artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
								artistItem.setRolecd(jsonArtInfoObj.optString("artistrollcd"));
								artistItem.setRolenm(jsonArtInfoObj.optString("artistrollnm"));

								artistItemList.add(artistItem);
							}
						}

						musicTvDataSet.setArtistItemList(artistItemList);
					}
					
					mainDataSet.mOnAirDataSet = musicTvDataSet;
				}
			}
		}
		
		return mainDataSet;
	}

	/**
	 * Always returns null; the main payload is parsed only through parseData.
	 */
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet mnetJsonDataSet) throws JSONException, Exception {
		return null;
	}
}
