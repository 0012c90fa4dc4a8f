/*
 * Holds a web info list, null until set, and a default tab index starting at 0. It implements the
 * CNBaseDataSet from the common.dataset package, not the datahandler one its neighbours use.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

public class CNMainMobileWebInfo implements CNBaseDataSet {

	public ArrayList<CNMainMobileWebInfoDataSet> mWebInfoDataList = null;
	public int mDefaultTab = 0;
}
