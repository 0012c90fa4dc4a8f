/*
 * Groups the code tables of one response; CNCodeListDataParser fills each as a list sorted by code
 * value.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNCodeListDataSet implements CNBaseDataSet
{
	/**
	 * Each list stays null when its JSON object is missing or empty, so check for null before use.
	 */
	public ArrayList<CNCodeDataSet> mPhoneNumberList = null;
	public ArrayList<CNCodeDataSet> mLocationTypeList = null;
	public ArrayList<CNCodeDataSet> mTeamTypeList = null;
	public ArrayList<CNCodeDataSet> mDanceTypeList = null;
	public ArrayList<CNCodeDataSet> mGenderTypeList = null;
	public ArrayList<CNCodeDataSet> mSuperHitGenreTypeList = null;
	public ArrayList<CNCodeDataSet> mVoiceJobTypeList = null;
	
	public ArrayList<CNCodeDataSet> mVoicePreAppliedList = null;
	public ArrayList<CNCodeDataSet> mVoiceAgencyList = null;
}
