/*
 * Maps each object in the data array of a CNMnetJsonDataSet to a CNSocialBlogLikeDataSet, in array
 * order, and returns them as a list. parseData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSocialBlogLikeDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSocialBlogLikeDataParser implements CNBaseDataParser {
	public CNBaseDataSet parseData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		return null;
	}


	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		// The result is null for null input and an empty list when the array is missing or empty.
		// It is also null if any element is not a JSON object, even after earlier elements were
		// parsed.
		ArrayList<CNBaseDataSet>	dataSets = null;
		if( data != null )
		{
			dataSets = new ArrayList<CNBaseDataSet>();
			JSONArray m_dataset = data.getDataJsonArray();
			for( int i = 0; m_dataset != null && i < m_dataset.length(); ++i )
			{
				JSONObject jsonObj = m_dataset.optJSONObject(i);
				if( jsonObj == null ) return null;
				
				CNSocialBlogLikeDataSet  m_socialBlogLikeDataSet = new CNSocialBlogLikeDataSet();
				// optString turns an absent key into an empty string, so every stored field is
				// non-null.
				m_socialBlogLikeDataSet.setMcode(jsonObj.optString("mcode"));
				m_socialBlogLikeDataSet.setUserTitle(jsonObj.optString("userTitle"));
				m_socialBlogLikeDataSet.setCateCd(jsonObj.optString("cateCd"));
				m_socialBlogLikeDataSet.setContentNo(jsonObj.optString("contentNo"));
				m_socialBlogLikeDataSet.setCreateDt(jsonObj.optString("createDt"));
				
				m_socialBlogLikeDataSet.setUserCateCd(jsonObj.optString("userCateCd"));
				m_socialBlogLikeDataSet.setUserContentNo(jsonObj.optString("userContentNo"));
				m_socialBlogLikeDataSet.setUserUrl(jsonObj.optString("userUrl"));
				m_socialBlogLikeDataSet.setUserId(jsonObj.optString("userId"));

				m_socialBlogLikeDataSet.setImgUser(jsonObj.optString("imgUser"));
				m_socialBlogLikeDataSet.setImgDefaultUser(jsonObj.optString("imgDefaultUser"));
				m_socialBlogLikeDataSet.setLogSq(jsonObj.optString("logSq"));
				// No duplicates are removed: two equal elements give two entries.
				dataSets.add(m_socialBlogLikeDataSet);	
			}
		}
		
		return dataSets;
	}

}
