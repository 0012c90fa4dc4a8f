/*
 * Adds a lyric result list to the paging fields inherited from the search base class; the list is
 * null until set and is kept by reference.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * 통합검색 가사 리스트
 */
public class CNSearchLyricDataSet extends CNSearchBaseDataSet {
	
	private ArrayList<CNBaseDataSet> lyricSearchResult = null;

	public ArrayList<CNBaseDataSet> getLyricSearchResult() {
		return lyricSearchResult;
	}

	public void setLyricSearchResult(ArrayList<CNBaseDataSet> lyricSearchResult) {
		this.lyricSearchResult = lyricSearchResult;
	}

}
