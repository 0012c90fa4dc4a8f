/*
 * Plain holder for one notice entry, with public fields that default to null, zero or false.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNNoticeDataSet implements CNBaseDataSet {
	public String mLabelCode = null;
	public String mNoticeId = null;
	public String mNoticeType = null;
	public String mRelatedUrl = null;
	public String mTitle = null;
	public String mContent = null;
	public int mHitCount = 0;
	public boolean mNoticeFlag = false;
	public String mRegDate = null;
	public String mUpdatedDate = null;
	
	public CNNoticeDataSet() {
		super();
	}
}
