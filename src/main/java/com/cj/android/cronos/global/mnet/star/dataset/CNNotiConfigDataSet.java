/*
 * Holds notification settings: a registration id, on and all-day flags, and a start, end and
 * period kept as text.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

/**
 * @class CNNotiConfigDataSet
 */
public class CNNotiConfigDataSet implements CNBaseDataSet 
{
	public String mRegistrationId = null;
	public boolean mIsOn = false;
	public boolean mIsAllDay = false;
	public String mStartTime = null;
	public String mEndTime = null;
	public String mPeriod = null;
}
