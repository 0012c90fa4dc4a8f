/*
 * Parses a member-join response. After the base result fields are read, the first object of the
 * "data" array is mapped field by field into a CNMemberJoinDataSet, which is stored in mData.
 * Every field is read with optString, so a missing key becomes "" rather than null.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNMemberJoinDataSet;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 음악 만두 서비스 회원 가입 파서
 */
public class CNMnetForKakaoMemberJoinParser extends CNMnetForKakaoBaseParser {

	@Override
	protected CNBaseDataSet parseDataSet(JSONObject jobj) {
		// Returns null only for null input; otherwise all fourteen fields are set, possibly to
		// empty strings.
		CNMemberJoinDataSet dataSet=null;
		
		if(jobj!=null) {
			dataSet = new CNMemberJoinDataSet();
			dataSet.result = jobj.optString("result");
			dataSet.token = jobj.optString("token");
			dataSet.payuser = jobj.optString("payuser");
			dataSet.mcode = jobj.optString("mcode");
			dataSet.userid = jobj.optString("userid");
			dataSet.entChk = jobj.optString("entChk");
			dataSet.entMessage = jobj.optString("entMessage");
			dataSet.memType = jobj.optString("memType");
			dataSet.mrtype = jobj.optString("mrtype");
			dataSet.aodEndDate = jobj.optString("aodEndDate");
			dataSet.mobEndDate = jobj.optString("mobEndDate");
			dataSet.cate_cd = jobj.optString("cate_cd");
			dataSet.username = jobj.optString("username");
			dataSet.adultYN = jobj.optString("adultYN");
		}
		
		return dataSet;
	}

	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray dataArray) {
		return null;
	}

	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) {
		CNMnetForKakaoResultSet resultSet=null;
		
		if(jsonObject!=null) {
			//기본 데이터 추출.
			resultSet = super.getBaseResultSet(jsonObject);
			
			JSONArray dataArray = jsonObject.optJSONArray("data");
			// Only element 0 is used and any further entries are ignored; an empty or missing
			// array leaves mData unassigned by this method.
			if(dataArray!=null && dataArray.length() > 0) {
				JSONObject dataObj = dataArray.optJSONObject(0);
				if(dataObj != null)
				{
					// The cast holds because parseDataSet here returns only a CNMemberJoinDataSet
					// or null.
					CNMemberJoinDataSet dataSet = (CNMemberJoinDataSet) parseDataSet(dataObj);
					resultSet.mData = dataSet;
				}
			}
		}
		
		return resultSet;
	}

}
