/*
 * Grouped data set for combined search results that names its keys as constants: count keys first,
 * then list keys.
 */
package com.cj.android.cronos.labelchannel.dataset;

/**
 * 통합 검색 항목
 */
public class CNSearchAllDataSet extends CNGroupedDataSet {
	// int count
	public static final String ID_COUNT_ARTIST = "artist_totalcnt"; 
	public static final String ID_COUNT_CONCERT = "concert_totalcnt";
	public static final String ID_COUNT_PHOTO = "photo_totalcnt";
	public static final String ID_COUNT_YOUTUBE = "youtube_totalcnt";
	public static final String ID_COUNT_NEWS = "feeds_totalcnt";
	public static final String ID_COUNT_VIDEO = "video_totalcnt";
	// keylist
	public static final String ID_CONCERT = "concert_list";
	public static final String ID_VIDEO = "video_list";
	public static final String ID_PHOTO = "photo_list";
	public static final String ID_NEWS = "feeds_list";
	public static final String ID_ARTIST = "artist_list";
	public static final String ID_YOUTUBE = "youtube_list";
	
	/**
	 * Builds a new array on each call with five list keys in a fixed order: artist, video, news,
	 * photo, then concert. It leaves out ID_YOUTUBE. It differs in case from the inherited
	 * getIDList and does not override it.
	 */
	public String[] getIdList() {
		return new String[] {ID_ARTIST, ID_VIDEO, ID_NEWS, ID_PHOTO, ID_CONCERT};
	}

	public CNSearchAllDataSet() {
		super();
	}
}
