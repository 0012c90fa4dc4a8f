/*
 * Holds the paging numbers shared by the search result classes that extend it: totalCount, srow,
 * erow, psize and pnum. All are ints that start at zero and are stored unchanged; no method checks
 * that they agree with each other.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

public class CNSearchBaseDataSet implements CNBaseDataSet {

	private int totalCount = 0;
	private int srow = 0;
	private int erow = 0;
	private int psize = 0;
	private int pnum = 0;
	
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public int getSrow() {
		return srow;
	}
	public void setSrow(int srow) {
		this.srow = srow;
	}
	public int getErow() {
		return erow;
	}
	public void setErow(int erow) {
		this.erow = erow;
	}
	public int getPsize() {
		return psize;
	}
	public void setPsize(int psize) {
		this.psize = psize;
	}
	public int getPnum() {
		return pnum;
	}
	public void setPnum(int pnum) {
		this.pnum = pnum;
	}



}
