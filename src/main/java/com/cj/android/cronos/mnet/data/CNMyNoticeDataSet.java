package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * One notice entry. Every string field starts as null, while the boolean view flag starts as true.
 * Values are stored exactly as passed, with no parsing or validation.
 */
public class CNMyNoticeDataSet implements CNBaseDataSet{
	private String  notice							= null;
	private String  toNm							= null;
	private String  fromNm							= null;
	private String  fromLink						= null;
	/**
	 * The birthday and VOD count are kept as unparsed strings. Callers must check for null and
	 * parse them themselves.
	 */
	private String  fromBirthday					= null;
	private String  fromVodCnt						= null;
	private String  labelNm							= null;
	private String  link							= null;
	/**
	 * moreFlg and readFlg are strings, not booleans. Comparing them needs a null-safe check,
	 * because both start as null.
	 */
	private String  moreFlg							= null;
	
	/**
	 * createDt and regDt are independent fields with their own setters. Setting one never updates
	 * the other.
	 */
	private String  createDt						= null;
	private String  regDt							= null;
	private String  seq								= null;
	private String  mcode							= null;
	/**
	 * The accessors for this field are named getUserID and setUserID, not getUserId and setUserId.
	 * Bean-style property lookup therefore sees a property named "userID", not "userId".
	 */
	private String  userId							= null;
	private String  userTitle						= null;
	private String  cateCd							= null;
	private String  contentNo						= null;
	private String  contentNm						= null;
	private String  actionCd						= null;
	private String  userCateCd						= null;
	private String  userContentNo					= null;
	/**
	 * Stored as given, with no restriction to particular values.
	 */
	private String  readFlg							= null;
	private String  actionCateCd					= null;
	private String  actionContentNo					= null;
	private String  imgUser							= null;
	/**
	 * imgUser and imgDefaultUser are set independently. Neither one is used as a fallback for the
	 * other here.
	 */
	private String  imgDefaultUser					= null;
	private String  labelCd							= null;
	private String  actionContentNm					= null;
	private String  location						= null;
	private String  content							= null;
	/**
	 * Defaults to true, so a notice counts as visible until setView(false) is called. This differs
	 * from the other flags, which are strings starting as null.
	 */
	private boolean view							= true;
	
	/**
	 * @return the notice
	 */
	public String getNotice() {
		return notice;
	}
	/**
	 * @param notice the notice to set
	 */
	public void setNotice(String notice) {
		this.notice = notice;
	}
	/**
	 * @return the toNm
	 */
	public String getToNm() {
		return toNm;
	}
	/**
	 * @param toNm the toNm to set
	 */
	public void setToNm(String toNm) {
		this.toNm = toNm;
	}
	/**
	 * @return the fromNm
	 */
	public String getFromNm() {
		return fromNm;
	}
	/**
	 * @param fromNm the fromNm to set
	 */
	public void setFromNm(String fromNm) {
		this.fromNm = fromNm;
	}
	/**
	 * @return the fromLink
	 */
	public String getFromLink() {
		return fromLink;
	}
	/**
	 * @param fromLink the fromLink to set
	 */
	public void setFromLink(String fromLink) {
		this.fromLink = fromLink;
	}
	/**
	 * @return the fromBirthday
	 */
	public String getFromBirthday() {
		return fromBirthday;
	}
	/**
	 * @param fromBirthday the fromBirthday to set
	 */
	public void setFromBirthday(String fromBirthday) {
		this.fromBirthday = fromBirthday;
	}
	/**
	 * @return the fromVodCnt
	 */
	public String getFromVodCnt() {
		return fromVodCnt;
	}
	/**
	 * @param fromVodCnt the fromVodCnt to set
	 */
	public void setFromVodCnt(String fromVodCnt) {
		this.fromVodCnt = fromVodCnt;
	}
	/**
	 * @return the labelNm
	 */
	public String getLabelNm() {
		return labelNm;
	}
	/**
	 * @param labelNm the labelNm to set
	 */
	public void setLabelNm(String labelNm) {
		this.labelNm = labelNm;
	}
	/**
	 * @return the link
	 */
	public String getLink() {
		return link;
	}
	/**
	 * @param link the link to set
	 */
	public void setLink(String link) {
		this.link = link;
	}
	/**
	 * @return the moreFlg
	 */
	public String getMoreFlg() {
		return moreFlg;
	}
	/**
	 * @param moreFlg the moreFlg to set
	 */
	public void setMoreFlg(String moreFlg) {
		this.moreFlg = moreFlg;
	}
	/**
	 * @return the createDt
	 */
	public String getCreateDt() {
		return createDt;
	}
	/**
	 * @param createDt the createDt to set
	 */
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
	/**
	 * @return the regDt
	 */
	public String getRegDt() {
		return regDt;
	}
	/**
	 * @param regDt the regDt to set
	 */
	public void setRegDt(String regDt) {
		this.regDt = regDt;
	}
	/**
	 * @return the seq
	 */
	public String getSeq() {
		return seq;
	}
	/**
	 * @param seq the seq to set
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}
	/**
	 * @return the mcode
	 */
	public String getMcode() {
		return mcode;
	}
	/**
	 * @param mcode the mcode to set
	 */
	public void setMcode(String mcode) {
		this.mcode = mcode;
	}
	/**
	 * @return the userID
	 */
	public String getUserID() {
		// Returns the userId field. Only the accessor name uses the capitalised "ID".
		return userId;
	}
	/**
	 * @param userID the userID to set
	 */
	public void setUserID(String userID) {
		// Stores into userId, and accepts null.
		this.userId = userID;
	}
	/**
	 * @return the userTitle
	 */
	public String getUserTitle() {
		return userTitle;
	}
	/**
	 * @param userTitle the userTitle to set
	 */
	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}
	/**
	 * @return the cateCd
	 */
	public String getCateCd() {
		return cateCd;
	}
	/**
	 * @param cateCd the cateCd to set
	 */
	public void setCateCd(String cateCd) {
		this.cateCd = cateCd;
	}
	/**
	 * @return the contentNo
	 */
	public String getContentNo() {
		return contentNo;
	}
	/**
	 * @param contentNo the contentNo to set
	 */
	public void setContentNo(String contentNo) {
		this.contentNo = contentNo;
	}
	/**
	 * @return the contentNm
	 */
	public String getContentNm() {
		return contentNm;
	}
	/**
	 * @param contentNm the contentNm to set
	 */
	public void setContentNm(String contentNm) {
		this.contentNm = contentNm;
	}
	/**
	 * @return the actionCd
	 */
	public String getActionCd() {
		return actionCd;
	}
	/**
	 * @param actionCd the actionCd to set
	 */
	public void setActionCd(String actionCd) {
		this.actionCd = actionCd;
	}
	/**
	 * @return the userCateCd
	 */
	public String getUserCateCd() {
		return userCateCd;
	}
	/**
	 * @param userCateCd the userCateCd to set
	 */
	public void setUserCateCd(String userCateCd) {
		this.userCateCd = userCateCd;
	}
	/**
	 * @return the userContentNo
	 */
	public String getUserContentNo() {
		return userContentNo;
	}
	/**
	 * @param userContentNo the userContentNo to set
	 */
	public void setUserContentNo(String userContentNo) {
		this.userContentNo = userContentNo;
	}
	/**
	 * @return the readFlg
	 */
	public String getReadFlg() {
		return readFlg;
	}
	/**
	 * @param readFlg the readFlg to set
	 */
	public void setReadFlg(String readFlg) {
		this.readFlg = readFlg;
	}
	/**
	 * @return the actionCateCd
	 */
	public String getActionCateCd() {
		return actionCateCd;
	}
	/**
	 * @param actionCateCd the actionCateCd to set
	 */
	public void setActionCateCd(String actionCateCd) {
		this.actionCateCd = actionCateCd;
	}
	/**
	 * @return the actionContentNo
	 */
	public String getActionContentNo() {
		return actionContentNo;
	}
	/**
	 * @param actionContentNo the actionContentNo to set
	 */
	public void setActionContentNo(String actionContentNo) {
		this.actionContentNo = actionContentNo;
	}
	/**
	 * @return the imgUser
	 */
	public String getImgUser() {
		return imgUser;
	}
	/**
	 * @param imgUser the imgUser to set
	 */
	public void setImgUser(String imgUser) {
		this.imgUser = imgUser;
	}
	/**
	 * @return the imgDefaultUser
	 */
	public String getImgDefaultUser() {
		return imgDefaultUser;
	}
	/**
	 * @param imgDefaultUser the imgDefaultUser to set
	 */
	public void setImgDefaultUser(String imgDefaultUser) {
		this.imgDefaultUser = imgDefaultUser;
	}
	/**
	 * @return the labelCd
	 */
	public String getLabelCd() {
		return labelCd;
	}
	/**
	 * @param labelCd the labelCd to set
	 */
	public void setLabelCd(String labelCd) {
		this.labelCd = labelCd;
	}
	/**
	 * @return the actionContentNm
	 */
	public String getActionContentNm() {
		return actionContentNm;
	}
	/**
	 * @param actionContentNm the actionContentNm to set
	 */
	public void setActionContentNm(String actionContentNm) {
		this.actionContentNm = actionContentNm;
	}
	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}
	/**
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @return the view
	 */
	public boolean isView() {
		return view;
	}
	/**
	 * @param view the view to set
	 */
	public void setView(boolean view) {
		this.view = view;
	}
	
}
