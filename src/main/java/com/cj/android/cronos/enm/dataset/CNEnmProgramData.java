package com.cj.android.cronos.enm.dataset;

import com.cj.android.cronos.enm.datahandler.CNBaseDataSet;

/**
 * One entry of the program list. Strings stay null and the flag stays false until they are set.
 */
public class CNEnmProgramData implements CNBaseDataSet {
	
	/**
	 * The list parser copies this from "seq", or uses 0 when the key is absent.
	 */
	private int seq = 0 ;
	private String programId = null ;
	private String programTitle = null ;
	private String programThumbnailURL = null ;	
	private String programThumbnailURL2 = null ;
	/**
	 * The list parser sets this from "special_flag". It is true only for "Y" in either case.
	 */
	private boolean isProgramUpodated = false ;
		
	public CNEnmProgramData() {
	}

	/**
	 * 데이터 순서 얻기
	 * @return
	 */
	public int getSeq() {
		return seq;
	}

	/**
	 * 데이터 순서 설정
	 * @param seq
	 */
	public void setSeq(int seq) {
		this.seq = seq;
	}

	/**
	 * 프로그램 아이디 얻기
	 * @return
	 */
	public String getProgramId() {
		return programId;
	}

	/**
	 * 프로그램 타이틀 얻기
	 * @return
	 */
	public String getProgramTitle() {
		return programTitle;
	}

	/**
	 * 프로그램 썸네일 URL 얻기
	 * @return
	 */
	public String getProgramThumbnailURL() {
		return programThumbnailURL;
	}
	
	/**
	 * 프로그램 썸네일 URL 얻기
	 * @return
	 */
	public String getProgramThumbnailURL2() {
		return programThumbnailURL2;
	}

	/**
	 * 프로그램 업데이트 여부 얻기
	 * @return
	 */
	public boolean isProgramUpodated() {
		return isProgramUpodated;
	}
	
	/**
	 * 프로그램 아이디 설정
	 * @param programId
	 */
	public void setProgramId(String programId) {
		this.programId = programId;
	}
	
	/**
	 * 프로그램 타이틀 설정
	 * @param programTitle
	 */

	public void setProgramTitle(String programTitle) {
		this.programTitle = programTitle;
	}
	
	
	/**
	 * 프로그램 썸네일 URL 설정
	 */
	public void setProgramThumbnailURL(String programThumbnailURL) {
		this.programThumbnailURL = programThumbnailURL;
	}
	
	
	/**
	 * 프로그램 썸네일 URL 설정
	 */
	public void setProgramThumbnailURL2(String programThumnailURL2) {
		this.programThumbnailURL2 = programThumnailURL2;
	}
	
	

	/**
	 * 프로그램 업데이트 여부 설정
	 * @param isProgramUpodated
	 */
	public void setProgramUpodated(boolean isProgramUpodated) {
		this.isProgramUpodated = isProgramUpodated;
	}

}
