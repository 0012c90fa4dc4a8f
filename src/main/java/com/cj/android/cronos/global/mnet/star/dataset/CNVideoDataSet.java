/*
 * Holds one video and its artists, from the service or from YouTube. The fields fall into general
 * info, then broadcast and streaming details, then view count, video link and uploader.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

/**
 * @class CNVideoDataSet
 */
public class CNVideoDataSet extends CNBaseArtistListDataSet
{
	public static final int TYPE_UNKNOWN = 0;
	public static final int TYPE_MNET = 1;
	public static final int TYPE_YOUTUBE = 2;
	
	/**
	 * Starts as TYPE_MNET (1), not TYPE_UNKNOWN (0), so a new object reads as a service video
	 * until it is set.
	 */
	public int mType = TYPE_MNET;
	public String mDataType = null;
	public String mId = null;
	public String mTitle = null;
	public String mImageUrl = null;
	public String mGenre = null;
	public String mReleaseDate = null;
	public String mDescription = null;
	public String mRunningTime = null;
	public String mBroadcastDate = null;
	public boolean mAllowDownload = false;
	public boolean mAllowStreaming = false;
	public String mSongId = null;
	public String mCountry = null;
	public CNDateTimeDataSet mUpdateDateTime = null;
	public CNDateTimeDataSet mCreateDateTime = null;
	public int mCommentCount = 0;
	public String mMobileWebUrl = null;
	public String mWebUrl = null;
	
	public boolean mHasSami = false;
	public boolean mIsLastEpisode = false;
	public String mProgramId = null;
	public String mStreamingUrl = null;
	public String mStreamingId = null;
	/**
	 * Start and end are ints, zero until set.
	 */
	public int mStartTime = 0;
	public int mEndTime = 0;
	
	public int mViewCount = 0;
	public String mVideoUrl = null;
	public String mUploaderId = null;
	public String mHqImageUrl = null;
}
