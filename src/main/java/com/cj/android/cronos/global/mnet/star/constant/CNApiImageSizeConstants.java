/*
 * Image edge lengths in pixels, grouped by content kind. Each value is the first number in its
 * name: the side length for the square variants and the width for the video ones. Values repeat
 * across groups, for example 50 for ARTIST_50x50, PHOTO_50x50 and ALBUM_50x50, so a value alone
 * does not identify its group.
 */
package com.cj.android.cronos.global.mnet.star.constant;

public class CNApiImageSizeConstants {
	
	// artist, bg
	public static final int ARTIST_30x30 	= 30;
	public static final int ARTIST_50x50 	= 50;
	public static final int ARTIST_55x55 	= 55;
	public static final int ARTIST_75x75 	= 75;
	public static final int ARTIST_100x100 	= 100;
	public static final int ARTIST_130x130 	= 130;
	public static final int ARTIST_140x140 	= 140;
	public static final int ARTIST_170x170 	= 170;
	public static final int ARTIST_181x181 	= 181;
	/**
	 * Listed after 181 although smaller; the order of the block has no effect on any value.
	 */
	public static final int ARTIST_38x38 	= 38;
	public static final int ARTIST_240x240 	= 240;
	public static final int ARTIST_320x320 	= 320;
	public static final int ARTIST_480x480 	= 480;
	
	
	// video, photo
	public static final int VIDEO_66x37 	= 66;
	public static final int VIDEO_101x57 	= 101;
	public static final int VIDEO_114x64 	= 114;
	public static final int VIDEO_125x71 	= 125;
	public static final int VIDEO_132x74 	= 132;
	public static final int VIDEO_150x84 	= 150;
	public static final int VIDEO_195x110 	= 195;
	public static final int VIDEO_218x123 	= 218;
	public static final int VIDEO_327x184 	= 327;
	/**
	 * Photo sizes are square, so each value is both the width and the height.
	 */
	public static final int PHOTO_50x50 	= 50;
	public static final int PHOTO_55x55 	= 55;
	public static final int PHOTO_90x90 	= 90;
	public static final int PHOTO_120x120 	= 120;
	public static final int PHOTO_160x160 	= 160;
	public static final int PHOTO_240x240 	= 240;
	public static final int PHOTO_610x610 	= 610;
	
	// album
	public static final int ALBUM_30x30 	= 30;
	public static final int ALBUM_50x50 	= 50;
	public static final int ALBUM_55x55 	= 55;
	public static final int ALBUM_58x58 	= 58;
	public static final int ALBUM_70x70 	= 70;
	public static final int ALBUM_71x71 	= 71;
	public static final int ALBUM_80x80 	= 80;
	public static final int ALBUM_85x85 	= 85;
	public static final int ALBUM_95x95 	= 95;
	public static final int ALBUM_104x104 	= 104;
	public static final int ALBUM_121x121 	= 121;
	public static final int ALBUM_125x125 	= 125;
	public static final int ALBUM_130x130 	= 130;
	public static final int ALBUM_160x160 	= 160;
	public static final int ALBUM_240x240 	= 240;
	public static final int ALBUM_320x320 	= 320;
	public static final int ALBUM_360x360 	= 360;
	public static final int ALBUM_480x480 	= 480;

}
