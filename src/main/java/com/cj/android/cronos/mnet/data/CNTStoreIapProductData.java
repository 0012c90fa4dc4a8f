/*
 * Describes one in-app product as public fields that callers read and write directly, with no
 * accessors or checks. A CNTStoreIapProductDataList holds these objects in its
 * mTStoreIapProductList.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNTStoreIapProductData implements CNBaseDataSet{
	
	public int		mProductID		= 0;		// Unique product 식별자
	public String	mProductName	= null;		// 제품명
	/**
	 * Null until a caller assigns a list; it may hold several description lines for one product.
	 */
	public ArrayList<String>	mProductDescription	= null;
	public String	mAID			= null;		// 아이디
	public String	mPID			= null;
	public String	mPrice			= null;		// 가격
	public String	mProductType	= null;		// 상품 타입
	
}
