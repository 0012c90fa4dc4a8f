/*
 * Holds the three lists that MwaveMainDataParser fills from one response: news, video clips and
 * artist photos. Each list stays null until the parser finds its matching array, so a caller must
 * check for null before reading a section.
 */
package com.cj.android.global.mnet.star.main.mwave.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class MwaveMainDataSet implements CNBaseDataSet{
	/**
	 * Null when the response has no NEWS array, and an empty list when the array exists but holds
	 * no elements.
	 */
	ArrayList<MwaveMainKpopNewsDataSet> newsDataSetArray = null;
	ArrayList<MwaveMainVideoDataSet> videoDataSetArray = null;
	ArrayList<MwaveMainPhotoDataSet> photoDatasetArray = null;
	
	public ArrayList<MwaveMainKpopNewsDataSet> getNewsDataSetArray() {
		return newsDataSetArray;
	}
	public void setNewsDataSetArray(
			ArrayList<MwaveMainKpopNewsDataSet> newsDataSetArray) {
		this.newsDataSetArray = newsDataSetArray;
	}
	public ArrayList<MwaveMainVideoDataSet> getVideoDataSetArray() {
		return videoDataSetArray;
	}
	public void setVideoDataSetArray(
			ArrayList<MwaveMainVideoDataSet> videoDataSetArray) {
		this.videoDataSetArray = videoDataSetArray;
	}
	public ArrayList<MwaveMainPhotoDataSet> getPhotoDatasetArray() {
		return photoDatasetArray;
	}
	public void setPhotoDatasetArray(ArrayList<MwaveMainPhotoDataSet> photoItemList) {
		this.photoDatasetArray = photoItemList;
	}
	
}
