/*
 * Mutable holder of five String values. Each value starts as null, so a reader sees null for
 * anything never set. Each setter stores its argument unchanged and each getter returns that same
 * reference. Because it implements CNBaseDataSet, it can be passed anywhere that interface type is
 * expected.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialAddBase implements CNBaseDataSet {

	private String seq = null;
	private String titleMain = null;
	private String titleSub = null;
	private String imgUrl = null;
	private String location = null;
	
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public String getTitleMain() {
		return titleMain;
	}
	public void setTitleMain(String titleMain) {
		this.titleMain = titleMain;
	}
	public String getTitleSub() {
		return titleSub;
	}
	public void setTitleSub(String titleSub) {
		this.titleSub = titleSub;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	
}
