/*
 * Holds one song's id, title, release date and running time; its artists come from
 * CNBaseArtistListDataSet.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

/**
 * @class CNSongDataSet
 */
public class CNSongDataSet extends CNBaseArtistListDataSet
{
	public String mId = null;
	public String mTitle = null;
	public String mReleaseDate = null;
	public String mRunningTime = null;
}
