/*
 * Reads a streaming token response. onParse takes the base result set from the parent and fills
 * mData through parseDataSet. parseListDataSet returns null and is not used.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNStreamingTokenDataSet;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extracts the streaming token code, url and token from the first element of "data".
 */
public class CNMnetForKakaoStreamingTokenDataParser extends CNMnetForKakaoBaseParser 
{
	
	@Override
	protected CNBaseDataSet parseDataSet(JSONObject jsonObject) 
	{
		CNStreamingTokenDataSet dataSet = null;
		if(jsonObject != null)
		{
			dataSet = new CNStreamingTokenDataSet();
			
			// Absent keys give empty strings, so a missing token reads as "" rather than null.
			dataSet.code = jsonObject.optString("code");
			dataSet.url = jsonObject.optString("url");
			dataSet.token = jsonObject.optString("token");
		}
		return dataSet;
	}
	
	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray jsonArray) 
	{
		return null;
	}
	
	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) 
	{
		CNMnetForKakaoResultSet resultSet = null;
		if(jsonObject != null)
		{
			resultSet = super.getBaseResultSet(jsonObject);
			
			JSONArray arrayData = jsonObject.optJSONArray("data");
			// Elements after index 0 are ignored. When "data" is missing or empty, or its first
			// element is not an object, mData is left as getBaseResultSet returned it.
			if(arrayData != null && arrayData.length() > 0)
			{
				JSONObject dataObj = arrayData.optJSONObject(0);
				if(dataObj != null)
				{
					CNStreamingTokenDataSet dataSet = (CNStreamingTokenDataSet)parseDataSet(dataObj);
					resultSet.mData = dataSet;
				}
			}
		}
		return resultSet;
	}	
}
