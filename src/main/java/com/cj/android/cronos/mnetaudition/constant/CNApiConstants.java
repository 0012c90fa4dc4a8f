/*
 * Holds app-wide constants: the app name, credentials for social services and app encryption as
 * bytes in the platform default charset, and short string codes for contact type, gender and
 * application pass state.
 */
package com.cj.android.cronos.mnetaudition.constant;

public class CNApiConstants
{
	public final static String APP_NAME = "MnetStar";
	public final static byte[] TWITTER_COMSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY".getBytes();
	
	public final static byte[] TWITTER_COMSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET".getBytes();
	
	public final static byte[] FACEBOOK_API_KEY = "YOUR_FACEBOOK_API_KEY".getBytes();
	
	//Application Encryption/Decryption Key
	public final static byte[] APP_ES_KEY = "YOUR_APP_ES_KEY".getBytes();
	
	// Contact type codes
	public static final String CODE_CONTACT_PHONE = "P";
	public static final String CODE_CONTACT_EMAIL = "E";
	public static final String CODE_CONTACT_ALL = "A";
	
	/**
	 * Gender codes are strings of digits, so compare them with equals and not as numbers.
	 */
	public static final String CODE_GENDER_MALE = "3001";
	public static final String CODE_GENDER_FEMALE = "3002";

	/**
	 * Pass types of an application result.
	 */
	public static final String PASS_TYPE_PASS = "P";
	public static final String PASS_TYPE_FAIL = "F";
	public static final String PASS_TYPE_SUMIT = "A";
}
