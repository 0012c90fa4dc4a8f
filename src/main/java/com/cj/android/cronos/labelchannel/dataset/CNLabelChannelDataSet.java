/*
 * Plain holder for a label channel's name, logo and company details, with boolean flags that all
 * default to false.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNLabelChannelDataSet implements CNBaseDataSet {
	public String mLabelCode = null;
	public String mLabelName = null;
	public String mLabelLogoUrl = null;
	public String mCompanyNumber = null;
	public String mHotKeyUrl = null;
	public String mCompanyName = null;
	public boolean mIsLabel = false;
	public boolean mIsENews = false;
	public boolean mIsMe2day = false;
	public boolean mIsViki = false;
	
	public CNLabelChannelDataSet() {
		super();
	}
}
