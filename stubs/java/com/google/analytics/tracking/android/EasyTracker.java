/*
 * Stand-in for the Google Analytics SDK for Android v2 (com.google.analytics.tracking.android),
 * which no package registry serves. It keeps the calls the app makes: getInstance(),
 * setContext(Context), dispatch() and the static getTracker(). Nothing is sent anywhere: the
 * tracker only records the views and events in memory (see Tracker).
 * It does not read analytics.xml, track activities or keep sessions.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class EasyTracker {
	private static EasyTracker instance = null;

	private Context context = null;
	private final Tracker tracker = new Tracker();

	private EasyTracker() {
	}

	public static synchronized EasyTracker getInstance() {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	/**
	 * Keeps the application context. Like the SDK, getTracker() needs this to have been called
	 * once.
	 */
	public void setContext(Context ctx) {
		if (ctx == null) {
			return;
		}
		Context appContext = ctx.getApplicationContext();
		this.context = (appContext != null) ? appContext : ctx;
	}

	/**
	 * Sends nothing: the hits stay with the tracker.
	 */
	public void dispatch() {
	}

	/**
	 * The tracker, as the SDK gives it: IllegalStateException before setContext was called.
	 */
	public static Tracker getTracker() {
		EasyTracker easyTracker = getInstance();
		if (easyTracker.context == null) {
			throw new IllegalStateException(
					"You must call EasyTracker.getInstance().setContext(context) before calling getTracker()");
		}
		return easyTracker.tracker;
	}
}
