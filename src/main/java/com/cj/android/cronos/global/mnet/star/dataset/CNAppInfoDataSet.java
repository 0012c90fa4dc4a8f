/*
 * Holds an app version, a force-update flag and an optional list of other apps, all filled by
 * CNAppInfoDataParser.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNAppInfoDataSet implements CNBaseDataSet 
{
	public String mVersion = null;
	public boolean mIsForceUpdate = false;
	/**
	 * Stays null when the response lists no apps.
	 */
	public ArrayList<CNBaseDataSet> mAppList = null;
}
