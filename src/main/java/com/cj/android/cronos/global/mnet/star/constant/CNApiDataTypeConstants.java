/*
 * Lowercase tags for content types. MUSIC_VIDEO is the only one whose value, "mv", differs from
 * its name, and FACEBOOK and TWITTER hold the same values as in CNApiSnsTypeConstants.
 */
package com.cj.android.cronos.global.mnet.star.constant;

public class CNApiDataTypeConstants {
	
	public static final String ALBUM 		= "album";
	public static final String ARTIST 		= "artist";
	public static final String CONCERT 		= "concert";
	public static final String SONG 		= "song";
	public static final String MUSIC_VIDEO 	= "mv";
	public static final String NEWS 		= "news";
	public static final String PHOTO 		= "photo";
	public static final String CLIP 		= "clip";
	public static final String COMMENT 		= "comment";
	public static final String STREAM 		= "stream";
	public static final String APP 			= "app";
	public static final String FACEBOOK 	= "facebook";
	public static final String TWITTER 		= "twitter";
	public static final String EPISODE 		= "episode";

}
