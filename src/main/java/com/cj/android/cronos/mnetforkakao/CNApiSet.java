/*
 * Builds request URLs by joining a relative gateway path onto a host chosen by the mIsLive flag.
 * The Hera API hosts are used for most calls and the SA stream hosts for streaming. The flag
 * defaults to live and is read each time a URL is built, so setIsLive only affects URLs built
 * afterwards. The path constants are shared with the subclass, which appends query parameters to
 * the builders returned here.
 */
package com.cj.android.cronos.mnetforkakao;

import com.cj.android.cronos.log.CNCronosLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CNApiSet {

	protected static final String DOMAIN_HERA_LIVE		      = "http://api.example";
	protected static final String DOMAIN_HERA_DEV             = "http://api-dev.example";
	protected static final String DOMAIN_SA_LIVE              = "http://stream.example";
	protected static final String DOMAIN_SA_DEV               = "http://stream-dev.example";

	protected static final String DOMAIN_HERALOG_DEV          = "http://api.example";
	protected static final String DOMAIN_HERALOG_LIVE         = "http://log.example";
	
	protected static final String URL_MAIN_ALL                = "/kakao/main/mobile_main_if_gateway.asp";
	protected static final String URL_MEMBER_JOIN             = "/kakao/member/mobile_member_if_gateway.asp";
	protected static final String URL_LASTEST_VIDEO_LIST      = "/kakao/tv/mobile_tv_if_gateway.asp?catcode=TVN&actcode=TVN001";
	protected static final String URL_MAIN_MUSICSTYLER        = "/kakao/lifestylemusic/mobile_lifestyle_if_gateway.asp?catcode=LSM";
	protected static final String URL_MAIN_REALTIME_CHART     = "/kakao/chart/mobile_chart_if_gateway.asp";

	// 가입 하기
	protected static final String URL_MEMBER_JOIN_WEB         = "https://member.example/kakao/member_join.asp";
	
	
	protected boolean   mIsLive = true;

	protected final String URL_SEARCH_SONG = "http://search.example/search/song.asp";
	protected final String URL_SEARCH_ARTIST = "http://search.example/search/artist.asp";
	
	protected final String URL_MUSIC_SONG = "/mobile/song/mobile_song_if_gateway.asp";
	
	protected final String URL_KAKAO_SONG = "/kakao/song/mobile_song_if_gateway.asp";
	
	protected final String URL_STREAMING_TOKEN = "/api_v2/stream_gentoken.asp"; 
	
	protected final String URL_PLAYLIST = "/kakao/playlist/mobile_playlist_if_gateway.asp";
	
	public CNApiSet() {
	};
	
	public boolean isLive() {
		return mIsLive;
	}
	
	public void setIsLive(boolean isLive) {
		mIsLive = isLive;
	}

	/**
	 * Percent-encodes the whole string as UTF-8 form data. If the encoding is reported
	 * unsupported, the error is logged and the input is returned unchanged.
	 */
	protected String encodeUrl(String url) {
		String encodeUrl = url;
		try {
			encodeUrl = URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNApiSet", e);
		}
		return encodeUrl;
	}
	
	/**
	 * Appends the Hera host for the current mode and then relativeUrl into the caller's builder.
	 * It returns false and appends nothing when the builder is null. The relative part is appended
	 * as given, so it must start with '/' and may already carry a query.
	 */
	public boolean getBaseUrl(String relativeUrl, StringBuilder sBuilder) {
		boolean isSuccess = false;
		if(sBuilder != null) {
			if(mIsLive) {
				sBuilder.append(CNApiSet.DOMAIN_HERA_LIVE);
			} else {
				sBuilder.append(CNApiSet.DOMAIN_HERA_DEV);
			}
			sBuilder.append(relativeUrl);
			isSuccess = true;
		}
		return isSuccess;
	}
	
	/**
	 * Always returns a new, non-null builder, so callers can keep appending query parameters as
	 * the subclass does.
	 */
	public StringBuilder getBaseUrl(String relativeUrl) {
		StringBuilder sBuilder = new StringBuilder();
		getBaseUrl(relativeUrl, sBuilder);
		return sBuilder;
	}
	
	/**
	 * Gives the same text as getBaseUrl, already converted to a String.
	 */
	public String getHeraBaseUrl(String relativeUrl) {
		StringBuilder sb = new StringBuilder();
		if(mIsLive) {
			sb.append(CNApiSet.DOMAIN_HERA_LIVE);
		} else {
			sb.append(CNApiSet.DOMAIN_HERA_DEV);
		}
		sb.append(relativeUrl);
		return sb.toString();
	}
	
	/**
	 * Uses the same joining rule as getHeraBaseUrl, but with the stream hosts, so live mode yields
	 * the live stream host followed by relativeUrl.
	 */
	public String getSABaseUrl(String relativeUrl) {
		StringBuilder sb = new StringBuilder();
		if(mIsLive) {
			sb.append(CNApiSet.DOMAIN_SA_LIVE);
		} else {
			sb.append(CNApiSet.DOMAIN_SA_DEV);
		}
		sb.append(relativeUrl);
		return sb.toString();
	}

}
