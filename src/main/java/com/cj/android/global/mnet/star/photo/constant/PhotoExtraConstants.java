/*
 * Intent extra keys for the photo screens; EXTRA_PAGE_NUMBER maps to "page_count", and EXTRA_STAT
 * and EXTRA_CONTENT_TYPE use the same strings as the matching PhotoCommonConstant keys.
 */
package com.cj.android.global.mnet.star.photo.constant;

public class PhotoExtraConstants {
	public static final String EXTRA_LOGIN_TYPE = "login_type";
	public static final String EXTRA_PAGE_NUMBER = "page_count";
	public static final String EXTRA_TOTAL_COUNT = "total_count";
    
	public static final String EXTRA_STAT = "stat";
	public static final String EXTRA_ARTIST_NAME = "artist_name";
	public static final String EXTRA_ARTIST_ID = "artist_id";
	public static final String EXTRA_PHOTO_ID = "photo_id";
	public static final String EXTRA_CONTENT_TYPE = "content_type";
	
}
