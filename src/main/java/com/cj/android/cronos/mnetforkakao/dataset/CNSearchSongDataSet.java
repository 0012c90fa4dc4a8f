/*
 * Adds a song result list, starting null, to the inherited search paging fields.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNSearchSongDataSet extends CNSearchBaseDataSet
{
	public ArrayList<CNBaseDataSet> mSongSearchResult = null;
	
	public CNSearchSongDataSet()
	{
		
	}
}
