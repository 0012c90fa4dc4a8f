/*
 * Builds a CNSettingPPSPlatformData from the info object of a CNMnetJsonDataSet through parseInfo.
 * parseData and parseArrayData return null, so parseInfo is the only path in this class that
 * yields data.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSettingPPSPlatformData;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CNSettingPPSPlatformParser implements CNBaseDataParser {

	public CNBaseDataSet parseData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		return null;
	}

	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		return null;
	}

	public CNSettingPPSPlatformData parseInfo(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		CNSettingPPSPlatformData retData = new CNSettingPPSPlatformData();

		// A null input still yields a new, unfilled object rather than null, so callers need no
		// null check on the result.
		if( data == null ) return retData;

		JSONObject jsonObj = data.getinfoJsonObj();

		// optInt gives 0 and optString gives an empty string when a key is missing, so an absent
		// field never throws here.
		retData.setNplatformflag(jsonObj.optInt("nplatformflag"));
		retData.setNplatformtype(jsonObj.optInt("nplatformtype"));
		retData.setNplatformupdate(jsonObj.optString("nplatformupdate"));
		retData.setPpsremaincnt(jsonObj.optInt("ppsremaincnt"));
		retData.setPpsexistflag(jsonObj.optInt("ppsexistflag"));
		retData.setPpschargeno(jsonObj.optString("ppschargeno"));

		return retData;
	}
}
