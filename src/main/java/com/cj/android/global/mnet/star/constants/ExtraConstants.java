package com.cj.android.global.mnet.star.constants;

/**
 * Holds shared string keys, menu index numbers and request codes as constants, plus one mutable
 * static field.
 */
public class ExtraConstants {
	public static final String RAW_DATA 		= "raw_data";
	public static final String URL 				= "url";
	public static final String ORDER 			= "order";
	public static final String INDEX 			= "index";
	public static final String TYPE 			= "type";
	public static final String TITLE 			= "title";
	public static final String CONTENT 			= "content";
	public static final String ID 				= "id";
	public static final String NAME 			= "name";
	public static final String LINK_URL 		= "link_url";
	public static final String IMAGE_URL 		= "image_url";
	public static final String MENU 			= "menu";

	public static final String KEYWORD 			= "keyword";

	public static final String ENGLISH_NAME 	= "english_name";
	public static final String IS_TRACKING 		= "is_tracking";
	public static final String IS_FULL 			= "is_full";
	
	public static final String SIGN_TYPE		= "sign_type";
		
	/**
	 * Shares the value 10 with MENU_ALPHABET, so the two cannot be told apart by value alone.
	 */
	public static final int NO_CHILD_MENU =	10;
	
	public static final String YOUTUBE_DEVELOPER_KEY = "YOUR_YOUTUBE_DEVELOPER_KEY";
	/**
	 * The only non-final field: a process-wide static that any class can write, starting at -1.
	 */
	public static int lastExpandablePos = -1;
	
	/**
	 * The two request codes are distinct, 1 and 2.
	 */
	public static final int REQ_START_STANDALONE_PLAYER = 1;
	public static final int REQ_RESOLVE_SERVICE_MISSING = 2;
	/**
	 * The menu ids run without gaps or repeats from -1 to 15.
	 */
	public static final int MENU_BASE = -1;
	public static final int MENU_HOME = 0;
	public static final int MENU_VIDEO = 1;
	public static final int MENU_ALLNEWS = 2;
	public static final int MENU_KPOP_NEWS = 3;
	public static final int MENU_KDRAMA = 4;
	public static final int MENU_INTERVIEW = 5;
	public static final int MENU_ALL_PHOTO = 6;
	
	public static final int MENU_GROUP = 7;
	public static final int MENU_FEMALE = 8;
	public static final int MENU_MALE = 9;
	public static final int MENU_ALPHABET = 10;
		
	public static final int MENU_MYALBUM = 11;
	public static final int MENU_STARS = 12;
	public static final int MENU_MY = 13;
	public static final int MENU_SETTINGS = 14;
	public static final int MENU_ENEWS =	15;
		
	public static final String MENU_VIDEO_ISFIRST ="isfirst";
	
	
	
	
}
