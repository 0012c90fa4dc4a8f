/*
 * Adds a song result list to the inherited paging fields; it starts null, and the setter stores
 * the given list reference rather than filling a list of its own.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * 통합검색 음악 리스트
 */
public class CNSearchSongDataSet extends CNSearchBaseDataSet {
	
	private ArrayList<CNBaseDataSet> songSearchResult = null;

	public ArrayList<CNBaseDataSet> getSongSearchResult() {
		return songSearchResult;
	}

	public void setSongSearchResult(ArrayList<CNBaseDataSet> mSongSearchResult) {
		this.songSearchResult = mSongSearchResult;
	}
	

}
