/*
 * Turns a program list API response into a CNEnmDataSet of CNEnmProgramData. parse copies the
 * result code, message and paging counts and hands the data array to parseArrayData, which maps
 * each entry's fields and update flag. Null input, a missing array or any non-object entry gives a
 * null list.
 */
package com.cj.android.cronos.enm.parser;

import android.content.Context;

import com.cj.android.cronos.enm.datahandler.CNBaseDataParser;
import com.cj.android.cronos.enm.datahandler.CNBaseDataSet;
import com.cj.android.cronos.enm.datahandler.CNEnmJsonDataSet;
import com.cj.android.cronos.enm.dataset.CNEnmDataSet;
import com.cj.android.cronos.enm.dataset.CNEnmProgramData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNProgramListDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parse(Context context, CNEnmJsonDataSet jsonObejct) throws JSONException, Exception {
		
		CNEnmDataSet cnDataSet = null ;	
		
		if (jsonObejct != null) {
			
			cnDataSet = new CNEnmDataSet();
			cnDataSet.setResultCode(jsonObejct.getApiResultCode());
			cnDataSet.setMessage(jsonObejct.getMessage());
			
			JSONObject jsonObj = jsonObejct.getinfoJsonObj() ;
			
			cnDataSet.setTotalCnt(jsonObj.optInt("totalCnt", 0));
			cnDataSet.setPageCnt(jsonObj.optInt("pagecnt", 0));
			
			// A null list from parseArrayData is stored as it is, so getDatas may return null.
			cnDataSet.setDatas(parseArrayData(jsonObejct));
			
		}		
		return cnDataSet ;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNEnmJsonDataSet jsonObejct) throws JSONException, Exception {
		
		ArrayList<CNBaseDataSet> arrData = null ;
		
		if(jsonObejct != null ) {
			JSONArray jsonArrayObj = jsonObejct.getDataJsonArray();	
			
			if (jsonArrayObj != null) {
				arrData = new ArrayList<CNBaseDataSet>() ;
				
				CNEnmProgramData cnProgramData = null ;
				JSONObject jsonObj = null ;
				
				for (int i=0;i<jsonArrayObj.length() ;i++) {
					jsonObj = jsonArrayObj.optJSONObject(i) ;
					// 잘못된 항목이 있으면 전체 결과를 버린다
					if (jsonObj == null) return null ;
					
					cnProgramData = new CNEnmProgramData() ;
					cnProgramData.setSeq(jsonObj.optInt("seq", 0));
					cnProgramData.setProgramId(jsonObj.optString("program_id",null));
					cnProgramData.setProgramTitle(jsonObj.optString("title",null));
					// Only the first thumbnail URL is filled here; programThumbnailURL2 stays
					// null.
					cnProgramData.setProgramThumbnailURL(jsonObj.optString("and_img",null));
					// A missing special_flag defaults to "N", so the program counts as not
					// updated.
					cnProgramData.setProgramUpodated(isFlagYes(jsonObj.optString("special_flag","N"))) ;
					
					arrData.add(cnProgramData) ;				
					
				}				
			}
		}
		return arrData ; 
	}
	
	/**
	 * "Y" and "y" give true; any other text, such as "N" or "yes", gives false.
	 */
	private boolean isFlagYes(String flag) {
		if (flag.toUpperCase().equals("Y")) return true ; 
		else return false ;
	}

}
