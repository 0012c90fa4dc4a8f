/*
 * Photo fields shared by every photo entry type: image URL, artist id and English name.
 */
package com.cj.android.cronos.kpop.photo.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class PhotoBaseDataSet implements CNBaseDataSet{
	
	public String mPhotoUrl = null;
	public int mArtistId = 0;
	public String mNameEn = null;

}
