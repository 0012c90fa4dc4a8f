package com.cj.android.cronos.utils;

/**
 * String helpers of the service data sets.
 */
public class CNStringUtil {
	
	/**
	 * "20130521" with "." gives "2013.05.21", "201305" gives "2013.05". Any other text comes back
	 * unchanged.
	 */
	public static String toSeperatedDate(String yyyymmdd, String separator) {
		if(yyyymmdd == null) {
			return null;
		}
		String date = yyyymmdd.trim();
		String sep = separator != null ? separator : "";
		if(date.length() == 8) {
			return date.substring(0, 4) + sep + date.substring(4, 6) + sep + date.substring(6, 8);
		}
		if(date.length() == 6) {
			return date.substring(0, 4) + sep + date.substring(4, 6);
		}
		return yyyymmdd;
	}
}
