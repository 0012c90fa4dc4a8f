/*
 * Produces the common download-info data set from two sources. parseData reads the first element
 * of a response's data array, and parseLGTData copies from an already parsed LGT-variant data set.
 * Both fill the same header counters and a per-media list of free, download and buy flags. As a
 * result, code that reads the common data set works with either source. parseArrayData always
 * returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNDownInfoDataSet;
import com.cj.android.cronos.mnet.data.CNDownInfoDataSetLGT;
import com.cj.android.cronos.mnet.data.CNDownInfoSubDataSet;
import com.cj.android.cronos.mnet.data.CNDownInfoSubDataSetLGT;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNDownInfoParser implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataset) throws JSONException, Exception {
		
		CNDownInfoDataSet mDataSet =null;
		JSONObject jsonDataObj = null;
		
		// Any exception raised inside is printed and turned into a null result instead of being
		// thrown, despite the throws clause. This covers a missing data array and a missing
		// required list field.
		try{
			if(dataset!=null){
				// Only the first element of the data array is read; any further elements are
				// ignored.
				jsonDataObj = dataset.getDataJsonArray().optJSONObject(0);
	
		    	if(jsonDataObj!=null){
		    		mDataSet = new CNDownInfoDataSet();
		    		mDataSet.setResult(jsonDataObj.optInt("result"));
		    		mDataSet.setMsg(jsonDataObj.optString("msg"));
		    		mDataSet.setTotalCount(jsonDataObj.optInt("totalCnt"));
		    		mDataSet.setItem(jsonDataObj.optString("item"));
		    		mDataSet.setRemainCnt(jsonDataObj.optInt("remainCnt"));
		    		mDataSet.setBuyCnt(jsonDataObj.optInt("buyCnt"));
		    		mDataSet.setDownNCnt(jsonDataObj.optInt("downNCnt"));
		    		mDataSet.setFreeCnt(jsonDataObj.optInt("freeCnt"));

		    		JSONArray listObj =jsonDataObj.optJSONArray("list");
		    		
		    		if(listObj!=null){		    			
			    			ArrayList<CNDownInfoSubDataSet> list = new ArrayList<CNDownInfoSubDataSet>();
			    			for(int i=0;i<listObj.length();i++){
			    				// getJSONObject and getString throw when an entry, or its mediaid,
			    				// downFlag or buyFlag, is missing. That throw discards the whole
			    				// result, not just the one entry.
			    				JSONObject jsonObj = listObj.getJSONObject(i) ;
			    				CNDownInfoSubDataSet mSubDataSet = new CNDownInfoSubDataSet();
			    				mSubDataSet.setMediaid(jsonObj.getString("mediaid"));
			    				// When freeFlag is absent it reads as -1 rather than 0.
			    				mSubDataSet.setFreeFlag(jsonObj.optInt("freeFlag", -1));
			    				mSubDataSet.setDownFlag(jsonObj.getString("downFlag"));
			    				mSubDataSet.setBuyFlag(jsonObj.getString("buyFlag"));
			    				list.add(mSubDataSet);
			        		}
			    			mDataSet.setList(list);
		    		}	        
		    	}
			}
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}

		return mDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataset) throws JSONException, Exception {
		return null;
	}
	

	/**
	 * Copies the header counters and each list entry field by field into newly created objects.
	 * Fields that only the LGT variant holds are not carried over: downProcType, type, billCnt,
	 * and the per-song title, artist, product, play time, size, price and period.
	 */
	public CNBaseDataSet parseLGTData(CNDownInfoDataSetLGT downInfoLGT){
		
		CNDownInfoDataSet mDataSet = new CNDownInfoDataSet();

		//다운로드정보
		mDataSet.setResult(downInfoLGT.getResult());
		mDataSet.setMsg(downInfoLGT.getMsg());
		mDataSet.setTotalCount(downInfoLGT.getTotalCnt());
		mDataSet.setItem(downInfoLGT.getItem());
		mDataSet.setRemainCnt(downInfoLGT.getRemainCnt());
		mDataSet.setBuyCnt(downInfoLGT.getBuyCnt());
		mDataSet.setDownNCnt(downInfoLGT.getDownNCnt());
		mDataSet.setFreeCnt(downInfoLGT.getFreeCnt());

		ArrayList<CNDownInfoSubDataSetLGT> templist = downInfoLGT.getList();
		ArrayList<CNDownInfoSubDataSet> list = new ArrayList<CNDownInfoSubDataSet>();
		for(CNDownInfoSubDataSetLGT cnDownInfoSubDataSetLGT : templist){
			CNDownInfoSubDataSet mSubDataSet = new CNDownInfoSubDataSet();
			mSubDataSet.setMediaid(cnDownInfoSubDataSetLGT.getMediaid());
			mSubDataSet.setFreeFlag(cnDownInfoSubDataSetLGT.getFreeFlag());
			mSubDataSet.setDownFlag(cnDownInfoSubDataSetLGT.getDownFlag());
			mSubDataSet.setBuyFlag(cnDownInfoSubDataSetLGT.getBuyFlag());
			list.add(mSubDataSet);
		}
		mDataSet.setList(list);

		return mDataSet;
	}
}
