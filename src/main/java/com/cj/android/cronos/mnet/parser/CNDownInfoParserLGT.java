/*
 * Parses the first element of a download-info response's data array into the LGT-variant data set.
 * This variant carries more than the common one: a processing type, a billing count, and per-song
 * title, artist, product, play time, size, price and period. The result can be handed to the
 * download-info parser's parseLGTData to obtain the common data set. Any failure ends in null
 * instead of an exception, and parseArrayData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNDownInfoDataSetLGT;
import com.cj.android.cronos.mnet.data.CNDownInfoSubDataSetLGT;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNDownInfoParserLGT implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataset) throws JSONException, Exception {
		
		JSONObject jsonDataObj = null;
		
		try{
			if(dataset!=null){
				// If the data array is missing, this call throws; the exception is caught below
				// and the method returns null.
				jsonDataObj = dataset.getDataJsonArray().optJSONObject(0);
	
		    	if(jsonDataObj!=null){
		    		//다운로드정보
					CNDownInfoDataSetLGT mDataSet = new CNDownInfoDataSetLGT();
		    		mDataSet.setResult(jsonDataObj.optInt("result"));
		    		mDataSet.setMsg(jsonDataObj.optString("msg"));
		    		// downProcType defaults to 1 when absent, while the other counters default to
		    		// 0.
		    		mDataSet.setDownProcType(jsonDataObj.optInt("downProcType", 1));
		    		mDataSet.setType(jsonDataObj.optString("type"));
		    		mDataSet.setItem(jsonDataObj.optString("item"));
		    		mDataSet.setTotalCnt(jsonDataObj.optInt("totalCnt"));
		    		mDataSet.setRemainCnt(jsonDataObj.optInt("remainCnt"));
		    		mDataSet.setBuyCnt(jsonDataObj.optInt("buyCnt"));
		    		mDataSet.setFreeCnt(jsonDataObj.optInt("freeCnt"));
		    		mDataSet.setDownNCnt(jsonDataObj.optInt("downNCnt"));
		    		mDataSet.setBillCnt(jsonDataObj.optInt("billCnt"));

		    		//곡 다운로드 정보
		    		JSONArray listObj =jsonDataObj.optJSONArray("list");

		    		if(listObj!=null){
		    			ArrayList<CNDownInfoSubDataSetLGT> list = new ArrayList<CNDownInfoSubDataSetLGT>();
		    			for(int i=0;i<listObj.length();i++){
		    				// getJSONObject throws when an entry is not an object, which aborts
		    				// the whole parse and leads to null.
		    				JSONObject jsonObj = listObj.getJSONObject(i) ;
		    				
			        		if (jsonObj != null &&
			        		jsonObj.optString("mediaid") != null &&
			        		jsonObj.optString("prd_type") != null){
			    				CNDownInfoSubDataSetLGT mSubDataSet = new CNDownInfoSubDataSetLGT();
			    				mSubDataSet.setMediaid(jsonObj.optString("mediaid"));
			    				mSubDataSet.setTitle(jsonObj.optString("title"));
			    				mSubDataSet.setArtist(jsonObj.optString("artist"));				    				
			        			mSubDataSet.setPrd_name(jsonObj.optString("prd_name"));
			    				mSubDataSet.setPrd_type(jsonObj.optString("prd_type"));			        			
			    				mSubDataSet.setPlay_time(jsonObj.optString("play_time"));				    				
			    				mSubDataSet.setFile_size(jsonObj.optDouble("file_size"));
			    				mSubDataSet.setPrice(jsonObj.optInt("price"));				    				
			    				mSubDataSet.setPeriod(jsonObj.optString("period"));	
			        			mSubDataSet.setFreeFlag(jsonObj.optInt("freeFlag"));				    				
			    				mSubDataSet.setDownFlag(jsonObj.optString("downFlag"));
			    				mSubDataSet.setBuyFlag(jsonObj.optString("buyFlag"));
			    				
			    				list.add(mSubDataSet);
			    				// The list is attached only when the first entry is accepted. An
			    				// empty "list" array therefore leaves the data set's list unset
			    				// rather than empty.
			    				mDataSet.setList(list);
			        		}
		    			}
		    		}	      
					
					// This is the only non-null exit; every other path falls through to the final
					// null.
					return mDataSet;
		    	}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataset) throws JSONException, Exception {
		return null;
	}
}
