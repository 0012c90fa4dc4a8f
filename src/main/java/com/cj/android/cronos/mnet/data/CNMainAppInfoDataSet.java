/*
 * Gathers app-level settings for the main screen as public fields: plain strings, a version-check
 * result, banner and event banner lists, and two nested holders. Every one of these fields starts
 * null.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNMainAppInfoDataSet implements CNBaseDataSet
{
	/**
	 * These ad-type constants are ints, while mAdType is held as a String. No code here links the
	 * two.
	 */
	public static final int AD_TYPE_NONE = 0;
	public static final int AD_TYPE_MEZO_BAR = 1;
	public static final int AD_TYPE_MEZO_FULL = 2;
	public static final int AD_TYPE_MEZO_ALL = 3;

	/**
	 * Nested holder for a url and a description, both null until set.
	 */
	public static class PromotionData
	{
		public String mUrl = null;
		public String mDesc = null;
	}
	
	public static class TvingCouponData
	{
		public String mLinkUrl = null;
		public String mCouponKey = null;
		public String mDescription = null;
	}
	
	public String mRealTimeChartCreationTime = null;
	public String mDefaultHomeMenu = null;
	public String mNoticeSeqNo = null;
	public String mCurrentVersion = null;
	public String mAdType = null;
	public String mHelpType = null;
	public String mDefaultPG = null;
	
	public CNMainVersionCheckDataSet mVersionCheckDataSet = null;
	public ArrayList<CNMainBannerDataSet> mMainBannerDataSet = null;
	public ArrayList<CNMainEventBannerDataSet> mMainEventItem = null;
	public PromotionData mPromotionData = null;
	public TvingCouponData mTvingCouponData = null;
}
