/*
 * Parses LGU+ download-URL responses into CNLGTDownUrlInfo objects carrying an integer result, a
 * message and a "dd" string. parseData reads only the first array entry, while parseArrayData
 * reads every object entry. Both catch any exception, print its stack trace and return null
 * instead of propagating it.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNLGTDownUrlInfo;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNLGTDownUrlParaer  implements CNBaseDataParser {

	public CNLGTDownUrlParaer() {
		
	}	
	
	/**-------------------------------------------------------------------
	 LGU+ 다운로드 정보를 JSON에서 DataSet 형태로 파싱
	 
	 @param			aJsonData 통신 Json Data
	 @return		CNLGTDownUrlInfo 
	---------------------------------------------------------------------*/
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet aJsonData) throws JSONException, Exception {
		
		if( aJsonData != null ) {
			try{
				JSONArray jsonArrayObj = aJsonData.getDataJsonArray();
				// If the data array is null, this call throws inside the try and the catch turns
				// it into a null result; a first entry that is not an object also yields null.
				JSONObject jsonDataObj= jsonArrayObj.optJSONObject(0);
						
				if(jsonDataObj!= null){
					CNLGTDownUrlInfo cnLGTDownUrlInfo = new CNLGTDownUrlInfo();
					// A missing "result" becomes 0 through optInt, and a missing "msg" or "dd"
					// becomes an empty string.
					cnLGTDownUrlInfo.setResult(jsonDataObj.optInt("result"));
					cnLGTDownUrlInfo.setMsg(jsonDataObj.optString("msg"));
					cnLGTDownUrlInfo.setDd(jsonDataObj.optString("dd"));
					
					return cnLGTDownUrlInfo;
				}
			}	
			catch(Exception e){
				e.printStackTrace();
				return null;
			}							
		}
		return null;		
	}
	
	/**-------------------------------------------------------------------
	 LGU+ 다운로드 정보를 JSON에서 DataSet ArrayList 형태로 파싱
	 
	 @param			aJsonData 통신 Json Data
	 @return		ArrayList<CNBaseDataSet> CNLGTDownUrlInfo ArrayList, or null when empty
	---------------------------------------------------------------------*/	
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet aJsonData) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> list = null;

		try{
			if( aJsonData != null ) {
				list = new ArrayList<CNBaseDataSet>();
	
				JSONArray jsonArrayDataObj = aJsonData.getDataJsonArray();			
				// A null or empty array skips the loop and falls through to the final null, so
				// callers never receive an empty list from this method.
				if ( jsonArrayDataObj != null && jsonArrayDataObj.length() > 0 ) {
					for (int i=0; i < jsonArrayDataObj.length(); i++ ) {
						JSONObject jsonDataObj = jsonArrayDataObj.optJSONObject( i );
						if ( jsonDataObj != null ) {
							CNLGTDownUrlInfo cnLGTDownUrlInfo = new CNLGTDownUrlInfo();
							cnLGTDownUrlInfo.setResult(jsonDataObj.optInt("result"));
							cnLGTDownUrlInfo.setMsg(jsonDataObj.optString("msg"));
							cnLGTDownUrlInfo.setDd(jsonDataObj.optString("dd"));
							
							list.add(cnLGTDownUrlInfo);
						}
					}
					
					// Non-object entries were skipped above; if that leaves nothing, null is
					// returned. For example, ["a", 1] gives null, while [obj, "a"] gives a
					// one-item list.
					if(list.size() > 0){
						return list;
					}
					else{
						return null;
					}
					
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;		
	}
	
}
