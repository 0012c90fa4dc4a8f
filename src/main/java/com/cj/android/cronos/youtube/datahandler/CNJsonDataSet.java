package com.cj.android.cronos.youtube.datahandler;

import org.json.JSONObject;

/**
 * CNApi 서버에서 jSon으로 받은 API결과를 처리하기 위한 클래스
 *
 */
public class CNJsonDataSet {
	
	/**
	 * Data Set Result Code - JSON 파싱 성공.
	 */
	public static final int DATASET_RESULT_CODE_SUCCESS = 1;
	/**
	 * Data Set Result Code - JSON 파싱 실패.
	 */
	public static final int DATASET_RESULT_CODE_FAIL = 2;
	/**
	 * Data Set Result Code - JSON 파싱 과정 중 취소.
	 */
	public static final int DATASET_RESULT_CODE_CALCEL = 3;
	/**
	 * Data Set Result Code - NO CONNECTION - 연결되어 있지 않음.
	 */
	public static final int DATASET_RESULT_CODE_NO_CONNECTION = 4;
	/**
	 * Data Set Result Code - BAD REQUEST
	 */
	public static final int DATASET_RESULT_CODE_BAD_REQUEST = 5;
	/**
	 * Data Set Result Code - SERVER ERROR
	 */
	public static final int DATASET_RESULT_CODE_SERVERERROR = 6;
	/**
	 * Data Set Result Code - Authroize 인증 실패시
	 */
	public static final int DATASET_RESULT_CODE_AUTH_EXPIRE = 7;
	/**
	 * Data Set Result Code Break - 파싱 이외의 작업 중에 Exception 발생시
	 */
	public static final int DATASET_RESULT_CODE_BREAK = 8;
	/**
	 * Data Set Result Code Parsing Error - JSON 파싱 중 과정 중 발생했으나 정의되지 않는 에러
	 */
	public static final int DATASET_RESULT_CODE_PARSING_ERROR = 9;
	
	/**
	 * Keys read from the "data" object by CNYoutubeJsonDataSet to fill its paging fields.
	 */
	public static final String KEY_JSON_ITEMSPERPAGE = "itemsPerPage";
	public static final String KEY_JSON_TOTALRESULTS = "totalItems";
	public static final String KEY_JSON_STARTINDEX = "startIndex";
	
	/** Data set result code */
	private int datasetResultCode = DATASET_RESULT_CODE_SUCCESS;
	
	/** response json root object */
	public JSONObject resultJsonObj = null;
	
	/**
	 * Json data Set
	 * 
	 * @param resultCode
	 * @param jsonObj
	 */
	public CNJsonDataSet (int resultCode, JSONObject jsonObj) { 
		// The code is stored as given and is not checked against the DATASET_RESULT_CODE_* range.
		datasetResultCode = resultCode;
		resultJsonObj = jsonObj;
	}
	
	/**
	 * Json Data Set
	 * 
	 * @param jsonObj
	 */
	public CNJsonDataSet (JSONObject jsonObj) { 
		// This constructor leaves the result code at DATASET_RESULT_CODE_SUCCESS, even when
		// jsonObj is null.
		resultJsonObj = jsonObj;
	}
	


	public int getDatasetResultCode() {
		return datasetResultCode;
	}

	public void setDatasetResultCode(int datasetResultCode) {
		this.datasetResultCode = datasetResultCode;
	}

	/**
	 * The field is also public, so it can change without this setter being called.
	 */
	public JSONObject getResultJsonObj() {
		return resultJsonObj;
	}

	public void setResultJsonObj(JSONObject resultJsonObj) {
		this.resultJsonObj = resultJsonObj;
	}
}
