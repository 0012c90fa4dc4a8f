/*
 * Reads a response item holding several code tables, each a JSON object mapping code to display
 * text, and turns each into a list of CNCodeDataSet sorted by code. onParseData calls
 * parseCodeList once per known key, and all those calls share the comparator built once per parser
 * instance.
 */
package com.cj.android.cronos.mnetaudition.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNCodeDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNCodeListDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CNCodeListDataParser extends CNBaseDataParser 
{
	private Comparator<CNCodeDataSet> comparator = null;
	
	public CNCodeListDataParser()
	{
		this.comparator = new Comparator<CNCodeDataSet>() 
		{
			@Override
			public int compare(CNCodeDataSet object1, CNCodeDataSet object2) 
			{
				// Ordering is by string, not by number: codes 10, 2 and 9 sort as 10, 2, 9.
				return object1.mValue.compareTo(object2.mValue);
			}
		};
	}
	
	private ArrayList<CNCodeDataSet> parseCodeList(JSONObject jsonCode)
	{
		ArrayList<CNCodeDataSet> dataSetCodeList = null;
		
		// A missing or empty object yields null instead of an empty list.
		if(jsonCode != null && jsonCode.length() > 0)
		{
			dataSetCodeList = new ArrayList<CNCodeDataSet>();
			
			CNCodeDataSet codeDataSet = null;
			Iterator<String> iter = jsonCode.keys();
			if(iter != null)
			{
				while(iter.hasNext())
				{
					codeDataSet = new CNCodeDataSet();
					codeDataSet.mValue = iter.next();
					codeDataSet.mName = jsonCode.optString(codeDataSet.mValue);
					dataSetCodeList.add(codeDataSet);
				}
			}
			
			// JSONObject key order is not defined, so sorting gives the lists the same order on
			// every parse.
			Collections.sort(dataSetCodeList, this.comparator);
		}
		
		return dataSetCodeList; 
	}
	
	@Override
	protected CNBaseDataSet onParseData(Context context, JSONObject data)
											throws JSONException 
	{
		CNCodeListDataSet dataSet = new CNCodeListDataSet();				
		dataSet.mPhoneNumberList = parseCodeList(data.optJSONObject("phoneNo"));
		dataSet.mLocationTypeList = parseCodeList(data.optJSONObject("locationType"));
		// Key names are case-sensitive and must match the response exactly, as in TeamType next to
		// phoneNo.
		dataSet.mTeamTypeList = parseCodeList(data.optJSONObject("TeamType"));
		dataSet.mDanceTypeList = parseCodeList(data.optJSONObject("DanceType"));
		dataSet.mGenderTypeList = parseCodeList(data.optJSONObject("SexType"));
		dataSet.mSuperHitGenreTypeList = parseCodeList(data.optJSONObject("SuperHitChallengeType"));
		dataSet.mVoiceJobTypeList = parseCodeList(data.optJSONObject("Voice3JobType"));
		
		dataSet.mVoicePreAppliedList = parseCodeList(data.optJSONObject("Voice3ApplicantType"));
		dataSet.mVoiceAgencyList = parseCodeList(data.optJSONObject("Voice3CompanyType"));
		
		return dataSet;
	}

}
