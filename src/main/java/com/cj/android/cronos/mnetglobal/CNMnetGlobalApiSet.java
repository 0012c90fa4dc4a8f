package com.cj.android.cronos.mnetglobal;

import android.content.Context;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Static id → URL table of the mnetglobal package's API, used by CNMnetGlobalApiSetEx. getURL writes
 * host + path + "?lang=" + language code, so the query string is already open and callers append
 * "&key=value" pairs. The language code comes from the device locale through CNMnetGlobalLangSet
 * ("ENG" when the locale has no entry). sIsLive picks the live or dev host at call time.
 *
 * Hosts and paths are placeholders in the tree's "*.example" style; the real server addresses are
 * not part of the tree.
 */
public class CNMnetGlobalApiSet {

	protected static final String DOMAIN_API_LIVE	= "http://api.globalmusic.example";
	protected static final String DOMAIN_API_DEV	= "http://dev.api.globalmusic.example";
	// 회원 가입 웹 페이지
	protected static final String DOMAIN_WEB_LIVE	= "https://member.globalmusic.example";
	protected static final String DOMAIN_WEB_DEV	= "https://dev.member.globalmusic.example";

	protected static final String DEFAULT_LANGUAGE	= "ENG";

	/**
	 * Live hosts are used until setIsLive(false) is called.
	 */
	protected static boolean sIsLive = true;

	private static Hashtable<Integer, String> apiTable = new Hashtable<Integer, String>();
	private static Hashtable<Integer, String> webTable = new Hashtable<Integer, String>();

	static {
		// Member
		apiTable.put(Integer.valueOf(10), "/api/member/login");
		apiTable.put(Integer.valueOf(11), "/api/member/logout");
		webTable.put(Integer.valueOf(12), "/member/join");
		// Artist
		apiTable.put(Integer.valueOf(30), "/api/artist/main");
		apiTable.put(Integer.valueOf(31), "/api/artist/list");
		apiTable.put(Integer.valueOf(32), "/api/artist/detail");
		apiTable.put(Integer.valueOf(33), "/api/artist/relative");
		apiTable.put(Integer.valueOf(34), "/api/artist/photo");
		// Clip
		apiTable.put(Integer.valueOf(40), "/api/clip/list");
		apiTable.put(Integer.valueOf(41), "/api/clip/detail");
		// Streaming
		apiTable.put(Integer.valueOf(50), "/api/streaming/url");
		// Music
		apiTable.put(Integer.valueOf(60), "/api/music/song");
		apiTable.put(Integer.valueOf(70), "/api/music/album");
		apiTable.put(Integer.valueOf(71), "/api/music/album/detail");
		// News
		apiTable.put(Integer.valueOf(80), "/api/news/list");
		apiTable.put(Integer.valueOf(81), "/api/news/detail");
		// TopChart
		apiTable.put(Integer.valueOf(90), "/api/topchart/list");
		// Program
		apiTable.put(Integer.valueOf(100), "/api/program/list");
		apiTable.put(Integer.valueOf(101), "/api/program/detail");
		apiTable.put(Integer.valueOf(102), "/api/program/clip");
		// Concert
		apiTable.put(Integer.valueOf(110), "/api/concert/list");
		// Notice
		apiTable.put(Integer.valueOf(120), "/api/notice/list");
		// Search
		apiTable.put(Integer.valueOf(130), "/api/search/all");
	}

	public static boolean isLive() {
		return sIsLive;
	}

	public static void setIsLive(boolean isLive) {
		sIsLive = isLive;
	}

	/**
	 * Appends the URL of apiId to sBuilder. An unknown id or a null builder appends nothing and
	 * returns false.
	 */
	public static boolean getURL(Context context, int apiId, StringBuilder sBuilder) {
		if (sBuilder == null) {
			return false;
		}

		Integer key = Integer.valueOf(apiId);
		String path = apiTable.get(key);
		String host = null;
		if (path != null) {
			host = sIsLive ? DOMAIN_API_LIVE : DOMAIN_API_DEV;
		} else {
			path = webTable.get(key);
			if (path == null) {
				return false;
			}
			host = sIsLive ? DOMAIN_WEB_LIVE : DOMAIN_WEB_DEV;
		}

		sBuilder.append(host).append(path);
		sBuilder.append("?lang=").append(getLanguageCode(context));
		return true;
	}

	/**
	 * Returns the URL of apiId, or null for an unknown id.
	 */
	public static String getURL(Context context, int apiId) {
		StringBuilder sBuilder = new StringBuilder();
		return getURL(context, apiId, sBuilder) ? sBuilder.toString() : null;
	}

	/**
	 * Language of the context's configuration (the default locale without a context), mapped by
	 * CNMnetGlobalLangSet: "ko" → KOR, "en" → ENG, "ja" → JPN, "zh" → CHI, anything else → ENG.
	 */
	private static String getLanguageCode(Context context) {
		Locale locale = null;
		if (context != null && context.getResources() != null
				&& context.getResources().getConfiguration() != null) {
			locale = context.getResources().getConfiguration().locale;
		}
		if (locale == null) {
			locale = Locale.getDefault();
		}

		String langCode = CNMnetGlobalLangSet.getLangageCode(locale.getLanguage());
		return (langCode != null) ? langCode : DEFAULT_LANGUAGE;
	}
}
