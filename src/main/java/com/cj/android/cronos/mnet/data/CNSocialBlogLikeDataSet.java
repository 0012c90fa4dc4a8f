/*
 * Holds one like record as thirteen fields: twelve Strings and one nested CNBaseDataSet. Each
 * field has a setter that stores the argument as given and a getter that returns it, and there is
 * no other logic. Fields start null, so an unset value reads back as null.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialBlogLikeDataSet implements CNBaseDataSet {

	private String        mcode				= null;
	private String		  userTitle			= null;
	private String		  cateCd			= null;
	private String		  contentNo			= null;
	/**
	 * Typed as the interface, so it can hold any CNBaseDataSet implementation, such as
	 * CNSocialMetaInfoArtist or CNSocialMetaInfoConcert. Callers must test the runtime type before
	 * casting. The object is kept by reference, so changes made to it elsewhere are visible here.
	 */
	private	CNBaseDataSet metaInfo			= null;
	private String		  createDt			= null;
	private String		  userCateCd		= null;
	private	String		  userContentNo		= null;
	private String		  userUrl			= null;
	private String		  userId			= null;
	private String		  imgUser			= null;
	private String		  imgDefaultUser	= null;
	private String		  logSq				= null;

	
	
	/**
	 * The one-line accessors behave the same as the multi-line ones: each only stores or returns
	 * its own field.
	 */
	public void setMcode(String mcode){this.mcode = mcode;}
	public String getMcode(){return mcode;}
	
	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}
	public String getUserTitle() {
		return userTitle;
	}
	
	public void setCateCd(String cateCd){this.cateCd = cateCd;}
	public String getCateCd(){return cateCd;}
	
	public void setContentNo(String contentNo){this.contentNo = contentNo;	}
	public String getContentNo(){return	contentNo;}
	
	public void setMetaInfo(CNBaseDataSet metaInfo){this.metaInfo = metaInfo;}
	public CNBaseDataSet getMetaInfo(){return metaInfo;}
	
	/**
	 * createDt is kept as a String, so no date parsing or format check happens in this class.
	 */
	public void setCreateDt(String createDt){this.createDt = createDt;}
	public String getCreateDt(){return createDt;	}
	
	public void setUserCateCd(String userCateCd){this.userCateCd = userCateCd;}
	public String getUserCateCd(){return userCateCd;}
	
	public void setUserContentNo(String userContentNo){this.userContentNo = userContentNo;	}
	public String getUserContentNo(){return	userContentNo;}
	
	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}
	public String getUserUrl() {
		return userUrl;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserId() {
		return userId;
	}
	
	public void setImgUser(String imgUser) {
		this.imgUser = imgUser;
	}
	public String getImgUser() {
		return imgUser;
	}
	
	public void setImgDefaultUser(String imgDefaultUser) {
		this.imgDefaultUser = imgDefaultUser;
	}
	public String getImgDefaultUser() {
		return imgDefaultUser;
	}
	public void setLogSq(String logSq) {
		this.logSq = logSq;
	}
	public String getLogSq() {
		return logSq;
	}
	
	
}
