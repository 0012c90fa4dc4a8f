/*
 * Groups in-app products under one category: a title, description lines and a list of
 * CNTStoreIapProductData. All three public fields start as null.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNTStoreIapProductDataList implements CNBaseDataSet{

	public String	mCateTitle					= null;		// 카테고리명
	public ArrayList<String>	mDescriptionList	= null;
	public ArrayList<CNTStoreIapProductData>	mTStoreIapProductList	= null;		// Item
}
