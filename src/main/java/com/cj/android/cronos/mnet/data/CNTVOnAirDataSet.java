/*
 * Holds one on-air schedule entry together with its artist items and blog entries. The entry
 * covers broadcast date, time and run length, program code, episode, names and intro, grade,
 * channel, free-broadcast values and ordering. Every field starts null and every setter stores its
 * argument as given, so a new instance reports null everywhere until it is filled. Date and time
 * are kept both split (broymd, brohhmm) and combined (broymdhm), and nothing here keeps them
 * consistent. Whoever fills the object must set all three so that they agree.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNTVOnAirDataSet  implements CNBaseDataSet {
	// 방영일자
	private String broymd = null;
	// 방영시간
	private String brohhmm = null;
	// 프로그램 코드
	private String pgmcd = null;
	// 프로그램 회차
	private String pgmseq = null;
	// 프로그램 이름
	private String pgmnm = null;
	// 부제목
	private String subtitle = null;
	// 방영분
	private String brorun = null;
	// 방영일시
	private String broymdhm = null;
	// 트레일러 id
	private String trailerid = null;
	// 클립 id
	private String clipid = null;
	// 이미지 URL
	private String imgurl = null;
	// 공식홈페이지 URL
	private String official_homepage_url = null;
	// 프로그램 id
	private String programid = null;
	// 프로그램 제목
	private String programtitle = null;
	// 프로그램 소개
	private String programintro = null;
	// 시청등급
	private String programgrade = null;	
	// 채널
	private String chnl = null;
	// 무료방영 여부
	private String freeonair = null;
	// 무료방영 메세지
	private String freeonairmsg = null;
	// 정렬순서
	private String ord = null;
	// 온에어 여부
	private String onairflag = null;
	// 아티스트 정보
	private ArrayList<CNArtistItem> artistItems = null;
	// Blog정보
	private ArrayList<CNBaseDataSet> blogInfo = null;
	
			
	
	/**
	 * The freeonair and freeonairmsg accessors come ahead of the others. The two values are stored
	 * independently, so a message may be present while the flag is null, or the other way round.
	 */
	public String getFreeonair() {
		return freeonair;
	}
	public void setFreeonair(String freeonair) {
		this.freeonair = freeonair;
	}

	public String getFreeonairmsg() {
		return freeonairmsg;
	}

	public void setFreeonairmsg(String freeonairmsg) {
		this.freeonairmsg = freeonairmsg;
	}

	public String getBroymd() {
		return broymd;
	}
	
	public void setBroymd(String broymd) {
		this.broymd = broymd;
	}
	
	public String getBrohhmm() {
		return brohhmm;
	}
	
	public void setBrohhmm(String brohhmm) {
		this.brohhmm = brohhmm;
	}
	
	public String getPgmcd() {
		return pgmcd;
	}
	
	public void setPgmcd(String pgmcd) {
		this.pgmcd = pgmcd;
	}
	
	public String getPgmseq() {
		return pgmseq;
	}
	
	public void setPgmseq(String pgmseq) {
		this.pgmseq = pgmseq;
	}
	
	public String getPgmnm() {
		return pgmnm;
	}
	
	public void setPgmnm(String pgmnm) {
		this.pgmnm = pgmnm;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public String getBrorun() {
		return brorun;
	}
	
	public void setBrorun(String brorun) {
		this.brorun = brorun;
	}
	
	/**
	 * The combined date-time is not derived from broymd and brohhmm; reading it returns only what
	 * setBroymdhm last stored.
	 */
	public String getBroymdhm() {
		return broymdhm;
	}
	
	public void setBroymdhm(String broymdhm) {
		this.broymdhm = broymdhm;
	}
	
	public String getTrailerid() {
		return trailerid;
	}
	
	public void setTrailerid(String trailerid) {
		this.trailerid = trailerid;
	}
	
	public String getClipid() {
		return clipid;
	}
	
	public void setClipid(String clipid) {
		this.clipid = clipid;
	}
	
	public String getImgurl() {
		return imgurl;
	}
	
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	
	public String getOfficial_homepage_url() {
		return official_homepage_url;
	}
	
	public void setOfficial_homepage_url(String official_homepage_url) {
		this.official_homepage_url = official_homepage_url;
	}
	
	public String getProgramid() {
		return programid;
	}
	
	public void setProgramid(String programid) {
		this.programid = programid;
	}
	
	public String getProgramtitle() {
		return programtitle;
	}
	
	public void setProgramtitle(String programtitle) {
		this.programtitle = programtitle;
	}
	
	public String getProgramintro() {
		return programintro;
	}
	
	public void setProgramintro(String programintro) {
		this.programintro = programintro;
	}
	
	public String getProgramgrade() {
		return programgrade;
	}
	
	public void setProgramgrade(String programgrade) {
		this.programgrade = programgrade;
	}

	
	public String getChnl() {
		return chnl;
	}
	
	public void setChnl(String chnl) {
		this.chnl = chnl;
	}

	/**
	 * The sort order is text: "2" compares after "10" as strings, so convert it to a number before
	 * sorting entries numerically.
	 */
	public String getOrd() {
		return ord;
	}

	public void setOrd(String ord) {
		this.ord = ord;
	}

	/**
	 * Holds whatever text the caller stores; no value is interpreted here.
	 */
	public String getOnairflag() {
		return onairflag;
	}

	public void setOnairflag(String onairflag) {
		this.onairflag = onairflag;
	}

	/**
	 * Returns the stored list reference itself, or null, so changes to it are shared with whoever
	 * set it.
	 */
	public ArrayList<CNArtistItem> getArtistItemList() {
		return artistItems;
	}
	
	public void setArtistItemList(ArrayList<CNArtistItem> artistItemList	) {
		artistItems = artistItemList;
	}

	/**
	 * Blog entries are typed only as CNBaseDataSet, so readers must cast each element to its
	 * concrete type. This differs from CNTVProgramInfoDataSet, which holds a single CNBlogInfo.
	 */
	public void setBlogInfo(ArrayList<CNBaseDataSet> blogInfo) {
		this.blogInfo = blogInfo;
	}
	
	public ArrayList<CNBaseDataSet> getBlogInfo() {
		return blogInfo;
	}
}
