/*
 * Pairs a client-side outcome code (1 to 9: success, failure, cancel, connection, request, server,
 * auth, break, parsing) with the raw reply JSON. The one-argument constructor leaves the code at
 * SUCCESS. The server's own string codes are read by the subclass.
 */
package com.cj.android.cronos.enm.datahandler;

import org.json.JSONObject;

public class CNJsonDataSet
{
	public static final int DATASET_RESULT_CODE_SUCCESS			= 1;
	public static final int DATASET_RESULT_CODE_FAIL			= 2;
	public static final int DATASET_RESULT_CODE_CALCEL			= 3;
	public static final int DATASET_RESULT_CODE_NO_CONNECTION	= 4;
	public static final int DATASET_RESULT_CODE_BAD_REQUEST		= 5;
	public static final int DATASET_RESULT_CODE_SERVERERROR		= 6;
	public static final int DATASET_RESULT_CODE_AUTH_EXPIRE		= 7;
	public static final int DATASET_RESULT_CODE_BREAK			= 8;
	public static final int DATASET_RESULT_CODE_PARSING_ERROR   = 9;

	private int datasetResultCode = DATASET_RESULT_CODE_SUCCESS;		//default
	/**
	 * Protected so the subclass can read it; the async task stores null here for every code other
	 * than SUCCESS.
	 */
	protected JSONObject resultJsonObj = null;
		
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
