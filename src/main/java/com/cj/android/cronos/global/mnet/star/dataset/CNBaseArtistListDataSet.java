/*
 * Base for items that credit several artists: CNBaseDataParser.parseArtistList fills the list and
 * the joined names together.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNBaseArtistListDataSet implements CNBaseDataSet 
{
	/**
	 * Names joined with ", ", skipping empty ones; null until parseArtistList sees a non-empty
	 * array.
	 */
	public String mAritstNames = null;
	public ArrayList<CNArtistDataSet> mArtistList = null;
}
