/*
 * Holds the details of one program: identity, on-air flag, type, broadcast text, intro, genre and
 * sub-genre, homepage URL, counts, image URL and one blog info object. All sixteen String fields
 * and the blog field are protected and start null. Subclasses may therefore set them directly,
 * while other code goes through the setters, none of which validate their input.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNTVProgramInfoDataSet implements CNBaseDataSet {
    protected String programid = null;
    protected String  programnm = null;
	protected String onairflg = null;
	protected String programtypecd = null;
	protected String programtypenm = null;
	protected String broadcastinfo = null;
	protected String programintro = null;
	/**
	 * Codes come paired with names (genrecd/genrenm, subgenrecd/subgenrenm,
	 * programtypecd/programtypenm); nothing here keeps a pair consistent, so update both together.
	 */
	protected String genrecd = null;
	protected String genrenm = null;
	protected String subgenrecd = null;
	protected String subgenrenm = null;
	protected String officialhomepageurl = null;
	/**
	 * Counts are text; parse them, allowing for null, before adding or comparing them numerically.
	 */
	protected String likecnt = null;
	protected String popularcnt = null;
	protected String viewcnt = null;
	protected String imgurl = null;
	protected CNBlogInfo blogInfo = null;
	
	public String getProgramid() {
		return programid;
	}
	public void setProgramid(String programid) {
		this.programid = programid;
	}
	public String getProgramnm() {
		return programnm;
	}
	public void setProgramnm(String programnm) {
		this.programnm = programnm;
	}
	public String getOnairflg() {
		return onairflg;
	}
	public void setOnairflg(String onairflg) {
		this.onairflg = onairflg;
	}
	public String getProgramtypecd() {
		return programtypecd;
	}
	public void setProgramtypecd(String programtypecd) {
		this.programtypecd = programtypecd;
	}
	public String getProgramtypenm() {
		return programtypenm;
	}
	public void setProgramtypenm(String programtypenm) {
		this.programtypenm = programtypenm;
	}
	public String getBroadcastinfo() {
		return broadcastinfo;
	}
	public void setBroadcastinfo(String broadcastinfo) {
		this.broadcastinfo = broadcastinfo;
	}
	public String getProgramintro() {
		return programintro;
	}
	public void setProgramintro(String programintro) {
		this.programintro = programintro;
	}
	public String getGenrecd() {
		return genrecd;
	}
	public void setGenrecd(String genrecd) {
		this.genrecd = genrecd;
	}
	public String getGenrenm() {
		return genrenm;
	}
	public void setGenrenm(String genrenm) {
		this.genrenm = genrenm;
	}
	public String getSubgenrecd() {
		return subgenrecd;
	}
	public void setSubgenrecd(String subgenrecd) {
		this.subgenrecd = subgenrecd;
	}
	public String getSubgenrenm() {
		return subgenrenm;
	}
	public void setSubgenrenm(String subgenrenm) {
		this.subgenrenm = subgenrenm;
	}
	public String getOfficialhomepageurl() {
		return officialhomepageurl;
	}
	public void setOfficialhomepageurl(String officialhomepageurl) {
		this.officialhomepageurl = officialhomepageurl;
	}
	public String getLikecnt() {
		return likecnt;
	}
	public void setLikecnt(String likecnt) {
		this.likecnt = likecnt;
	}
	public String getPopularcnt() {
		return popularcnt;
	}
	public void setPopularcnt(String popularcnt) {
		this.popularcnt = popularcnt;
	}
	public String getViewcnt() {
		return viewcnt;
	}
	public void setViewcnt(String viewcnt) {
		this.viewcnt = viewcnt;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	
	/**
	 * Returns the stored CNBlogInfo reference or null; this class keeps a single object where
	 * CNTVOnAirDataSet keeps a list.
	 */
	public CNBlogInfo getBlogInfo() {
		return blogInfo;
	}

	public void setBlogInfo(CNBlogInfo blogInfo) {
		this.blogInfo = blogInfo;
	}
	
}
