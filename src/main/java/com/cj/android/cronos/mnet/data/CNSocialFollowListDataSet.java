/*
 * Represents one entry in a follow list as twelve String fields plus two nested CNBaseDataSet
 * objects. Each field has one setter and one getter that store or return it unchanged. Every field
 * starts null, and none is computed from another.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialFollowListDataSet implements CNBaseDataSet {

	private String				link			  	= null;
	private String				userUrl				= null;
	/**
	 * contentNmSort and userContentNmSort are stored separately from contentNm and userContentNm.
	 * Nothing here derives a sort key from a name, so any ordering uses whatever strings were set.
	 */
	private String				contentNmSort		= null;	
	private String				userContentNm		= null;
	private String				userContentNmSort	= null;
	
	/**
	 * followSq, cateCd, contentNo and the fields after them are set one at a time. Setting
	 * contentNo does not touch userContentNo, and the same holds for the other field pairs.
	 */
	private	String				followSq			= null;
	private	String				cateCd				= null;
	private	String				contentNo			= null;
	private	String				contentNm			= null;
	private	String				userCateCd			= null;
	private	String				userContentNo		= null;
	private	String				createDt			= null;
	
	/**
	 * blogInfo and metaInfo are declared as the interface, so they can hold any CNBaseDataSet
	 * implementation. Readers must check the runtime type before casting. Both are kept by
	 * reference, not copied.
	 */
	private	CNBaseDataSet		blogInfo			= null;				
	private	CNBaseDataSet		metaInfo			= null;
	
	
	public void setLink(String link) {
		this.link = link;
	}
	public String getLink() {
		return link;
	}
	
	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}
	public String getUserUrl() {
		return userUrl;
	}
	
	public void setContentNmSort(String contentNmSort) {
		this.contentNmSort = contentNmSort;
	}
	public String getContentNmSort() {
		return contentNmSort;
	}
	
	public void setUserContentNm(String userContentNm) {
		this.userContentNm = userContentNm;
	}
	public String getUserContentNm() {
		return userContentNm;
	}
	
	public void setUserContentNmSort(String userContentNmSort) {
		this.userContentNmSort = userContentNmSort;
	}
	public String getUserContentNmSort() {
		return userContentNmSort;
	}
	
	
	public	void setFollowSq(String followSq){
		this.followSq = followSq;
	}
	
	public	String getFollowSq(){
		return followSq;
	}
	
	public	void setCateCd(String cateCd){
		this.cateCd = cateCd;
	}
	
	public	String getCateCd(){
		return cateCd;
	}
	
	public	void setContentNo(String contentNo){
		this.contentNo = contentNo;
	}
	
	public	String getContentNo(){
		return contentNo;
	}
	
	public	void setContentNm(String contentNm){
		this.contentNm = contentNm;
	}
	
	public	String getContentNm(){
		return contentNm;
	}
	
	
	/**
	 * createDt is a String, so no date format is enforced when it is set.
	 */
	public	void setCreateDt(String createDt){
		this.createDt = createDt;
	}
	
	public	String getCreateDt(){
		return createDt;
	}
	
	public	void setBlogInfo(CNBaseDataSet blogInfo){
		this.blogInfo = blogInfo;
	}
	
	public	CNBaseDataSet getBlogInfo(){
		return blogInfo;
	}
	
	public	void setMetaInfo(CNBaseDataSet metaInfo){
		this.metaInfo = metaInfo;
	}
	
	public	CNBaseDataSet getMetaInfo(){
		return metaInfo;
	}
	
	public	void setUserCateCd(String userCateCd){
		this.userCateCd = userCateCd;
	}
	
	public	String getUserCateCd(){
		return userCateCd;
	}
	
	public	void setUserContentNo(String userContentNo){
		this.userContentNo = userContentNo;
	}
	
	public	String getUserContentNo(){
		return userContentNo;
	}
}
