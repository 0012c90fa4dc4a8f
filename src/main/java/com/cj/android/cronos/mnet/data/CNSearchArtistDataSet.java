/*
 * Adds an artist result list, null until set, to the inherited paging fields; the getter returns
 * the stored list itself, so edits to it change this object.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNSearchArtistDataSet extends CNSearchBaseDataSet {
	
	private ArrayList<CNBaseDataSet> artistSearchResult = null;

	public ArrayList<CNBaseDataSet> getArtistSearchResult() {
		return artistSearchResult;
	}

	public void setArtistSearchResult(ArrayList<CNBaseDataSet> artistSearchResult) {
		this.artistSearchResult = artistSearchResult;
	}

}
