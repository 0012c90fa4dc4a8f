/*
 * Adds artist details to the PhotoBaseDataSet base for one PHOTO array element, of which the
 * parser keeps six at most. Fields are public and also reachable through accessors.
 */
package com.cj.android.global.mnet.star.main.mwave.dataset;

import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;

public class MwaveMainPhotoDataSet extends PhotoBaseDataSet{
	/**
	 * Zero when the element has no ARTIST_ID, since the parser reads it with optInt.
	 */
	public int artistId;
	public String artistImgUrl = null;
	public String artistGender = null;
	/**
	 * Filled from the ARTIST_TYPE_CD key, so it holds a type code exactly as the response sends
	 * it.
	 */
	public String artistType = null;
	public String artistKnm = null;
	public String artistEnm = null;
	public String getArtistImgUrl() {
		return artistImgUrl;
	}
	public void setArtistImgUrl(String artistImgUrl) {
		this.artistImgUrl = artistImgUrl;
	}
	public String getArtistGender() {
		return artistGender;
	}
	public void setArtistGender(String artistGender) {
		this.artistGender = artistGender;
	}
	public String getArtistType() {
		return artistType;
	}
	public void setArtistType(String artistType) {
		this.artistType = artistType;
	}
	public int getArtistId() {
		return artistId;
	}
	public void setArtistId(int artistId) {
		this.artistId = artistId;
	}
	public String getArtistKnm() {
		return artistKnm;
	}
	public void setArtistKnm(String artistKnm) {
		this.artistKnm = artistKnm;
	}
	public String getArtistEnm() {
		return artistEnm;
	}
	public void setArtistEnm(String artistEnm) {
		this.artistEnm = artistEnm;
	}
}
