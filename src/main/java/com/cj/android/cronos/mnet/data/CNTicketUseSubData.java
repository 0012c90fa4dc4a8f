/*
 * Describes one pass inside a rate plan: its key, package id, name and type, what remains of it in
 * uses or days, its use and expiry dates, and several display texts. It is the element type of the
 * list held by CNTicketUseData. Setters store values as given, without checks. Dates, period and
 * time stay unparsed strings, ints read as 0 and strings read as null until set.
 */
package com.cj.android.cronos.mnet.data;

/**
 * 
 * 보유 이용권 조회 정보 데이터 셋
 * 
 */

public class CNTicketUseSubData {
	/**
	 * These fields are package-private, so other classes in this package may fill them directly
	 * and skip the setters.
	 */
	String	chargeNo;			// 이용권 키
	int		packageId; 			// 패키지 ID
	String	packageName; 		// 패키지 명
	int		packageType; 		// 패키지 타입
	int		remainAccessCount; 	// 남은 이용건수 or 곡수
	String	consumeDate; 		// 사용일
	String	expDate; 			// 만료일
	/**
	 * Kept apart from expDate, and nothing here derives one from the other, so whoever fills this
	 * object must set both.
	 */
	int		remainDateCount; 	// 남은 일수 
	String	smartFree; 			// 스마트폰 프리
	String	productName; 		// 상품 명 
	String	item; 				// 사용중인 패키지 상품명
	String	period; 			// 기간
	String	timed; 				// 시간 
	
	public String getChargeNo() { return chargeNo; }
	public void setChargeNo(String chargeNo) { this.chargeNo = chargeNo; }
	
	public int getPackageId() { return packageId; }
	public void setPackageId(int packageId) { this.packageId = packageId; }
	
	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	
	public int getPackageType() { return packageType; }
	public void setPackageType(int packageType) { this.packageType = packageType; }
	
	public int getRemainAccessCount() { return remainAccessCount; }
	public void setRemainAccessCount(int remainAccessCount) { this.remainAccessCount = remainAccessCount; }
	
	public String getConsumeDate() { return consumeDate; }
	public void setConsumeDate(String consumeDate) { this.consumeDate = consumeDate; }
	
	public String getExpDate() { return expDate; }
	public void setExpDate(String expDate) { this.expDate = expDate; }
	
	public int getRemainDateCount() { return remainDateCount; }
	public void setRemainDateCount(int remainDateCount) { this.remainDateCount = remainDateCount; }
	
	public String getSmartFree() { return smartFree; }
	public void setSmartFree(String smartFree) { this.smartFree = smartFree; }
	
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	
	public String getItem() { return item; }
	public void setItem(String item) { this.item = item; }
	
	public String getPeriod() { return period; }
	public void setPeriod(String period) { this.period = period; }
	
	public String getTimed() { return timed; }
	public void setTimed(String timed) { this.timed = timed; }
}
