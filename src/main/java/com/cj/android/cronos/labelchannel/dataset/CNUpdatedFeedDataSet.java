/*
 * Pairs a content type string with four typed slots; nothing here ties the type to the slot that
 * is filled.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNUpdatedFeedDataSet implements CNBaseDataSet {
	public String mContentType = null;
	public CNVideoDataSet mVideoDataSet = null;
	public CNNewsDataSet mNewsDataSet = null;
	public CNPhotoDataSet mPhotoDataSet = null;
	public CNConcertDataSet mConcertDataSet = null;
	
	public CNUpdatedFeedDataSet() {
		super();
	}
}
