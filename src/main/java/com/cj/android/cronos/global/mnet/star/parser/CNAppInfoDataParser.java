/*
 * Reads an app-info response. The app object gives the version and the force-update flag.
 * more.apps gives a list of CNAppDataSet entries, built field by field just as CNAppDataParser
 * builds one.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNAppDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNAppInfoDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNAppInfoDataParser extends CNBaseDataParser 
{
	@Override
	public CNBaseDataSet parse(Context context, JSONObject baseObj) throws JSONException 
	{
		CNAppInfoDataSet ds = new CNAppInfoDataSet();
		
		JSONObject objAppInfo = baseObj.optJSONObject("app");
		if( objAppInfo != null )
		{
			ds.mVersion = objAppInfo.optString("version");
			// getString throws JSONException when updateForce is missing, which ends parse. Only
			// "Y" sets the flag.
			ds.mIsForceUpdate = super.toBoolean(objAppInfo.getString("updateForce"));
		}
		
		JSONObject objAppList = baseObj.optJSONObject("more");
		if( objAppList != null )
		{
			JSONArray objMoreAppList = objAppList.optJSONArray("apps");
			if( objMoreAppList != null )
			{
				int count = objMoreAppList.length();
				// An empty array leaves mAppList null rather than empty.
				if( count > 0 ) 
				{
					ds.mAppList = new ArrayList<CNBaseDataSet>(count);
					for( int i = 0; i < count; i++ )
					{
						// getJSONObject throws JSONException for an entry that is not an object,
						// which ends the whole parse.
						JSONObject objAppData = objMoreAppList.getJSONObject(i);
						
						if( objAppData != null )
						{
							CNAppDataSet appDataSet = new CNAppDataSet();
							appDataSet.mName = objAppData.optString("name");
							appDataSet.mImageUrl = objAppData.optString("image");
							appDataSet.mUrl = objAppData.optString("store");
							ds.mAppList.add(appDataSet);
						}
					}
				}
			}
		}
		
		return ds;
	}
}
