/*
 * Plain holder for an artist's profile, such as name, image, gender, genre, country, debut details
 * and members. Every field is a public string that starts as null, including the dates and the
 * member list.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNArtistInfoDataSet implements CNBaseDataSet {
	public String mId = null;
	public String mType = null;
	public String mName = null;
	public String mImageUrl = null;
	public String mGender = null;
	public String mGenreName = null;
	public String mCountryName = null;
	public String mGenderCode = null;
	public String mActivePeriod = null;
	public String mDebutDate = null;
	public String mDebutSong = null;
	public String mDebutAlbum = null;
	public String mBirthday = null;
	public String mArtistMembers = null;
	
	public CNArtistInfoDataSet() {
		super();
	}
}
