package com.cj.android.cronos.common;

import android.content.Context;

import com.cj.android.cronos.log.CNCronosLog;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Google Analytics session manager (singleton) built on the GA v2 EasyTracker the app already
 * uses. init gives EasyTracker its context. The open activities are counted, and when the last
 * counted one goes, what is queued is dispatched. Page views and events go to EasyTracker's
 * tracker; nothing is tracked before init.
 */
public class CNGoogleAnalyticsManager {
	private static final String TAG = "CNGoogleAnalyticsManager";
	
	private static volatile CNGoogleAnalyticsManager instance = null;
	
	/**
	 * Kept for reference only: EasyTracker v2 takes its tracking id from the app's analytics
	 * resources, not from code.
	 */
	private String trackingId = null;
	private boolean initialized = false;
	private int activityCount = 0;
	
	private CNGoogleAnalyticsManager() {
	}
	
	public static CNGoogleAnalyticsManager getInstance() {
		if (instance == null) {
			synchronized (CNGoogleAnalyticsManager.class) {
				if (instance == null) {
					instance = new CNGoogleAnalyticsManager();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Dispatches what is still queued and drops the instance; the next getInstance needs init
	 * again.
	 */
	public static void purgeInstance() {
		synchronized (CNGoogleAnalyticsManager.class) {
			if (instance != null) {
				instance.dispatch();
				instance.initialized = false;
				instance = null;
			}
		}
	}
	
	public void init(Context context, String trackingId) {
		if (context == null) {
			return;
		}
		
		this.trackingId = trackingId;
		EasyTracker.getInstance().setContext(context);
		this.initialized = true;
	}
	
	public synchronized void incrementActivityCount() {
		activityCount++;
		
		if (CNCronosLog.isDebugLevel()) {
			CNCronosLog.d(TAG, "activity count: " + activityCount);
		}
	}
	
	/**
	 * When the last counted activity goes, the queue is dispatched. The count never drops below
	 * zero.
	 */
	public synchronized void decrementActivityCount() {
		if (activityCount > 0) {
			activityCount--;
			
			if (activityCount == 0) {
				dispatch();
			}
		}
		
		if (CNCronosLog.isDebugLevel()) {
			CNCronosLog.d(TAG, "activity count: " + activityCount);
		}
	}
	
	public void trackPageView(String path) {
		if (!initialized) {
			return;
		}
		
		try {
			EasyTracker.getTracker().sendView(path);
		} catch (Exception e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e(TAG, e);
			}
		}
	}
	
	public void trackEvent(String category, String action, String label) {
		if (!initialized) {
			return;
		}
		
		try {
			EasyTracker.getTracker().sendEvent(category, action, label, null);
		} catch (Exception e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e(TAG, e);
			}
		}
	}
	
	public void dispatch() {
		if (!initialized) {
			return;
		}
		
		EasyTracker.getInstance().dispatch();
	}
}
