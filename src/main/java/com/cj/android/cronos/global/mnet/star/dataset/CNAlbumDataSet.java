/*
 * Holds one album's fields as plain public values, filled by CNAlbumDataParser from a JSON object.
 * The artist list and the joined artist names come from CNBaseArtistListDataSet.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

/**
 * @class CNAlbumDataSet
 */
public class CNAlbumDataSet extends CNBaseArtistListDataSet
{
	public String mId = null;
	public String mTitle = null;
	public String mImageUrl = null;
	public String mReleaseDate = null;
	public String mType = null;
	public String mTitleSongId = null;
	public String mTitleSong = null;
	/**
	 * Song and disk counts stay as the raw JSON text, while mCommentCount is an int read with
	 * optInt.
	 */
	public String mSongCount = null;
	public String mDiskCount = null;
	public boolean mIsMonopoly = false;
	public CNDateTimeDataSet mUpdateDateTime = null;
	public CNDateTimeDataSet mCreateDateTime = null;
	public String mCountry = null;
	public String mDescription = null;
	public String mCompanyId = null;
	public String mCompanyName = null;
	public String mGenre = null;
	public String mMobileWebUrl = null;
	public String mWebUrl = null;
	public int mCommentCount = 0;
}
