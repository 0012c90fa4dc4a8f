package com.cj.android.cronos.log;

import android.util.Log;

/**
 * Static logger of the library. The level is an android.util.Log priority: VERBOSE or DEBUG turn
 * the debug output on, WARN (set by MainApplication at startup) leaves only errors. Every d/e call
 * checks the level itself, so an unguarded call is safe too.
 */
public class CNCronosLog {
	
	/** Tag used by the forms that take no tag. */
	private static final String DEFAULT_TAG = "CNCronos";
	
	private static int logLevel = Log.WARN;
	
	public static void setLogLevel(int level) {
		logLevel = level;
	}
	
	public static boolean isDebugLevel() {
		return logLevel <= Log.DEBUG;
	}
	
	public static boolean isErrorLevel() {
		return logLevel <= Log.ERROR;
	}
	
	public static void d(String msg) {
		d(DEFAULT_TAG, msg);
	}
	
	public static void d(String tag, String msg) {
		if(isDebugLevel()) {
			Log.d(toTag(tag), String.valueOf(msg));
		}
	}
	
	public static void e(String msg) {
		e(DEFAULT_TAG, msg);
	}
	
	public static void e(String tag, String msg) {
		if(isErrorLevel()) {
			Log.e(toTag(tag), String.valueOf(msg));
		}
	}
	
	public static void e(String tag, Throwable t) {
		if(isErrorLevel()) {
			Log.e(toTag(tag), t != null ? String.valueOf(t.getMessage()) : "null", t);
		}
	}
	
	public static void e(String tag, String msg, Throwable t) {
		if(isErrorLevel()) {
			Log.e(toTag(tag), String.valueOf(msg), t);
		}
	}
	
	// A null tag falls back to the default one.
	private static String toTag(String tag) {
		return tag != null ? tag : DEFAULT_TAG;
	}
}
