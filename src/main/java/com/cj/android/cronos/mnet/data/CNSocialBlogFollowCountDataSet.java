/*
 * Carries follow counts and follow state for one entry as seven String fields, each with its own
 * setter and getter. Nothing converts or checks the values. Every getter returns null until its
 * setter has run.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialBlogFollowCountDataSet implements CNBaseDataSet {

	
	private String mcode			= null;
	private String cateCd			= null;
	private String contentNo		= null;
	/**
	 * followingCnt and followerCnt are stored as text. A caller doing arithmetic must parse them
	 * and handle both null and non-numeric input itself.
	 */
	private String followingCnt		= null;
	private String followerCnt		= null;
	/**
	 * followYn and serviceFollowFlg are separate fields. Setting one never changes the other, so a
	 * caller must set both if it needs them to agree.
	 */
	private String followYn			= null;
	private String serviceFollowFlg = null;
	
	
	public  void	setMcode(String mcode){
		this.mcode = mcode;
	}
	
	public  String	getMcode(){
		return mcode;
	}
	
	public  void	setCateCd(String cateCd){
		this.cateCd = cateCd;
	}
	
	public  String	getCateCd(){
		return cateCd;
	}
	
	public  void	setContentNo(String contentNo){
		this.contentNo = contentNo;
	}
	
	public  String	getContentNo(){
		return contentNo;
	}
	
	public  void	setFollowingCnt(String followingCnt){
		this.followingCnt = followingCnt;
	}
	
	public  String	getFollowingCnt(){
		return followingCnt;
	}
	
	public  void	setFollowerCnt(String followerCnt){
		this.followerCnt = followerCnt;
	}
	
	public  String	getFollowerCnt(){
		return followerCnt;
	}
	
	public  void	setFollowYn(String followYn){
		this.followYn = followYn;
	}
	
	public  String	getFollowYn(){
		return followYn;
	}
	
	public void setServiceFollowFlg(String serviceFollowFlg) {
		this.serviceFollowFlg = serviceFollowFlg;
	}
	public String getServiceFollowFlg() {
		return serviceFollowFlg;
	}
	
	
}
