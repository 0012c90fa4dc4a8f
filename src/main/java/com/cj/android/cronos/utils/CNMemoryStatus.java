package com.cj.android.cronos.utils;

import java.util.Locale;

/**
 * Human readable sizes of storage use.
 */
public class CNMemoryStatus {
	
	private static final long KB = 1024L;
	private static final long MB = KB * 1024L;
	private static final long GB = MB * 1024L;
	
	/**
	 * "123KB" below one megabyte (rounded up, so 100 bytes give "1KB"), then "1.2MB" and "1.2GB".
	 * Zero or less gives "0KB".
	 */
	public static String formatSize(long bytes) {
		if(bytes <= 0) {
			return "0KB";
		}
		if(bytes < MB) {
			return ((bytes + KB - 1) / KB) + "KB";
		}
		if(bytes < GB) {
			return String.format(Locale.US, "%.1fMB", (double) bytes / MB);
		}
		return String.format(Locale.US, "%.1fGB", (double) bytes / GB);
	}
}
