package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.log.CNCronosLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a server JSON reply and splits it into the result code, "info", "message", "data" and
 * "common". API_RESULT_CODE_FAIL_WRITE_BLOCK and API_RESULT_CODE_FAIL_AUTH hold the same value, so
 * an equals check cannot tell them apart and both cannot be case labels in one switch.
 */
public class CNMnetJsonDataSet extends CNJsonDataSet {

	/**
	 * @brief API 결과 코드에 대한 데이터
	 */
    /** 정상 */
	public static final String API_RESULT_CODE_SUCCESS						= "S0000";
    /** 일반에러 */
	public static final String API_RESULT_CODE_FAIL_GENERAL					= "EGE00";
    /** 정시점검 중 */
	public static final String API_RESULT_CODE_ROUTINE_INSPECTION			= "EGE01";
    /** DB 에러 */
	public static final String API_RESULT_CODE_DB_ERROR						= "EGE02";
    /** 파라미터 오류 */
	public static final String API_RESULT_CODE_PARAMETER					= "EGE03";
    /** 예외에러(Exception) */
	public static final String API_RESULT_CODE_EXCEPTION					= "EGE04";
	
    /** 로그인 인증 에러 */
	public static final String API_RESULT_CODE_FAIL_LOGIN					= "EOA01";
    /** 로그인 인증 에러(폰번호 인증 에러) */
	public static final String API_RESULT_CODE_FAIL_LOGIN_CTN				= "EOA02";
    /** 로그인 인증 에러(폰번호 인증 임시아이디 생성) */
	public static final String API_RESULT_CODE_FAIL_LOGIN_CTN_TMPID		= "EOA04";
    /** 회원 미가입 */
	public static final String API_RESULT_CODE_FAIL_NOT_REGIST				= "EOA05";
    /** 회원정보 요청 오류 */
	public static final String API_RESULT_CODE_FAIL_MEMBER_ERROR			= "EOA06";
	
    /** 추천, 스타점수, 정책 기록 쓰기 횟수 권한 제한 */
	public static final String API_RESULT_CODE_FAIL_WRITE_OVER				= "ELT00";
    /** 다른 기기 대기중(권한 없음) */
	public static final String API_RESULT_CODE_FAIL_WRITE_BLOCK				= "EOA00";
    /** 단말을 로그아웃 처리 */
    public static final String API_RESULT_CODE_FAIL_AUTH                     = "EOA00";
	
	/**
	 * Stays "S0000" only when the constructor gets a null object. Otherwise the constructor always
	 * overwrites it.
	 */
	private String apiResultCode = API_RESULT_CODE_SUCCESS;
	/**
	 * These fields are public, so callers can replace them without going through the setters.
	 */
	public JSONObject infoJsonObj = null;
	public JSONArray dataJsonArray = null;
	public JSONObject dataJsonObj = null;
	private JSONArray commonJsonArray = null;
	private JSONObject commonJsonObj = null;
	public String message = null;
	
	public CNMnetJsonDataSet(int datasetResultCode, JSONObject resultJsonObj) {
		super(datasetResultCode, resultJsonObj);
		// With a null reply, every JSON field and the message stay null and the result code keeps
		// its success value.
		if(resultJsonObj != null) {
			// optString gives "" rather than null for a missing key, so a reply without
			// "resultCode" ends with an empty code, not "S0000".
			setApiResultCode(resultJsonObj.optString("resultCode"));
			setInfoJsonObj(resultJsonObj.optJSONObject("info"));
			// As with the result code, a missing "message" gives "" rather than null.
			setMessage(resultJsonObj.optString("message"));

			try {
				// "data" may be an array or an object. getJSONArray throws when the key is missing
				// or not an array, and the fallback then keeps it as an object. If it is neither,
				// both data fields stay null.
				setDataJsonArray(resultJsonObj.getJSONArray("data"));
			} catch (JSONException e) {
				// The failure is logged only at debug level and is otherwise silent, which is the
				// normal path when "data" is an object.
				if(CNCronosLog.isDebugLevel()) {
					CNCronosLog.e(e.toString());
				}
				// Use Lenient method
				setdataJsonObj(resultJsonObj.optJSONObject("data"));
			}
			
			try {
				// Uses the same array-then-object fallback as "data", but catches any Exception
				// here, not only JSONException.
				setCommonJsonArray(resultJsonObj.getJSONArray("common"));
			} catch (Exception e) {
				if(CNCronosLog.isDebugLevel()) {
					CNCronosLog.e(e.toString());
				}
				// Use Lenient method
				setCommonJsonObj(resultJsonObj.optJSONObject("common"));
			}
		}
	}

	/**
	 * @return the apiResultCode
	 */
	public String getApiResultCode() {
		return apiResultCode;
	}

	/**
	 * @param apiResultCode the apiResultCode to set
	 */
	public void setApiResultCode(String apiResultCode) {
		this.apiResultCode = apiResultCode;
	}

	/**
	 * @return the infoJsonObj
	 */
	public JSONObject getinfoJsonObj() {
		return infoJsonObj;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param infoJsonObj the infoJsonObj to set
	 */
	public void setInfoJsonObj(JSONObject infoJsonObj) {
		this.infoJsonObj = infoJsonObj;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the dataJsonArray
	 */
	public JSONArray getDataJsonArray() {
		return dataJsonArray;
	}

	/**
	 * @param dataJsonArray the dataJsonArray to set
	 */
	public void setDataJsonArray(JSONArray dataJsonArray) {
		this.dataJsonArray = dataJsonArray;
	}

	/**
	 * @return the dataJsonObj
	 */
	public JSONObject getdataJsonObj() {
		return dataJsonObj;
	}

	/**
	 * @param dataJsonObj the dataJsonObj to set
	 */
	public void setdataJsonObj(JSONObject dataJsonObj) {
		this.dataJsonObj = dataJsonObj;
	}

	/**
	 * @return the commonJsonArray
	 */
	public JSONArray getCommonJsonArray() {
		return commonJsonArray;
	}

	/**
	 * @param commonJsonArray the commonJsonArray to set
	 */
	public void setCommonJsonArray(JSONArray commonJsonArray) {
		this.commonJsonArray = commonJsonArray;
	}

	/**
	 * @return the commonJsonObj
	 */
	public JSONObject getCommonJsonObj() {
		return commonJsonObj;
	}

	/**
	 * @param commonJsonObj the commonJsonObj to set
	 */
	public void setCommonJsonObj(JSONObject commonJsonObj) {
		this.commonJsonObj = commonJsonObj;
	}
	
}
