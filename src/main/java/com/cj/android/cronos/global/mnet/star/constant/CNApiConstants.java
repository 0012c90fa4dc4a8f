/*
 * Shared string constants: language codes, the separator used to join artist names, a notification
 * OS type, and SNS credentials held as byte arrays produced by String.getBytes() with the platform
 * default charset.
 */
package com.cj.android.cronos.global.mnet.star.constant;

public class CNApiConstants {
	
	// language
	public static final String LANG_KOREAN				= "ko";
	/**
	 * Lowercase codes; the two Chinese variants add an underscore and a region, as in zh_CN.
	 */
	public static final String LANG_ENGLISH 			= "en";
	public static final String LANG_JAPANESE 		    = "ja";
	public static final String LANG_CHINESE_SIMPLIFIED 	= "zh_CN";
	public static final String LANG_CHINESE_TRADITIONAL	= "zh_TW";
	
	// artist name delimiter
	public static final String ARTIST_NAME_DELIMITER	= ", ";
	
	// noti
	public static final String NOTIFICATION_OS_TYPE_ANDROID						= "5003";
	
	// sns api
	public static final byte TWITTER_COMSUMER_KEY[]	= "YOUR_TWITTER_CONSUMER_KEY".getBytes();
	public static final byte TWITTER_COMSUMER_SECRET[]	= "YOUR_TWITTER_CONSUMER_SECRET".getBytes();
	public static final byte FACEBOOK_API_KEY[]			= "YOUR_FACEBOOK_API_KEY".getBytes();

}
