/*
 * Holds concert metadata as nine String fields, each with a plain setter and getter and nothing
 * else. The class implements CNBaseDataSet, so an instance fits the generic metadata slots of the
 * other data sets. Every value reads back as null until its setter is called.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSocialMetaInfoConcert implements CNBaseDataSet{
	
	private	String	cateCd		= null;
	private	String	conTitle	= null;
	/**
	 * conSDate and conEDate are independent strings. This class does not parse them or check that
	 * the start comes before the end.
	 */
	private	String	conSDate	= null;
	private	String	conEDate	= null;
	private	String	concertId	= null;
	private	String	lstFlag		= null;
	/**
	 * conArtist holds one string, not a list or an artist record, so it has no link to
	 * CNSocialMetaInfoArtist.
	 */
	private	String	conArtist	= null;
	private	String	conWhere	= null;
	private	String	imgConcert	= null;
	
	public void setCateCd(String cateCd) {
		this.cateCd = cateCd;
	}
	
	public String getCateCd() {
		return cateCd;
	}
	
	public void setConTitle(String conTitle) {
		this.conTitle = conTitle;
	}
	
	public String getConTitle() {
		return conTitle;
	}
	
	public void setConSDate(String conSDate) {
		this.conSDate = conSDate;
	}
	
	public String getConSDate() {
		return conSDate;
	}
	
	public void setConEDate(String conEDate) {
		this.conEDate = conEDate;
	}
	
	public String getConEDate() {
		return conEDate;
	}
	
	public void setConcertId(String concertId) {
		this.concertId = concertId;
	}
	
	public String getConcertId() {
		return concertId;
	}

	public void setLstFlag(String lstFlag) {
		this.lstFlag = lstFlag;
	}
	
	public String getLstFlag() {
		return lstFlag;
	}
	
	public void setConArtist(String conArtist) {
		this.conArtist = conArtist;
	}
	
	public String getConArtist() {
		return conArtist;
	}
	
	public void setConWhere(String conWhere) {
		this.conWhere = conWhere;
	}
	
	public String getConWhere() {
		return conWhere;
	}
	
	public void setImgConcert(String imgConcert) {
		this.imgConcert = imgConcert;
	}
	
	public String getImgConcert() {
		return imgConcert;
	}

}
