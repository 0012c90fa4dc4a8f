/*
 * A process-wide single instance turns the gateway constants of CNApiSet into complete request
 * URLs, and for some calls into separate parameter strings. getInstance creates the instance
 * lazily with double-checked locking on the volatile field. purgeInstance drops it, so the next
 * getInstance builds a fresh one with the live flag back at its default and an empty header map.
 * Most methods start from the Hera builder and append catcode/actcode pairs, while the streaming
 * token URL uses the SA host instead.
 */
package com.cj.android.cronos.mnetforkakao;

import android.content.Context;

import com.cj.android.cronos.utils.CNAppVersion;

import java.util.HashMap;

public class CNApiSetEx extends CNApiSet {

	protected static volatile CNApiSetEx sApiSetEx = null;
	
	protected HashMap<String, String> mHeaderMap = null;
	
	protected CNApiSetEx() {
		super();
		
		mHeaderMap = new HashMap<String, String>(3);
	}
	
	public static CNApiSetEx getInstance() {
		if(sApiSetEx == null) {
			synchronized (CNApiSetEx.class) {
				if(sApiSetEx == null) {
					sApiSetEx = new CNApiSetEx();
				}
			}
		}
		return sApiSetEx;
	}
	
	public static void purgeInstance() {
		sApiSetEx = null;
	}
	
	
	// HttpHeader
	public HashMap<String,String> getHttpHeader() {
		// The map itself is returned, so entries put through it are shared by every user of the
		// instance until purgeInstance.
		return mHeaderMap;
	}
	
	// 앱 메인
	public String getMainAllUrl(String device_id) {
		StringBuilder sBuilder = super.getBaseUrl(CNApiSet.URL_MAIN_ALL);
		sBuilder.append("?mcode=").append(device_id);
		
		return sBuilder.toString();
	}

	// 앱 메인
	public String getMainAllUrl(Context context, String device_id) {
		// Produces the same URL as getMainAllUrl(String), with device_id appended as given.
		StringBuilder sBuilder = super.getBaseUrl(CNApiSet.URL_MAIN_ALL);
		sBuilder.append("?mcode=").append(device_id);

		return sBuilder.toString();
	}
	
	// 뮤직스타일러
	public String getMusicStylerLists() {
		StringBuilder sBuilder = super.getBaseUrl(CNApiSet.URL_MAIN_MUSICSTYLER);
		sBuilder.append("&actcode=LSM001");
		return sBuilder.toString();
	}
	//detail
	public String getMusicStylerListItems(int seq) {
		// URL_MAIN_MUSICSTYLER already ends in a query, so parameters are added with '&'. For seq
		// 7 the result is the Hera host plus the path with ?catcode=LSM&actcode=LSM004&item_seq=7.
		StringBuilder sBuilder = super.getBaseUrl(CNApiSet.URL_MAIN_MUSICSTYLER);
		sBuilder.append("&actcode=LSM004");
		sBuilder.append("&item_seq=").append(seq);
		return sBuilder.toString();
	}
	//항상 같다.
	public String getSongSearchUrl() {
		return URL_SEARCH_SONG;
	}
	
	//항상 같다.
	public String getArtistSearchUrl() {
		return URL_SEARCH_ARTIST;
	}

	//아티스트곡리스트
	public String getArtistSongUrl() {
		return getHeraBaseUrl(URL_MUSIC_SONG);
	}
	
	// [가입] 회원가입 웹 페이지
	public String getMemberJoinWebUrl(String kakaoId) {
		StringBuilder sBuilder = new StringBuilder();
		// Built from an absolute constant, so this URL ignores the live/dev flag.
		sBuilder.append(CNApiSet.URL_MEMBER_JOIN_WEB);
		sBuilder.append("?KakaoId=").append(kakaoId);
		
		return sBuilder.toString();
	}

	// [가입] 회원가입
	public String getMemberJoinUrl(String kakaoId) {
		StringBuilder sBuilder = super.getBaseUrl(CNApiSet.URL_MEMBER_JOIN);
		sBuilder.append("?catcode=LIP"); 
		sBuilder.append("&actcode=LIP002");
		sBuilder.append("&kakaoid=").append(kakaoId);

		return sBuilder.toString();
	}
	


	
	// [슬라이드]최신 공개된 비디오 리스트 호출.
	public String getLastsetVideoUrl() {
		StringBuilder sBuilder = super.getBaseUrl(CNApiSet.URL_LASTEST_VIDEO_LIST);

		return sBuilder.toString();
	}
	
	
	// 프로그램 비디오 리스트
	public String getProgramVideoUrl() {
		// The TV gateway's program list (CNMnetForKakaoProgramListDataParser). TVN002 is a
		// placeholder actcode beside TVN001; the real one is not in the tree.
		return super.getBaseUrl("/kakao/tv/mobile_tv_if_gateway.asp?catcode=TVN&actcode=TVN002").toString();
	}
	
	public String getStreamingLogUrl() {
		// Returns only the relative token path without any host, unlike getStreamingTokenUrl,
		// which prefixes the same path with the SA host.
		return URL_STREAMING_TOKEN;
	}

	//return value 는 매우 길기 때문에 StringBuilder 로 한다.
	public String getStreamingTokenUrl(Context context, String mediaId, String playlistId) {
		StringBuilder sb = new StringBuilder();
		sb.append(getSABaseUrl(URL_STREAMING_TOKEN));
		sb.append("?code=tkn_and_stream_aod_kakao");
		sb.append("&loctype=5001");
		sb.append("&app=YOUR_APP_ID");
		sb.append("&ver=").append(CNAppVersion.getAppVersion(context));
		sb.append("&type=2");

		//media id
		sb.append("&mediaid=").append(mediaId);

		// The playlistid parameter is left out entirely when playlistId is null. A null mediaId is
		// still appended, as the text "null".
		if(playlistId !=null ){
			sb.append("&playlistid=").append(playlistId);
		}

		return sb.toString();
	}

	//최근 뮤비 Actcode URL
	public String getRecentListeningSongListUrl(){
		StringBuilder sb = new StringBuilder();
		sb.append(getHeraBaseUrl(URL_KAKAO_SONG));
		return sb.toString();
	}

	//최근 뮤비 Actcode Param
	public String getRecentListeningSongListParameter(String kakaoId){
		// Produces a query-style string with no leading '?', to go with the bare URL from
		// getRecentListeningSongListUrl. kakaoId is inserted as given.
		StringBuilder sb = new StringBuilder();
		sb.append("catcode=SOR");
		sb.append("&");
		sb.append("actcode=SOR001");
		sb.append("&");
		sb.append("kakaoid=" + kakaoId);
		return sb.toString();
	}

	/**
	 * Play List
	 * */
	public String getPlayListPresentUrl(){
		StringBuilder sb = new StringBuilder();
		sb.append(getHeraBaseUrl(URL_PLAYLIST));
		return sb.toString();
	}

	/**
	 * Follows the same pattern for the playlist gateway. The five values are joined in a fixed
	 * order as catcode=PLY&actcode=PLY001&kakaoid_from=…&song_list=…, each inserted as given.
	 */
	public String getPlayListPresentParameter(String kakaoId_from, String kakaoId_to, String title, String album_images, String song_list){
		StringBuilder sb = new StringBuilder();
		sb.append("catcode=PLY");
		sb.append("&");
		sb.append("actcode=PLY001");
		sb.append("&");
		sb.append("kakaoid_from=" +kakaoId_from);
		sb.append("&");
		sb.append("kakaoid_to=" +kakaoId_to);
		sb.append("&");
		sb.append("title=" +title);
		sb.append("&");
		sb.append("album_img=" +album_images);
		sb.append("&");
		sb.append("song_list=" + song_list);
		return sb.toString();
	}


}
