/*
 * Turns the data array of a CNMnetJsonDataSet into a list of CNSocialBlogAnswerListDataSet items,
 * one per array element, copying each field as a string. Only parseArrayData does work; parseData
 * returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSocialBlogAnswerListDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSocialBlogAnswerListDataParser implements CNBaseDataParser {
	
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		// Stays null only when data is null. A missing or empty array gives an empty list.
		ArrayList<CNBaseDataSet>	dataSets = null;
		if( data != null )
		{
			dataSets = new ArrayList<CNBaseDataSet>();
			JSONArray m_dataset = data.getDataJsonArray();
			for( int i = 0; m_dataset != null && i < m_dataset.length(); ++i )
			{
				JSONObject jsonObj = m_dataset.optJSONObject(i);
				// One element that is not a JSON object drops the whole result: for an array of
				// three where index 1 is a number, index 0 has already been parsed, but the method
				// returns null rather than a list of one.
				if( jsonObj == null ) return null;
				
				CNSocialBlogAnswerListDataSet  m_socialFollowListDataSet = new CNSocialBlogAnswerListDataSet();
				// Every field goes through optString, so a missing key becomes an empty string and
				// a numeric value becomes its text form, such as 42 turning into "42".
				m_socialFollowListDataSet.setMcode(jsonObj.optString("mcode"));
				m_socialFollowListDataSet.setUserID(jsonObj.optString("userID"));
				m_socialFollowListDataSet.setUserTitle(jsonObj.optString("userTitle"));
				m_socialFollowListDataSet.setPostSq(jsonObj.optString("postSq"));
				m_socialFollowListDataSet.setServiceFlg(jsonObj.optString("serviceFlg"));
				m_socialFollowListDataSet.setCreateDt(jsonObj.optString("createDt"));
				
				m_socialFollowListDataSet.setImgUser(jsonObj.optString("imgUser"));
				m_socialFollowListDataSet.setImgDefaultUser(jsonObj.optString("imgDefaultUser"));
				m_socialFollowListDataSet.setMoreFlg(jsonObj.optString("moreFlg"));

				m_socialFollowListDataSet.setLabelCd(jsonObj.optString("labelCd"));
				m_socialFollowListDataSet.setUserCateCd(jsonObj.optString("userCateCd"));
				m_socialFollowListDataSet.setRemoveYn(jsonObj.optString("removeYn"));
				m_socialFollowListDataSet.setPluginLike(jsonObj.optString("pluginLike"));
				m_socialFollowListDataSet.setReplySq(jsonObj.optString("replySq"));
				
				m_socialFollowListDataSet.setContent(jsonObj.optString("content"));
				
				// Items are added in array order, so list index i matches array index i.
				dataSets.add(m_socialFollowListDataSet);
			}
		}
		
		
		return dataSets;
	}

}
