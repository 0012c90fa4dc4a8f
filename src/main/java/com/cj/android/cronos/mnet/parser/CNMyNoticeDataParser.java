/*
 * Maps each object in a response's data array to a notice record of thirty string fields, copying
 * each JSON key to the setter of the same name. Values are read with optString, so absent keys
 * become empty strings. Only parseArrayData produces records; parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMyNoticeDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMyNoticeDataParser implements CNBaseDataParser
{
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		return null;
	}
	
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		// The result is null only without input; a missing or empty data array gives an empty
		// list.
		ArrayList<CNBaseDataSet> dataSetList = null;
		if(jsonDataSet != null)
		{
			dataSetList = new ArrayList<CNBaseDataSet>();
			
			JSONArray jsonArrayObj = jsonDataSet.getDataJsonArray();
			// Testing for null inside the loop condition means a missing array just skips the
			// loop.
			for(int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); ++i)
			{
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// One element that is not a JSON object returns null for the whole call and
				// discards notices already parsed.
				if(null == jsonObj)
				{
					return null;
				}

				CNMyNoticeDataSet dataSet = new CNMyNoticeDataSet();
				dataSet.setNotice(jsonObj.optString("notice"));
				dataSet.setToNm(jsonObj.optString("toNm"));
				dataSet.setFromNm(jsonObj.optString("fromNm"));
				dataSet.setFromLink(jsonObj.optString("fromLink"));
				dataSet.setFromBirthday(jsonObj.optString("fromBirthday"));
				// Counts and flags such as this one and readFlg stay as the server's text; a
				// numeric value such as 5 is stored as "5".
				dataSet.setFromVodCnt(jsonObj.optString("fromVodCnt"));
				dataSet.setLabelNm(jsonObj.optString("labelNm"));
				dataSet.setLink(jsonObj.optString("link"));
				dataSet.setMoreFlg(jsonObj.optString("moreFlg"));
				dataSet.setCreateDt(jsonObj.optString("createDt"));
				dataSet.setRegDt(jsonObj.optString("regDt"));
				dataSet.setSeq(jsonObj.optString("seq"));
				dataSet.setMcode(jsonObj.optString("mcode"));
				dataSet.setUserID(jsonObj.optString("userID"));
				dataSet.setUserTitle(jsonObj.optString("userTitle"));
				dataSet.setCateCd(jsonObj.optString("cateCd"));
				dataSet.setContentNo(jsonObj.optString("contentNo"));
				dataSet.setContentNm(jsonObj.optString("contentNm"));
				dataSet.setActionCd(jsonObj.optString("actionCd"));
				dataSet.setUserCateCd(jsonObj.optString("userCateCd"));
				dataSet.setUserContentNo(jsonObj.optString("userContentNo"));
				dataSet.setReadFlg(jsonObj.optString("readFlg"));
				dataSet.setActionCateCd(jsonObj.optString("actionCateCd"));
				dataSet.setActionContentNo(jsonObj.optString("actionContentNo"));
				dataSet.setImgUser(jsonObj.optString("imgUser"));
				dataSet.setImgDefaultUser(jsonObj.optString("imgDefaultUser"));
				dataSet.setLabelCd(jsonObj.optString("labelCd"));
				dataSet.setActionContentNm(jsonObj.optString("actionContentNm"));
				dataSet.setLocation(jsonObj.optString("location"));
				dataSet.setContent(jsonObj.optString("content"));
				
				// Records keep the order of the data array, so index i of the result matches
				// element i of the input.
				dataSetList.add(dataSet);
			}		
		}
		
		return dataSetList;
	}	
	
}
