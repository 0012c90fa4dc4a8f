/*
 * Maps the info object of a response wrapper onto a single TV program clip data set through its
 * setters; the data array is not read. parseData returns null when either the wrapper or its info
 * object is missing, and parseArrayData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNTVProgramClipDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CNClipInfoParser implements CNBaseDataParser{

    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet dataset) throws JSONException,Exception {
        CNTVProgramClipDataSet tvProgramClipDataSet=null;
    	
    	if(dataset!=null){
    		JSONObject mJsonObj = dataset.getinfoJsonObj();
    		
    		// Every field is read with optString, so an absent key becomes an empty string instead
    		// of an error.
    		if(mJsonObj!=null){
    			tvProgramClipDataSet = new CNTVProgramClipDataSet();
    			tvProgramClipDataSet.setClipid(mJsonObj.optString("clipid"));
    			tvProgramClipDataSet.setCliptitle(mJsonObj.optString("cliptitle"));
    			tvProgramClipDataSet.setCliptype(mJsonObj.optString("cliptype"));
    			tvProgramClipDataSet.setClipepisode(mJsonObj.optString("clipepisode")); //* 클립 회차 (ex)12회, 91회)
    			tvProgramClipDataSet.setClippart(mJsonObj.optString("clippart"));	
    			tvProgramClipDataSet.setProgramid(mJsonObj.optString("programid"));
    			tvProgramClipDataSet.setProgramtitle(mJsonObj.optString("programtitle"));
    			tvProgramClipDataSet.setBroymd(mJsonObj.optString("broymd")); 		//* 방영게시
    			tvProgramClipDataSet.setBrorun(mJsonObj.optString("brorun")); 	  	//* 방영길이
    			tvProgramClipDataSet.setImgurl(mJsonObj.optString("imgurl")); 
    			tvProgramClipDataSet.setClipvodid(mJsonObj.optString("clipvodid"));
    			tvProgramClipDataSet.setFreestflg(mJsonObj.optString("freestflg"));
    			tvProgramClipDataSet.setIosstgb(mJsonObj.optString("iosstgb"));
    			tvProgramClipDataSet.setAndstgb(mJsonObj.optString("andstgb"));
    			tvProgramClipDataSet.setClipcd(mJsonObj.optString("clipcd"));
    			// When "hdstgb" is absent the flag is stored as "0", unlike the fields above,
    			// which fall back to an empty string.
    			tvProgramClipDataSet.setHDStgb(mJsonObj.optString("hdstgb","0"));
    		}
    		
    	}
    	
		return tvProgramClipDataSet;
    }

	/**
	 * This parser does not support the array form and returns null for any input.
	 */
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataset) throws JSONException ,Exception{
		return null;
	}

}
