/*
 * Holds one entry of a social blog feed as mutable fields that other code fills through the
 * setters and reads back through the getters. Every field is initialised to null, so a getter
 * returns null for any value whose setter was never called. No method here validates, converts or
 * derives anything. All fields are Strings except two lists that carry nested records: metaList
 * accepts any CNBaseDataSet implementation and replyList holds CNSocialReplyDataSet items. Because
 * the class implements CNBaseDataSet, one feed entry can be passed wherever that interface is
 * expected, including inside another record's list.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNSocialBlogFeedListDataSet implements CNBaseDataSet {

	
	/**
	 * The first six fields are kept apart from the rest but are plain String slots like the
	 * others. Values such as moreFlg and removeYn are stored as raw strings, not booleans, so any
	 * test of them is a string comparison the caller must make, and it must also allow for null.
	 */
	private String	type				= null;
	private String  moreFlg				= null;
	private String	pluginShare			= null;
	private String	pluginLike			= null;
	private String  removeYn			= null;
	private String  removeKey			= null;
	

	/**
	 * From here to createDt the fields describe the post itself and the names and links around it.
	 * Like every other field, each one is written only through its setter.
	 */
	private String  actionCd			= null;
	private String  seq					= null;
	private String  userSq				= null;
	private String  postSq				= null;
	private String  imgGb				= null;
	private String  fromNm				= null;
	private String 	fromLink			= null;
	private String  fromBirthday		= null;
	private String  toNm				= null;
	private String  toLink				= null;
	private String  contentNm			= null;
	private String  contentNmLink		= null;
	private String  content				= null;
	private String  createDt			= null;
	private String  metaGb				= null;
	/**
	 * Declared with the interface as its element type, so one list may mix different
	 * implementations, for example CNSocialMetaInfoArtist and CNSocialMetaInfoConcert from this
	 * package. A reader must check each element's runtime type before casting it.
	 */
	private ArrayList<CNBaseDataSet>		    metaList					= null;
	/**
	 * Stays null until setReplyList is called. A null list and an empty list are different states,
	 * and readers have to handle both.
	 */
	private ArrayList<CNSocialReplyDataSet>	    replyList					= null;
	
	
	/**
	 * The remaining fields are independent strings. None of the accessors below reads or updates
	 * any field other than its own.
	 */
	private String  cateInfo			= null;
	private String  mcode				= null;
	private String  userId				= null;
	private String  userTitle			= null;
	private String  cateCd				= null;
	private String  contentNo			= null;
	private String  serviceFlg			= null;
	private String  shCateCd			= null;
	private String  shContentNo			= null;
	private String  shareActionCd		= null;
	private String  shareUserCateCd		= null;
	private String  shareUserContentNo	= null;
	private String  shareUserTitle		= null;
	private String  cpFeedSq			= null;
	private String  userCateCd			= null;
	private String  userContentNo		= null;
	/**
	 * Kept as a String separate from replyList. Nothing here keeps it equal to replyList.size(),
	 * so the two disagree if a caller sets only one of them.
	 */
	private String  replyCnt			= null;
	private String  addGb				= null;
	private String  imgUser				= null;
	private String  imgDefaultUser		= null;
	private String  userUrl				= null;
	private String  labelCd				= null;
	private String  reTableName			= null;
	private String  reTableSq			= null;
	private String  cateLink			= null;
	private String  shareContent		= null;
	/**
	 * The share-related values (shCateCd, shContentNo, the shareUser fields, shareContent and
	 * shareFeedSq) are set one by one. Filling some of them does not fill or clear the others.
	 */
	private String  shareFeedSq			= null;
	/** 원본 대화명 */
	private String  originUserNm		= null;
	

	
	
	
	
	
	/**
	 * Each accessor pair below reads or writes exactly one field with no checks. Passing null to a
	 * setter returns that value to its unset state.
	 */
	public String getType()
	{
		return type;
	}
	public void setType(String type)
	{
		this.type = type;
	}
	public String getMoreFlg()
	{
		return moreFlg;
	}
	public void setMoreFlg(String moreFlg)
	{
		this.moreFlg = moreFlg;
	}
	public String getPluginShare()
	{
		return pluginShare;
	}
	public void setPluginShare(String pluginShare)
	{
		this.pluginShare = pluginShare;
	}
	public String getPluginLike()
	{
		return pluginLike;
	}
	public void setPluginLike(String pluginLike)
	{
		this.pluginLike = pluginLike;
	}
	public String getRemoveYn()
	{
		return removeYn;
	}
	public void setRemoveYn(String removeYn)
	{
		this.removeYn = removeYn;
	}
	public String getRemoveKey()
	{
		return removeKey;
	}
	public void setRemoveKey(String removeKey)
	{
		this.removeKey = removeKey;
	}
	public String getActionCd()
	{
		return actionCd;
	}
	public void setActionCd(String actionCd)
	{
		this.actionCd = actionCd;
	}
	public String getSeq()
	{
		return seq;
	}
	public void setSeq(String seq)
	{
		this.seq = seq;
	}
	public String getUserSq()
	{
		return userSq;
	}
	public void setUserSq(String userSq)
	{
		this.userSq = userSq;
	}
	public String getPostSq()
	{
		return postSq;
	}
	public void setPostSq(String postSq)
	{
		this.postSq = postSq;
	}
	public String getImgGb()
	{
		return imgGb;
	}
	public void setImgGb(String imgGb)
	{
		this.imgGb = imgGb;
	}
	public String getFromNm()
	{
		return fromNm;
	}
	public void setFromNm(String fromNm)
	{
		this.fromNm = fromNm;
	}
	public String getFromBirthday() {
		return fromBirthday;
	}
	public void setFromBirthday(String fromBirthday) {
		this.fromBirthday = fromBirthday;
	}
	public String getFromLink() {
		return fromLink;
	}
	public void setFromLink(String fromLink) {
		this.fromLink = fromLink;
	}
	public String getToNm()
	{
		return toNm;
	}
	public void setToNm(String toNm)
	{
		this.toNm = toNm;
	}
	public String getToLink() {
		return toLink;
	}
	public void setToLink(String toLink) {
		this.toLink = toLink;
	}
	public String getContentNm()
	{
		return contentNm;
	}
	public void setContentNm(String contentNm)
	{
		this.contentNm = contentNm;
	}
	public String getContentNmLink() {
		return contentNmLink;
	}
	public void setContentNmLink(String contentNmLink) {
		this.contentNmLink = contentNmLink;
	}
	public String getContent()
	{
		return content;
	}
	public void setContent(String content)
	{
		this.content = content;
	}
	public String getCreateDt()
	{
		return createDt;
	}
	public void setCreateDt(String createDt)
	{
		this.createDt = createDt;
	}
	public String getMetaGb() {
		return metaGb;
	}
	public void setMetaGb(String metaGb) {
		this.metaGb = metaGb;
	}
	/**
	 * Returns the stored list itself, not a copy. Adding or removing elements through the returned
	 * reference changes this record as well.
	 */
	public ArrayList<CNBaseDataSet> getMetaList() {
		return metaList;
	}
	/**
	 * Keeps the caller's list reference as given. Later changes the caller makes to that list show
	 * up through getMetaList.
	 */
	public void setMetaList(ArrayList<CNBaseDataSet> metaList) {
		this.metaList = metaList;
	}
	/**
	 * Returns the same list object that was passed to setReplyList, or null if setReplyList was
	 * never called.
	 */
	public ArrayList<CNSocialReplyDataSet> getReplyList() {
		return replyList;
	}
	public void setReplyList(ArrayList<CNSocialReplyDataSet> replyList) {
		this.replyList = replyList;
	}
	public String getCateInfo()
	{
		return cateInfo;
	}
	public void setCateInfo(String cateInfo)
	{
		this.cateInfo = cateInfo;
	}
	public String getMcode()
	{
		return mcode;
	}
	public void setMcode(String mcode)
	{
		this.mcode = mcode;
	}
	/**
	 * The userId field is reached only through getUserID and setUserID; this class declares no
	 * getUserId method.
	 */
	public String getUserID()
	{
		return userId;
	}
	public void setUserID(String userID)
	{
		this.userId = userID;
	}
	public String getUserTitle()
	{
		return userTitle;
	}
	public void setUserTitle(String userTitle)
	{
		this.userTitle = userTitle;
	}
	public String getCateCd()
	{
		return cateCd;
	}
	public void setCateCd(String cateCd)
	{
		this.cateCd = cateCd;
	}
	public String getContentNo()
	{
		return contentNo;
	}
	public void setContentNo(String contentNo)
	{
		this.contentNo = contentNo;
	}
	public String getServiceFlg()
	{
		return serviceFlg;
	}
	public void setServiceFlg(String serviceFlg)
	{
		this.serviceFlg = serviceFlg;
	}
	public String getShCateCd()
	{
		return shCateCd;
	}
	public void setShCateCd(String shCateCd)
	{
		this.shCateCd = shCateCd;
	}
	public String getShContentNo()
	{
		return shContentNo;
	}
	public void setShContentNo(String shContentNo)
	{
		this.shContentNo = shContentNo;
	}
	public String getShareActionCd()
	{
		return shareActionCd;
	}
	public void setShareActionCd(String shareActionCd)
	{
		this.shareActionCd = shareActionCd;
	}
	public String getShareUserCateCd()
	{
		return shareUserCateCd;
	}
	public void setShareUserCateCd(String shareUserCateCd)
	{
		this.shareUserCateCd = shareUserCateCd;
	}
	public String getShareUserContentNo()
	{
		return shareUserContentNo;
	}
	public void setShareUserContentNo(String shareUserContentNo)
	{
		this.shareUserContentNo = shareUserContentNo;
	}
	public String getShareUserTitle()
	{
		return shareUserTitle;
	}
	public void setShareUserTitle(String shareUserTitle)
	{
		this.shareUserTitle = shareUserTitle;
	}
	public String getCpFeedSq()
	{
		return cpFeedSq;
	}
	public void setCpFeedSq(String cpFeedSq)
	{
		this.cpFeedSq = cpFeedSq;
	}
	public String getUserCateCd()
	{
		return userCateCd;
	}
	public void setUserCateCd(String userCateCd)
	{
		this.userCateCd = userCateCd;
	}
	public String getUserContentNo()
	{
		return userContentNo;
	}
	public void setUserContentNo(String userContentNo)
	{
		this.userContentNo = userContentNo;
	}
	public String getReplyCnt()
	{
		return replyCnt;
	}
	public void setReplyCnt(String replyCnt)
	{
		this.replyCnt = replyCnt;
	}
	public String getAddGb()
	{
		return addGb;
	}
	public void setAddGb(String addGb)
	{
		this.addGb = addGb;
	}
	public String getImgUser()
	{
		return imgUser;
	}
	public void setImgUser(String imgUser)
	{
		this.imgUser = imgUser;
	}
	public String getImgDefaultUser()
	{
		return imgDefaultUser;
	}
	public void setImgDefaultUser(String imgDefaultUser)
	{
		this.imgDefaultUser = imgDefaultUser;
	}
	public String getUserUrl()
	{
		return userUrl;
	}
	public void setUserUrl(String userUrl)
	{
		this.userUrl = userUrl;
	}
	public String getLabelCd()
	{
		return labelCd;
	}
	public void setLabelCd(String labelCd)
	{
		this.labelCd = labelCd;
	}
	public String getReTableName()
	{
		return reTableName;
	}
	public void setReTableName(String reTableName)
	{
		this.reTableName = reTableName;
	}
	public String getReTableSq()
	{
		return reTableSq;
	}
	public void setReTableSq(String reTableSq)
	{
		this.reTableSq = reTableSq;
	}
	public String getCateLink() {
		return cateLink;
	}
	public void setCateLink(String cateLink) {
		this.cateLink = cateLink;
	}

	public String getShareContent()
	{
		return shareContent;
	}
	public void setShareContent(String shareContent)
	{
		this.shareContent = shareContent;
	}
	
	/**
	 * Stores the value for the field whose own comment is given above its declaration. The setter
	 * is placed before its getter here, unlike most pairs in this class.
	 */
	public void setOriginUserNm(String originUserNm)
	{
		this.originUserNm = originUserNm;
	}
	public String getOriginUserNm()
	{
		return originUserNm;
	}
	
	/**
	 * shareFeedSq, like cpFeedSq, is a plain String with no link to any other record held in this
	 * object.
	 */
	public void setShareFeedSq(String shareFeedSq) {
		this.shareFeedSq = shareFeedSq;
	}
	public String getShareFeedSq(){
		return shareFeedSq;
	}
	

	
}
