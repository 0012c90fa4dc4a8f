/*
 * Holds the relative paths of the service's endpoints, meant to be appended after a host by the
 * inherited getBaseUrl, or by getBaseWebUrl for the "/kpopapp" pages. Paths containing "%1$s" are
 * templates for String.format with positional arguments. For example,
 * String.format(URL_ARTIST_INFO, "42") gives "/musai/artist/42", which getBaseUrl then prefixes
 * with the live or dev host. The constructor adds nothing; the header map comes from the parent
 * constructor, which runs implicitly first.
 */
package com.cj.android.cronos.global.mnet.star;

import com.cj.android.cronos.global.mnet.CNBaseApiSet;

public class CNApiSet extends CNBaseApiSet {
	
	/**
	 * Paths without a placeholder are used as they stand, with no formatting step before the host
	 * is prefixed.
	 */
	protected final String URL_MAIN_ALL_STARS = "/musai/main/all";
	protected final String URL_MAIN_TRACKING_STARS = "/musai/main/trackings";
	protected final String URL_ARTIST_LIST = "/musai/artist/list";
	/**
	 * Each artist template below takes one first argument, which fills every "%1$s" in the path.
	 * URL_ARTIST_BIO with "42" becomes "/musai/artist/42/bio".
	 */
	protected final String URL_ARTIST_INFO = "/musai/artist/%1$s";
	protected final String URL_ARTIST_BIO = "/musai/artist/%1$s/bio";
	protected final String URL_ARTIST_SIMILAR_LIST  = "/musai/artist/%1$s/similars";
	protected final String URL_ARTIST_MUSIC_VIDEO_LIST = "/musai/artist/%1$s/mvs";
	protected final String URL_ARTIST_EPISODE_LIST = "/musai/artist/%1$s/episodes";
	protected final String URL_ARTIST_CLIP_LIST = "/musai/artist/%1$s/clips";
	protected final String URL_ARTIST_ALBUM_LIST = "/musai/artist/%1$s/albums";
	protected final String URL_ARTIST_NEWS_LIST = "/musai/artist/%1$s/news";
	protected final String URL_ARTIST_CONCERT_LIST = "/musai/artist/%1$s/concerts";
	protected final String URL_ARTIST_PHOTO_LIST = "/musai/artist/%1$s/photos";
	protected final String URL_ARTIST_STREAM_LIST = "/musai/artist/%1$s/streams";
	protected final String URL_ARTIST_COMMENT_LIST = "/musai/artist/%1$s/comments";
	protected final String URL_ARTIST_TWITTER_LIST = "/musai/artist/%1$s/twitters";
	protected final String URL_ARTIST_FACEBOOK_LIST = "/musai/artist/%1$s/facebooks";
	/**
	 * Each video kind comes in three shapes: the item itself, its "/streaming" sub-path and its
	 * "/comments" sub-path. Every shape is keyed by one argument.
	 */
	protected final String URL_VIDEO_MUSIC_VIDEO_INFO = "/musai/mv/%1$s";
	protected final String URL_VIDEO_MUSIC_VIDEO_STREAMING_INFO = "/musai/mv/%1$s/streaming";
	protected final String URL_VIDEO_MUSIC_VIDEO_COMMENT_LIST = "/musai/mv/%1$s/comments";
	protected final String URL_VIDEO_EPISODE_INFO = "/musai/episode/%1$s";
	protected final String URL_VIDEO_EPISODE_STREAMING_INFO = "/musai/episode/%1$s/streaming";
	protected final String URL_VIDEO_EPISODE_COMMENT_LIST = "/musai/episode/%1$s/comments";
	protected final String URL_VIDEO_CLIP_INFO = "/musai/clip/%1$s";
	protected final String URL_VIDEO_CLIP_STREAMING_INFO = "/musai/clip/%1$s/streaming";
	protected final String URL_VIDEO_CLIP_COMMENT_LIST = "/musai/clip/%1$s/comments";
	protected final String URL_ALBUM_INFO = "/musai/album/%1$s";
	protected final String URL_ALBUM_SONG_LIST = "/musai/album/%1$s/songs";
	protected final String URL_ALBUM_COMMENT_LIST = "/musai/album/%1$s/comments";
	protected final String URL_NEWS_INFO = "/musai/news/%1$s";
	protected final String URL_NEWS_COMMENT_LIST = "/musai/news/%1$s/comments";
	protected final String URL_PHOTO_INFO = "/musai/photo/%1$s";
	protected final String URL_PHOTO_COMMENT_LIST = "/musai/photo/%1$s/comments";
	/**
	 * Site-wide search paths carry no placeholder. The per-artist search paths further down need
	 * the first argument.
	 */
	protected final String URL_SEARCH_ARTIST_LIST = "/musai/search/artist/list";
	protected final String URL_SEARCH_VIDEO_CLIP_LIST = "/musai/search/clip/list";
	protected final String URL_SEARCH_MUSIC_VIDEO_LIST = "/musai/search/mv/list";
	protected final String URL_SEARCH_EPISODE_VIDEO_LIST = "/musai/search/episode/list";
	protected final String URL_SEARCH_ALBUM_LIST = "/musai/search/album/list";
	protected final String URL_SEARCH_NEWS_LIST = "/musai/search/news/list";
	protected final String URL_SEARCH_PHOTO_LIST = "/musai/search/photo/list";
	protected final String URL_TRACKING = "/musai/activity/tracking";
	protected final String URL_TRACKINGS = "/musai/activity/trackings";
	protected final String URL_MY_TRACKING_ARTISTS = "/musai/my/tracking/artists";
	protected final String URL_COMMENT_WRITE = "/musai/comment/%1$s";
	/**
	 * Needs two format arguments: the first fills "%1$s" and the second fills "%2$s". Passing only
	 * one makes String.format throw a MissingFormatArgumentException.
	 */
	protected final String URL_COMMENT_DELETE = "/musai/comment/%1$s/%2$s";
	protected final String URL_API_VERSION_INFO = "/musai/version";
	protected final String URL_APP_VERSION_INFO = "/musai/app/version";
	protected final String URL_APP_OTHER_LIST = "/musai/app/more";
	protected final String URL_APP_INFO = "/musai/app";
	protected final String URL_NOTI_DEVICE_REGISTER = "/musai/noti/device/reg";
	protected final String URL_NOTI_DEVICE_UNREGISTER = "/musai/noti/device/del";
	protected final String URL_NOTI_CONFIG_INFO = "/musai/noti/config/get";
	protected final String URL_NOTI_CONFIG_UPDATE = "/musai/noti/config/set";
	
	/**
	 * These paths start with "/kpopapp" rather than "/musai". Pair them with getBaseWebUrl, which
	 * prefixes the web host instead of the API host.
	 */
	protected final String URL_WEB_NOTICE = "/kpopapp/notice.m";
	protected final String URL_WEB_JOIN = "/kpopapp/member/signup_step1.m";
	protected final String URL_WEB_TUTORIAL = "/kpopapp/tutorial.m";
	protected final String URL_WEB_TERMS_OF_USE = "/kpopapp/member/terms.m";
	protected final String URL_WEB_PRIVACY_POLICY = "/kpopapp/member/policy.m";
	protected final String URL_WEB_MORE_APPS = "/kpopapp/moreapps.m";
	protected final String URL_WEB_FORGET_PASSWORD = "/kpopapp/member/forget_password_step1.m";
	
	/**
	 * Per-artist search templates nest under the artist path.
	 * String.format(URL_SEARCH_ARTIST_NEWS_LIST, "42") gives "/musai/artist/42/search/news".
	 */
	protected final String URL_SEARCH_ARTIST_VIDEO_CLIP_LIST = "/musai/artist/%1$s/search/clip";
	protected final String URL_SEARCH_ARTIST_MUSIC_VIDEO_LIST = "/musai/artist/%1$s/search/mv";
	protected final String URL_SEARCH_ARTIST_EPISODE_VIDEO_LIST = "/musai/artist/%1$s/search/episode";
	protected final String URL_SEARCH_ARTIST_ALBUM_LIST = "/musai/artist/%1$s/search/album";
	protected final String URL_SEARCH_ARTIST_NEWS_LIST = "/musai/artist/%1$s/search/news";
	
	// 기타
	protected final String URL_MWAVE_MAIN = "/musai/mwaveapp/main";
	
	// Constructor
	public CNApiSet() {
		
	}
}
