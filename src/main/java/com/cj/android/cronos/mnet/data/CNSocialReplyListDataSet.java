/*
 * Holds one entry of a reply list as a mutable bean: the same sixteen String fields that
 * CNSocialReplyDataSet starts with, plus user link and image fields, a like field, the content
 * text and a nested list of CNSocialBlogAnswerListDataSet answers. Every accessor stores or
 * returns its value unchanged, and all fields start as null. The nested list is held by reference:
 * the setter keeps the list it is given, and the getter hands that same list back, so changes made
 * through either side affect this object.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNSocialReplyListDataSet implements CNBaseDataSet{

	private String seq = null;
	private String mcode = null;
	private String userID = null;
	private String userTitle = null;
	private String cateCd = null;
	private String contentNo = null;
	private String serviceFlg = null;
	private String createDt = null;
	private String actionCd = null;
	/**
	 * replyCnt is independent text; it is not derived from replyList, so the two can disagree, for
	 * example "3" next to a list of two answers.
	 */
	private String replyCnt = null;
	private String addGb = null;
	private String contentNm = null;
	private String labelCd = null;
	private String userCateCd = null;
	private String userContentNo = null;
	private String removeYn = null;
	
	/**
	 * userUrl, imgUser and imgDefaultUser are the fields this class adds to the reply fields; they
	 * are plain strings with no fallback logic between them.
	 */
	private String userUrl = null;
	private String imgUser = null;
	private String imgDefaultUser = null;
	/**
	 * pluginLike is a String, and the setter accepts any value, including null.
	 */
	private String pluginLike = null;
	/**
	 * Null until setReplyList is called; callers must check for null before iterating or calling
	 * size().
	 */
	private ArrayList<CNSocialBlogAnswerListDataSet> replyList = null;
	private String content = null;
		
	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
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

	public String getCreateDt() {
		return createDt;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public String getActionCd() {
		return actionCd;
	}

	public void setActionCd(String actionCd) {
		this.actionCd = actionCd;
	}

	public String getReplyCnt() {
		return replyCnt;
	}

	public void setReplyCnt(String replyCnt) {
		this.replyCnt = replyCnt;
	}

	public String getAddGb() {
		return addGb;
	}

	public void setAddGb(String addGb) {
		this.addGb = addGb;
	}

	public String getContentNm() {
		return contentNm;
	}

	public void setContentNm(String contentNm) {
		this.contentNm = contentNm;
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
	/**
	 * Returns the stored list itself, not a copy, so a caller that adds to it changes this object.
	 */
	public ArrayList<CNSocialBlogAnswerListDataSet> getReplyList() {
		return replyList;
	}
	public void setReplyList(ArrayList<CNSocialBlogAnswerListDataSet> replyList) {
		this.replyList = replyList;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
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
	
}
