/*
 * Holds one style as a name and code pair of Strings, both null until set, with plain getters and
 * setters.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNStyleItem implements CNBaseDataSet {

	private String stylename = null;
	private String stylecode = null;
	
	public String getStylename() {
		return stylename;
	}
	public void setStylename(String stylename) {
		this.stylename = stylename;
	}
	public String getStylecode() {
		return stylecode;
	}
	public void setStylecode(String stylecode) {
		this.stylecode = stylecode;
	}
}
