/*
 * One code entry: mValue is the JSON key and mName its text.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNCodeDataSet implements CNBaseDataSet
{
	public String mName = null;
	public String mValue = null;
}
