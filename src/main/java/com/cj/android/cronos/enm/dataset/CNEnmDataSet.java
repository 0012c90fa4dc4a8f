package com.cj.android.cronos.enm.dataset;

import com.cj.android.cronos.enm.datahandler.CNBaseDataSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Envelope for one API response: result code, message, paging counts and the parsed item list.
 */
public class CNEnmDataSet implements CNBaseDataSet {
	
	private String resultCode = null ;
	private String message = null ;
	private int totalCnt = 0 ;	
	private int pageCnt = 0 ;
	
	private ArrayList<CNBaseDataSet> datas = null ;
	
	public CNEnmDataSet() {
		datas = new ArrayList<CNBaseDataSet>() ;
		
	}
		
	/**
	 * Result Code 얻기
	 * @return
	 */
	public String getResultCode() {
		return resultCode ;
	}
	/**
	 * Result Code 설정
	 * @param resultCode
	 */
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode ;
	}
	/**
	 * 메세지 얻기
	 * @return
	 */
	public String getMessage() {
		return message ;
	}
	/**
	 * 메세지 설정
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message ;
	}
	/**
	 * 지원 데이터 총 개수 얻기
	 * @return
	 */
	public int getTotalCnt() {
		return totalCnt ;
	}
	/**
	 * 지원 데이터 총 개수 설정
	 * @param totalCnt
	 */
	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt ;
	}
	/**
	 * 지원 데이터 페이지 개수 얻기
	 * @return
	 */
	public int getPageCnt() {
		return pageCnt ;
	}
	/**
	 * 지원 데이터 페이지 개수 설정
	 * @param pageCnt
	 */
	public void setPageCnt(int pageCnt) {
		this.pageCnt = pageCnt ;
	}
	/**
	 * 데이터 셋 배열 얻기
	 * @return
	 */
	public ArrayList<CNBaseDataSet> getDatas() {
		return datas ;
	}
	/**
	 * 데이터 셋 배열 설정
	 * @param arrData
	 */
	public void setDatas(ArrayList<CNBaseDataSet> arrData) {
		// Stores the list as given. The parsers pass null when the response has no data array, so
		// getDatas() can then return null.
		this.datas = arrData ;
	}
	
	/**
	 * 데이터 추가 
	 * @param data
	 */
	public void addDataSet(CNEnmPollingData data) {
		// Null items are skipped. Only polling entries can be added this way.
		if (data != null) datas.add(data) ;
	}
	
	/**
	 * 요청한 index위치의 dataset을 얻는다 
	 * 해당데이타 없을경우 null 반환 
	 * @param index
	 * @return
	 */
	public CNBaseDataSet getDataSet(int index) {
				
		// An index out of range returns null instead of throwing.
		CNBaseDataSet retriveddataset = null ;
		
		try {
			retriveddataset = datas.get(index) ;
			
		}catch(Exception e) {
		}		
					
		return retriveddataset ; 
	}
	
	/**
	 * 요청한 Data와 일치한 DataSet을 얻는다 
	 * 해당데이타 없을경우 null 반환 
	 * @param data
	 * @return
	 */
	public CNBaseDataSet getDataSet(CNBaseDataSet data) {
		
		CNBaseDataSet retriveddataset = null ;
		
		try {
			
			// Matching calls equals on the argument, so the first element it accepts is returned.
			// A null argument returns null.
			Iterator<CNBaseDataSet> iter = datas.iterator() ;
			
			while(iter.hasNext() ) {
				retriveddataset = iter.next() ;
				if (data.equals(retriveddataset)) return retriveddataset ;
			}
			
		}catch(Exception e) {
		}		
					
		return null ; 
	}
	

}
