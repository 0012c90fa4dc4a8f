package com.cj.android.global.mnet.star.common;

import android.content.Context;

import com.cj.android.cronos.common.CNGoogleAnalyticsManager;

/**
 * 구글 애널리틱스 관리자
 */
public class GoogleAnalyticsManager {
	/**
	 * The tracking id is kept as bytes and turned into a string when the class loads.
	 */
	private static final byte[] trackingIdBytes = new byte[] { 0x55, 0x41, 0x2D, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x2D, 0x30 };
	private static final String trackingId = new String(trackingIdBytes);
	
	/**
	 * purgeInstance resets this, so the next getInstance initialises the library manager again.
	 */
	private static volatile GoogleAnalyticsManager instance = null;
	
	/**
	 * 생성자
	 * 
	 * @param context 컨텍스트
	 */
	private GoogleAnalyticsManager(Context context) {
		// 애널리틱스 관리 클래스를 초기화
		CNGoogleAnalyticsManager.getInstance().init(context, trackingId);
	}
	
	/**
	 * 애널리틱스 관리 클래스 객체 얻기
	 * 
	 * @param context 컨텍스트
	 * @return 애널리틱스 관리 클래스 객체
	 */
	public static GoogleAnalyticsManager getInstance(Context context) {
		// Double-checked lock. Only the first caller's context initialises the tracker, and later
		// contexts are ignored.
		if (instance == null) {
			synchronized (GoogleAnalyticsManager.class) {
				if (instance == null) {
					// 애널리틱스 관리 클래스를 생성
					instance = new GoogleAnalyticsManager(context);
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * 애널리틱스 관리 클래스 객체 삭제
	 */
	public static void purgeInstance() {
		// 애널리틱스 관리 클래스 사용 중지
		CNGoogleAnalyticsManager.purgeInstance();
		
		// 애널리틱스 관리 클래스 객체 삭제
		instance = null;
	}
	
	/**
	 * 액티비티 카운트 증가 처리
	 */
	public void incrementActivityCount() {
		CNGoogleAnalyticsManager.getInstance().incrementActivityCount();
	}
	
	/**
	 * 액티비티 카운트 감소 처리
	 */
	public void decrementActivityCount() {
		CNGoogleAnalyticsManager.getInstance().decrementActivityCount();
	}
	
	/**
	 * 애널리틱스 PageView 태깅
	 * 
	 * @param pageName 태깅 화면
	 */
	public void trackPageView(String pageName) {
		// Page names get a fixed path prefix, e.g. "home" becomes "/cjenm/kpopstars/android/home".
		CNGoogleAnalyticsManager.getInstance().trackPageView("/cjenm/kpopstars/android/" + pageName);
	}
	
	/**
	 * 애널리틱스 이벤트 태깅
	 * 
	 * @param action 이벤트 정보 설명
	 * @param label 이벤트 정보
	 */
	public void trackEvent(String action, String label) {
		// All events share one category string. Only action and label vary.
		CNGoogleAnalyticsManager.getInstance().trackEvent("cjenm_kpopstars_android", action, label);
	}
	
	/**
	 * 태그 정보 전송
	 */
	public void dispatch() {
		CNGoogleAnalyticsManager.getInstance().dispatch();
	}
}
