/*
 * Carries one video clip read from a VOD array element: text fields taken straight from the
 * response, plus a broadcast date already converted to a display form. Fields are public and also
 * have accessors.
 */
package com.cj.android.global.mnet.star.main.mwave.dataset;

import com.cj.android.cronos.global.mnet.star.dataset.CNDateTimeDataSet;

public class MwaveMainVideoDataSet{
	public int clipId;
	public String clipIntro = null;
	/**
	 * Filled from the RUNNING_TIME key and kept as text, with no parsing to a number.
	 */
	public String runninTime = null;
	public String clipUrl = null;
	/**
	 * Built by the parser's base class from the CREATE_DT value, so it holds a date-time object
	 * rather than the raw number.
	 */
	public CNDateTimeDataSet broadYmd = null;
	public String clipTitle = null;
	public String clipImg = null;
	public String getClipIntro() {
		return clipIntro;
	}
	public void setClipIntro(String clipIntro) {
		this.clipIntro = clipIntro;
	}
	public int getClipId() {
		return clipId;
	}
	public void setClipId(int clipId) {
		this.clipId = clipId;
	}
	public String getRunninTime() {
		return runninTime;
	}
	public void setRunninTime(String runninTime) {
		this.runninTime = runninTime;
	}
	public String getClipUrl() {
		return clipUrl;
	}
	public void setClipUrl(String clipUrl) {
		this.clipUrl = clipUrl;
	}
	public CNDateTimeDataSet getBroadYmd() {
		return broadYmd;
	}
	public void setBroadYmd(CNDateTimeDataSet broadYmd) {
		this.broadYmd = broadYmd;
	}
	public String getClipTitle() {
		return clipTitle;
	}
	public void setClipTitle(String clipTitle) {
		this.clipTitle = clipTitle;
	}
	public String getClipImg() {
		return clipImg;
	}
	public void setClipImg(String clipImg) {
		this.clipImg = clipImg;
	}
	
	
}
