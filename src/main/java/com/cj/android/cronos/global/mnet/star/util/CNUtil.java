/*
 * Builds a CNDateTimeDataSet from an epoch-millisecond UTC time, with the same display string and
 * day, hour or minute classification as the parser's string-based toDisplayDateTime.
 */
package com.cj.android.cronos.global.mnet.star.util;

import android.content.Context;

import com.cj.android.cronos.global.mnet.star.dataset.CNDateTimeDataSet;
import com.cj.android.cronos.utils.CNDateUtil;

import java.util.Calendar;

public class CNUtil {

	/**
	 * Returns null for a null context or a time of zero or less.
	 */
	public static CNDateTimeDataSet toDisplayDateTime(Context context, long utcDateTime) {
		CNDateTimeDataSet dtDataSet = null;
		
		if(context != null && utcDateTime > 0) {
			
			dtDataSet = new CNDateTimeDataSet();
			dtDataSet.mUTCTime = utcDateTime;
			dtDataSet.mDisplayLocalDateTime = CNDateUtil.toUTC2OSFormatDateTime(context, dtDataSet.mUTCTime);
			
			long currTime = Calendar.getInstance().getTimeInMillis();
			
			long diff = (currTime - dtDataSet.mUTCTime);
			
			// type 0: days ago, 1: hours ago, 2: minutes ago
			if((diff / (24 * 60 * 60 * 1000)) > 0) {
				dtDataSet.mType = 0;
			} else {
				long diffHours = (diff / (60 * 60 * 1000));
				if(diffHours > 0) {
					dtDataSet.mType = 1;
					dtDataSet.mTimesAgo = diffHours;
				} else {
					dtDataSet.mType = 2;
					dtDataSet.mTimesAgo = (diff / (60 * 1000));
					
					if(dtDataSet.mTimesAgo == 0) {
						dtDataSet.mTimesAgo = 1;
					}
				}
			}
			
		}
		
		return dtDataSet;
	}
}
