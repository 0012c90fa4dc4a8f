/*
 * Carries two base data set lists, mMusicStyler and mRealTimeChart, both null until assigned; the
 * constructor sets nothing.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNMnetForKakaoMainDataSet implements CNBaseDataSet
{
	public ArrayList<CNBaseDataSet> mMusicStyler	  = null;
	public ArrayList<CNBaseDataSet> mRealTimeChart	  = null;
	
	public CNMnetForKakaoMainDataSet()
	{
		
	}
}
