/*
 * Extends the status-coded holder by unpacking the server's reply: resultCode, info, message and
 * data. Both constructors unpack at once, after the superclass stores the JSON. With null JSON, as
 * the async task passes for every non-success code, each field keeps its default, so apiResultCode
 * stays S0000 even on failure. Check getDatasetResultCode first, and trust apiResultCode only when
 * that code is SUCCESS.
 */
package com.cj.android.cronos.enm.datahandler;

import com.cj.android.cronos.log.CNCronosLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNEnmJsonDataSet extends CNJsonDataSet
{
	public static final String API_RESULT_CODE_ROUTINE_INSPECTION	= "EGE01";
	public static final String API_RESULT_CODE_FAIL_GENERAL			= "EGE00";
	/**
	 * FAIL_AUTH and FAIL_WRITE_BLOCK share the string EOA00, so comparing a result code against
	 * them cannot tell the two cases apart.
	 */
	public static final String API_RESULT_CODE_FAIL_AUTH			= "EOA00";
	public static final String API_RESULT_CODE_SUCCESS				= "S0000";
	public static final String API_RESULT_CODE_FAIL_WRITE_BLOCK		= "EOA00";
	public static final String API_RESULT_CODE_FAIL_WRITE_OVER		= "ELT00";
	public static final String API_RESULT_CODE_FAIL_LOGIN			= "EOA01";
	public static final String API_RESULT_CODE_FAIL_LOGIN_CTN		= "EOA02";
	
	private String apiResultCode = API_RESULT_CODE_SUCCESS;// default
	
	private JSONObject infoJsonObj = null;
	private JSONArray dataJsonArray = null;
	private JSONObject dataJsonObj = null;
	private String message = null;
	
	public CNEnmJsonDataSet(int datasetResultCode, JSONObject resultJsonObj)
	{
		super(datasetResultCode, resultJsonObj);
		parseResultJsonObj(resultJsonObj);
	}

	public CNEnmJsonDataSet(JSONObject resultJsonObj)
	{
		super(resultJsonObj);
		parseResultJsonObj(resultJsonObj);
	}
	
	private void parseResultJsonObj(JSONObject resultJsonObj)
	{
		if(resultJsonObj != null)
		{
			// optString returns an empty string for a missing key, so a reply without resultCode
			// or message replaces S0000 and null with an empty string.
			setApiResultCode(resultJsonObj.optString("resultCode"));
			setInfoJsonObj(resultJsonObj.optJSONObject("info"));
			setMessage(resultJsonObj.optString("message"));
			
			// data ends up in at most one of dataJsonArray and dataJsonObj; if data is missing or
			// a primitive, both stay null.
			try				
			{
				setDataJsonArray(resultJsonObj.getJSONArray("data"));
			}
			catch(JSONException e)
			{
				// "data" is not an array; fall back to an object
				if(CNCronosLog.isDebugLevel())
				{
					CNCronosLog.e(e.toString());
				}
				
				setDataJsonObj(resultJsonObj.optJSONObject("data"));						
			}
		}
	}

	public String getApiResultCode() 
	{
		return apiResultCode;
	}

	public void setApiResultCode(String apiResultCode) 
	{
		this.apiResultCode = apiResultCode;
	}

	/**
	 * @return the infoJsonObj
	 */
	public JSONObject getinfoJsonObj() 
	{
		return infoJsonObj;
	}

	public String getMessage() 
	{
		return message;
	}
	
	/**
	 * @param infoJsonObj the infoJsonObj to set
	 */
	public void setInfoJsonObj(JSONObject infoJsonObj) 
	{
		this.infoJsonObj = infoJsonObj;
	}
	
	public void setMessage(String message) 
	{
		this.message = message;
	}	

	public JSONArray getDataJsonArray() 
	{
		return dataJsonArray;
	}

	public void setDataJsonArray(JSONArray dataJsonArray) 
	{
		this.dataJsonArray = dataJsonArray;
	}

	public JSONObject getDataJsonObj() 
	{
		return dataJsonObj;
	}

	public void setDataJsonObj(JSONObject dataJsonObj) 
	{
		this.dataJsonObj = dataJsonObj;
	}	
	
}
