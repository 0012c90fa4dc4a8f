/*
 * Turns a polling API response into a CNEnmDataSet holding CNEnmPollingData entries. parse fills
 * the result code, message and paging counts, then parseArrayData converts each array element.
 * Null input or a missing data array gives null.
 */
package com.cj.android.cronos.enm.parser;

import android.content.Context;

import com.cj.android.cronos.enm.datahandler.CNBaseDataParser;
import com.cj.android.cronos.enm.datahandler.CNBaseDataSet;
import com.cj.android.cronos.enm.datahandler.CNEnmJsonDataSet;
import com.cj.android.cronos.enm.dataset.CNEnmDataSet;
import com.cj.android.cronos.enm.dataset.CNEnmPollingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNPollingDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parse(Context context, CNEnmJsonDataSet jsonDataSet) throws JSONException, Exception {
		
		CNEnmDataSet cnDataSet = null ;
		if (jsonDataSet != null ) {
			cnDataSet = new CNEnmDataSet() ;
			
			cnDataSet.setResultCode(jsonDataSet.getApiResultCode());
			cnDataSet.setMessage(jsonDataSet.getMessage());
			
			JSONObject jsonObj = jsonDataSet.getinfoJsonObj() ;
			
			cnDataSet.setTotalCnt(jsonObj.optInt("totalCnt", 0));
			cnDataSet.setPageCnt(jsonObj.optInt("pagecnt", 0));
			
			// A null from parseArrayData, for a missing array or any non-object element, is stored
			// as the data set's list.
			cnDataSet.setDatas(parseArrayData(jsonDataSet));
		}			
		return cnDataSet ;		
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNEnmJsonDataSet jsonObejct) throws JSONException, Exception {
		
		ArrayList<CNBaseDataSet> arrData = null ;
		
		if (jsonObejct != null  ) {
			JSONArray jsonArrayObj = jsonObejct.getDataJsonArray();	
			
			if (jsonArrayObj != null ) {
				arrData = new ArrayList<CNBaseDataSet>() ;
				
				CNEnmPollingData cnPollingData = null ;
				JSONObject jsonObj = null ;
				
				for(int i=0;i<jsonArrayObj.length() ;i++) {
					jsonObj = jsonArrayObj.optJSONObject(i) ;
					// 잘못된 항목이 있으면 전체 결과를 버린다
					if (jsonObj == null) return null ;
					
					cnPollingData = new CNEnmPollingData() ;
					
					cnPollingData.setSeqNo(jsonObj.optInt("seq_no",0)) ;
					
					
					cnPollingData.setMessage(jsonObj.optString("msg", null)) ;
					// setData splits msg_data on '|': "A|3" gives type A, no code and index 2;
					// "A|B|3" keeps index 3; four or more fields clear type and code and set index
					// -1. A null or one-field value leaves the defaults. A non-numeric index field
					// throws NumberFormatException out of parse.
					cnPollingData.setData(jsonObj.optString("msg_data",null)) ;
					cnPollingData.setCount(jsonObj.optInt("count",0)) ;
					
					arrData.add(cnPollingData) ;
				}
			}
		}

		
		return arrData ;
	}
}
