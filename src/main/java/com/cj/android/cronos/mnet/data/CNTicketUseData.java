/*
 * Groups one rate plan's key, name, B2B purchase state and event kind with the list of its passes,
 * each a CNTicketUseSubData. setSubList keeps the caller's list itself, so later changes to that
 * list show through getSubList. The list is null until it is set.
 */
package com.cj.android.cronos.mnet.data;

import java.util.ArrayList;

/**
 * 
 * 보유 이용권 조회 정보 데이터 셋
 * 
 */

public class CNTicketUseData {
	String	                        chargeNo; 		// 요금제 키
	String	                        packageName; 	// 요금제명
	int		                        b2bState; 		// B2B 구매 이용권 상태
	String	                        eventKind; 		// 이벤트
	ArrayList<CNTicketUseSubData>	subList; 		// 리스트
	
	public String getChargeNo() { return chargeNo; }
	public void setChargeNo(String chargeNo) { this.chargeNo = chargeNo; }
	
	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	
	public int getB2bState() { return b2bState; }
	public void setB2bState(int b2bState) { this.b2bState = b2bState; }
	
	public String getEventKind() { return eventKind; }
	public void setEventKind(String eventKind) { this.eventKind = eventKind; }
	
	public ArrayList<CNTicketUseSubData> getSubList() { return subList; }
	public void setSubList(ArrayList<CNTicketUseSubData> subList) { this.subList = subList; }
}
