/*
 * Adds a music video result list to the inherited paging fields; it starts null, and the getter
 * returns the same list object the setter received, not a copy.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * 통합검색 동영상 리스트
 */
public class CNSearchVideoDataSet extends CNSearchBaseDataSet {
	
	private ArrayList<CNBaseDataSet> musicVideoSearchResult = null;

	public ArrayList<CNBaseDataSet> getMusicVideSearchResult() {
		return musicVideoSearchResult;
	}

	public void setMusicVideoSearchResult(
			ArrayList<CNBaseDataSet> mvSearchResult) {
		this.musicVideoSearchResult = mvSearchResult;
	}


}
