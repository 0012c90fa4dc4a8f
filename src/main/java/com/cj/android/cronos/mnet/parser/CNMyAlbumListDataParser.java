/*
 * Maps each object in a response's data array to an album-list record with seven string fields,
 * read under the JSON keys held in the constants below. Only parseArrayData produces records;
 * parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMyAlbumListDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMyAlbumListDataParser implements CNBaseDataParser
{
	private static final String KEY_MCODE = "mcode";
	private static final String KEY_ABMNO = "abmNo";
	private static final String KEY_REMOVE = "removeYn";
	private static final String KEY_SORT = "sortNum";
	private static final String KEY_CNT = "songCnt";
	private static final String KEY_DATE = "regDate";
	private static final String KEY_TITLE = "title";

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		// The result is null when there is no input, and an empty list when the data array is
		// missing or has no elements.
		ArrayList<CNBaseDataSet> dataSetList = null;
		if(jsonDataSet != null)
		{
			dataSetList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = jsonDataSet.getDataJsonArray();
			for(int i = 0; jsonArrayObj != null && i < jsonArrayObj.length(); ++i)
			{
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				// A single element that is not a JSON object makes the whole call return null,
				// dropping the records already built.
				if(null == jsonObj)
				{
					return null;
				}
				CNMyAlbumListDataSet dataSet 	= 	new CNMyAlbumListDataSet();
				// Every value, including the count and sort number, is kept as text; an absent
				// "songCnt" is stored as an empty string, not 0.
				dataSet.setMcode(jsonObj.optString(KEY_MCODE));
				dataSet.setAbmNo(jsonObj.optString(KEY_ABMNO));
				dataSet.setRemoveYn(jsonObj.optString(KEY_REMOVE));
				dataSet.setSortNum(jsonObj.optString(KEY_SORT));
				dataSet.setSongCnt(jsonObj.optString(KEY_CNT));
				dataSet.setRegDate(jsonObj.optString(KEY_DATE));
				dataSet.setTitle(jsonObj.optString(KEY_TITLE));
				
				dataSetList.add(dataSet);
			}			
		}
		return dataSetList;
	}

}
