/*
 * Holds one entry of a favourite-album list as plain strings plus a nested meta-info object. Each
 * getter returns exactly what its setter stored, with no checks or conversion. The album id, name
 * and artist fields repeat fields of the meta-info object but are stored separately, so the two
 * copies can differ.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNMyFavoriteAlbumListDataSet implements CNBaseDataSet{
	private String  albumSq                             = null;
	private String  createDt                            = null;
	private String  albumId                             = null;
	private String  albumNm                             = null;
	private String  artistIds                           = null;
	private String  artistNms                           = null;
	
	/**
	 * Starts null and stays null until setMetaInfo is called, so check it before dereferencing.
	 */
	private CNMyFavoriteAlbumMetaInfoDataSet metaInfo	= null;

	public String getAlbumSq() {
		return albumSq;
	}

	public void setAlbumSq(String albumSq) {
		this.albumSq = albumSq;
	}

	public String getCreateDt() {
		return createDt;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public String getAlbumId() {
		return albumId;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public String getAlbumNm() {
		return albumNm;
	}

	public void setAlbumNm(String albumNm) {
		this.albumNm = albumNm;
	}

	public String getArtistIds() {
		return artistIds;
	}

	public void setArtistIds(String artistIds) {
		this.artistIds = artistIds;
	}

	public String getArtistNms() {
		return artistNms;
	}

	/**
	 * Stores the names as given; unlike the meta-info setter, this one does not rewrite the ♩
	 * separator.
	 */
	public void setArtistNms(String artistNms) {
		this.artistNms = artistNms;
	}

	public CNMyFavoriteAlbumMetaInfoDataSet getMetaInfo() {
		return metaInfo;
	}

	public void setMetaInfo(CNMyFavoriteAlbumMetaInfoDataSet metaInfo) {
		this.metaInfo = metaInfo;
	}
	
	
}
