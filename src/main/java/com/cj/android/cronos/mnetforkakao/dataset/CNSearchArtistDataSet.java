/*
 * Adds an artist result list, starting null, to the inherited search paging fields.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNSearchArtistDataSet extends CNSearchBaseDataSet
{
	public ArrayList<CNBaseDataSet> mArtistSearchResult = null;
	
	public CNSearchArtistDataSet()
	{
		
	}
}
