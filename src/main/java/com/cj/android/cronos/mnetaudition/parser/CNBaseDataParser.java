/*
 * Turns a JSON API response into a CNResultSet: parse reads the result code, message and optional
 * total count, then passes each object under data to the subclass's onParseData and adds every
 * non-null return. data may be an array of objects or one object. A null input, or any
 * JSONException from a subclass, yields null instead of a partial result.
 */
package com.cj.android.cronos.mnetaudition.parser;

import android.content.Context;
import android.os.Build;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.mnetaudition.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CNBaseDataParser
{
	public CNResultSet parse(Context context, JSONObject json)
	{
		CNResultSet result = null;
		
		if(json != null)
		{
			try
			{
				result = new CNResultSet();			
				result.setResultCode(json.optString("resultCode"));
				result.setResultMessage(json.optString("message"));
				
				JSONObject info = json.optJSONObject("info");
				// total_cnt is read only from a non-empty info object; otherwise setTotalCount is
				// not called at all.
				if(info != null && info.length() > 0)
				{
					result.setTotalCount(info.optInt("total_cnt", 0));
				}
				
				JSONArray data = json.optJSONArray("data");
				if(data != null)
				{
					int length = data.length();
					
					for(int i = 0; i < length; i++)
					{
						// Array entries that are not objects, such as strings or nulls, are
						// skipped rather than failing the parse.
						JSONObject item = data.optJSONObject(i);
						if(item != null)
						{
							CNBaseDataSet dataSet = onParseData(context, item);
							if(dataSet != null)
							{
								result.add(dataSet);
							}
						}
					}
				}
				else
				{
					// "data" may also be a single object
					JSONObject item = json.optJSONObject("data");
					if(item != null)
					{
						CNBaseDataSet dataSet = onParseData(context, item);
						if(dataSet != null)
						{
							result.add(dataSet);
						}
					}
				}
			}
			catch(JSONException e)
			{
				result = null;
				if(CNCronosLog.isErrorLevel())
				{
					CNCronosLog.e(getClass().getName(), "JSONException", e);
				}
			}
		}
		
		return result;
	}
	
	protected abstract CNBaseDataSet onParseData(Context context, JSONObject item) throws JSONException;
	
	protected boolean toBoolean(String str)
	{
		// Only the exact string Y is true; y, null and an empty string all give false.
		return "Y".equals(str);
	}
	
	protected String replaceCR(String str)
	{
		// Carriage returns are stripped only on SDK level 7 and below; newer levels get the string
		// back unchanged.
		if(str != null && Build.VERSION.SDK_INT <= 7)
		{
			str = str.replaceAll("\r", "");
		}
		
		return str;
	}
}
