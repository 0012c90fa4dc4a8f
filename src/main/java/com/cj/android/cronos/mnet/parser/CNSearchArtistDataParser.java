/*
 * Turns an artist search response into a CNSearchArtistDataSet. parseData copies the paging
 * integers from the result object and passes its "list" array to the JSONArray overload of
 * parseArrayData, which builds one CNArtistItem per element. A null input gives null. Any other
 * input gives a data set, which has no result list when "list" is missing or empty.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSearchArtistDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSearchArtistDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		CNSearchArtistDataSet retDataSet = null;
		
		if(dataSet != null)
		{
			retDataSet = new CNSearchArtistDataSet();
			
			JSONObject resultObj = dataSet.getResultJsonObj();

			if(resultObj != null)
			{
				// optInt yields 0 for each absent or non-numeric key, so a sparse response still
				// fills every paging field.
				retDataSet.setTotalCount(resultObj.optInt("totcnt"));
				retDataSet.setPsize(resultObj.optInt("psize"));
				retDataSet.setErow(resultObj.optInt("erow"));
				retDataSet.setPnum(resultObj.optInt("pnum"));
				retDataSet.setSrow(resultObj.optInt("srow"));
				
				JSONArray jsonArrayData = resultObj.optJSONArray("list");
				if(jsonArrayData != null && jsonArrayData.length() > 0)
				{
					if(jsonArrayData != null)
					{
						ArrayList<CNBaseDataSet> dataList = parseArrayData(jsonArrayData);
						if(dataList != null)
							retDataSet.setArtistSearchResult(dataList);
					}
				}
			}
		}

		return retDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataSet) throws JSONException, Exception {
		// Always returns null; artist items for this response come from the JSONArray overload
		// below.
		return null;
	}
	
	/**
	 * Returns null for a null or empty array, otherwise one item per element in array order.
	 */
	public ArrayList<CNBaseDataSet> parseArrayData(JSONArray jsonArrayObj) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> dataSetList = null;
		
		if(jsonArrayObj != null)
		{
			int nCnt = jsonArrayObj.length();
		
			if(nCnt > 0)
			{
				dataSetList = new ArrayList<CNBaseDataSet>();
				
				for(int i = 0; i < nCnt; i++)
				{
					// getJSONObject throws JSONException when an element is not an object, which
					// aborts the whole parse rather than skipping that element.
					JSONObject jsonObj = jsonArrayObj.getJSONObject(i);
					
					if(jsonObj != null)
					{
						CNArtistItem artistItem = new CNArtistItem();
						// optString returns an empty string for a missing key, so every artist
						// field is set to a non-null value.
						artistItem.setArtistId(jsonObj.optString("id"));
						artistItem.setArtistNm(jsonObj.optString("nm"));
						artistItem.setArtistType(jsonObj.optString("type"));
						artistItem.setGender(jsonObj.optString("gender"));
						artistItem.setArtistNation(jsonObj.optString("nationality"));
						String genre = jsonObj.optString("genre");
						if(genre.contains("\u2669"))
							genre = genre.replace("\u2669", ",");
						artistItem.setArtistGenre(genre);

						dataSetList.add(artistItem);
					}
				}
			}			
		}
		
		return dataSetList;
	}

}
