/*
 * Holds one HD-Live entry as plain public fields that callers fill and read directly, with no
 * methods and no checks. The string flags start as "N", numeric ids start at 0, and most text and
 * list fields start null. Readers therefore need to check for null before using them.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**************************************

	HD-Live 정보 담는 Dataset

***************************************/
public class CNHDLiveDataSet implements CNBaseDataSet
{
	/**
	 * Nested holder for two string flags, each starting as "N". The outer entry keeps one in
	 * mHDLiveBitrate, which itself starts null.
	 */
	public static class HDLiveBitrate
	{
		public String mHD = "N";
		public String mFHD = "N";
	}
	
	public String mGubun = "";
	public int mRanking = 0;
	public int mRankInter = 0;
	public String mRankInterIcon = "";
	public String mRecomFlag = "N";
	public int mVodID = 0;
	public String mVodTitle = null;
	public String mVodSubTitle = null;
	public String mRunningTime = null;
	public String mBroYMD = null;
	public String mVodGrade = null;
	public int mImgID = 0;
	public String mImgUrl = null;
	public String mCreateDT = null;
	public int mIsoStgb = 0;
	public int mAndStgb = 0;
	public int mHDstgb = 0;
	public String mGenreCD = null;
	public String mGenreNm = null;
	public int mClipID = 0;
	public String mClipTitle = null;
	public String mClipType = null;
	public int mClipEpisode = 0;
	public int mClipPart = 0;
	public int mParentClipEpisode = 0;
	public int mParentClipPart = 0;
	public int mParentClipId = 0;
	public int mProgramID = 0;
	public String mProgramTitle = null;
	public int mClipGb = 0;
	public String mClipIntro = null;
	public String mClipCd = null;
	public String mAdultFlag = "N";
	/**
	 * The list stays null until a caller assigns one; it does not start empty.
	 */
	public ArrayList<CNArtistItem> mArtistInfo = null;
	/**
	 * The only boolean field here. It starts false and nothing in this class changes it.
	 */
	public boolean isSelect = false;
	public HDLiveBitrate mHDLiveBitrate = null;
}
