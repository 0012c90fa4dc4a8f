/*
 * Holds the photo API endpoint paths and builds full request URLs by putting the live or
 * development domain in front of a path, picked by the mIsLive flag. The flag starts false, so
 * URLs use the development domain until setIsLive(true) is called. The two eNews URLs are already
 * complete and never go through this prefixing.
 */
package com.cj.android.cronos.kpop.photo.api;

import com.cj.android.cronos.log.CNCronosLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PhotoApiSet {
	protected boolean mIsLive = false;	

	protected final String DOMAIN_API_LIVE = "http://api.photo.example";
	protected final String DOMAIN_API_DEV = "http://dev.photo.example";

	protected final String URL_ARTIST_LIST = "/musai/photoapp/list";
	protected final String URL_SEARCH_ARTIST_LIST = "/musai/photoapp/search";
	
	protected final String URL_MYALBUM_LIST = "/musai/photoapp/myalbum/sel";
	protected final String URL_MYALBUM_ADD = "/musai/photoapp/myalbum/ins";
	protected final String URL_MYALBUM_DEL = "/musai/photoapp/myalbum/del";
	protected final String URL_MYALBUM_DETAIL = "/musai/photoapp/myalbum/dtl";

	protected final String URL_ARTIST_DETAIL_LIST = "/musai/photoapp/photolist";
	
	/**
	 * 실제이미지서버
	 */
	protected final String URL_ENEWS = "http://news.photo.example/api/json_photo_app.asp?authCode=YOUR_AUTH_CODE";

	/**
	 * 실제이미지서버
	 */
	protected final String URL_ENEWS_DETAIL = "http://news.photo.example/api/json_photo_info_app.asp?authCode=YOUR_AUTH_CODE";
	
	public PhotoApiSet(){

	}
	
	/**
	 * 실제 라이브이면 true, 개발이면 false
	 */
	public boolean isLive() {
		return mIsLive;
	}

	public void setIsLive(boolean isLive) {
		this.mIsLive = isLive;
	}

	/**
	 * 인코딩 세팅
	 */
	protected String encodeUrl(String str){
		
		try {
			// On failure the input comes back unchanged, after an error log if that level is
			// enabled.
			str = URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e("CNApiSet", e);
			}	
		}
		return str;
	}
	
	/**
	 * BaseURL을 만드는 함수
	 */
	public StringBuilder getBaseUrl(String address) {
		StringBuilder sBuilder = new StringBuilder();
		// Delegates to the two-argument form; the builder here is never null, so the result always
		// starts with a domain.
		getBaseUrl(address, sBuilder);
		return sBuilder;
	}

	/**
	 * BaseURL을 만드는 함수
	 */
	public boolean getBaseUrl(String address, StringBuilder sBuilder) {
		boolean ret = false;

		// With a null builder nothing is appended and false is returned. Example: live off and
		// address /musai/photoapp/list gives the dev domain directly followed by that path.
		if (sBuilder != null) {

			if (mIsLive) {
				sBuilder.append(DOMAIN_API_LIVE);
			} else {
				sBuilder.append(DOMAIN_API_DEV);
			}
			sBuilder.append(address);
			ret = true;
		}
		return ret;
	}
}
