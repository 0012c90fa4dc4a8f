/*
 * Holds fixed settings shared across the app: paging sizes, news category codes, notification
 * defaults, durations, screen item counts and reserved keyword strings. They are compile-time
 * constants, apart from the keyword arrays and strings, which are built during class
 * initialization. Javac copies compile-time constant values into the classes that use them, so a
 * change needs those classes rebuilt. In NEW_STREAM_DURATION_MS the long literal 1000L makes the
 * last multiplication long: 30 days is 2,592,000,000 ms, which exceeds the int maximum of
 * 2,147,483,647.
 */
package com.cj.android.global.mnet.star.constants;

public class Constants {
	
	/**
	 * Being a constant false, any branch guarded by this flag is fixed at build time.
	 */
	public static final boolean USE_ENEWS_DATA = false;
	
	/**
	 * The two possible values for which scene the main screen opens first.
	 */
	public static final int MAIN_FIRST_SCENE_ALL_STARS = 0;
	public static final int MAIN_FIRST_SCENE_TRACKING_STARS = 1;
	
	public static final String TRACK_EVENT_CATEGORY	 = "cjenm_mwavelite_android";	
	
	/**
	 * Page sizes are item counts requested or shown per page; the grid uses 21 rather than 20.
	 */
	public static final int LIST_PAGING_ITEM_COUNT = 20;
	public static final int MAIN_PAGING_ITEM_COUNT = 20;
	public static final int GRID_PAGING_ITEM_COUNT = 21;
	
	/**
	 * Category codes are strings, and "all" is the only non-numeric one.
	 */
	public static final String NEWS_CATEGORY_KPOPNEWS	 = "02";
	public static final String NEWS_CATEGORY_KDRAMA  = "03";		
	public static final String NEWS_CATEGORY_ALLNEWS  = "all";		
	public static final String NEWS_CATEGORY_INTERVIEW  = "0108";	
	
	public static final int COMMENT_MAX_LENGTH = 1000;
	
	public static final int ALL_STARS_MAX_COUNT = 200;
	
	public static final int SIMILAR_ARTIST_LIST_MAX_ITEM_COUNT = 20;
	
	/**
	 * Default times are four-character HHmm strings, the form Util.toKoreanHHmm and toLocaleHHmm
	 * convert.
	 */
	public static final String NOTIFICATION_DEFAULT_START_TIME = "0900";
	public static final String NOTIFICATION_DEFAULT_END_TIME = "2100";
	public static final String NOTIFICATION_DEFAULT_PERIOD = "60";
	public static final boolean NOTIFICATION_DEFAULT_IS_ALL_DAY = false;
	public static final boolean NOTIFICATION_DEFAULT_IS_ON = true;
	
	// tracking stars 중 30일 이내에 스트림 업데이트가 있는 경우 new 표시용
	public static final long NEW_STREAM_DURATION_MS = 30 * 24 * 60 * 60 * 1000L;
	// 14일 이상 지난 notification 데이터는 버림
	public static final long NOTIFICATION_EXPIRE_MS = 14 * 24 * 60 * 60 * 1000L; 
	
	// 메인화면(Main)의 More Mnet Stars App 메뉴에 노출할 아이템 최대수
	public static final int MAIN_MENU_MORE_APPS_COUNT = 10;
	
	
	// MWAVE MAIN SCREEN 	
	public static final int MWAVE_MAIN_VOD_SIZE = 2;
	public static final int MWAVE_MAIN_NEWS_SIZE = 15;
	public static final int MWAVE_MAIN_PHOTO_SIZE = 6;
	
	public final static String IMAGE_DOWNLOAD_DIR = "/mnet/download";

	
	/**
	 * The final modifier fixes only the array references, not their elements. Changing an element
	 * later does not change the strings below, which are built once at class load.
	 */
	public static final byte[] RESERVED_KEYWORD_CREDIT_B				= 	new byte[]{ 99, 106, -20, -78, -100, -20, -98, -84, -22, -80, -100, -21, -80, -100, -20, -98, -112 };
	public static final byte[] RESERVED_KEYWORD_DEBUG_DEV_ON_B			= 	new byte[]{ 99, 111, 109, 46, 99, 111, 122, 121, 109, 101, 46, 100, 101, 98, 117, 103, 46, 100, 101, 118, 46, 111, 110 };
	public static final byte[] RESERVED_KEYWORD_DEBUG_DEV_OFF_B			= 	new byte[]{ 99, 111, 109, 46, 99, 111, 122, 121, 109, 101, 46, 100, 101, 98, 117, 103, 46, 100, 101, 118, 46, 111, 102, 102};
	public static final byte[] RESERVED_KEYWORD_DEBUG_LOG_ON_B			= 	new byte[]{ 99, 111, 109, 46, 99, 111, 122, 121, 109, 101, 46, 100, 101, 98, 117, 103, 46, 108, 111, 103, 46, 111, 110 };
	public static final byte[] RESERVED_KEYWORD_DEBUG_LOG_OFF_B			= 	new byte[]{ 99, 111, 109, 46, 99, 111, 122, 121, 109, 101, 46, 100, 101, 98, 117, 103, 46, 108, 111, 103, 46, 111, 102, 102};
	
	/**
	 * new String(byte[]) decodes with the platform default charset. These fields must be declared
	 * after the arrays, because static initializers run in textual order.
	 */
	public static final String RESERVED_KEYWORD_CREDIT					=	new String( RESERVED_KEYWORD_CREDIT_B );
	public static final String RESERVED_KEYWORD_DEBUG_DEV_ON			=	new String( RESERVED_KEYWORD_DEBUG_DEV_ON_B );
	public static final String RESERVED_KEYWORD_DEBUG_DEV_OFF			=	new String( RESERVED_KEYWORD_DEBUG_DEV_OFF_B );
	public static final String RESERVED_KEYWORD_DEBUG_LOG_ON			=	new String( RESERVED_KEYWORD_DEBUG_LOG_ON_B );
	public static final String RESERVED_KEYWORD_DEBUG_LOG_OFF			=	new String( RESERVED_KEYWORD_DEBUG_LOG_OFF_B );
	
	
}
