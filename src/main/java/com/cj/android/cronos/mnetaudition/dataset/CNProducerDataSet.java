/*
 * One credited person of a program: a name and a role text.
 */
package com.cj.android.cronos.mnetaudition.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

public class CNProducerDataSet implements CNBaseDataSet
{
	public String mName = null;
	public String mRole = null;
}
