/*
 * Turns each element of the response wrapper's data array into a coupon data set holding an id,
 * titles, info and description text, a price and a type. Only parseArrayData does any work;
 * parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNCouponDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNCouponParser implements CNBaseDataParser{

    public CNCouponParser() {
        super();
    }

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataset) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataset) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> arrayList=null;
		
		// A null wrapper gives null. A non-null wrapper always gives a list, which is empty when
		// the data array is missing or has no elements.
		if(dataset!=null){
			arrayList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = dataset.getDataJsonArray();
			
			if(jsonArrayObj!=null){
				for(int i=0; i<jsonArrayObj.length();i++){
					JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
					CNCouponDataSet mDataSet = new CNCouponDataSet();
					// When a key is absent, numeric fields default to 0 and text fields default to
					// an empty string.
					mDataSet.setCollId(jsonObj.optInt("collId",0));
					mDataSet.setCollTitle(jsonObj.optString("collTitle",""));
					mDataSet.setCollSubTitle(jsonObj.optString("collSubTitle",""));
					mDataSet.setCollSubTitle2(jsonObj.optString("collSubTitle2",""));
					mDataSet.setCollInfo(jsonObj.optString("collInfo",""));
					mDataSet.setCollDesc(jsonObj.optString("collDesc",""));
					mDataSet.setPrice(jsonObj.optInt("price",0));
					mDataSet.setType(jsonObj.optString("type",""));
					arrayList.add(mDataSet);
				}
			}
		}
		return arrayList;
	}

}
