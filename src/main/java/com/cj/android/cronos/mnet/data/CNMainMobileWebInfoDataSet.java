/*
 * One web info entry: a title and a url, both null until set, plus mNeonSignYN, which starts as
 * "N".
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNMainMobileWebInfoDataSet implements CNBaseDataSet {

	public String mTitle = null;
	public String mUrl = null;
	public String mNeonSignYN = "N";
}
