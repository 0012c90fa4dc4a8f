/*
 * Plain holder for a label channel's content summary. mUpdateFeedDataList is typed by the base
 * interface, so it can carry any data set kind, and it stays null until assigned.
 */
package com.cj.android.cronos.labelchannel.dataset;

import java.util.ArrayList;

public class CNLabelChannelInfoDataSet implements CNBaseDataSet {
	public String mContentId = null;
	public String mContentGB = null;
	public String mLinkContentId = null;
	public String mTitle = null;
	public String mTitleUrl = null;
	public String mPhotoId = null;
	public String mPhotoUrl = null;
	public int mNoticeCount = 0;
	public ArrayList<CNBaseDataSet> mUpdateFeedDataList = null;
	
	public CNLabelChannelInfoDataSet() {
		super();
	}
}
