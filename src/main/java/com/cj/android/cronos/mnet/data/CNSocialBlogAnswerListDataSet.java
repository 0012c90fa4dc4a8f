/*
 * Mutable bean of seventeen String fields, each null until its setter runs and returned as stored.
 * The getter and setter pairs appear in a different order from the field declarations, so field
 * order does not match accessor order. Implementing CNBaseDataSet lets instances be handled as
 * that interface type.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialBlogAnswerListDataSet implements CNBaseDataSet {

	private String mcode = null;
	private String userID = null;
	private String userTitle = null;
	/**
	 * postSq and replySq are separate strings. Nothing here ties a reply to a post beyond the
	 * caller setting both.
	 */
	private String postSq = null;
	private String serviceFlg = null;
	private String createDt = null;
	private String userCateCd = null;
	private String userContentNo = null;
	private String userUrl = null;
	private String imgUser = null;
	private String imgDefaultUser = null;
	/**
	 * moreFlg and removeYn are plain strings. Compare them as CONSTANT.equals(field), which yields
	 * false instead of throwing a NullPointerException while the field is unset.
	 */
	private String moreFlg = null;
	private String labelCd = null;
	private String removeYn = null;
	private String pluginLike = null;
	private String replySq = null;
	/**
	 * The content is stored exactly as given. No length limit, escaping or trimming is applied,
	 * and null stays null.
	 */
	private String content = null;
	
	public String getUserUrl() {
		return userUrl;
	}
	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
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
	public String getPluginLike() {
		return pluginLike;
	}
	public void setPluginLike(String pluginLike) {
		this.pluginLike = pluginLike;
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
	public String getServiceFlg() {
		return serviceFlg;
	}
	public void setServiceFlg(String serviceFlg) {
		this.serviceFlg = serviceFlg;
	}
	public String getCreateDt() {
		return createDt;
	}
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
	public String getMoreFlg() {
		return moreFlg;
	}
	public void setMoreFlg(String moreFlg) {
		this.moreFlg = moreFlg;
	}
	public String getLabelCd() {
		return labelCd;
	}
	public void setLabelCd(String labelCd) {
		this.labelCd = labelCd;
	}
	public String getUserCateCd() {
		return userCateCd;
	}
	public void setUserCateCd(String userCateCd) {
		this.userCateCd = userCateCd;
	}
	public String getUserContentNo() {
		return userContentNo;
	}
	public void setUserContentNo(String userContentNo) {
		this.userContentNo = userContentNo;
	}
	public String getRemoveYn() {
		return removeYn;
	}
	public void setRemoveYn(String removeYn) {
		this.removeYn = removeYn;
	}
	public String getReplySq() {
		return replySq;
	}
	public void setReplySq(String replySq) {
		this.replySq = replySq;
	}
	public String getPostSq() {
		return postSq;
	}
	public void setPostSq(String postSq) {
		this.postSq = postSq;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
