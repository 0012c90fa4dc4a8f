package com.cj.android.cronos.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Parsing of date texts with a pattern and formatting of dates in the device's own date and time
 * formats. The parse methods return null for text that does not match the pattern.
 */
public class CNDateUtil {
	
	/** Parses the text in the default time zone. */
	public static Date toDate(String pattern, String text) {
		return parse(pattern, text, null);
	}
	
	/** Parses the text as a UTC time. */
	public static Date toUTC2LocalDate(String pattern, String utcText) {
		return parse(pattern, utcText, TimeZone.getTimeZone("UTC"));
	}
	
	/** The date part in the device's date format; "" for a null date. */
	public static String toDateStringByOsFormat(Context context, Date date) {
		if(date == null) {
			return "";
		}
		return DateFormat.getDateFormat(context).format(date);
	}
	
	/** The time part in the device's time format (12 or 24 hours); "" for a null date. */
	public static String toTimeStringByOsFormat(Context context, Date date) {
		if(date == null) {
			return "";
		}
		return DateFormat.getTimeFormat(context).format(date);
	}
	
	/** Formats the date with the pattern, e.g. "HH:mm"; "" for a null date. */
	public static String toTimeString(String pattern, Date date) {
		if(date == null || pattern == null) {
			return "";
		}
		return new SimpleDateFormat(pattern).format(date);
	}
	
	/** Epoch milliseconds as local date and time in the device's formats, e.g. "5/21/2013 3:04 PM". */
	public static String toUTC2OSFormatDateTime(Context context, long utcMillis) {
		Date date = new Date(utcMillis);
		return toDateStringByOsFormat(context, date) + " " + toTimeStringByOsFormat(context, date);
	}
	
	private static Date parse(String pattern, String text, TimeZone timeZone) {
		if(pattern == null || text == null) {
			return null;
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			if(timeZone != null) {
				format.setTimeZone(timeZone);
			}
			return format.parse(text);
		} catch (ParseException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
