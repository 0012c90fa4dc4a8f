/*
 * Turns a response whose "data" array holds program entries into a CNProgramListDataSet of
 * CNProgramDataItem objects. onParse takes the base result set from the parent, then hands the
 * array to parseListDataSet, which calls parseDataSet once for each object entry. Missing keys
 * fall back to the defaults of optInt and optString, 0 and an empty string, so no key is required.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNProgramDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNProgramListDataSet;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNMnetForKakaoProgramListDataParser extends CNMnetForKakaoBaseParser
{
	@Override
	protected CNBaseDataSet parseDataSet(JSONObject jsonObject) 
	{
		CNProgramDataItem dataItem = null;
		if(jsonObject != null)
		{
			dataItem = new CNProgramDataItem();
			
			// Each field copies the key of the same name. A missing or non-numeric key gives 0 for
			// the int fields here and below, and an absent key gives an empty string for the text
			// fields.
			dataItem.programid = jsonObject.optInt("programid");
			dataItem.programnm = jsonObject.optString("programnm");
			dataItem.onairflg = jsonObject.optString("onairflg");
			dataItem.programtypecd = jsonObject.optString("programtypecd");
			dataItem.programtypenm = jsonObject.optString("programtypenm");
			dataItem.broadcastinfo = jsonObject.optString("broadcastinfo");
			dataItem.genrecd = jsonObject.optString("genrecd");
			dataItem.genrenm = jsonObject.optString("genrenm");
			dataItem.subgenrecd = jsonObject.optString("subgenrecd");
			dataItem.subgenrenm = jsonObject.optString("subgenrenm");
			dataItem.official_homepage_url = jsonObject.optString("official_homepage_url");
			dataItem.likecnt = jsonObject.optInt("likecnt");
			dataItem.popularcnt = jsonObject.optInt("popularcnt");
			dataItem.viewcnt = jsonObject.optInt("viewcnt");
			dataItem.imgurl = jsonObject.optString("imgurl");
			dataItem.clipid = jsonObject.optInt("clipid");
			dataItem.clipepisode = jsonObject.optInt("clipepisode");
			dataItem.clippart = jsonObject.optInt("clippart");
			dataItem.cliptitle = jsonObject.optString("cliptitle");
			dataItem.clipcd = jsonObject.optString("clipcd");
		}		
		return dataItem;
	}
	
	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray jsonArray)
	{
		ArrayList<CNBaseDataSet> listData = null;
		// A null array gives a null list, and an empty array gives an empty list. Entries that are
		// not JSON objects are skipped, so the list can be shorter than the array.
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
					// The cast holds because parseDataSet in this class only ever builds a
					// CNProgramDataItem, and it returns null only for a null object, which the
					// check above already excludes.
					CNProgramDataItem dataItem = (CNProgramDataItem)parseDataSet(dataObj);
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
			
			// mData is set only when "data" is an array. Otherwise it is left as getBaseResultSet
			// returned it.
			JSONArray programList = jsonObject.optJSONArray("data");
			if(programList != null)
			{
				CNProgramListDataSet dataSet = new CNProgramListDataSet();
				dataSet.mProgramListData = parseListDataSet(programList);
				resultSet.mData = dataSet;
			}
		} 
		return resultSet;
	}
}
