/*
 * Process-wide singleton that adds shared HTTP headers and query-string building for each photo
 * API call on top of the base class's domain switch. Callers get it with getInstance(), fill the
 * header map through initAgent and setSession, and PhotoDataAsyncTask copies that map via
 * getHttpHeader before each request. Most URL getters start from getBaseUrl and append a path or
 * pipe-separated segments plus paging. The eNews getters instead extend a fixed full URL that
 * already has a query string, so they continue with & rather than ?.
 */
package com.cj.android.cronos.kpop.photo.api;

import android.content.Context;
import android.os.Build;

import com.cj.android.cronos.utils.CNAppVersion;

import java.net.URLEncoder;
import java.util.HashMap;

public class PhotoApiSetEx extends PhotoApiSet {
	/**
	 * volatile ensures other threads see a fully built instance through the double-checked
	 * getInstance.
	 */
	protected static volatile PhotoApiSetEx sApiSetEx = null;

	protected HashMap<String, String> mHeaderMap = null;

	protected PhotoApiSetEx() {
		mHeaderMap = new HashMap<String, String>(3);
	}

	/**
	 * api set singleton interface
	 */
	public static PhotoApiSetEx getInstance() {
		// The first, unlocked check avoids locking once the instance exists; the second check
		// inside the lock stops two racing threads from each creating one.
		if (sApiSetEx == null) {
			synchronized (PhotoApiSetEx.class) {
				if (sApiSetEx == null) {
					sApiSetEx = new PhotoApiSetEx();
				}
			}
		}
		return sApiSetEx;
	}

	/**
	 * purge api set instance reference
	 */
	public static void purgeInstance() {
		// unload instance
		sApiSetEx = null;
	}

	public HashMap<String, String> getHttpHeader() {
		// Returns the field itself, so later initAgent or setSession calls change what an earlier
		// caller holds.
		return mHeaderMap;
	}

	/**
	 * initialize GM-Agent header
	 */
	public void initAgent(Context context, String appCode) {
		// With a null context the header is left untouched. The value is the app code, a space,
		// the version, then model and Android release separated by semicolons, e.g. X 1.0; M;
		// Android/8.0.
		if (context != null) {
			String appVersion = CNAppVersion.getAppVersion(context);
			String model = Build.MODEL;
			String osver = Build.VERSION.RELEASE;

			mHeaderMap.put("GM-Agent", appCode + " " + appVersion + "; " + model + "; Android/" + osver);
		}
	}

	/**
	 * get GM-Session header value
	 */
	public String getSession() {
		return mHeaderMap.get("GM-Session");
	}

	/**
	 * set or remove GM-Session header value
	 */
	public void setSession(String session) {
		// Null removes the header, so later requests carry no session at all rather than an empty
		// value.
		if (session == null) {
			mHeaderMap.remove("GM-Session");
		} else {
			mHeaderMap.put("GM-Session", session);
		}
	}

	/**
	 * 스타 리스트 URL
	 */
	public String getMainStarListUrl(int page_num, int pageSize){
		// ord_type is sent with an empty value here; getStarListUrl is the variant that fills it.
		// Example: page 1, size 20 gives the domain plus
		// /musai/photoapp/list?pagenum=1&pagesize=20&ord_type=.
		StringBuilder strBuilder = super.getBaseUrl(URL_ARTIST_LIST);
		strBuilder.append("?").append("pagenum=").append(page_num);
		strBuilder.append("&").append("pagesize=").append(pageSize);
		strBuilder.append("&").append("ord_type=");
		return strBuilder.toString();
	}	
	/**
	 * 스타 리스트 URL
	 */
	public String getStarListUrl(int page_num, int pageSize, String sortKind){
		StringBuilder strBuilder = super.getBaseUrl(URL_ARTIST_LIST);
		strBuilder.append("?").append("pagenum=").append(page_num);
		strBuilder.append("&").append("pagesize=").append(pageSize);
		strBuilder.append("&").append("ord_type=").append(sortKind);
		return strBuilder.toString();
	}
	
	public String getSearchArtistUrl(String keyWord, int page_num, int pageSize){
		StringBuilder strBuilder = super.getBaseUrl(URL_SEARCH_ARTIST_LIST);
		// The keyword becomes a path segment and is appended as given, ahead of the paging query.
		strBuilder.append("/").append(keyWord);
		strBuilder.append("?").append("pagenum=").append(page_num);
		strBuilder.append("&").append("pagesize=").append(pageSize);
		return strBuilder.toString();
	}
	
	/**
	 * 스타 상세 URL
	 */
	public String getArtistDetailUrl(int photo_id, int page_num, int pageSize){
		StringBuilder strBuilder = super.getBaseUrl(URL_ARTIST_DETAIL_LIST);
		strBuilder.append("/").append(Integer.toString(photo_id));
		strBuilder.append("?").append("pagenum=").append(page_num);
		strBuilder.append("&").append("pagesize=").append(pageSize);
		return strBuilder.toString();
	}
	
	/**
	 * 마이앨범 리스트 URL
	 */
	public String getMyAlbumListUrl(int page_num, int pageSize){
		StringBuilder strBuilder = super.getBaseUrl(URL_MYALBUM_LIST);
		strBuilder.append("?").append("pagenum=").append(page_num);
		strBuilder.append("&").append("pagesize=").append(pageSize);
		return strBuilder.toString();
	}

	/**
	 * 마이앨범 추가 URL
	 */
	public String getAMyAlbumddPhoto(int photo_id, int content_num, String reg_type){
		StringBuilder strBuilder = super.getBaseUrl(URL_MYALBUM_ADD);
		// The pipe is percent-encoded as %7C and glued straight onto the path, e.g. photo 5,
		// content 2, type A gives .../myalbum/ins%7C5%7C2%7CA.
		strBuilder.append(encodeValue("|")).append(photo_id);
		strBuilder.append(encodeValue("|")).append(content_num);
		strBuilder.append(encodeValue("|")).append(reg_type);
		return strBuilder.toString();
	}
	
	/**
	 * 마이앨범 삭제 URL
	 */
	public String getMyAlbumDelPhoto(int photo_id, int content_num, String reg_type){
		StringBuilder strBuilder = super.getBaseUrl(URL_MYALBUM_DEL);
		// Same segment layout as the add URL; only the path differs.
		strBuilder.append(encodeValue("|")).append(photo_id);
		strBuilder.append(encodeValue("|")).append(content_num);
		strBuilder.append(encodeValue("|")).append(reg_type);
		return strBuilder.toString();
	}

	/**
	 * 마이앨범 상세 URL
	 */
	public String getMyAlbumDetailPhoto(int photo_id, String reg_type){
		StringBuilder strBuilder = super.getBaseUrl(URL_MYALBUM_DETAIL);
		// Two segments only, with no content number.
		strBuilder.append(encodeValue("|")).append(photo_id);
		strBuilder.append(encodeValue("|")).append(reg_type);
		return strBuilder.toString();
	}
	
	private String encodeValue(String value) {
		try {
			// Any encoding failure is swallowed and the raw value returned; unlike encodeUrl
			// nothing is logged.
			value = URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			/* nothing */
		}
		return value;
	}
	
	/**
	 * eNews 리스트 URL
	 */
	public String getEnewsUrl(int page_num, int pageSize){
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(URL_ENEWS);
		// URL_ENEWS already carries a query string, so parameters join with & and the live/dev
		// switch does not apply.
		strBuilder.append("&").append("pagenum=").append(page_num);
		strBuilder.append("&").append("pagesize=").append(pageSize);
		return strBuilder.toString();
	}
	
	/**
	 * eNews 상세리스트
	 */
	public String getEnewsDetailUrl(int sid, int page_num, int pageSize){
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(URL_ENEWS_DETAIL);
		// SID goes before the paging parameters.
		strBuilder.append("&").append("SID=").append(sid);
		strBuilder.append("&").append("pagenum=").append(page_num);
		strBuilder.append("&").append("pagesize=").append(pageSize);
		return strBuilder.toString();
	}
}
