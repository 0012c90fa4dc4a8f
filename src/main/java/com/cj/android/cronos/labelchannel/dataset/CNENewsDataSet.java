/*
 * Plain holder for one news article, with public fields that default to null or zero.
 * mImageUrlList stays null until assigned and is kept apart from the single mImageUrl.
 */
package com.cj.android.cronos.labelchannel.dataset;

import java.util.ArrayList;

public class CNENewsDataSet implements CNBaseDataSet {
	public String mNewsId = null;
	public String mTitle = null;
	public String mContent = null;
	public String mImageUrl = null;
	public String mWriterName = null;
	public int mHitCount = 0;
	public int mCommentCount = 0;
	public String mRegDate = null;
	public String mUpdatedDate = null;
	public String mLink = null;
	public ArrayList<String> mImageUrlList = null;
	
	public CNENewsDataSet() {
		super();
	}
}
