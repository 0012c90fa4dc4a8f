/*
 * Adds an album result list to the paging fields of the search base class; the list starts null
 * and the setter keeps the caller's list reference.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * 통합검색 앨범 리스트 
 */

public class CNSearchAlbumDataSet extends CNSearchBaseDataSet {
	
	private ArrayList<CNBaseDataSet> albumSearchResult =null;

	public ArrayList<CNBaseDataSet> getAlbumSearchResult() {
		return albumSearchResult;
	}

	public void setAlbumSearchResult(ArrayList<CNBaseDataSet> albumSearchResult) {
		this.albumSearchResult = albumSearchResult;
	}
}
