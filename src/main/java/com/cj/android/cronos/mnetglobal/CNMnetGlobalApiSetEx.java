/*
 * Builds request URLs for the remote service's artist, clip, streaming, music, news, chart,
 * program, concert, member, notice and search calls. Every builder method starts a StringBuilder,
 * hands it to CNMnetGlobalApiSet.getURL with a fixed numeric selector, and then appends query
 * parameters, each prefixed with '&', after whatever getURL wrote. Paging values go in unchecked,
 * free-text search values pass through urlEncode, and ids are appended as given. Methods whose
 * required id is null or empty return null instead of a URL, while optional values that are null
 * or empty are simply left out. The live/test flag is held by CNMnetGlobalApiSet, not by this
 * singleton.
 */
package com.cj.android.cronos.mnetglobal;

import android.content.Context;

import com.cj.android.cronos.log.CNCronosLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The protected constructor limits direct creation to this package and subclasses, so getInstance
 * is the usual way in.
 */
public class CNMnetGlobalApiSetEx {

	/**
	 * Created lazily by getInstance and null until the first call.
	 */
	protected static CNMnetGlobalApiSetEx sApiSetEx = null; 
	
	protected CNMnetGlobalApiSetEx() {}
	
	/**
	 * The outer null check skips locking once the instance exists. The second check inside the
	 * class lock stops two threads that both saw null from each creating an instance.
	 */
	public static CNMnetGlobalApiSetEx getInstance() {
		if (CNMnetGlobalApiSetEx.sApiSetEx == null) {
			synchronized(CNMnetGlobalApiSetEx.class) {
				if (CNMnetGlobalApiSetEx.sApiSetEx == null) {
					CNMnetGlobalApiSetEx.sApiSetEx = new CNMnetGlobalApiSetEx();
				}
			}
		}
		return CNMnetGlobalApiSetEx.sApiSetEx;
	}

	/**
	 * API가 real 서버를 대상으로 하고 있는지 알려준다.
	 */
	public boolean isLive() {
		// Delegates to static state in CNMnetGlobalApiSet, so every holder of this instance sees
		// the same flag, as does any code calling that class directly.
		return CNMnetGlobalApiSet.isLive();
	}
	
	/**
	 * API가 real 서버를 대상으로 하는지에 관한 플래그를 설정한다.
	 */
	public void setIsLive(boolean isLive) {
		// Changing the flag affects all later URL builds made through CNMnetGlobalApiSet, not just
		// this instance.
		CNMnetGlobalApiSet.setIsLive(isLive);
	}

	/**
	 * Null and "" both count as empty, so a missing value and a blank one are treated alike, while
	 * whitespace such as " " counts as present.
	 */
	private boolean isNotEmpty(String str) {
		return (str != null && str.length() > 0);
	}

	/**
	 * URLEncoder with UTF-8 turns spaces into '+' and reserved characters into percent escapes, so
	 * "a b&c" becomes "a+b%26c" and a search word can't split the query into extra parameters.
	 * Callers check isNotEmpty first, so null never reaches encode.
	 */
	private String urlEncode(String str) {
		try {
			str = URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// keeps the unencoded value
		}
		return str;
	}
	
	/**
	 * Artist Api - artist main
	 */
	public String getArtistMainUrl(Context context, int pageSize, int pageNo, String optionalSearchWord) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		// Paging values are appended without range checks; for example, pageSize 20 and pageNo 1
		// give "&pg_size=20&pg_num=1".
		CNMnetGlobalApiSet.getURL(context, 30, sBuilder);
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		if (isNotEmpty(optionalSearchWord)) {
			// The search word is left out entirely when null or empty rather than sent blank.
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * Artist Api - artist list
	 */
	public String getArtistListUrl(Context context, int pageSize, int pageNo, String optionalSearchWord) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		// Same parameter layout as getArtistMainUrl; only the selector passed to getURL differs.
		CNMnetGlobalApiSet.getURL(context, 31, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		if (isNotEmpty(optionalSearchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * Artist Api - artist detail
	 */
	public String getArtistDetailUrl(Context context, String artistId) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 32, sBuilder);

		// artist_id is required: with a null or empty id the method returns null, so callers must
		// check the result before issuing a request. The id is appended raw, not URL-encoded.
		if (isNotEmpty(artistId)) {
			sBuilder.append("&artist_id=").append(artistId);
		} else {
			return ret;
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * Artist Api - relative artist list
	 */
	public String getRelativeArtistListUrl(Context context, int pageSize, int pageNo, 
			String optionalArtistId, String optionalMusicVideoId, String optionalClipId, 
			String optionalNewsId) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		// Any mix of the four optional ids may be sent, and with none of them the URL carries only
		// the paging parameters. Each id that is present is appended raw in the fixed order
		// artist, music video, clip, news.
		CNMnetGlobalApiSet.getURL(context, 33, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		
		if (isNotEmpty(optionalArtistId)) {
			sBuilder.append("&artist_id=").append(optionalArtistId);
		}
		if (isNotEmpty(optionalMusicVideoId)) {
			sBuilder.append("&mv_id=").append(optionalMusicVideoId);
		}
		if (isNotEmpty(optionalClipId)) {
			sBuilder.append("&clip_id=").append(optionalClipId);
		}
		if (isNotEmpty(optionalNewsId)) {
			sBuilder.append("&news_id=").append(optionalNewsId);
		}
		
		ret = sBuilder.toString();
		return ret;
	}

	/**
	 * Artist Api - artist photo list
	 */
	public String getArtistPhotoListUrl(Context context, int pageSize, int pageNo, 
			String optionalArtistId, String optionalSearchWord) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 34, sBuilder);

		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		
		// When both are present, artist_id comes before search_word, and only the latter is
		// encoded.
		if (isNotEmpty(optionalArtistId)) {
			sBuilder.append("&artist_id=").append(optionalArtistId);
		}
		if (isNotEmpty(optionalSearchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		
		ret = sBuilder.toString();
		return ret;
	}

	/**
	 * Clip Api - clip list
	 */
	public String getClipListUrl(Context context, int pageSize, int pageNo, 
			String optionalArtistId, String optionalSearchWord, 
			String optionalMvTypeCd, String optionalRelativeMvTypeId,
			String optionalRelativeMvTypeCd) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 40, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);

		// artist_id and mv_type_cd are appended raw, unlike the three encoded values below.
		if (isNotEmpty(optionalArtistId)) {
			sBuilder.append("&artist_id=").append(optionalArtistId);
		}
		if (isNotEmpty(optionalMvTypeCd)) {
			sBuilder.append("&mv_type_cd=").append(optionalMvTypeCd);
		}
		if (isNotEmpty(optionalSearchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		if (isNotEmpty(optionalRelativeMvTypeId)) {
			// The two relative_mv_type values are URL-encoded like the search word, not appended
			// raw like the ids above.
			sBuilder.append("&relative_mv_type_id=").append(urlEncode(optionalRelativeMvTypeId));
		}
		if (isNotEmpty(optionalRelativeMvTypeCd)) {
			sBuilder.append("&relative_mv_type_cd=").append(urlEncode(optionalRelativeMvTypeCd));
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * Clip Api - clip detail
	 */
	public String getClipDetailUrl(Context context, String mvId, String mvTypeCd) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 41, sBuilder);

		// Both mvId and mvTypeCd are required; if either is null or empty the method returns null
		// and the builder contents are dropped.
		if (isNotEmpty(mvId) && isNotEmpty(mvTypeCd)) {
			sBuilder.append("&mv_id=").append(mvId);
			sBuilder.append("&mv_type_cd=").append(mvTypeCd);
		} else {
			return ret;
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	
	/**
	 * Streaming Api - streaming url
	 */
	public String getStreamingUrl(Context context, String mvId, String mvTypeCd) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 50, sBuilder);
		
		// Same required pair as getClipDetailUrl, returning null when either value is missing;
		// only the selector differs.
		if (isNotEmpty(mvId) && isNotEmpty(mvTypeCd)) {
			sBuilder.append("&mv_id=").append(mvId);
			sBuilder.append("&mv_type_cd=").append(mvTypeCd);
		} else {
			return ret;
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	
	/**
	 * Music Api - song list 
	 */
	public String getSongListUrl(Context context, int pageSize, int pageNo, 
			String optionalArtistId, String optionalAlbumId, String optionalSearchWord) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 60, sBuilder);
	
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		
		// Artist, album and search-word filters are each optional; the ids go in raw and the
		// search word is encoded.
		if (isNotEmpty(optionalArtistId)) {
			sBuilder.append("&artist_id=").append(optionalArtistId);
		}
		if (isNotEmpty(optionalAlbumId)) {
			sBuilder.append("&album_id=").append(optionalAlbumId);
		}
		if (isNotEmpty(optionalSearchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * Music Api - album list
	 */
	public String getAlbumListUrl(Context context, int pageSize, int pageNo, 
			String optionalArtistId, String optionalSearchWord) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 70, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		// An artist filter and a search word may be combined or used alone.
		if (isNotEmpty(optionalArtistId)) {
			sBuilder.append("&artist_id=").append(optionalArtistId);
		}
		if (isNotEmpty(optionalSearchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * Music Api - album detail
	 */
	public String getAlbumDetailUrl(Context context, String albumId) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 71, sBuilder);

		// album_id is required, and the method returns null when it is null or empty.
		if (isNotEmpty(albumId)) {
			sBuilder.append("&album_id=").append(albumId);
		} else {
			return ret;
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * News Api - news list
	 */
	public String getNewsListUrl(Context context, int pageSize, int pageNo,
			String optionalArtistId, String optionalSearchWord, String optionalOrderType,
			boolean isIncludeContents) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 80, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		
		if (isNotEmpty(optionalArtistId)) {
			sBuilder.append("&artist_id=").append(optionalArtistId);
		}
		if (isNotEmpty(optionalSearchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		if (isNotEmpty(optionalOrderType)) {
			// The order value is appended raw, so it must already be a query-safe token.
			sBuilder.append("&order=").append(optionalOrderType);
		}
		// news_content_yn is always sent, as "Y" when isIncludeContents is true and "N" otherwise,
		// unlike the optional filters above.
		sBuilder.append("&news_content_yn=").append(isIncludeContents ? "Y" : "N");
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * News Api - news detail
	 */
	public String getNewsDetailUrl(Context context, String newsId) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 81, sBuilder);

		// news_id is required, and the method returns null when it is missing.
		if (isNotEmpty(newsId)) {
			sBuilder.append("&news_id=").append(newsId);
		} else {
			return ret;
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * TopChart Api - top chart list
	 */
	public String getTopChartUrl(Context context, int pageSize, int pageNo, 
			String optionalYear, String optionalMonth, String optionalWeek) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 90, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		
		// The year, month and week filters are independent, so any subset may be sent; for
		// example, only chart_month is sent when year and week are null.
		if (isNotEmpty(optionalYear)) {
			sBuilder.append("&chart_year=").append(optionalYear);
		}
		if (isNotEmpty(optionalMonth)) {
			sBuilder.append("&chart_month=").append(optionalMonth);
		}
		if (isNotEmpty(optionalWeek)) {
			sBuilder.append("&chart_week=").append(optionalWeek);
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	public String getTopChartUrl(Context context, int pageSize, int pageNo) {
		// Null for all three period filters yields a URL with paging parameters only.
		return getTopChartUrl(context, pageSize, pageNo, null, null, null);
	}
	
	
	/**
	 * Program Api - program list
	 */
	public String getProgramListUrl(Context context, int pageSize, int pageNo, String optionalSearchWord,
			String optionalOrderType, boolean isOnAir) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 100, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		// on_air_flg is only ever sent as "Y"; when isOnAir is false it is omitted, so the result
		// matches the five-argument overload given the same other values.
		if (isOnAir) {
			sBuilder.append("&on_air_flg=Y");
		}
		if (isNotEmpty(optionalSearchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		if (isNotEmpty(optionalOrderType)) {
			sBuilder.append("&order=").append(optionalOrderType);
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * Equivalent to the six-argument overload with isOnAir false, using the same selector.
	 */
	public String getProgramListUrl(Context context, int pageSize, int pageNo, String optionalSearchWord,
			String optionalOrderType) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 100, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		if (isNotEmpty(optionalSearchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		if (isNotEmpty(optionalOrderType)) {
			sBuilder.append("&order=").append(optionalOrderType);
		}
		
		ret = sBuilder.toString();
		return ret;
	}

	public String getProgramListUrl(Context context, int pageSize, int pageNo) {
		// Null search word and order leave only the paging parameters.
		return getProgramListUrl(context, pageSize, pageNo, null, null);
	}
	
	/**
	 * Program Api - program detail
	 */
	public String getProgramDetailUrl(Context context, String programId) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 101, sBuilder);
		
		// program_id is required, and the method returns null when it is null or empty.
		if (isNotEmpty(programId)) {
			sBuilder.append("&program_id=").append(programId);
		} else {
			return ret;
		}
		
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	 * Program Api - program clip list
	 */
	public String getProgramClipListUrl(Context context, int pageSize, int pageNo, 
			String optionalArtistId, String optionalProgramId, String optionalMvTypeCd, 
			String optionalNotMvTypeCd, String optionalSearchWord) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 102, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		
		if (isNotEmpty(optionalArtistId)) {
			sBuilder.append("&artist_id=").append(optionalArtistId);
		}
		if (isNotEmpty(optionalProgramId)) {
			sBuilder.append("&program_id=").append(optionalProgramId);
		}
		if (isNotEmpty(optionalMvTypeCd)) {
			sBuilder.append("&mv_type_cd=").append(optionalMvTypeCd);
		}
		// not_mv_type_cd is a separate parameter from mv_type_cd; both may be sent together, and
		// both are appended raw.
		if (isNotEmpty(optionalNotMvTypeCd)) {
			sBuilder.append("&not_mv_type_cd=").append(optionalNotMvTypeCd);
		}
		if (isNotEmpty(optionalSearchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(optionalSearchWord));
		}
		
		ret = sBuilder.toString();
		return ret;
	}

	/**
	 * Concert Api - concert list
	 */
	public String getConcertListUrl(Context context, int pageSize, int pageNo, String concertNo ) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null; 
		CNMnetGlobalApiSet.getURL(context, 110, sBuilder );
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		
		// concertNo is optional even though its name lacks the "optional" prefix; when it is null
		// or empty, only the paging parameters are sent.
		if (isNotEmpty(concertNo)) {
			sBuilder.append("&concert_no=").append(concertNo);
		}
		
		ret = sBuilder.toString();
		return ret;		
	}
	
	
	/**
	 * Member Api - login; the password is sent AES-encrypted.
	 */	
	public String getLoginUrl(Context context, String email, String passwd) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 10, sBuilder);
		
		// A missing email or password does not make this return null as the detail methods do; the
		// absent parameter is left out and the URL is still returned. The email is appended
		// without URL encoding.
		if (isNotEmpty(email)) {
			sBuilder.append("&email=").append(email);
		} 
		if (isNotEmpty(passwd)) {
			try {
				// sBuilder.append("&password=") runs before the argument is evaluated, so if
				// encrypt throws, the URL keeps an empty password parameter. The exception is
				// logged only when error-level logging is on and is not rethrown. The encrypted
				// text is appended as returned, without URL encoding.
				sBuilder.append("&password=").append(CNMnetGlobalAES.getInstance().encrypt(passwd));
			} catch (Exception e) {
				if (CNCronosLog.isErrorLevel()) {
					CNCronosLog.e("CNMnetGlobalApiSetEx", e);
				}
			}
		}		
		
		ret = sBuilder.toString();
		return ret;
	}	
	
	/**
	 * Member Api - logout
	 */
	public String getLogoutUrl(Context context, String email) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 11, sBuilder);
		
		// Unlike login, logout requires the email and returns null when it is null or empty.
		if (isNotEmpty(email)) {
			sBuilder.append("&email=").append(email);
		} else {
			return ret;
		}
		
		ret = sBuilder.toString();
		return ret;
	}	
	
	/**
	 * Member Api - member join
	 */
	public String getMemberJoinUrl(Context context) {
		String ret = null;
		// Uses the two-argument getURL, which returns the URL directly, and no parameters are
		// appended.
		ret = CNMnetGlobalApiSet.getURL( context, 12 );		
		return ret;
	}
	
	/**
	 * Notice Api - notice list
	 */
	public String getNoticeList(Context context, int pageSize, int pageNo ) {
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		// Only paging parameters are added, with no filters.
		CNMnetGlobalApiSet.getURL( context, 120, sBuilder);
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		ret = sBuilder.toString();
		return ret;
	}
	
	/**
	* Search Api - search all
	*/
	public String getSearchAllUrl(Context context, int pageSize, int pageNo, String searchWord){
		StringBuilder sBuilder = new StringBuilder();
		String ret = null;
		CNMnetGlobalApiSet.getURL(context, 130, sBuilder);
		
		sBuilder.append("&pg_size=").append(pageSize);
		sBuilder.append("&pg_num=").append(pageNo);
		// searchWord is optional despite its name; when it is null or empty, the URL carries only
		// the paging parameters.
		if (isNotEmpty(searchWord)) {
			sBuilder.append("&search_word=").append(urlEncode(searchWord));
		}
		
		ret = sBuilder.toString();
		return ret;
	}
}
