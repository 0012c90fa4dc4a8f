/*
 * Holds one entry of a favourite-video list: the entry's strings, a nested meta-info object and a
 * local selection flag. Getters return what the setters stored, without checks. metaInfo stays
 * null until setMetaInfo runs.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNMyFavoriteVodListDataSet implements CNBaseDataSet{
	private String  vodSq                               = null;
	private String  createDt                   			= null;
	private String  vodNm                               = null;
	private String  vodGb                               = null;
	private String  vodId                               = null;
	
	/**
	 * Starts false for each new entry and changes only through setSelect; no other method here
	 * reads or writes it.
	 */
	private boolean select								= false;
	
	private CNMyFavoriteVodMetaInfoDataSet metaInfo		= null;

	public String getVodSq() {
		return vodSq;
	}

	public void setVodSq(String vodSq) {
		this.vodSq = vodSq;
	}

	public String getCreateDt() {
		return createDt;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public String getVodNm() {
		return vodNm;
	}

	public void setVodNm(String vodNm) {
		this.vodNm = vodNm;
	}

	public String getVodGb() {
		return vodGb;
	}

	public void setVodGb(String vodGb) {
		this.vodGb = vodGb;
	}

	public String getVodId() {
		return vodId;
	}

	public void setVodId(String vodId) {
		this.vodId = vodId;
	}

	public CNMyFavoriteVodMetaInfoDataSet getMetaInfo() {
		return metaInfo;
	}

	/**
	 * Stores the reference, so later changes to the passed object show through getMetaInfo.
	 */
	public void setMetaInfo(CNMyFavoriteVodMetaInfoDataSet metaInfo) {
		this.metaInfo = metaInfo;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean isSelect) {
		this.select = isSelect;
	}
	
	
}
