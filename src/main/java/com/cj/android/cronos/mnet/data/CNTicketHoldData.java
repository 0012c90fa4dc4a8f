/*
 * Holds one owned pass record for display. It covers the payment and product names, price,
 * remaining count, purchase and expiry dates, B2B flag and coupon state, event kind and the next
 * automatic payment date. It also carries a promotional link, title and description. Each setter
 * stores its value as given, with no checks or conversion, so dates stay as raw strings and counts
 * stay as plain ints. Until they are set, the ten fields at the top read as null or 0 and the link
 * reads as null.
 */
package com.cj.android.cronos.mnet.data;

/**
 * 
 * 보유 이용권 조회 정보 데이터 셋
 * 
 */

public class CNTicketHoldData {
	/**
	 * These fields are package-private, so classes in this package can read or write them
	 * directly, without going through the setters.
	 */
	String	payname;		// 결제명
	String	prodname; 		// 상품명
	int		price; 			// 대금
	int		remaincnt; 		// 잔여 이용건
	String	regdate; 		// 구매일
	String	cexpdate; 		// 만료일 (일시)
	int		b2bflag; 		// B2B 여부
	String	eventKind; 		// 이벤트
	int		b2bcouponstate; // B2B 쿠폰 상태
	String	nextpaydate; 	// 자동결제 예정일
	
	public String getPayname() { return payname; }
	public void setPayname(String payname) { this.payname = payname; }
	
	public String getProdname() { return prodname; }
	public void setProdname(String prodname) { this.prodname = prodname; }
	
	public int getPrice() { return price; }
	public void setPrice(int price) { this.price = price; }
	
	public int getRemaincnt() { return remaincnt; }
	public void setRemaincnt(int remaincnt) { this.remaincnt = remaincnt; }
	
	public String getRegdate() { return regdate; }
	public void setRegdate(String regdate) { this.regdate = regdate; }
	
	public String getCexpdate() { return cexpdate; }
	public void setCexpdate(String cexpdate) { this.cexpdate = cexpdate; }
	
	public int getB2bflag() { return b2bflag; }
	public void setB2bflag(int b2bflag) { this.b2bflag = b2bflag; }
	
	public String getEventKind() { return eventKind; }
	public void setEventKind(String eventKind) { this.eventKind = eventKind; }
	
	public int getB2bcouponstate() { return b2bcouponstate; }
	public void setB2bcouponstate(int b2bcouponstate) { this.b2bcouponstate = b2bcouponstate; }
	
	public String getNextpaydate() { return nextpaydate; }
	public void setNextpaydate(String nextpaydate) { this.nextpaydate = nextpaydate; }
	
	
	
	/**
	 * 
	 * 홍보 링크 URL
	 * 
	 */
	private String mLinkUrl = null;
	
	public String getLinkUrl() {
		return mLinkUrl;
	}
	public void setLinkUrl(String mLinkUrl) {
		this.mLinkUrl = mLinkUrl;
	}
	
	/**
	 * 
	 * 홍보 제목
	 * 
	 */
	private String mTitle = "";
	
	public String getTitle() {
		return mTitle;
	}
	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	
	/**
	 * 
	 * 홍보 설명
	 * 
	 */
	private String mDescription = "";
	
	public String getDescription() {
		return mDescription;
	}
	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}
}
