/*
 * Holds one program entry combined with a single clip's identity, episode, part and title. It has
 * eighteen private String fields, each with a getter and setter and no logic. The like, popularity
 * and view counts are text, so any arithmetic or numeric comparison needs conversion by the
 * caller. That caller must also handle null and non-numeric values. All fields start null.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNTVProgramClipListDataSet implements CNBaseDataSet {	
	private String programid = null;
	private String programnm = null;
	private String programtypecd = null;
	private String programenm = null;	
	private String broadcastinfo = null;
	private String genrecd = null;
	private String genrenm = null;
	private String subgenrecd = null;
	private String subgenrenm = null;
	/**
	 * The accessors are getOfficial_hompage_url and setOfficial_hompage_url, unlike
	 * getOfficial_homepage_url in CNTVOnAirDataSet, so code handling both classes must call each
	 * by its own name.
	 */
	private String official_hompage_url = null;
	
	/**
	 * Counts stored as text compare by character: "1200" sorts before "999" as strings, so parse
	 * them before ranking.
	 */
	private String likecnt = null;
	private String popularcnt = null;
	private String viewcnt = null;
	private String imgurl = null;
	/**
	 * The clip fields describe a single clip, so one instance carries at most one clip per program
	 * entry.
	 */
	private String clipid = null;
	private String clipepisode = null;
	private String clippart = null;
	private String cliptitle = null;
	
	
	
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
	public String getProgramtypecd() {
		return programtypecd;
	}
	public void setProgramtypecd(String programtypecd) {
		this.programtypecd = programtypecd;
	}
	public String getProgramenm() {
		return programenm;
	}
	public void setProgramenm(String programenm) {
		this.programenm = programenm;
	}
	public String getBroadcastinfo() {
		return broadcastinfo;
	}
	public void setBroadcastinfo(String broadcastinfo) {
		this.broadcastinfo = broadcastinfo;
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
	public String getOfficial_hompage_url() {
		return official_hompage_url;
	}
	public void setOfficial_hompage_url(String official_hompage_url) {
		this.official_hompage_url = official_hompage_url;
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
	public String getClipid() {
		return clipid;
	}
	public void setClipid(String clipid) {
		this.clipid = clipid;
	}
	public String getClipepisode() {
		return clipepisode;
	}
	public void setClipepisode(String clipepisode) {
		this.clipepisode = clipepisode;
	}
	public String getClippart() {
		return clippart;
	}
	public void setClippart(String clippart) {
		this.clippart = clippart;
	}
	public String getCliptitle() {
		return cliptitle;
	}
	public void setCliptitle(String cliptitle) {
		this.cliptitle = cliptitle;
	}
	
	
	
}
