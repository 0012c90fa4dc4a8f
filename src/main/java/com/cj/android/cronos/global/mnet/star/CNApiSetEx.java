/*
 * Builds request URLs for a content server's artist, video, album, news, photo, search, comment,
 * tracking, notification and web-page endpoints, plus one JSON body for posting a comment. Most
 * builders ask the inherited getBaseUrl or getBaseWebUrl for a StringBuilder that already holds
 * the given path, append query parameters in a fixed order and return the finished string. The
 * video-feed search and the two news-search builders instead write a complete URL for an outside
 * host into a new StringBuilder. Callers share one instance obtained through getInstance, and
 * purgeInstance drops it so the next call creates a new one. The builders keep no state of their
 * own between calls; the video-feed search only reads the inherited header map.
 */
package com.cj.android.cronos.global.mnet.star;

/**
 * Extends CNApiSet to reuse its getBaseUrl, getBaseWebUrl, encodeUrl and mHeaderMap, which every
 * builder below is layered on.
 */
public class CNApiSetEx extends CNApiSet {
	/**
	 * Volatile so that a thread taking the unlocked first check in getInstance sees either null or
	 * a fully constructed instance, never a partly built one.
	 */
	protected static volatile CNApiSetEx sApiSetEx = null;
	
	/**
	 * Protected, so outside this package and its subclasses the only way to get an instance is
	 * getInstance.
	 */
	protected CNApiSetEx() {}
	
	public static CNApiSetEx getInstance() {
		// The unlocked check serves the common case of an existing instance without taking the
		// class lock.
		if( sApiSetEx == null ) {
			synchronized( CNApiSetEx.class ) {
				// Checked again inside the lock because two threads can both pass the first check;
				// only the first to enter creates the instance, and the second sees it and skips
				// creation.
				if( sApiSetEx == null ) {
					sApiSetEx = new CNApiSetEx();
				}
			}
		}
		
		return sApiSetEx;
	}
	
	public static void purgeInstance() {
		// References already handed out keep working; only the next getInstance builds a fresh
		// object. The write is not locked, so a concurrent getInstance may return either the old
		// or the new instance.
		sApiSetEx = null;
	}
	
	/* =======================================================
	 * Main
	 * ======================================================= */
	
	public String getMainStarListUrl(int startPos, int dataCount, int imageSize) {
		// The cast assumes getBaseUrl returns a StringBuilder and throws ClassCastException
		// otherwise. spos carries the start position and limit the count, so (0, 20, 300) appends
		// "?spos=0&limit=20&imageSize=300" to whatever prefix and path getBaseUrl supplies.
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/main/all" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		return sBuilder.toString();
	}
	
	public String getMainTrackingStarListUrl(int startPos, int dataCount, int imageSize) {
		// Same paging query as the full list, sent to the trackings path instead.
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/main/trackings" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * Artists
	 * ======================================================= */
	
	public String getAllArtistListUrl(int startPos, int dataCount, int imageSize) {
		// Paged list with no id in the path, so unlike the per-artist builders below there is no
		// null check and a URL is always built.
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/artist/list" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		return sBuilder.toString();
	}

	public String getArtistInfoUrl(String artistId, int imageSize, int sImageSize) {
		String url = null;
		// A null artistId returns null without calling getBaseUrl, so callers must handle a null
		// URL. The id is inserted into the path by String.format without encoding, so an id
		// containing a slash adds path segments.
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s", artistId) );
			sBuilder.append("?imageSize=").append(imageSize);
			// Two image sizes are sent, imageSize and sImageSize, each appended as given.
			sBuilder.append("&sImageSize=").append(sImageSize);
			url = sBuilder.toString();
		}
		return url;
	}

	public String getArtistStreamUrl(String artistId, int startPos, int dataCount, int imageSize) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/streams", artistId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			sBuilder.append("&imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}

	public String getArtistBioUrl(String artistId, int imageSize) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/bio", artistId) );
			// Bio takes only an image size and no paging parameters.
			sBuilder.append("?imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}

	public String getSimilarArtistListUrl(String artistId, int startPos, int dataCount, int imageSize) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/similars", artistId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			sBuilder.append("&imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getArtistMusicVideoListUrl(String artistId, int startPos, int dataCount, int order, int imageSize) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/mvs", artistId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			// Only order == 1 selects "popular"; every other value, for example 0 or 2, selects
			// "recent".
			sBuilder.append("&order=").append(order == 1 ? "popular" : "recent");
			sBuilder.append("&imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getArtistEpisodeListUrl(String artistId, int startPos, int dataCount, int order, int imageSize) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/episodes", artistId) );
			sBuilder.append("?spos=" ).append (startPos );
			sBuilder.append("&limit=" ).append(dataCount);
			// Same popular/recent rule as the music-video list: 1 gives popular, anything else
			// recent.
			sBuilder.append("&order=" ).append(order == 1 ? "popular" : "recent");
			sBuilder.append("&imageSize=" ).append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getArtistClipListUrl(String artistId, int startPos, int dataCount, int order, int imageSize) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/clips", artistId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			// Clip lists follow the same order rule and parameter order as music videos and
			// episodes.
			sBuilder.append("&order=").append(order == 1 ? "popular" : "recent");
			sBuilder.append("&imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getArtistAlbumListUrl(String artistId, int startPos, int dataCount, int imageSize) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/albums", artistId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			sBuilder.append("&imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getArtistNewsListUrl(String artistId, int startPos, int dataCount, int order, int imageSize) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/news", artistId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			// News order uses the same mapping: order 1 gives popular, all other values recent.
			sBuilder.append("&order=").append(order == 1 ? "popular" : "recent");
			sBuilder.append("&imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getArtistConcertListUrl(String artistId, int startPos, int dataCount) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/concerts", artistId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getArtistPhotoListUrl(String artistId, int startPos, int dataCount, int order, int imageSize) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/photos", artistId) );
			sBuilder.append("?spos=").append (startPos);
			sBuilder.append("&limit=").append(dataCount);
			// Photo order follows the same rule as the other sortable lists.
			sBuilder.append("&order=").append(order == 1 ? "popular" : "recent");
			sBuilder.append("&imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getArtistTwitterListUrl(String artistId, int startPos, int dataCount) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/twitters", artistId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getArtistFacebookListUrl(String artistId, int startPos, int dataCount) {
		String url = null;
		if( artistId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/facebooks", artistId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			url = sBuilder.toString();
		}
		return url;
	}
	
	/* =======================================================
	 * MV
	 * ======================================================= */
	
	public String getMusicVideoInfoUrl(String mvId, int imageSize) {
		String url = null;
		if( mvId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/mv/%1$s", mvId) );
			sBuilder.append("?imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getMusicVideoStreamingInfoUrl(String mvId) {
		String url = null;
		if( mvId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/mv/%1$s/streaming", mvId) );
			url = sBuilder.toString();
		}
		return url;
	}
	
	/* =======================================================
	 * Episode
	 * ======================================================= */
	
	public String getEpisodeVideoInfoUrl(String id, int imageSize) {
		String url = null;
		if( id != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/episode/%1$s", id) );
			sBuilder.append("?imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getEpisodeVideoStreamingInfoUrl(String id) {
		String url = null;
		if( id != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/episode/%1$s/streaming", id) );
			url = sBuilder.toString();
		}
		return url;
	}
	
	/* =======================================================
	 * Clip
	 * ======================================================= */
	
	public String getVideoClipInfoUrl(String id, int imageSize) {
		String url = null;
		if( id != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/clip/%1$s", id) );
			sBuilder.append("?imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getVideoClipStreamingInfoUrl(String id) {
		String url = null;
		if( id != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/clip/%1$s/streaming", id) );
			url = sBuilder.toString();
		}
		return url;
	}
	
	/* =======================================================
	 * Album
	 * ======================================================= */
	
	public String getAlbumInfoUrl(String id, int imageSize) {
		String url = null;
		if( id != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/album/%1$s", id) );
			sBuilder.append("?imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	public String getAlbumSongListUrl(String albumId, int startPos, int dataCount) {
		String url = null;
		if( albumId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/album/%1$s/songs", albumId) );
			sBuilder.append("?spos=").append (startPos );
			sBuilder.append("&limit=").append(dataCount);
			url = sBuilder.toString();
		}
		return url;
	}
	
	/* =======================================================
	 * News
	 * ======================================================= */
	
	public String getNewsInfoUrl(String newsId, int imageSize) {
		String url = null;
		if( newsId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/news/%1$s", newsId) );
			sBuilder.append("?imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}
	
	/* =======================================================
	 * Photo
	 * ======================================================= */
	
	public String getPhotoInfoUrl(String photoId, int imageSize) {
		String url = null;
		if( photoId != null ) {
			StringBuilder sBuilder =
				(StringBuilder)super.getBaseUrl( String.format("/musai/photo/%1$s", photoId) );
			sBuilder.append("?imageSize=").append(imageSize);
			url = sBuilder.toString();
		}
		return url;
	}

	/* =======================================================
	 * Search
	 * ======================================================= */
	
	public String getSearchArtistListUrl(String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/search/artist/list" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		// The keyword goes through the inherited encodeUrl and is placed last, after the paging
		// and image parameters.
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchVideoClipListUrl(String keyword, int startPos, int dataCount, int imageSize) {
		// Same four parameters as the artist search, on the clip search path; the search builders
		// below differ only in path.
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/search/clip/list" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchMusicVideoListUrl(String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/search/mv/list" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchEpisodeVideoListUrl(String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/search/episode/list" );
		sBuilder.append("?spos=").append (startPos);
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		// Episode search also appends the encoded keyword as the final q parameter.
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchAlbumListUrl(String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/search/album/list" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchNewsListUrl(String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/search/news/list" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		// News search follows the same parameter order as the other search builders.
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchPhotoListUrl(String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/search/photo/list" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchYoutubeVideoListUrl(String keyword, int startPos, int dataCount, int order) {
		// Reads the "GM-Language" entry from the inherited header map, so the result depends on
		// headers set before this call.
		String lang = mHeaderMap.get("GM-Language");
		StringBuilder sBuilder = new StringBuilder();
		// Built from scratch on a new StringBuilder rather than through getBaseUrl, because the
		// request goes to an outside video-feed host.
		sBuilder.append("https://gdata.youtube.com/feeds/api/videos");
		sBuilder.append("?max-results=").append(dataCount);
		// order 1 sorts by viewCount and any other value by published date.
		if( order == 1 ) {
			sBuilder.append("&orderby=").append("viewCount");
		} else {
			sBuilder.append("&orderby=").append("published");
		}
		// The lang parameter is left out entirely when the header is missing or empty, rather than
		// sent with no value.
		if( lang != null && lang.length() > 0 ) {
			sBuilder.append( "&lang=" ).append(lang);
		}
		sBuilder.append("&v=2");
		sBuilder.append("&alt=jsonc");
		sBuilder.append("&format=1,6");
		// startPos is sent as start-index exactly as passed, with no offset added.
		sBuilder.append("&start-index=").append(startPos);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * Trackings
	 * ======================================================= */

	public String getArtistTrackingUrl(String id) {
		// The id is neither null-checked nor encoded; a null id is appended as the text "null".
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/activity/tracking" );
		sBuilder.append("?ctype=artist");
		sBuilder.append("&id=").append(id);
		return sBuilder.toString();
	}
	
	public String getArtistStopAllTrackingUrl() {
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/activity/trackings" );
		// Appends the single character "c" straight onto the path, so the result ends in
		// "/musai/activity/trackingsc" with no query string.
		sBuilder.append("c");
		return sBuilder.toString();
	}

	public String getMyArtistTrackingListUrl(int startPos, int dataCount, int imageSize) {
		// Paged list of the current user's tracked artists, with the same three parameters as the
		// main lists.
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/my/tracking/artists" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * Comments
	 * ======================================================= */
	
	public String getArtistCommentList(String id, int startPos, int dataCount) {
		// Unlike the content info builders, comment lists do no null check; String.format renders
		// a null id as "null" inside the path.
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/comments", id) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		return sBuilder.toString();
	}

	public String getMusicVideoCommentList(String id, int startPos, int dataCount) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/mv/%1$s/comments", id) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		
		return sBuilder.toString();
	}
	
	public String getEpisodeVideoCommentList(String id, int startPos, int dataCount) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/episode/%1$s/comments", id) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		return sBuilder.toString();
	}
	
	public String getClipVideoCommentList(String id, int startPos, int dataCount) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/clip/%1$s/comments", id) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		return sBuilder.toString();
	}
	
	public String getAlbumCommentList(String id, int startPos, int dataCount) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/album/%1$s/comments", id) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		return sBuilder.toString();
	}
	
	public String getNewsCommentList(String id, int startPos, int dataCount) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/news/%1$s/comments", id) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		return sBuilder.toString();
	}
	
	public String getPhotoCommentList(String id, int startPos, int dataCount) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/photo/%1$s/comments", id) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		return sBuilder.toString();
	}
	
	public String getCommentWriteUrl(String id) {
		// The write URL carries only the id in the path; the request body comes from
		// getCommentWriteParameters.
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/comment/%1$s", id) );
		return sBuilder.toString();
	}
	
	public String getCommentWriteParameters(boolean isPostSNS, String content) {
		// escape the comment text so it stays a valid JSON string value
		String escaped = content == null ? null : content.replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r");
		// Backslashes are doubled before quotes and newlines are escaped, so the backslashes added
		// for those are not doubled again. For example, a"b becomes { "content":"a\"b",
		// "isPosted":"N" } when posting is off. A null content appends the text null inside the
		// quotes.
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("{ ");
		sBuilder.append("\"content\":\"").append(escaped).append("\", ");
		// The boolean is sent as the string "Y" or "N", not as a JSON boolean.
		sBuilder.append("\"isPosted\":\"").append(isPostSNS ? "Y" : "N").append("\" ");
		sBuilder.append("}");
		return sBuilder.toString();
	}
	
	public String getCommentDeleteUrl(String id, String seq) {
		// The %1$s and %2$s placeholders put the id and seq into consecutive path segments, so the
		// sequence identifies one comment under that id.
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/comment/%1$s/%2$s", id, seq) );
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * App Version
	 * ======================================================= */
	
	public String getAppVersionInfoUrl() {
		// App version info sends no parameters beyond the path.
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( "/musai/app/version" );
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * API Versions
	 * ======================================================= */

	public String getAPIVersionInfoUrl() {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl("/musai/version");
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * Other Apps
	 * ======================================================= */
	
	public String getOtherAppListUrl(int startPos, int dataCount) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( "/musai/app/more" );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * Notification Functions
	 * ======================================================= */

	public String getNotiRegisterDeviceUrl(String deviceId) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( "/musai/noti/device/reg" );
		// osType is fixed to the same literal in all four notification builders, and deviceId
		// follows it unencoded.
		sBuilder.append("?osType=").append("5003");
		sBuilder.append("&deviceId=").append(deviceId);
		return sBuilder.toString();
	}
	
	public String getNotiUnregisterDeviceUrl(String deviceId) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( "/musai/noti/device/del" );
		sBuilder.append("?osType=").append("5003");
		sBuilder.append("&deviceId=").append(deviceId);
		return sBuilder.toString();
	}
	
	public String getNotiConfigUpdateUrl(String deviceId,
			boolean isNotiOn, String startTime, String endTime, boolean isAllDay, String period) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( "/musai/noti/config/set" );
		// Both booleans become "Y" or "N"; startTime, endTime and period are appended as given,
		// with no encoding or null check.
		sBuilder.append("?osType=").append("5003");
		sBuilder.append("&deviceId=").append(deviceId);
		sBuilder.append("&notiFlg=").append(isNotiOn ? "Y" : "N");
		sBuilder.append("&notiStartTm=").append(startTime);
		sBuilder.append("&notiEndTm=").append(endTime);
		sBuilder.append("&notiFulltimeFlg=").append(isAllDay ? "Y" : "N");
		sBuilder.append("&notiPeriod=").append(period);
		return sBuilder.toString();
	}
	
	public String getNotiConfigUrl(String deviceId) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( "/musai/noti/config/get" );
		// Reading the configuration needs only the device id and the fixed osType.
		sBuilder.append("?osType=").append("5003");
		sBuilder.append("&deviceId=").append(deviceId);
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * App Info
	 * ======================================================= */

	public String getAPIInfoUrl() {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl("/musai/app" );
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * WebUrls
	 * ======================================================= */
	
	public String getNoticeWebUrl(String lang) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseWebUrl( "/kpopapp/notice.m" );
		
		sBuilder.append("?langCd=");
		// Constant-first equals makes a null lang fall to the last branch; only the five listed
		// codes map to their own value, so "fr" or null gives "GNB".
		if( "en".equals(lang) ) {
			sBuilder.append("ENG");
		} else if( "ko".equals(lang) ) {
			sBuilder.append("KOR");
		} else if( "ja".equals(lang) ) {
			sBuilder.append("JPN");
		} else if( "zh_CN".equals(lang) ) {
			sBuilder.append("CHN");
		} else if( "zh_TW".equals(lang) ) {
			sBuilder.append("TWN");
		} else {
			sBuilder.append("GNB");
		}
		return sBuilder.toString();
	}

	public String getTutorialWebUrl() {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseWebUrl( "/kpopapp/tutorial.m" );
		return sBuilder.toString();
	}

	public String getTermsOfUseWebUrl() {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseWebUrl( "/kpopapp/member/terms.m" );
		return sBuilder.toString();
	}

	public String getPrivacyPolicyWebUrl() {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseWebUrl( "/kpopapp/member/policy.m" );
		return sBuilder.toString();
	}

	public String getMoreAppsWebUrl() {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseWebUrl( "/kpopapp/moreapps.m" );
		return sBuilder.toString();
	}
	
	public String getForgetPasswordWebUrl() {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseWebUrl( "/kpopapp/member/forget_password_step1.m" );
		return sBuilder.toString();
	}
	
	public String getJoinWebUrl() {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseWebUrl( "/kpopapp/member/signup_step1.m" );
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * News Search
	 * ======================================================= */
	
	public String getEnewsListUrl(String keyword, int startPos, int dataCount, int order) {
		StringBuilder sBuilder = new StringBuilder();
		// Written as a full absolute URL to an outside news host, not through getBaseUrl; startPos
		// is sent as pageNum unchanged.
		sBuilder.append( "http://m.news.example/XML/JSON_News_StarApp.asp" );
		sBuilder.append( "?pageNum=" ).append(startPos);
		sBuilder.append( "&pageSize=" ).append(dataCount);
		// order 1 sends searchType P and any other value L; the separate keyword search below
		// always sends S.
		if( order == 1 ) {
			sBuilder.append( "&searchType=P" );
		} else {
			sBuilder.append("&searchType=L");
		}
		// The same fixed authCode literal is sent by both news builders.
		sBuilder.append( "&authCode=YOUR_AUTH_CODE" );
		// The keyword is encoded through the inherited encodeUrl and sent as the last parameter,
		// searchKeyword.
		sBuilder.append( "&searchKeyword=" ).append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}

	public String getSearchEnewsListUrl(String keyword, int startPos, int dataCount) {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append( "http://m.news.example/XML/JSON_News_StarApp.asp" );
		sBuilder.append( "?pageNum=" ).append(startPos);
		sBuilder.append( "&pageSize=" ).append(dataCount);
		// Unlike getEnewsListUrl, there is no order argument, and searchType is always S.
		sBuilder.append( "&searchType=S" );
		sBuilder.append( "&authCode=YOUR_AUTH_CODE" );
		sBuilder.append( "&searchKeyword=" ).append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}

	/* =======================================================
	 * Realtime Search
	 * ======================================================= */
	
	public String getSearchArtistVideoClipListUrl(String artistId, String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/search/clip", artistId) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchArtistMusicVideoListUrl(String artistId, String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/search/mv", artistId) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchArtistEpisodeVideoListUrl(String artistId, String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/search/episode", artistId) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchArtistAlbumListUrl(String artistId, String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/search/album", artistId) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	public String getSearchArtistNewsListUrl(String artistId, String keyword, int startPos, int dataCount, int imageSize) {
		StringBuilder sBuilder =
			(StringBuilder)super.getBaseUrl( String.format("/musai/artist/%1$s/search/news", artistId) );
		sBuilder.append("?spos=").append (startPos );
		sBuilder.append("&limit=").append(dataCount);
		sBuilder.append("&imageSize=").append(imageSize);
		sBuilder.append("&q=").append(super.encodeUrl(keyword));
		return sBuilder.toString();
	}
	
	/* =======================================================
	 * Mwave App
	 * ======================================================= */
	
	public String getMwaveMainURl(int newsSize, int vodSize, int photoSize, String lang) {
		// Sends three item counts and a language; lang is appended as given, so a null lang
		// becomes the text "null".
		StringBuilder sBuilder = (StringBuilder)super.getBaseUrl("/musai/mwaveapp/main");
		sBuilder.append("?newsSize=");
		sBuilder.append(newsSize);
		sBuilder.append("&vodSize=");
		sBuilder.append(vodSize);
		sBuilder.append("&photoSize=");
		sBuilder.append(photoSize);
		sBuilder.append("&enewsLang=");
		sBuilder.append(lang);
		return sBuilder.toString();
	}
}
