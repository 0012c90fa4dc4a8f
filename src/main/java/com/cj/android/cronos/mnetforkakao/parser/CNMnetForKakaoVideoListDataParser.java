/*
 * Turns a "data" array of video clips into a CNVideoListDataSet of CNVideoDataItem objects.
 * onParse takes the base result set from the parent and calls parseListDataSet, which calls
 * parseDataSet for each object entry. The instance field parseDataType, set through
 * setParseDataType, chooses which key supplies the running time. It must be set before parsing,
 * and it stays in effect for every later parse on the same instance.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNVideoDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNVideoListDataSet;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNMnetForKakaoVideoListDataParser extends CNMnetForKakaoBaseParser
{
	/**
	 * 0, the default, reads the running time from "runningtime"; any other value reads it from
	 * "brorun".
	 */
	private int parseDataType = 0;
	/**
	 * Takes effect only for parses that start after the call, and it is never reset by parsing.
	 */
	public void setParseDataType(int ParseType)
	{
		parseDataType = ParseType;
	}
	
	@Override
	protected CNBaseDataSet parseDataSet(JSONObject jsonObject) 
	{
		CNVideoDataItem dataItem = null;
		if(jsonObject != null)
		{
			dataItem = new CNVideoDataItem();			
			dataItem.clipid = jsonObject.optInt("clipid");
			dataItem.cliptitle = jsonObject.optString("cliptitle");			
			dataItem.cliptype = jsonObject.optString("cliptype");
			dataItem.clipepisode = jsonObject.optInt("clipepisode");
			dataItem.clippart = jsonObject.optInt("clippart");
			
			// Video 정보 중 Broadcast 상영시간 Parameter가 서로 다르므로 parse type에 따라 key가 달라짐.
			if(parseDataType == 0)
				dataItem.brorun = jsonObject.optString("runningtime");
			else
				dataItem.brorun = jsonObject.optString("brorun");
			
			dataItem.broymd = jsonObject.optString("broymd");
			dataItem.imgurl = jsonObject.optString("imgurl");
			// Missing numeric keys give 0 and missing text keys give an empty string, whichever
			// parse type is set.
			dataItem.clipvodid = jsonObject.optInt("clipvodid");
			dataItem.freestflg = jsonObject.optString("freestflg");
			dataItem.iosstgb = jsonObject.optInt("iosstgb");
			dataItem.andstgb = jsonObject.optInt("andstgb");
			dataItem.clipcd = jsonObject.optString("clipcd");
			dataItem.programid = jsonObject.optInt("programid");
			dataItem.programtitle = jsonObject.optString("programtitle");
		}
		return dataItem;
	}
	
	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray jsonArray)
	{
		ArrayList<CNBaseDataSet> listData = null;		
		// A null array gives null, and an empty array gives an empty list. Non-object entries are
		// skipped.
		if(jsonArray != null)
		{
			listData = new ArrayList<CNBaseDataSet>();			
			int nItem = jsonArray.length();
			JSONObject dataObj = null;
			for(int i=0; i<nItem; i++)
			{
				dataObj = jsonArray.optJSONObject(i);
				if(dataObj != null)
				{
					CNVideoDataItem dataItem = (CNVideoDataItem)parseDataSet(dataObj);
					if(dataItem != null)
						listData.add(dataItem);
				}
			}			
		}	
		return listData;
	}
	
	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) 
	{
		CNMnetForKakaoResultSet resultSet = null;		
		if(jsonObject != null)
		{
			resultSet = super.getBaseResultSet(jsonObject);
			
			JSONArray videoList = jsonObject.optJSONArray("data");
			// mData is set only when "data" is an array. Otherwise it is left as getBaseResultSet
			// returned it.
			if(videoList != null)
			{
				CNVideoListDataSet dataSet = new CNVideoListDataSet();
				dataSet.mVideoListData = parseListDataSet(videoList);
				resultSet.mData = dataSet;
			}
		} 
		return resultSet;
	}
	
}
