package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNLabelChannelDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 해당 매체사 목록 조회 데이터 파서 클래스을 정의한다.<br/>
 * 
 * 
 */
public class CNLabelChannelDataParser extends CNBaseDataParser {

	/**
	 *
	 * 해당 매체사 목록 조회 데이터 파서 객체를 새로 생성한다.
	 */
	public CNLabelChannelDataParser() {

	}

	/**
	 * JSON객체로부터 매체사 정보 데이터셋으로 파싱을 시작한다.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param jsonArrayObject
	 *            JSON객체
	 * @param resultSet
	 *            {@link CNResultSet} 결과셋
	 * @throws JSONException
	 *             예외 발생 시
	 */
	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject,
			CNResultSet resultSet) throws JSONException {

		int count = jsonArrayObject.length();
		for (int i = 0; i < count; i++) {
			JSONObject item = jsonArrayObject.optJSONObject(i);
			if (item != null) {
				CNLabelChannelDataSet dataSet = new CNLabelChannelDataSet();
				dataSet.mLabelCode = item.optString("lbl_code");
				dataSet.mLabelName = item.optString("lbl_name");
				dataSet.mLabelLogoUrl = item.optString("photo_url");
				dataSet.mCompanyNumber = item.optString("company_no");
				dataSet.mHotKeyUrl = item.optString("hotkey_url");
				// The company name starts as the label name and is replaced below only on a match.
				dataSet.mCompanyName = dataSet.mLabelName;
				// 02 = enews
				// 03 = me2day
				// 04 = viki

				if ("02".equals(dataSet.mLabelCode)) {
					dataSet.mIsENews = true;
				} else if ("03".equals(dataSet.mLabelCode)) {
					dataSet.mIsMe2day = true;
				} else if ("04".equals(dataSet.mLabelCode)) {
					dataSet.mIsViki = true;
				} else {
					dataSet.mIsLabel = true;
				}
				if (dataSet.mCompanyName != null) {
					String lowerName = dataSet.mCompanyName.trim()
							.toLowerCase();
					// The name is trimmed and compared ignoring case, so surrounding spaces or
					// capital letters do not prevent the replacement.
					if ("mnet".equalsIgnoreCase(lowerName)) {
						dataSet.mCompanyName = "Example Media";
					}
				}
				resultSet.addDataSet(dataSet);
			}
		}
	}
}
