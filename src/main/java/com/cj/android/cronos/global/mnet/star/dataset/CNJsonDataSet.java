/*
 * Wraps a JSONObject so callers can read fields without null checks. Every getter falls back to an
 * empty string, zero, false or null when no object is wrapped. Otherwise it uses the opt lookups,
 * which return the same kinds of defaults for missing keys.
 */
package com.cj.android.cronos.global.mnet.star.dataset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @class CNJsonDataSet
 */
public class CNJsonDataSet implements CNBaseDataSet 
{
	private JSONObject jsonObject = null;
	
	public CNJsonDataSet(JSONObject jsonObject)
	{
		this.jsonObject = jsonObject;
	}

	public JSONObject getJSONObject()
	{
		return this.jsonObject;
	}
	
	public String getString(String name)
	{
		// optString also yields "" for a missing key, so a caller cannot tell an absent field from
		// an empty one.
		return this.jsonObject!=null ? this.jsonObject.optString(name) : "";
	}
	
	public int getInt(String name)
	{
		return this.jsonObject!=null ? this.jsonObject.optInt(name) : 0;
	}
	
	public long getLong(String name)
	{
		return this.jsonObject!=null ? this.jsonObject.optLong(name) : 0;
	}
	
	public boolean getBoolean(String name)
	{
		return this.jsonObject!=null ? this.jsonObject.optBoolean(name) : false;
	}

	public JSONObject getJSONObject(String name)
	{
		return this.jsonObject!=null ? this.jsonObject.optJSONObject(name) : null;
	}
	
	public JSONArray getJSONArray(String name)
	{
		return this.jsonObject!=null ? this.jsonObject.optJSONArray(name) : null;
	}
}
