/*
 * Five integer fields, totalCount, srow, erow, psize and pnum, all zero at first and inherited by
 * the artist and song search sets.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNSearchBaseDataSet implements CNBaseDataSet
{
	public int totalCount = 0;
	public int srow       = 0;
	public int erow       = 0;
	public int psize      = 0;
	public int pnum       = 0;
	
	public CNSearchBaseDataSet()
	{
		
	}
}
