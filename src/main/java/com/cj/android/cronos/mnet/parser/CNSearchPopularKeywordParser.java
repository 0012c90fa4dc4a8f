/*
 * Parses a popular keyword ranking. Only parseArrayData does work: it reads the "list" array
 * straight from the result object into CNSearchKeywordPopular entries. parseData always returns
 * null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSearchKeywordPopular;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSearchPopularKeywordParser implements CNBaseDataParser
{
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		return null;
	}
	
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception
	{
		if (jsonData != null)
		{
			JSONObject resultObj = jsonData.getResultJsonObj();
			if (resultObj != null)
			{
				JSONArray listArr = resultObj.optJSONArray("list");
				// Null comes back for a null input or a missing result object. A missing or empty
				// "list" also yields null rather than an empty list.
				if(listArr != null && listArr.length() > 0) {
					int len = listArr.length();
					ArrayList<CNBaseDataSet> list = new ArrayList<CNBaseDataSet>(listArr.length());
					for (int i = 0; i < len; i++)
					{
						// optJSONObject gives null for a non-object element, which is then skipped
						// instead of throwing, so the list can be shorter than the array.
						JSONObject dataObj = listArr.optJSONObject(i);
						if (dataObj != null)
						{
							CNSearchKeywordPopular data = new CNSearchKeywordPopular();
							data.mKeyword = dataObj.optString("keyword");
							// Rank and change default to 0 when absent or non-numeric.
							data.mRank = dataObj.optInt("rank");
							data.mChange = dataObj.optInt("change");
							data.mFlg = dataObj.optString("flg");
							data.mUrl = dataObj.optString("url");
							list.add(data);
						}
					}
					return list;
				}
			}
		}
		return null;
	}

}
