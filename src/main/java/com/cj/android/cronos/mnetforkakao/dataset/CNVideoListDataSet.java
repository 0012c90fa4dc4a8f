/*
 * Wraps a list of video clip entries as base data sets, null until set.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNVideoListDataSet implements CNBaseDataSet
{
	public ArrayList<CNBaseDataSet> mVideoListData	  = null;
	
	public CNVideoListDataSet( )
	{
		
	}
}
