/*
 * Holds one blog entry as a mutable bean: owner fields, a link with its own sequence value, and
 * two nested lists typed as CNBaseDataSet for meta information and feed entries. Each property has
 * a plain getter and setter that store or return the value unchanged, and every field starts as
 * null. Because both lists are typed by the interface, they may hold any CNBaseDataSet
 * implementation, so readers must cast each element to the concrete type they expect.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNSocialStarBlogDataSet implements CNBaseDataSet{
	
	private String url = null;
	private String mcode = null;
	private String userID = null;
	private String userTitle = null;
	private String cateCd = null;
	private String contentNo = null;
	private String serviceFlg = null;
	/**
	 * Null until setMetaInfo is called; the getter returns the same list reference, not a copy.
	 */
	private ArrayList<CNBaseDataSet> metaInfo = null;
	private String createDt = null;
	private String userNm = null;
	private String imgUser = null;
	private String imgDefaultUser = null;
	/**
	 * urlSq is kept as text next to url; nothing here ties the two values together.
	 */
	private String urlSq = null;
	/**
	 * Same rules as metaInfo: starts null, and it is shared by reference with whoever set it.
	 */
	private ArrayList<CNBaseDataSet> feedList = null;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getMcode() {
		return mcode;
	}
	public void setMcode(String mcode) {
		this.mcode = mcode;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getUserTitle() {
		return userTitle;
	}
	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}
	public String getCateCd() {
		return cateCd;
	}
	public void setCateCd(String cateCd) {
		this.cateCd = cateCd;
	}
	public String getContentNo() {
		return contentNo;
	}
	public void setContentNo(String contentNo) {
		this.contentNo = contentNo;
	}
	public String getServiceFlg() {
		return serviceFlg;
	}
	public void setServiceFlg(String serviceFlg) {
		this.serviceFlg = serviceFlg;
	}
	public ArrayList<CNBaseDataSet> getMetaInfo() {
		return metaInfo;
	}
	public void setMetaInfo(ArrayList<CNBaseDataSet> metaInfo) {
		this.metaInfo = metaInfo;
	}
	public String getCreateDt() {
		return createDt;
	}
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
	public String getUserNm() {
		return userNm;
	}
	public void setUserNm(String userNm) {
		this.userNm = userNm;
	}
	public String getImgUser() {
		return imgUser;
	}
	public void setImgUser(String imgUser) {
		this.imgUser = imgUser;
	}
	public String getImgDefaultUser() {
		return imgDefaultUser;
	}
	public void setImgDefaultUser(String imgDefaultUser) {
		this.imgDefaultUser = imgDefaultUser;
	}
	public String getUrlSq() {
		return urlSq;
	}
	public void setUrlSq(String urlSq) {
		this.urlSq = urlSq;
	}
	public ArrayList<CNBaseDataSet> getFeedList() {
		return feedList;
	}
	public void setFeedList(ArrayList<CNBaseDataSet> feedList) {
		this.feedList = feedList;
	}
}
