package com.cj.android.cronos.mnet.data;

/**
 * One local artist entry. Like CNMyLocalAlbumDataSet, it does not implement CNBaseDataSet.
 */
public class CNMyLocalArtistDataSet{
	
    private String id = null;
	private String artist =null;
	/**
	 * The track count is a string and starts as null.
	 */
	private String numberOfTracks = null;
	/**
	 * Defaults to 0, and the setter stores any int unchanged.
	 */
	private int stringType = 0;
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the artist
	 */
	public String getArtist() {
		return artist;
	}
	/**
	 * @param artist the artist to set
	 */
	public void setArtist(String artist) {
		this.artist = artist;
	}
	/**
	 * @return the numberOfTracks
	 */
	public String getNumberOfTracks() {
		return numberOfTracks;
	}
	/**
	 * @param numberOfTracks the numberOfTracks to set
	 */
	public void setNumberOfTracks(String numberOfTracks) {
		this.numberOfTracks = numberOfTracks;
	}
	/**
	 * @return the stringType
	 */
	public int getStringType() {
		return stringType;
	}
	/**
	 * @param stringType the stringType to set
	 */
	public void setStringType(int stringType) {
		this.stringType = stringType;
	}
}
