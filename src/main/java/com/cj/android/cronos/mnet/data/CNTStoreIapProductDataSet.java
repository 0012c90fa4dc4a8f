/*
 * Top level of the in-app product data: a list of categories, each a CNTStoreIapProductDataList
 * holding its own products. The list starts as null.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNTStoreIapProductDataSet implements CNBaseDataSet {

	public ArrayList<CNTStoreIapProductDataList>	mTStoreIapProductDataList	= null;		// List
}
