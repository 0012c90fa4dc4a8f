/*
 * Plain holder for login state: label code, user name, and admin, compose, edit and delete flags
 * that all default to false.
 */
package com.cj.android.cronos.labelchannel.dataset;

public class CNLoginDataSet implements CNBaseDataSet {
	public String mLabelCode = null;
	public boolean mIsAdmin = false;
	public String mUserName = null;
	public boolean mIsAuthCompose = false;
	public boolean mIsAuthEdit = false;
	public boolean mIsAuthDelete = false;
	
	public CNLoginDataSet() {
		super();
	}
}
