/*
 * Holds one parsed API response: the constructor keeps the result code and root JSON in the
 * parent, then fills paging counters from the root's "data" object. The API result code and
 * message are never set here, so they keep their defaults until a caller sets them.
 */
package com.cj.android.cronos.youtube.datahandler;

import org.json.JSONObject;

public class CNYoutubeJsonDataSet extends CNJsonDataSet{

	
	/**
	 * MEL 결과 코드 - 성공
	 */
	public static final String API_RESULT_CODE_SUCCESS = "S0000";
	/**
	 * MEL 결과 코드 - 실패(일반적)
	 */
	public static final String API_RESULT_CODE_FAIL_GENERAL = "EGE00";
	/**
	 * MEL 결과 코드 - 정기 점검
	 */
	public static final String API_RESULT_CODE_ROUTINE_INSPECTION = "EGE01";
	 
	/**
	 * Starts as the success code; nothing in this class changes it, so callers must call
	 * setApiResultCode to record a failure.
	 */
	private String apiResultCode = API_RESULT_CODE_SUCCESS;
	
	private int totalResults = 0;
	private int startIndex = 1;
	/**
	 * Stays 20 only when the response or its "data" object is missing; when "data" exists but
	 * lacks itemsPerPage, parsePagingInfo stores 0 instead.
	 */
	private int itemsPrePage = 20;
	private String message = null; 
		
	public CNYoutubeJsonDataSet(int resultCode, JSONObject jsonObj) {
		
		super(resultCode, jsonObj);
		
		if(jsonObj != null) {
			
			// optJSONObject returns null when "data" is absent or not an object, and
			// parsePagingInfo then leaves every paging default untouched.
			JSONObject dataJsonObj = jsonObj.optJSONObject("data");
			
			
			parsePagingInfo(dataJsonObj);
			
		}
		
		 
	}
	
	/**
	 * Paging 정보에 대한 Json을 파싱한다.
	 * @param jsonObj
	 */
	private void parsePagingInfo (JSONObject jsonObj){
		
		if(jsonObj != null) {
			setTotalResults(jsonObj.optInt(KEY_JSON_TOTALRESULTS, 0));
			setStartIndex(jsonObj.optInt(KEY_JSON_STARTINDEX, 1));
			setItemsPrePage(jsonObj.optInt(KEY_JSON_ITEMSPERPAGE, 0));
		}
	}
	

	public String getApiResultCode() {
		return apiResultCode;
	}

	public void setApiResultCode(String apiResultCode) {
		this.apiResultCode = apiResultCode;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getItemsPrePage() {
		return itemsPrePage;
	}

	public void setItemsPrePage(int itemsPrePage) {
		this.itemsPrePage = itemsPrePage;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	
}
