package com.cj.android.cronos.enm.dataset;

import com.cj.android.cronos.enm.datahandler.CNBaseDataSet;
import com.cj.android.cronos.log.CNCronosLog;

/**
 * One polling entry. Type, code and index are taken from the '|'-separated msg_data string.
 */
public class CNEnmPollingData implements CNBaseDataSet {
	
	private int seqNo=0 ;
	private String type = null ;				// 데이터 타입
	private String code= null ;				// 데이터 값
	private int index = 0  ;					// 선택된 동영상 인덱스
	
	private String message = null ;
	
	private int count = 0 ;				// 폴링 실행 횟수
	 

	/**
	 * 타입 얻기
	 * @return
	 */
	public String getType() {
		return type ;
	}
	
	/**
	 * 코드 얻기
	 * @return
	 */
	public String getCode() {
		return code ;
	}
	
	/**
	 * 메세지 얻기
	 * @return
	 */
	public String getMessage() {
		return this.message ;
	}
	/**
	 * 메세지 설정
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message ; 
	}
	
	/**
	 * 데이터 설정 < 구분자 '|' 사용함>
	 * @param messageData
	 */
	public void setData(String messageData) {	
		
		if (CNCronosLog.isDebugLevel()) CNCronosLog.d("messageData : " + messageData) ;
		
		if (messageData != null ) {
			
			messageData.split("|") ;
			
			// The pipe is escaped because split takes a regular expression.
			String arrCodes[] = messageData.split("\\|") ;
		
			
			// Null or single-field input leaves type, code and index unchanged.
			if (arrCodes.length > 1) {
				
				switch(arrCodes.length ){
				case 2:
					type = arrCodes[0] ;
					code = null ;
					// With two fields the number is treated as 1-based, so "A|3" gives index 2.
					// With three fields it is kept as is, so "A|B|3" gives 3. A non-numeric last
					// field throws NumberFormatException.
					index = Integer.parseInt(arrCodes[1])-1 ;	 
					break;
				case 3: 
					type = arrCodes[0] ;
					code = arrCodes[1] ;
					index = Integer.parseInt(arrCodes[2]) ;	 
					break;
				default :
					// More than three fields clears type and code and sets index to -1.
					type = null ;
					code = null ;
					index = -1 ; // 오류 
					break ;			
				}
				 
				 
			}			
		}
	}
	
	public int getCount() {
		return count ;
	}
	
	public void setCount(int count) {
		this.count = count ;
	}
	
	/**
	 * 시퀀스 번호 설정 
	 * @param seq_no
	 */
	public void setSeqNo(int seq_no) {
		seqNo = seq_no ;
	}
	
	/**
	 * 시퀀스 번호 얻기
	 * @return
	 */
	public int getSeqNo() {
		return seqNo ; 
	}
	
	/**
	 * 요청 아이템 인덱스 얻기 
	 * @return
	 */
	public int getIndex() {
		return index ;		
	}
	
	/**
	 * 요청 아이템 인덱스 설정하기
	 * @param index
	 */
	public void setIndex(int index) {
		this.index = index ;
	}
	
}
