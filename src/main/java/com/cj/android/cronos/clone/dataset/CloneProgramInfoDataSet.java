package com.cj.android.cronos.clone.dataset;

import java.util.ArrayList;

// 프로그램정보 데이터셋
public class CloneProgramInfoDataSet implements CloneBaseDataSet {
	// 데이터셋 Inner Class - 관심 프로그램
	public static class Interest {
		/**
		 * Every field is raw text and is null until assigned.
		 */
		public String mRows = null;
		public String mSearch = null;
		public String mCategory = null;
	}
	
	// 데이터셋 Inner Class - SNS
	public static class SnsData {
		public String mSnsKey = null;
		public String mSnsUrl = null;
		
		// 생성자
		public SnsData(String key, String url) {
			// Key and URL are stored as given, with no checks.
			mSnsKey = key;
			mSnsUrl = url;
		}
	}
	
	// 멤버변수
	public String mSummary = null;					// 프로그램 요약정보
	public String mSchedule1 = null;				// 프로그램 방영정보1
	public String mSchedule2 = null;				// 프로그램 방영정보2
	public String mAppUrl = null;					// 프로그램 앱 Url
	public String mProgramUrl = null;				// 프로그램 홈페이지 Url
	public String mAppVersion = null;				// 앱 버전
	public int mProgramSeq = 0;						// 프로그램 번호
	/**
	 * The start date is a list, while the end date is a single string.
	 */
	public ArrayList<String> mOnAirStartDate = null;	// 방송 노출 시작일
	public String mOnAirEndDate = null;				// 방송 노출 종료일
	public String mAppVersionCheckCode = null;		// 앱 버전 체크 코드
	public String mAppVersionCheckMessage = null;	// 앱 버전 업데이트 메세지
	public String mTvingAirCode = null;				// TVING Air Code
	public String mCMSID = null;					// 프로그램 CMSID
	/**
	 * Both lists stay null until assigned, so check before iterating.
	 */
	public ArrayList<SnsData> mSns = null;		// SNS 데이터들
	public Interest mInterest = null;						// 관심 프로그램
}
