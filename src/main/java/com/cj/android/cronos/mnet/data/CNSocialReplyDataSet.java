/*
 * Holds a single reply entry as a mutable bean of eighteen String properties, all null until set.
 * Each property has one getter and one setter that store or return the value unchanged, with no
 * parsing, validation or links between fields. Counts and flags such as replyCnt and removeYn
 * therefore stay as raw text. CNSocialReplyListDataSet repeats the same fields and adds user
 * image, like and nested reply data.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialReplyDataSet implements CNBaseDataSet{
	
	/**
	 * seq is a String, so any ordering by it is text ordering: "10" sorts before "9" unless the
	 * caller parses it.
	 */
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
	 * replyCnt is text and is not changed by this class when reply or content is set.
	 */
	private String replyCnt = null;
	private String addGb = null;
	private String contentNm = null;
	private String labelCd = null;
	private String userCateCd = null;
	private String userContentNo = null;
	/**
	 * removeYn is stored exactly as given; the setter does not restrict it to any set of values.
	 */
	private String removeYn = null;
	private String reply = null;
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
	public String getReply() {
		return reply;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	
	/**
	 * Unlike the other properties, the setter comes before the getter here; the behavior is the
	 * same plain store and return.
	 */
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
}
