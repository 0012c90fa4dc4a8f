/*
 * Personal album photo entry that adds image id, content type, link, creation value and selection
 * type.
 */
package com.cj.android.cronos.kpop.photo.dataset;

public class PhotoMyAlbumDataSet extends PhotoBaseDataSet{
	public int mArtistImageID = 0;
	public String mContentType = null;
	public String mLinkUrl = null;
	public int mCreateDT = 0;
	public String mSelType = null;
}
