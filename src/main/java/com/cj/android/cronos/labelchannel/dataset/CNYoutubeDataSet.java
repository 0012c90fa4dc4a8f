/*
 * Holds one YouTube video's metadata: plain fields for id, dates, title, tags, counts and rating,
 * plus five small nested holders. The nested classes are inner, not static, so each instance needs
 * an enclosing CNYoutubeDataSet. The create methods build them bound to this object, but the
 * caller must still assign each result to its field, which otherwise stays null.
 */
package com.cj.android.cronos.labelchannel.dataset;

import java.util.ArrayList;

public class CNYoutubeDataSet implements CNBaseDataSet {

	public class YoutubeAccessControl {
		public String mSyndicate = null;
		public String mCommentVote = null;
		public String mRate = null;
		public String mList = null;
		public String mComment = null;
		public String mEmbed = null;
		public String mVideoRespond = null;
	}
	
	public class YoutubeStatus {
		public String mValue = null;
		public String mReason = null;
	}
	
	public class YoutubeContent {
		public String m1 = "", m5 = "", m6 = "";
	}

	public class YoutubePlayer {
		public String mDefault = null;
		public String mMobile = null;
	}
	
	public class YoutubeThumbnail {
		public String mDefault = null;
		public String mHqDefault = null;
	}
	
	public String mId = null;
	public String mUploadedDate = null;
	public String mUpdatedDate = null;
	public String mUploader = null;
	public String mCategory = null;
	public String mTitle = null;
	public String mDescription = null;
	public ArrayList<String> mTags = null;
	public YoutubeThumbnail mThumbnail = null;
	public YoutubePlayer mPlayer = null;
	public YoutubeContent mContents = null;
	public int mDuration = 0;
	public String mAspectRatio = null;
	public int mLikeCount = 0;
	public double mRating = 0;
	public int mRatingCount = 0;
	public int mViewCount = 0;
	public int mFavoriteCount = 0;
	public int mCommentCount = 0;
	public YoutubeStatus mStatus = null;
	public YoutubeAccessControl mAccessControl = null;	
	
	public CNYoutubeDataSet() {
		super();
	}
	
	/**
	 * Same as this.new YoutubeAccessControl(); the result is not stored, so a caller sets
	 * mAccessControl itself.
	 */
	public YoutubeAccessControl createYoutubeAccessControl() {
		return new YoutubeAccessControl();
	}
	
	public YoutubeStatus createYoutubeStatus() {
		return new YoutubeStatus();
	}
	
	public YoutubeContent createYoutubeContent() {
		return new YoutubeContent();
	}
	
	public YoutubePlayer createYoutubePlayer() {
		return new YoutubePlayer();
	}
	
	public YoutubeThumbnail createYoutubeThumbnail() {
		return new YoutubeThumbnail();
	}
}
