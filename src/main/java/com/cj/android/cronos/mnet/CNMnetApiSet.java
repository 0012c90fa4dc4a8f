/*
 * Maps integer request codes to the server addresses the app calls, choosing between live and
 * development hosts. init fills one shared static Hashtable: each entry is either a host from one
 * of the private get...Host helpers (which read sIsLive) joined to a fixed path, or a fixed full
 * address. getURL looks a code up and, when string arguments are given, fills the %1$s-style
 * placeholders with String.format. init must run before any lookup, because the table starts
 * empty. It must run again after a mode change, because stored strings keep the host that was
 * current when they were built.
 */
package com.cj.android.cronos.mnet;

import java.util.Hashtable;

public class CNMnetApiSet {
	/**
	 * init puts no entry under this code, so getURL(MSG_RAWCONTENT) returns null.
	 */
	public static final int MSG_RAWCONTENT = -1;
	/**
	 * Each MSG_ and SEARCH_ value is a key into urlTable, so values must stay distinct: a second
	 * put under an equal key silently replaces the first entry.
	 */
	public static final int MSG_LOGIN_V2 = 11;
	public static final int MSG_DEVICE_CHECK = 312;
	public static final int MSG_DEVICE_REG = 313; 
	public static final int MSG_DOWNLOAD_INFO = 320;
	public static final int MSG_DOWNLOAD_INFO_LGT = 321;
	public static final int MSG_DOWNLOAD_LGT_EXEC = 322;

	public static final int MSG_DOWNLOAD_CDQ_PAYCHECK = 323;
	public static final int MSG_DOWNLOAD_CDQ_TOKENCHECK = 324;
	public static final int MSG_DOWNLOAD_BUY = 330;
	public static final int MSG_VERSION_CHECK = 340;
	public static final int MSG_VERSION_CHECK_CLONE = 350;
	/**
	 * init stores this entry under the literal 410 rather than this name, so changing only this
	 * constant would make its lookups return null.
	 */
	public static final int MSG_SEARCH_AUTO_KEYWORD = 410;

	/**
	 * The entries for 501 and 502 are also put under literals in init, so these constants and
	 * those literals must be changed together.
	 */
	public static final int MSG_ME2DAY_AUTH = 501;
	public static final int MSG_ME2DAY_POST = 502;
	/**
	 * init puts nothing under 500, so getURL returns null for this code.
	 */
	public static final int MSG_BITLY_SHORT_URL = 500;

	//Streaming 관련
	public static final int MSG_STREAM_GET_TOCKEN = 600;

	//Social 관련
	public static final int MSG_SOCIAL_PROFILE = 701;
	public static final int MSG_SOCIAL_ISFOLLOW = 702;
	public static final int MSG_SOCIAL_FOLLOWING_CNT = 703;
	public static final int MSG_SOCIAL_FOLLOWER_CNT = 704;
	public static final int MSG_SOCIAL_FOLLOWING = 705;
	public static final int MSG_SOCIAL_FOLLOWER = 706;
	public static final int MSG_SOCIAL_FOLLOW = 707;
	public static final int MSG_SOCIAL_MYFEED = 709;
	public static final int MSG_SOCIAL_POST_DETAIL = 710;
	public static final int MSG_SOCIAL_POST = 711;
	public static final int MSG_SOCIAL_POST_PRIVATE_DETAIL = 712;
	public static final int MSG_SOCIAL_POST_PRIVATE = 713;
	public static final int MSG_SOCIAL_REPLY = 714;
	public static final int MSG_SOCIAL_LIKE = 715;
	public static final int MSG_SOCIAL_PHOTO_COUNT = 716;
	public static final int MSG_SOCIAL_PHOTO_LIST = 717;
	public static final int MSG_SOCIAL_PHOTO_DETAIL = 718;
	public static final int MSG_SOCIAL_LIKE_LIST = 719;
	public static final int MSG_SOCIAL_FILE_UPLOAD = 720;
	public static final int MSG_SOCIAL_ISFOLLOW_LIST = 721;
	public static final int MSG_SOCIAL_PROFILE_MY = 722;
	public static final int MSG_SOCIAL_STAR_BLOG_LIST = 723;
	public static final int MSG_SOCIAL_SHARE_COUNT = 724;
	public static final int MSG_SOCIAL_SHARE = 725;
	public static final int MSG_SOCIAL_ALBUM_SCORE = 726;
	public static final int MSG_SOCIAL_FEED_WRITE = 727;
	public static final int MSG_SOCIAL_PHOTO_DELTE = 728;

	//음악 DB
	public static final int MSG_MUSIC_CHART = 801;
	public static final int MSG_MUSIC_NEWMUSIC = 802;
	public static final int MSG_MUSIC_GENRE = 803;	
	public static final int MSG_MUSIC_VIDEO = 804;
	public static final int MSG_MUSIC_NEWEST_SONG_ALL_GENRE = 812;
	public static final int MSG_MUSIC_NEWEST_ALBUM_ALL_GENRE = 813;
	public static final int MSG_MUSIC_SONG = 805;
	public static final int MSG_MUSIC_ARTIST = 807;
	public static final int MSG_MUSIC_ALBUM = 808;
	public static final int MSG_MUSIC_SONG_ETC = 809;
	public static final int MSG_MUSIC_LIFESTYLE = 810;

	//TV DB
	public static final int MSG_TV = 901;
	public static final int MSG_TV_PROGRAM = 902;

	//common
	public static final int MSG_COMMON = 1001;

	//MAIN
	public static final int MSG_MAIN = 1101;
	//실시간 차트
	public static final int MSG_MAIN_REAL_TIME_CHART = 1102;
	//My Music
	public static final int MSG_MAIN_MY_MUSIC = 1103;
	//신보/신작
	public static final int MSG_MAIN_NEW_ALBUM = 1104;
	//생활속의 음악
	public static final int MSG_MAIN_LIFESTYLE = 1106;
	//ALL (신보/신작,공연정보, TV프로그램)
	public static final int MSG_MAIN_ALL_2_1 = 1107;
	//TV프로그램
	public static final int MSG_MAIN_TV_PROGRAM = 1108;
	//음악스타일
	public static final int MSG_MAIN_MUSICSTYLE = 1109;

	//DOWNLOAD
	public static final int MSG_SNS_SHOT = 1201;

	//MEMBER
	public static final int MSG_MEMBER_JOIN = 1202;
	public static final int MSG_BUY_TICKET = 1203;

	public static final int MSG_LGT_MEMBER_JOIN = 1205;
	public static final int MSG_LGT_BUY_TICKET = 1206;
	public static final int MSG_LGT_MEMBER_JOIN_CTN_T = 1207;
	public static final int MSG_MNET_GUIDE = 1210;
	public static final int MSG_LGT_MEMBER_JOIN_ID = 1209;
	public static final int MSG_LGT_BUY_TICKET_TEMP = 1211;

	//MY ALBUM
	public static final int MSG_MYALBUM_V1 = 1302;
	public static final int MSG_MYALBUM_LIST_V1 = 1301;
	public static final int MSG_MYALBUM_TITLE_EDIT_V1 = 1303;
	public static final int MSG_MYALBUM_SONG_V1 = 1304;
	public static final int MSG_MYALBUM_SONG_LIST_V1 = 1305;
	public static final int MSG_MYALBUM_SONG_SORT_V1 = 1306;
	public static final int MSG_MYALBUM_SONG_DUPLICATE_DELETE = 1319;
	//MY FAVORITE
	public static final int MSG_MY_FAVORITE_ALBUM_COUNT = 1307;
	public static final int MSG_MY_FAVORITE_ALBUM_LIST = 1308;
	public static final int MSG_MY_FAVORITE_VOD_COUNT = 1309;
	public static final int MSG_MY_FAVORITE_VOD_LIST = 1310;
	public static final int MSG_MY_FAVORITE_ALBUM = 1311;
	public static final int MSG_MY_FAVORITE_VOD_MV = 1312;
	public static final int MSG_MY_FAVORITE_VOD_CL = 1313;
	public static final int MSG_MY_FAVORITE_VOD_MV_PUT = 1317;
	public static final int MSG_MY_FAVORITE_VOD_CL_PUT = 1318;

	public static final int MSG_MY_NOTICE_ALL = 1314;
	public static final int MSG_MY_BUY_MUSIC = 1315;
	public static final int MSG_MY_BUY_MUSIC_LGUP = 1316;
	//SEARCH
	public static final int SEARCH_SONG = 1401;
	public static final int SEARCH_ARTIST = 1403;
	public static final int SEARCH_ALBUM = 1402;
	public static final int SEARCH_LYRICS = 1404;
	public static final int SEARCH_CLIP = 1405;
	public static final int SEARCH_POPULAR_KEYWORD = 1406;

	/**
	 * MSG DEFINES
	 */
	public static final int MSG_POLLING =1501;
	public static final int MSG_POLLING_DELETE =1502;
	public static final int MSG_GCM_CONFIG_GET =1503;
	public static final int MSG_GCM_CONFIG_SET =1504;

	//GCM
	public static final int MSG_GCM_REG = 1505;
	public static final int MSG_GCM_DELETE = 1506;

	//MOBILE DEVICE
	public static final int MSG_MOBILE_DEVICE_LIST = 1601;
	public static final int MSG_MOBILE_DEVICE_EDIT = 1602;
	public static final int MSG_MOBILE_DEVICE_INIT = 1603;

	//Bookmark 관련
	public static final int MSG_BOOKMARK_CHECK = 1701;
	
	//통계 관련
	public static final int MSG_STREAM_LOG = 1801;
	public static final int MSG_STREAM_BILL_LOG = 1802;

	//ARGOS
	public static final int MSG_ARGOS_STAT = 1901;

	//쿠폰결제하기 결제
	public static final int MSG_COUPON_USE = 2001;
	public static final int MSG_COUPON_BILL_REGIST = 2003;

	//CDQ 결제 (Quick 결제)
	public static final int MSG_CDQ_BUY_BILL = 2002;
	//쿠폰결제하기 URL
	public static final String URL_CDQ_BUY_BILL = "http://bill.musicapp.example/interface/mobile/quick_paycheckInfo.asp";
	/**
	 * This full address has two positional placeholders, so it must be read through
	 * getURL(MSG_COUPON_USE, a, b) with exactly two arguments; its host does not change with
	 * sIsLive.
	 */
	public static final String URL_COUPON_USE = "http://api.musicportal.example/ServiceInterface/%1$s/%2$s/UseB2BCoupon";
	public static final String URL_COUPON_BILL_REGIST = "http://bill.musicapp.example/coupon/mobile/coupon_index.asp";
	public static final int MSG_COUPON_USE_MOBILE = 2004;
	public static final String URL_COUPON_USE_MOBILE_USE = "http://hera.musicapp.example/mobile/pay/Bill_B2BCoupon_Use.asp";

	//T스토어 프로모션 (음악추천,KPop)
	public static final int MSG_PROMOTION_MUSIC = 2101;
	public static final int MSG_CDQ_KPOP_LIST = 2401;
	/**
	 * This value is only a path: init prefixes getHeraHost(), so code that reads the constant
	 * directly gets no host.
	 */
	public static final String URL_CDQ_KPOP_LIST = "/mobile/newmusic/mobile_newmusic_if_gateway.asp";

	//모바일 HD LIVE
	public static final int MSG_MOBILE_HD_LIVE = 2201;
	public static final String URL_MOBILE_HD_LIVE = "/mobile/hdlive/mobile_hdlive_if_gateway.asp";
	//티스토어 상품정보 차트
	public static final int MSG_TSTORE_IAP_PRODUCT_LIST = 2301;
	public static final String URL_TSTORE_IAP_PRODUCT_LIST = "/mobile/pay/tstore_iap/product_list.asp";

	//티스토어 결제정보
	public static final int MSG_TSTORE_IAP_PAYINFO = 2302;
	public static final String URL_TSTORE_IAP_PAYINFO = "/mobile/pay/tstore_iap/payinfo.asp";

	//티스토어 validation
	public static final int MSG_TSTORE_IAP_RECEIPT_CHECK = 2303;
	public static final String URL_TSTORE_IAP_RECEIPT_CHECK = "/mobile/pay/tstore_iap/receipt_process.asp";

	//티스토어 약관 동의
	public static final int MSG_TSTORE_IAP_POLOCY_CONFIRM = 2304;
	public static final String URL_TSTORE_IAP_POLICY_CONFIRM = "/mobile/pay/tstore_iap/payagree.asp";

	/**
	 * init puts no entry under 2402, so getURL returns null for this code.
	 */
	public static final int MSG_CDQ_POP_LIST = 2402;
	
	
	/**
	 * Each LIVE/DEV pair below is chosen between by one private host helper according to sIsLive;
	 * the constants are protected, so code in the same package can read them too.
	 */
	protected static final String DOMAIN_HERA_LIVE = "http://hera.musicapp.example";
	protected static final String DOMAIN_HERA_DEV = "http://herasta.musicapp.example";

	protected static final String DOMAIN_SA_STAGE = "http://stage.sa.musicapp.example";
	protected static final String DOMAIN_SA_LIVE = "http://sa.musicapp.example";
	protected static final String DOMAIN_SA_DEV = "http://sasta2.musicapp.example";

	protected static final String DOMAIN_SOCIAL_LIVE = "http://api.musicapp.example";
	protected static final String DOMAIN_SOCIAL_DEV = "http://dev.api.musicapp.example";
	protected static final String DOMAIN_POLLING_LIVE = "http://triton.musicapp.example";
	protected static final String DOMAIN_POLLING_DEV = "http://codedev.musicapp.example";

	//통계 로그
	protected static final String DOMAIN_HERALOG_LIVE = "http://heralog.musicapp.example";
	protected static final String DOMAIN_HERALOG_DEV = "http://hera.musicapp.example";

	/**
	 * The live and dev values are equal, so getBillLogHost returns the same host in both modes.
	 */
	protected static final String DOMAIN_BILLLOG_LIVE = "http://ppslog.musicapp.example";
	protected static final String DOMAIN_BILLLOG_DEV = "http://ppslog.musicapp.example";

	/**
	 * Defaults to true, but the table stays empty until init runs. Assigning this field directly
	 * does not rebuild urlTable, so stored addresses keep the mode given to the last init.
	 */
	protected static boolean sIsLive = true;

	/**
	 * Shared by every caller. Hashtable methods are synchronized, but init clears and refills it
	 * in many separate calls, so a lookup made during init can return null for a code not yet
	 * re-added.
	 */
	private static Hashtable<Integer, String> urlTable = new Hashtable<Integer, String>();
	/**
	 * Created eagerly when the class loads; it holds no fields of its own, since all lookup state
	 * is static.
	 */
	private static CNMnetApiSet instance = new CNMnetApiSet();

	/**
	 * Private, so getInstance's object is the only instance.
	 */
	private CNMnetApiSet() {
	}

	public static CNMnetApiSet getInstance() {
		return instance;
	}

	/**
	 * Returns the stored template as is, placeholders included, or null when the code has no
	 * entry. The int is boxed, and Integer keys match by value, so a new box still finds the
	 * entry.
	 */
	public static String getURL(int msgCode) {
		return urlTable.get(new Integer(msgCode));
	}

	/**
	 * Fills placeholders in order. For example, getURL(MSG_SOCIAL_FOLLOW, "a", "b") takes the
	 * template ending in follow/%1$s/%2$s and returns the API host plus /v1/follow/a/b.
	 */
	public static String getURL(int msgCode, String... params) {
		String url = urlTable.get(new Integer(msgCode));
		// Covers both an explicit (String[]) null and a call with no extra arguments. The raw
		// template comes back unchanged, and it is null if the code is unknown.
		if (params == null || params.length < 1) {
			return url;
		}

		// Only one to five arguments are handled. With six or more, no case matches and the
		// template is returned with its placeholders still in it.
		switch (params.length) {
		case 1:
			// String.format throws NullPointerException when url is null (unknown code) and
			// MissingFormatArgumentException when there are fewer arguments than placeholders.
			// Extra arguments are ignored, so a template without placeholders comes back
			// unchanged.
			url = String.format(url, params[0]);
			break;
		case 2:
			url = String.format(url, params[0], params[1]);
			break;
		case 3:
			url = String.format(url, params[0], params[1], params[2]);
			break;
		case 4:
			// For example, MSG_SOCIAL_MYFEED has three placeholders, so passing four arguments
			// formats with the first three and drops the fourth.
			url = String.format(url, params[0], params[1], params[2], params[3]);
			break;
		case 5:
			url = String.format(url, params[0], params[1], params[2], params[3], params[4]);
			break;
		}
		return url;
	}

	/**
	 * Rebuilds the whole table for one mode. Call it before the first getURL and again whenever
	 * the mode changes; the host helpers read sIsLive only at put time.
	 */
	public static void init(boolean isLive) {
		// This must come before the puts, because every get...Host call below decides live versus
		// dev from this field.
		sIsLive = isLive;
		// After clearing, the table holds exactly the entries put below; until each is re-added,
		// its lookup returns null.
		urlTable.clear();

		//login
		urlTable.put(new Integer(MSG_LOGIN_V2), getHeraHost() + "/mobile/member/mobile_member_if_gateway.asp");
		//디바이스 체크
		urlTable.put(new Integer(MSG_DEVICE_CHECK), getHeraHost() + "/mobile/mr/deviceChk.asp");
		//Device 등록
		urlTable.put(new Integer(MSG_DEVICE_REG), getHeraHost() + "/mobile/mr/deviceReg.asp");

		//다운로드1.0-MP3
		urlTable.put(new Integer(MSG_DOWNLOAD_INFO), getHeraHost() + "/mobile/pay/DownInfo_v2.asp");
		//다운로드2.0(ncp일때)-LGT
		urlTable.put(new Integer(MSG_DOWNLOAD_INFO_LGT), getHeraHost() + "/mobile/lgt/down.MP3.info.asp");
		//LGT - 스트리밍 URL 받아오기
		urlTable.put(new Integer(MSG_DOWNLOAD_LGT_EXEC), getHeraHost() + "/mobile/lgt/down.exec.asp");

		// The two CDQ download entries have no placeholders, so getURL with arguments returns them
		// unchanged.
		urlTable.put(new Integer(MSG_DOWNLOAD_CDQ_PAYCHECK), getHeraHost() + "/mobile/pay/pay_check_cdq.asp");

		urlTable.put(new Integer(MSG_DOWNLOAD_CDQ_TOKENCHECK), getHeraHost() + "/mobile/pay/pay_token_cdq.asp");

		//다운로드2.0 (buy)-MP3
		urlTable.put(new Integer(MSG_DOWNLOAD_BUY), getHeraHost() + "/mobile/pay/DownBuy.asp");
		//버전정보 체크
		urlTable.put(new Integer(MSG_VERSION_CHECK), getHeraHost() + "/mobile/etc/mobile_etc_if_gateway.asp");
		// Shares its address with MSG_VERSION_CHECK, so only the code tells the two requests
		// apart.
		urlTable.put(new Integer(MSG_VERSION_CHECK_CLONE), getHeraHost() + "/mobile/etc/mobile_etc_if_gateway.asp");

		//자동완성
		urlTable.put(new Integer(410), "http://m.musicapp.example/app/search/srchkeyword.asp");
		//me2day
		urlTable.put(new Integer(501), "http://me2day.net/api/noop.json");
		urlTable.put(new Integer(502), "http://me2day.net/api/create_post/");

		//Streaming
		urlTable.put(new Integer(MSG_STREAM_GET_TOCKEN), getSaHost() + "/api_v2/stream_gentoken.asp");

		//Social 관련
		urlTable.put(new Integer(MSG_SOCIAL_PROFILE), getApiHost() + "/v1/blog/star/get");
		urlTable.put(new Integer(MSG_SOCIAL_PROFILE_MY), getApiHost() + "/v1/blog/my/get");
		// This and the following follow/post/reply/like/photo/share templates have two
		// placeholders and need exactly two getURL arguments.
		urlTable.put(new Integer(MSG_SOCIAL_ISFOLLOW), getApiHost() + "/v1/follow/%1$s/%2$s/my");
		urlTable.put(new Integer(MSG_SOCIAL_FOLLOWING_CNT), getApiHost() + "/v1/follow/following/%1$s/%2$s/score");
		urlTable.put(new Integer(MSG_SOCIAL_FOLLOWER_CNT), getApiHost() + "/v1/follow/follower/%1$s/%2$s/score");
		urlTable.put(new Integer(MSG_SOCIAL_FOLLOWING), getApiHost() + "/v1/follow/following/%1$s/%2$s");
		urlTable.put(new Integer(MSG_SOCIAL_FOLLOWER), getApiHost() + "/v1/follow/follower/%1$s/%2$s");
		urlTable.put(new Integer(MSG_SOCIAL_FOLLOW), getApiHost() + "/v1/follow/%1$s/%2$s");
		// This template is made up entirely of three placeholders after the version segment, so it
		// needs exactly three arguments.
		urlTable.put(new Integer(MSG_SOCIAL_MYFEED), getApiHost() + "/v1/%1$s/%2$s/%3$s");
		urlTable.put(new Integer(MSG_SOCIAL_POST_DETAIL), getApiHost() + "/v1/post/get");
		urlTable.put(new Integer(MSG_SOCIAL_POST), getApiHost() + "/v1/post/%1$s/%2$s");
		urlTable.put(new Integer(MSG_SOCIAL_POST_PRIVATE_DETAIL), getApiHost() + "/v1/postprivate/get");
		urlTable.put(new Integer(MSG_SOCIAL_POST_PRIVATE), getApiHost() + "/v1/postprivate/%1$s/%2$s");
		//Feed 답글
		urlTable.put(new Integer(MSG_SOCIAL_REPLY), getApiHost() + "/v1/reply/%1$s/%2$s");
		//Feed 좋아요
		urlTable.put(new Integer(MSG_SOCIAL_LIKE), getApiHost() + "/v1/like/%1$s/%2$s");
		//사진 개수
		urlTable.put(new Integer(MSG_SOCIAL_PHOTO_COUNT), getApiHost() + "/v1/photo/%1$s/%2$s/score");
		//사진리스트
		urlTable.put(new Integer(MSG_SOCIAL_PHOTO_LIST), getApiHost() + "/v1/photo/%1$s/%2$s");
		urlTable.put(new Integer(MSG_SOCIAL_PHOTO_DETAIL), getApiHost() + "/v1/photo/get");
		// There is no placeholder here, so any arguments passed to getURL are ignored.
		urlTable.put(new Integer(MSG_SOCIAL_PHOTO_DELTE), getApiHost() + "/v1/photo");
		//좋아요 사용자 리스트
		urlTable.put(new Integer(MSG_SOCIAL_LIKE_LIST), getApiHost() + "/v1/like/scoreList");
		//파일 upload

		urlTable.put(new Integer(MSG_SOCIAL_FILE_UPLOAD), "http://file.musicapp.example/NewUploadImgDo_mobile.asp");
		//나의 팔로우 유무 리스트
		urlTable.put(new Integer(MSG_SOCIAL_ISFOLLOW_LIST), getApiHost() +"/v1/follow/my");
		//Star PICK(타임라인 리스트)
		urlTable.put(new Integer(MSG_SOCIAL_STAR_BLOG_LIST), getApiHost() +"/v1/blog/list/star");
		//SNS 공유 count
		urlTable.put(new Integer(MSG_SOCIAL_SHARE_COUNT), getApiHost()+ "/v1/share/%1$s/%2$s/score");
		//SNS 공유
		urlTable.put(new Integer(MSG_SOCIAL_SHARE), getApiHost()+ "/v1/share/%1$s/%2$s");
		//AlbumScore
		urlTable.put(new Integer(MSG_SOCIAL_ALBUM_SCORE), getApiHost()+ "/v1/albumscore/%1$s");
		//피드 작성
		urlTable.put(new Integer(MSG_SOCIAL_FEED_WRITE), getApiHost()+ "/v1/wall/%1$s/%2$s");



		//Music DB
		//Chart
		urlTable.put(new Integer(MSG_MUSIC_CHART), getHeraHost() + "/mobile/chart/mobile_chart_if_gateway.asp");
		//음악추천
		urlTable.put(new Integer(MSG_MUSIC_NEWMUSIC), getHeraHost() + "/mobile/newmusic/mobile_newmusic_if_gateway.asp");
		//Genre
		urlTable.put(new Integer(MSG_MUSIC_GENRE), getHeraHost() + "/mobile/genre/mobile_genre_if_gateway.asp");
		//MV
		urlTable.put(new Integer(MSG_MUSIC_VIDEO), getHeraHost() + "/mobile/mv/mobile_mv_if_gateway.asp");
		//추천신곡
		urlTable.put(new Integer(MSG_MUSIC_NEWEST_SONG_ALL_GENRE), getHeraHost() + "/mobile/newmusic/mobile_newmusic_if_gateway.asp");
		//신규음악
		urlTable.put(new Integer(MSG_MUSIC_NEWEST_ALBUM_ALL_GENRE), getHeraHost() + "/mobile/newmusic/mobile_newmusic_if_gateway.asp");
		//Song
		urlTable.put(new Integer(MSG_MUSIC_SONG), getHeraHost() + "/mobile/song/mobile_song_if_gateway.asp");
		//Artist
		urlTable.put(new Integer(MSG_MUSIC_ARTIST), getHeraHost() + "/mobile/artist/mobile_artist_if_gateway.asp");
		//Album
		urlTable.put(new Integer(MSG_MUSIC_ALBUM), getHeraHost() + "/mobile/album/mobile_album_if_gateway.asp");
		//음악상식
		urlTable.put(new Integer(MSG_MUSIC_SONG_ETC), getHeraHost() + "/mobile/etc/mobile_etc_if_gateway.asp");
		//생활속의음악
		urlTable.put(new Integer(MSG_MUSIC_LIFESTYLE), getHeraHost() + "/mobile/lifestylemusic/mobile_lifestyle_if_gateway.asp");

		//TV DB
		//TV
		urlTable.put(new Integer(MSG_TV), getHeraHost() + "/mobile/tv/mobile_tv_if_gateway.asp");
		//TvProgram
		urlTable.put(new Integer(MSG_TV_PROGRAM), getHeraHost() + "/mobile/program/mobile_program_if_gateway.asp");

		//Common
		urlTable.put(new Integer(MSG_COMMON), getHeraHost() + "/mobile/main/mobile_common_if_gateway.asp");

		//Main
		//Main
		urlTable.put(new Integer(MSG_MAIN), getHeraHost() + "/mobile/main/mobile_main_if_gateway.asp");
		//실시간차트
		urlTable.put(new Integer(MSG_MAIN_REAL_TIME_CHART), getHeraHost() + "/mobile/main/mobile_main_real_time_chart_if_gateway.asp");
		//MyMusic
		urlTable.put(new Integer(MSG_MAIN_MY_MUSIC), getHeraHost() + "/mobile/main/mobile_main_my_music_if_gateway.asp");
		//신보/신작
		urlTable.put(new Integer(MSG_MAIN_NEW_ALBUM), getHeraHost() + "/mobile/main/mobile_main_new_album_if_gateway.asp");
		//ALL
		urlTable.put(new Integer(MSG_MAIN_ALL_2_1), getHeraHost() +"/2.1/mobile/main/mobile_main_all_if_gateway.asp");
		//생활속의 음악
		urlTable.put(new Integer(MSG_MAIN_LIFESTYLE), getHeraHost() + "/mobile/lifestylemusic/mobile_lifestyle_if_gateway.asp");
		//TV프로그램
		urlTable.put(new Integer(MSG_MAIN_TV_PROGRAM), getHeraHost() + "/2.1/mobile/main/mobile_main_all_if_gateway.asp");
		//음악스타일
		urlTable.put(new Integer(MSG_MAIN_MUSICSTYLE), getHeraHost() + "/2.1/mobile/main/mobile_main_all_if_gateway.asp");

		//DOWNLOAD
		//S&S
		urlTable.put(new Integer(MSG_SNS_SHOT), "http://www.musicportal.example/track/");

		//MEMBER
		//가입
		urlTable.put(new Integer(MSG_MEMBER_JOIN), "https://newmember.musicapp.example/Registration/MobMbrJoinArticle.asp");

		//공연티켓
		urlTable.put(new Integer(MSG_BUY_TICKET), "http://m.musicapp.example/Web/Bill/Buy.asp");

		//LGT-티스테이션 & 회원가입
		urlTable.put(new Integer(MSG_LGT_MEMBER_JOIN), "http://m.musicportal.example/mem_notice.asp");

		//LGT-기존회원가입
		urlTable.put(new Integer(MSG_LGT_MEMBER_JOIN_ID), "http://newmember.musicapp.example/lgtctn/MobLgtCtn.asp");

		//LGT-003 회원전환
		urlTable.put(new Integer(MSG_LGT_MEMBER_JOIN_CTN_T), "http://newmember.musicapp.example/lgtctn/mob_member_join_gate.asp");

		// MSG_LGT_BUY_TICKET and MSG_LGT_BUY_TICKET_TEMP map to different fixed pages.
		urlTable.put(new Integer(MSG_LGT_BUY_TICKET), "http://m.musicapp.example/Web/Bill/LGT/Buy.asp");

		urlTable.put(new Integer(MSG_LGT_BUY_TICKET_TEMP), "http://m.musicapp.example/Web/Bill/lgt/buy_hd.asp");
		//Guide
		urlTable.put(new Integer(MSG_MNET_GUIDE),getHeraHost()+"/mobile/guide/service_guide.asp");

		//MyAlbum
		//MyAlbum-V1
		urlTable.put(new Integer(MSG_MYALBUM_V1), getApiHost() + "/v1/myalbum");
		//MyAlbum list-V1
		urlTable.put(new Integer(MSG_MYALBUM_LIST_V1), getApiHost() + "/v1/myalbum/list/%1$s");
		//제목 편집-V1
		urlTable.put(new Integer(MSG_MYALBUM_TITLE_EDIT_V1), getApiHost() + "/v1/myalbum/title");
		//곡 추가-V1
		urlTable.put(new Integer(MSG_MYALBUM_SONG_V1), getApiHost() + "/v1/myalbum/song");
		//곡 삭제,중복제거-V1
		urlTable.put(new Integer(MSG_MYALBUM_SONG_DUPLICATE_DELETE), getApiHost() + "/v1/myalbum/removedupe/%1$s");
		//곡 보기-V1
		urlTable.put(new Integer(MSG_MYALBUM_SONG_LIST_V1), getApiHost() + "/v1/myalbum/song/list/%1$s");
		//곡 순서변경-V1
		urlTable.put(new Integer(MSG_MYALBUM_SONG_SORT_V1), getApiHost() + "/v1/myalbum/song/sort");

		//My Favorite
		urlTable.put(new Integer(MSG_MY_FAVORITE_ALBUM_LIST), getApiHost() + "/v1/bookmark/album");
		urlTable.put(new Integer(MSG_MY_FAVORITE_VOD_COUNT), getApiHost() + "/v1/bookmark/vod/score");
		urlTable.put(new Integer(MSG_MY_FAVORITE_VOD_LIST), getApiHost() + "/v1/bookmark/vod");
		// Each of these bookmark templates has one placeholder, so getURL needs exactly one
		// argument.
		urlTable.put(new Integer(MSG_MY_FAVORITE_ALBUM), getApiHost() + "/v1/bookmark/album/%1$s");
		urlTable.put(new Integer(MSG_MY_FAVORITE_VOD_MV), getApiHost() + "/v1/bookmark/vod/MV/%1$s");
		urlTable.put(new Integer(MSG_MY_FAVORITE_VOD_CL), getApiHost() + "/v1/bookmark/vod/CL/%1$s");
		urlTable.put(new Integer(MSG_MY_FAVORITE_VOD_MV_PUT), getApiHost() + "/v1/bookmark/MV/%1$s");
		urlTable.put(new Integer(MSG_MY_FAVORITE_VOD_CL_PUT), getApiHost() + "/v1/bookmark/CL/%1$s");
		//구매 음악
		urlTable.put(new Integer(MSG_MY_BUY_MUSIC), getHeraHost() + "/mobile/pay/mybuymp3.asp");
		urlTable.put(new Integer(MSG_MY_BUY_MUSIC_LGUP), getHeraHost() + "/mobile/lgt/buyMP3.lst.asp");
		//검색
		urlTable.put(new Integer(SEARCH_SONG), "http://code.musicapp.example/search/song.asp");
		urlTable.put(new Integer(SEARCH_ARTIST), "http://code.musicapp.example/search/artist.asp");
		urlTable.put(new Integer(SEARCH_ALBUM), "http://code.musicapp.example/search/album.asp");
		urlTable.put(new Integer(SEARCH_LYRICS), "http://code.musicapp.example/search/lyrics.asp");
		urlTable.put(new Integer(SEARCH_CLIP), "http://code.musicapp.example/search/tv.asp");
		urlTable.put(new Integer(SEARCH_POPULAR_KEYWORD), "http://code.musicapp.example/search/l_inc/daily.asp");

		//*****************GCM**********************
		//notice setting
		urlTable.put(new Integer(MSG_POLLING), getPollingHost() + "/mobile/noti/noti_list.asp");
		// Shares its path with MSG_GCM_DELETE, so two codes reach one address.
		urlTable.put(new Integer(MSG_POLLING_DELETE), getPollingHost() + "/mobile/noti/device_del_ios.asp");
		urlTable.put(new Integer(MSG_GCM_CONFIG_GET), getPollingHost() + "/mobile/noti/noti_config_get.asp");
		urlTable.put(new Integer(MSG_GCM_CONFIG_SET), getPollingHost() + "/mobile/noti/noti_config_set.asp");

		//gcm
		urlTable.put(new Integer(MSG_GCM_REG), getPollingHost() + "/mobile/noti/device_reg_ios.asp");
		urlTable.put(new Integer(MSG_GCM_DELETE), getPollingHost() + "/mobile/noti/device_del_ios.asp");

		//Mobile Device
		urlTable.put(new Integer(MSG_MOBILE_DEVICE_LIST),getHeraHost() + "/mobile/mr/deviceList.asp");
		urlTable.put(new Integer(MSG_MOBILE_DEVICE_EDIT),getHeraHost() + "/mobile/mr/deviceEdit.asp");
		urlTable.put(new Integer(MSG_MOBILE_DEVICE_INIT),getHeraHost() + "/mobile/mr/deviceInit2.asp");
		
		//Bookmark
		urlTable.put(new Integer(MSG_BOOKMARK_CHECK),getHeraHost() + "/mobile/bookmark/mobile_bookmark_if_gateway.asp");
		
		//STATISICS
		urlTable.put(new Integer(MSG_STREAM_LOG), getHeraLogHost()+"/log/aod_log_mob.asp");
		urlTable.put(new Integer(MSG_STREAM_BILL_LOG), getBillLogHost()+"/log/aod_log_mob.asp");

		//ARGOS recording
		urlTable.put(new Integer(MSG_ARGOS_STAT),getHeraHost() + "/MobileApp/argos/argos_stat.asp");

		//모바일 결제
		//쿠폰결제 URL
		urlTable.put(new Integer(MSG_COUPON_USE),URL_COUPON_USE);
		//CDQ 결제 Quick 결제
		urlTable.put(new Integer(MSG_CDQ_BUY_BILL),URL_CDQ_BUY_BILL);
		//쿠폰 결제하기
		urlTable.put(new Integer(MSG_COUPON_BILL_REGIST), URL_COUPON_BILL_REGIST);
		//쿠폰결제
		urlTable.put(new Integer(MSG_COUPON_USE_MOBILE), URL_COUPON_USE_MOBILE_USE);
		
		//PROMOTION
		//음악추천
		urlTable.put(new Integer(MSG_PROMOTION_MUSIC), getHeraHost() + "/mobile/promotion/mobile_promotion_if_gateway.asp");
		
		//MOBILE HD LIVE
		urlTable.put(new Integer(MSG_MOBILE_HD_LIVE), getHeraHost() + URL_MOBILE_HD_LIVE);
		
		
		//티스토어 인앱결제
		urlTable.put(new Integer(MSG_TSTORE_IAP_PRODUCT_LIST), getHeraHost() + URL_TSTORE_IAP_PRODUCT_LIST);
		urlTable.put(new Integer(MSG_TSTORE_IAP_PAYINFO), getHeraHost() + URL_TSTORE_IAP_PAYINFO);
		urlTable.put(new Integer(MSG_TSTORE_IAP_RECEIPT_CHECK), getHeraHost() + URL_TSTORE_IAP_RECEIPT_CHECK);
		urlTable.put(new Integer(MSG_TSTORE_IAP_POLOCY_CONFIRM), getHeraHost() + URL_TSTORE_IAP_POLICY_CONFIRM);
		
		urlTable.put(new Integer(MSG_CDQ_KPOP_LIST), getHeraHost() + URL_CDQ_KPOP_LIST);

	}

	/**
	 * Reports the current flag, which is not necessarily the mode the table was built in if
	 * sIsLive was assigned after the last init.
	 */
	public static boolean isLive() {
		return sIsLive;
	}

	/**
	 * Returns DOMAIN_HERA_LIVE when live and DOMAIN_HERA_DEV otherwise. The other helpers below
	 * follow the same two-way choice with their own pairs.
	 */
	private static String getHeraHost() {
		// This empty initial value is always overwritten by one branch.
		String hostUrl = "";

		if (isLive()) {
			hostUrl = DOMAIN_HERA_LIVE;
		} else {
			hostUrl = DOMAIN_HERA_DEV;
		}

		return hostUrl;
	}

	/**
	 * Supplies the host for the social, MyAlbum and bookmark entries.
	 */
	private static String getApiHost() {
		String hostUrl = "";

		if (isLive()) {
			hostUrl = DOMAIN_SOCIAL_LIVE;
		} else {
			hostUrl = DOMAIN_SOCIAL_DEV;
		}

		return hostUrl;
	}

	/**
	 * Supplies the host for the notice and GCM entries.
	 */
	private static String getPollingHost() {
		String hostUrl = "";

		if (isLive()) {
			hostUrl = DOMAIN_POLLING_LIVE;
		} else {
			hostUrl = DOMAIN_POLLING_DEV;
		}

		return hostUrl;
	}

	/**
	 * Picks only between the live and dev SA domains.
	 */
	private static String getSaHost() {
		String hostUrl = "";

		if (isLive()) {
			hostUrl = DOMAIN_SA_LIVE;
		} else {
			hostUrl = DOMAIN_SA_DEV;
		}

		return hostUrl;
	}
	
	//통계 Log URL Live/Develop 분리
	private static String getHeraLogHost() {
		// Supplies the host for MSG_STREAM_LOG only.
		String hostUrl = "";
		if (isLive()) {
			hostUrl = DOMAIN_HERALOG_LIVE;
		} else {
			hostUrl = DOMAIN_HERALOG_DEV;
		}

		return hostUrl;
	}
	
	/**
	 * Supplies the host for MSG_STREAM_BILL_LOG; both branches return the same value.
	 */
	private static String getBillLogHost() {
		String hostUrl = "";
		if (isLive()) {
			hostUrl = DOMAIN_BILLLOG_LIVE;
		} else {
			hostUrl = DOMAIN_BILLLOG_DEV;
		}

		return hostUrl;
	}

}
