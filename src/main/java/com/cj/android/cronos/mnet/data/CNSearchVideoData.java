/*
 * Holds one search-result video as the parser delivers it. Each getter and setter pair reads or
 * writes one field directly, with no parsing, trimming or checks, so a getter returns exactly the
 * last value its setter received, or the field's initial value if that setter never ran. The
 * nested bitrate object is the one part that callers reach as a public field rather than through
 * accessors.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * One music video item of the unified search (통합검색 동영상), filled by CNSearchVideoDataParser
 * and held in CNSearchVideoDataSet. Fields keep the server's snake_case names and are raw strings,
 * null until set. HD stream and adult flags and the live bitrate follow CNMusicVideoDataSet.
 */
public class CNSearchVideoData implements CNBaseDataSet
{
	/**
	 * Because these start as null, compare them constant-first, for example
	 * "Y".equals(getSt_gb()); calling getSt_gb().equals("Y") throws a NullPointerException for any
	 * key the parser never set.
	 */
	private String video_id		= null;
	private String video_cd		= null;
	private String video_title		= null;
	private String song_ids		= null;
	private String song_nms		= null;
	/**
	 * popular, dl_cnt and accuracy are kept as text even though they look numeric.
	 * Integer.parseInt on an unset value (null) or on "" throws NumberFormatException, so guard
	 * these before converting.
	 */
	private String popular			= null;
	private String ymd				= null;
	private String type_cd			= null;
	private String type			= null;
	private String running_time	= null;
	private String video_grade		= null;
	private String st_gb			= null;
	private String dl_gb			= null;
	private String ios_st_gb		= null;
	private String and_st_gb		= null;
	private String stv_st_gb		= null;
	private String program_id		= null;
	private String program_title	= null;
	private String img_id			= null;
	private String clip_episode	= null;
	private String clip_part		= null;
	private String parent_clip_episode	= null;
	private String parent_clip_part	= null;
	private String parent_clip_id	= null;
	private String mv_subtitle		= null;
	private String release_ymd		= null;
	private String clip_gb			= null;
	private String content_intro	= null;
	private String clip_episode_str	= null;
	private String dl_cnt			= null;
	/**
	 * accuracy is only stored and returned here; nothing in this class sorts or ranks items by it.
	 */
	private String accuracy		= null;
	/**
	 * These defaults hold until their setters run: "0" for the HD value and "N" for the adult
	 * flag.
	 */
	private String mHDStgb		= "0";
	/**
	 * With these defaults, getHDStgb and getAdultFlag return non-null values on a fresh item. They
	 * can only become null if a caller passes null to their setters.
	 */
	private String mAdultFlag	= "N";

	/**
	 * Both bitrate flags default to "N" when an instance is created.
	 */
	public static class HDLiveBitrate{
		/**
		 * The fields are public and mutable, so a parser writes the two flags straight onto the
		 * object. A fresh instance reads "N"/"N" until that happens.
		 */
		public String mHD = "N";
		public String mFHD = "N";
	}
	/**
	 * Public and null until the parser finds a bitrate object. Callers must null-check it.
	 */
	public HDLiveBitrate mHDLiveBitrate = null;

	/**
	 * Null until set. The setter stores the caller's list without copying it.
	 */
	private ArrayList<CNArtistItem> artistItemList = null;

	/**
	 * Every getter below returns its field as is; none of them falls back to a default or converts
	 * the value.
	 */
	public String getVideo_id() {
		return video_id;
	}
	/**
	 * Setters accept any string, including null and "", and overwrite the previous value without
	 * validating it.
	 */
	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}
	public String getVideo_cd() {
		return video_cd;
	}
	public void setVideo_cd(String video_cd) {
		this.video_cd = video_cd;
	}
	public String getVideo_title() {
		return video_title;
	}
	public void setVideo_title(String video_title) {
		this.video_title = video_title;
	}
	public String getSong_ids() {
		return song_ids;
	}
	public void setSong_ids(String song_ids) {
		this.song_ids = song_ids;
	}
	public String getSong_nms() {
		return song_nms;
	}
	public void setSong_nms(String song_nms) {
		this.song_nms = song_nms;
	}
	public String getPopular() {
		return popular;
	}
	public void setPopular(String popular) {
		this.popular = popular;
	}
	public String getYmd() {
		return ymd;
	}
	public void setYmd(String ymd) {
		this.ymd = ymd;
	}
	public String getType_cd() {
		return type_cd;
	}
	public void setType_cd(String type_cd) {
		this.type_cd = type_cd;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getRunning_time() {
		return running_time;
	}
	public void setRunning_time(String running_time) {
		this.running_time = running_time;
	}
	public String getVideo_grade() {
		return video_grade;
	}
	public void setVideo_grade(String video_grade) {
		this.video_grade = video_grade;
	}
	public String getSt_gb() {
		return st_gb;
	}
	public void setSt_gb(String st_gb) {
		this.st_gb = st_gb;
	}
	public String getDl_gb() {
		return dl_gb;
	}
	public void setDl_gb(String dl_gb) {
		this.dl_gb = dl_gb;
	}
	public String getIos_st_gb() {
		return ios_st_gb;
	}
	public void setIos_st_gb(String ios_st_gb) {
		this.ios_st_gb = ios_st_gb;
	}
	public String getAnd_st_gb() {
		return and_st_gb;
	}
	public void setAnd_st_gb(String and_st_gb) {
		this.and_st_gb = and_st_gb;
	}
	public String getStv_st_gb() {
		return stv_st_gb;
	}
	public void setStv_st_gb(String stv_st_gb) {
		this.stv_st_gb = stv_st_gb;
	}
	public String getProgram_id() {
		return program_id;
	}
	public void setProgram_id(String program_id) {
		this.program_id = program_id;
	}
	public String getProgram_title() {
		return program_title;
	}
	public void setProgram_title(String program_title) {
		this.program_title = program_title;
	}
	public String getImg_id() {
		return img_id;
	}
	public void setImg_id(String img_id) {
		this.img_id = img_id;
	}
	public String getClip_episode() {
		return clip_episode;
	}
	public void setClip_episode(String clip_episode) {
		this.clip_episode = clip_episode;
	}
	public String getClip_part() {
		return clip_part;
	}
	public void setClip_part(String clip_part) {
		this.clip_part = clip_part;
	}
	public String getParent_clip_episode() {
		return parent_clip_episode;
	}
	public void setParent_clip_episode(String parent_clip_episode) {
		this.parent_clip_episode = parent_clip_episode;
	}
	public String getParent_clip_part() {
		return parent_clip_part;
	}
	public void setParent_clip_part(String parent_clip_part) {
		this.parent_clip_part = parent_clip_part;
	}
	public String getParent_clip_id() {
		return parent_clip_id;
	}
	public void setParent_clip_id(String parent_clip_id) {
		this.parent_clip_id = parent_clip_id;
	}
	public String getMv_subtitle() {
		return mv_subtitle;
	}
	public void setMv_subtitle(String mv_subtitle) {
		this.mv_subtitle = mv_subtitle;
	}
	public String getRelease_ymd() {
		return release_ymd;
	}
	public void setRelease_ymd(String release_ymd) {
		this.release_ymd = release_ymd;
	}
	public String getClip_gb() {
		return clip_gb;
	}
	public void setClip_gb(String clip_gb) {
		this.clip_gb = clip_gb;
	}
	public String getContent_intro() {
		return content_intro;
	}
	public void setContent_intro(String content_intro) {
		this.content_intro = content_intro;
	}
	public String getClip_episode_str() {
		return clip_episode_str;
	}
	public void setClip_episode_str(String clip_episode_str) {
		this.clip_episode_str = clip_episode_str;
	}
	public String getDl_cnt() {
		return dl_cnt;
	}
	public void setDl_cnt(String dl_cnt) {
		this.dl_cnt = dl_cnt;
	}
	public String getAccuracy() {
		return accuracy;
	}
	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}
	/**
	 * This returns "0" only while setHDStgb has never been called. After setHDStgb(null), it
	 * returns null.
	 */
	public String getHDStgb() {
		return mHDStgb;
	}
	/**
	 * This replaces the "0" default unconditionally, so the parser decides what an absent server
	 * value becomes.
	 */
	public void setHDStgb(String mHDStgb) {
		this.mHDStgb = mHDStgb;
	}
	public String getAdultFlag() {
		return mAdultFlag;
	}
	/**
	 * Setting this replaces the "N" default. Any later check against "N" then depends entirely on
	 * what the server sent.
	 */
	public void setAdultFlag(String mAdultFlag) {
		this.mAdultFlag = mAdultFlag;
	}
	/**
	 * This returns the stored list itself, not a copy. Adding or removing entries through it
	 * changes this item and every other holder of the same list.
	 */
	public ArrayList<CNArtistItem> getArtistItemList() {
		return artistItemList;
	}
	/**
	 * Passing null clears the list, and getArtistItemList then returns null again rather than an
	 * empty list.
	 */
	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList) {
		this.artistItemList = artistItemList;
	}
}
