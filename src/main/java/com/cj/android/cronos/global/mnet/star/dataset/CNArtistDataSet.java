/*
 * Holds one artist's profile as public fields, filled by CNAritstDataParser. The same type also
 * serves as a lighter entry in artist lists, where only id, name and sometimes image are set.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

/**
 * @class CNArtistDataSet
 */
public class CNArtistDataSet implements CNBaseDataSet 
{
	public String mId = null;
	public String mName = null;
	public String mEnglishName = null;
	public String mImageUrl = null;
	public String mActivePeriod = null;
	public String mDebutDate = null;
	/**
	 * Four-character year cut from the raw debut text, while mDebutDate holds the formatted date.
	 */
	public String mDebutYear = null;
	public String mType = null;
	public String mGenre = null;
	public String mDescription = null;
	public CNDateTimeDataSet mLastStreamDateTime = null;
	public boolean mIsNew = false;
	public boolean mIsTracking = false;
	public String mBirthday = null;
	public String mDebutAlbumId = null;
	public String mCountry = null;
	public String mDebutSongId = null;
	public String mGender = null;
	public String mHomepage = null;
	/**
	 * Null when no similar artists are given; its entries carry only id, name and image.
	 */
	public ArrayList<CNArtistDataSet> mSimilarArtistList = null;
}
