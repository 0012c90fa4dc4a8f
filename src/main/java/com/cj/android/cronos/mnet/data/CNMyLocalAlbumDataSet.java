package com.cj.android.cronos.mnet.data;

/**
 * One local album entry. Unlike the server data sets in this package, it does not implement
 * CNBaseDataSet.
 */
public class CNMyLocalAlbumDataSet{
	
	private String id							= null;
	private String album						= null;
	private String albumArt						= null;
	private String artist						= null;
	/**
	 * The song count is a string and starts as null, so it must be parsed before numeric use.
	 */
	private String numberOfSongs				= null;
	/**
	 * Defaults to 0 and is stored as given. No range of values is checked here.
	 */
	private int stringType						= 0;
	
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
	 * @return the album
	 */
	public String getAlbum() {
		return album;
	}
	/**
	 * @param album the album to set
	 */
	public void setAlbum(String album) {
		this.album = album;
	}
	/**
	 * @return the albumArt
	 */
	public String getAlbumArt() {
		return albumArt;
	}
	/**
	 * @param albumArt the albumArt to set
	 */
	public void setAlbumArt(String albumArt) {
		this.albumArt = albumArt;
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
	 * @return the numberOfSongs
	 */
	public String getNumberOfSongs() {
		return numberOfSongs;
	}
	/**
	 * @param numberOfSongs the numberOfSongs to set
	 */
	public void setNumberOfSongs(String numberOfSongs) {
		this.numberOfSongs = numberOfSongs;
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
