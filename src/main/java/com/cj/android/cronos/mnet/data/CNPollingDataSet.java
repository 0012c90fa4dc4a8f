/*
 * Carries one parsed polling entry: a type string, a message, a count and a sequence number. The
 * strings start null and the two ints start at zero, so a zero may be a real value or one that was
 * never set.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

/**
 * 폴링 파싱 Data객체
 */
public class CNPollingDataSet implements CNBaseDataSet {
	
	/**
	 * type
	 */
	private String type = null;
	/**
	 * 내용
	 */
	private String message = null;
	/**
	 * 카운트
	 */
	private int count = 0;
	/**
	 * 시퀀스 번호
	 */
	private int seq_no = 0;
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSeq_no(int seq_no) {
		this.seq_no = seq_no;
	}

	public int getSeq_no() {
		return seq_no;
	}

}
