/*
 * Shared codes, bundle keys, app package names, a list page size of 20 and an activity request
 * code for the photo screens. Callers compare or pass these values, so changing one changes what
 * other screens must send or expect.
 */
package com.cj.android.global.mnet.star.photo.constant;

public class PhotoCommonConstant {
	   /**
	    * These one-letter codes overlap with the content type codes below: "M" is both
	    * URL_TYPE_MALE and CONTENT_TYPE_MNET, so a value alone does not say which group it came
	    * from.
	    */
	   public static final String URL_TYPE_ALPHABET = "A";
	   public static final String URL_TYPE_MALE = "M";
	   public static final String URL_TYPE_GROUP = "G";
	   public static final String URL_TYPE_FEMALE = "F";
	   
	   public static final String CONTENT_TYPE = "content_type";
	   public static final String CONTENT_TYPE_ENEWS = "E";
	   public static final String CONTENT_TYPE_MNET = "M";
	   public static final String ARTIST_IMG_ID = "artist_img_id";
	   public static final String ARTIST_ID = "id";
	   public static final String ARTIST_NAME = "name";
	   public static final String ENEWS_STAT = "stat";
	   /**
	    * Application Package
	    */
	   public static final String KPOP_VIDEO_PACKAGE = "com.mnet.global.kpopvideo.android";
	   public static final String KPOP_NEWS_PACKAGE = "com.enewsworld.kpopnews.android";
	   public static final String KPOP_START_PACKAGE = "com.cj.android.global.mnet.star";
	   /**
	    * Get Common List COUNT
	    */
	   public static final int COMMON_LIST_COUNT = 20;
	   /**
	    * Request codes to startActivityForResult
	    */
	   public final static int REQUEST_LOGIN = 1;
	   
}
