/*
 * Reads the info object of a CNMnetJsonDataSet into a CNSettingPPSPlatformUpdateData through
 * parseInfo, copying call type, flag, return code and return message. parseData and parseArrayData
 * return null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSettingPPSPlatformUpdateData;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CNSettingPPSPlatformUpdateParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		return null;
	}

	public CNSettingPPSPlatformUpdateData parseInfo(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		CNSettingPPSPlatformUpdateData retData = new CNSettingPPSPlatformUpdateData();

		// For null input the caller gets an empty data object, never null.
		if( data == null ) return retData;

		JSONObject jsonObj = data.getinfoJsonObj();

		retData.setCalltype(jsonObj.optString("calltype"));
		// A missing flag or retcode reads as 0 through optInt, so a 0 here cannot tell an absent
		// key from a real zero.
		retData.setFlag(jsonObj.optInt("flag"));
		retData.setRetcode(jsonObj.optInt("retcode"));
		retData.setRetmsg(jsonObj.optString("retmsg"));
		return retData;
	}
}
