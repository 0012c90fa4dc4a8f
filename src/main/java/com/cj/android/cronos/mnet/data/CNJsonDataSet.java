/*
 * Pairs a parsed JSON response with an int result code taken from the constants 1 to 9 declared
 * here. The one-argument constructor leaves the code at success (1), so only other outcomes need
 * the two-argument form. Setters let either part change later.
 */
package com.cj.android.cronos.mnet.data;

import org.json.JSONObject;

public class CNJsonDataSet
{
	/**
	 * Each code is a distinct value from 1 to 9. Nothing here checks that a stored code is one of
	 * them.
	 */
	public static final int DATASET_RESULT_CODE_SUCCESS = 1;
	public static final int DATASET_RESULT_CODE_FAIL = 2;
	public static final int DATASET_RESULT_CODE_CALCEL = 3;
	public static final int DATASET_RESULT_CODE_NO_CONNECTION = 4;
	public static final int DATASET_RESULT_CODE_BAD_REQUEST = 5;
	public static final int DATASET_RESULT_CODE_SERVERERROR = 6;
	public static final int DATASET_RESULT_CODE_AUTH_EXPIRE = 7;
	public static final int DATASET_RESULT_CODE_BREAK = 8;
	public static final int DATASET_RESULT_CODE_PARSING_ERROR = 9;
	
	private int datasetResultCode = DATASET_RESULT_CODE_SUCCESS;
	/**
	 * Public as well as reachable through its getter and setter, so it can be read or replaced
	 * directly.
	 */
	public JSONObject resultJsonObj = null;
	
	public CNJsonDataSet(int datasetResultCode, JSONObject resultJsonObj)
	{
		this.datasetResultCode = datasetResultCode;
		this.resultJsonObj = resultJsonObj;
	}
	
	public CNJsonDataSet(JSONObject resultJsonObj)
	{
		this.resultJsonObj = resultJsonObj;
	}

	public int getDatasetResultCode()
	{
		return datasetResultCode;
	}

	public void setDatasetResultCode(int datasetResultCode)
	{
		this.datasetResultCode = datasetResultCode;
	}
	
	public JSONObject getResultJsonObj()
	{
		return resultJsonObj;
	}

	public void setResultJsonObj(JSONObject resultJsonObj)
	{
		this.resultJsonObj = resultJsonObj;
	}
}
