/*
 * Holds a UTC time together with its display text and type, as built by CNUtil.toDisplayDateTime
 * for the parsers.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

/**
 * @class CNDateTimeDataSet
 */
public class CNDateTimeDataSet implements CNBaseDataSet 
{
	public static final int TYPE_FULL = 0;
	public static final int TYPE_HOURS_AGO = 1;
	public static final int TYPE_MINUTES_AGO = 2;
	
	/**
	 * Takes one of the TYPE_ constants above and starts as TYPE_FULL.
	 */
	public int mType = TYPE_FULL;
	public long mUTCTime = 0;
	public String mDisplayLocalDateTime = null;
	public long mTimesAgo = 0;
}
