/*
 * Reads stream-token details from the first element of a response's data array into a
 * CNStreamTockenSet. Text fields use optString, while numeric fields use optInt or optLong, which
 * give 0 when a key is absent or not numeric. Any exception raised while reading is caught and
 * printed, and the method then returns null. As a result, parsing failures reach callers as a null
 * result rather than as a thrown exception.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNStreamTockenSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNStreamTockenParser  implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		CNStreamTockenSet streamTockenSet = null;
		if( jsonData != null ){
			try{
				JSONArray jsonArrayObj = jsonData.getDataJsonArray();
				// If the data array is null, this call throws a NullPointerException, which the
				// catch below turns into a null result. An empty array makes optJSONObject return
				// null, which also yields null.
				JSONObject jsonObj = jsonArrayObj.optJSONObject(0);
				if(jsonObj != null){
					streamTockenSet = new CNStreamTockenSet();
					streamTockenSet.setResult(jsonObj.optInt("result"));
					streamTockenSet.setMsg(jsonObj.optString("msg"));
					streamTockenSet.setCode(jsonObj.optString("code"));
					streamTockenSet.setUrl(jsonObj.optString("url"));
					streamTockenSet.setToken(jsonObj.optString("token"));
					streamTockenSet.setUrlEx(jsonObj.optString("urlEx"));
					streamTockenSet.setLgt_mvDown(jsonObj.optString("lgt_mvDown"));
					streamTockenSet.setSongRegDt(jsonObj.optString("songRegDt"));	
					streamTockenSet.setListenerCnt(jsonObj.optInt("listenerCnt",0));
					// The JSON key "updatedt" is read as a long, defaulting to 0, and passed to
					// setPwdUptDt.
					streamTockenSet.setPwdUptDt(jsonObj.optLong("updatedt",0));
					streamTockenSet.setPpsExistflag(jsonObj.optInt("nPPSExistFlag",0));
	                streamTockenSet.setPpsFlag(jsonObj.optInt("hb_st_flg",0));
	                streamTockenSet.setPpsRemainCount(jsonObj.optInt("nPPSRemainCnt",0));
	                streamTockenSet.setAodPlatformType(jsonObj.optInt("nPlatFormType",0));
	                streamTockenSet.setAodSType(jsonObj.optInt("nAodSType",0));
	                streamTockenSet.setPpsChargeNo(jsonObj.optLong("nPPSChargeNo",0));
	                streamTockenSet.setBitrate(jsonObj.optInt("bitrate",0));
	                streamTockenSet.setSessionUpdate(jsonObj.optInt("session_update",0));
					
				}
			}catch(Exception e){
				e.printStackTrace();
				streamTockenSet = null;
			}
		}
		return streamTockenSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// Always returns null, because only parseData is implemented for this parser.
		return null;
	}
}
