/*
 * Detail-list photo entry that adds a link URL and an artist image id.
 */
package com.cj.android.cronos.kpop.photo.dataset;

public class PhotoDetailDataSet extends PhotoBaseDataSet {
	
	public String mPhotoUrl = null;
	public String mLinkUrl = null;
	public int mArtistId = 0;
	public int mArtistImgId = 0;
	
}
