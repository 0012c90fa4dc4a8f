/*
 * Two integer counters, totalCnt and etc, both starting at zero.
 */
package com.cj.android.cronos.mnetforkakao.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNInfoDataItem implements CNBaseDataSet
{
    public int totalCnt 			= 0;
    public int etc         		    = 0;
}
