/*
 * Plain holder for one artist entry under a label: every field is a public string that stays null
 * until a caller assigns it.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNArtistDataSet implements CNBaseDataSet {
	public String mLabelCode = null;
	public String mArtistId = null;
	public String mGroupId = null;
	public String mArtistMnetCode = null;
	public String mArtistName = null;
	public String mPhotoId = null;
	public String mPhotoUrl = null;
	
	public CNArtistDataSet() {
		super();
	}
}
