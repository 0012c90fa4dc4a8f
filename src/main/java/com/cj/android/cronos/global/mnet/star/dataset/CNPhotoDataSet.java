/*
 * Holds one photo, either from the service itself or from Flickr as mType tells. Flickr photos
 * also fill the Flickr fields at the end.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

/**
 * @class CNPhotoDataSet
 */
public class CNPhotoDataSet implements CNBaseDataSet 
{
	public static final int TYPE_MNET = 0;
	public static final int TYPE_FLICKR = 1;
	/**
	 * Starts as TYPE_MNET, so a photo counts as a service photo unless set to TYPE_FLICKR.
	 */
	public int mType = TYPE_MNET;
	
	public String mId = null;
	public String mTitle = null;
	public String mImageUrl = null;
	public String mDescription = null;
	public CNDateTimeDataSet mUpdateDateTime = null;
	public CNDateTimeDataSet mCreateDateTime = null;
	public String mArtistId = null;
	public String mArtistName = null;
	public int mCommentCount = 0;
	public String mMobileWebUrl = null;
	public String mWebUrl = null;
	
	// Extra data for flickr
	public String mFlickrId = null;
	public String mFlickrTitle = null;
	public String mFlickrOwner = null;
	public String mFlickrSecret = null;
	public String mFlickrServerId = null;
	/**
	 * Farm id and public flag are ints, zero until set.
	 */
	public int mFlickrFarmId = 0;
	public int mFlickrIsPublic = 0;
}
