/*
 * Parses a program info object into one CloneProgramInfoDataSet, including nested data. That data
 * is an array of on-air start dates, an Sns object whose every key/value pair becomes an SnsData
 * entry, and an Interest object with rows, search and category. The whole body runs inside one try
 * block, so any failure returns null instead of partial data. onParseItemList leaves the result
 * set untouched.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneProgramInfoDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloneProgramInfoParser extends CloneBaseDataParser {
	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
	}

	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		try {
			if(jsonObject != null) {
				CloneProgramInfoDataSet data = new CloneProgramInfoDataSet();

				data.mSummary = jsonObject.optString("Summary");
				data.mSchedule1 = jsonObject.optString("Schedule1");
				data.mSchedule2 = jsonObject.optString("Schedule2");
				data.mAppUrl = jsonObject.optString("AppUrl");
				data.mProgramUrl = jsonObject.optString("ProgramUrl");
				data.mAppVersion = jsonObject.optString("AppVersion");
				data.mProgramSeq = jsonObject.optInt("ProgramSeq");
				data.mOnAirEndDate = jsonObject.optString("OnairEndDate");
				// When OnairStartDate is absent or not an array, mOnAirStartDate is not assigned
				// here, unlike the plain string fields above.
				JSONArray jsonOnAirStartDateArray = jsonObject.optJSONArray("OnairStartDate");
				if(jsonOnAirStartDateArray != null) {
					int size = jsonOnAirStartDateArray.length();
					data.mOnAirStartDate = new ArrayList<String>(size);

					for(int i = 0; i < size; ++i) {
						// Unlike the opt calls, getString is declared to throw JSONException; any
						// such throw reaches the catch below and discards the whole result.
						data.mOnAirStartDate.add(jsonOnAirStartDateArray.getString(i));
					}
				}
				data.mCMSID = jsonObject.optString("CmsId");
				data.mAppVersionCheckCode = jsonObject.optString("AppVersionCheckCode");
				data.mAppVersionCheckMessage = jsonObject.optString("AppVersionCheckMessage");
				data.mTvingAirCode = jsonObject.optString("TvingAirCode");
				// Sns keys are not fixed: every key present becomes one SnsData(name, value)
				// entry, so an object with two keys gives two entries, in the iterator's order.
				JSONObject snsObj = jsonObject.optJSONObject("Sns");
				if(snsObj != null) {
					Iterator<String> iterator = snsObj.keys();
					ArrayList<String> keyList = new ArrayList<String>();
					String name = null;

					// Keys are copied into a list first, so the count is known for sizing mSns and
					// the second loop can index them.
					if(iterator != null) {
						while(iterator.hasNext()) {
							keyList.add(iterator.next());
						}
					}

					int size = keyList.size();
					data.mSns = new ArrayList<CloneProgramInfoDataSet.SnsData>(size);

					for(int i = 0; i < size; ++i) {
						name = keyList.get(i);

						// optString turns non-string values into their string form, so a numeric
						// value is stored as text.
						data.mSns.add(new CloneProgramInfoDataSet.SnsData(name, snsObj.optString(name)));
					}
				}

				// mInterest stays unassigned when Interest is absent or not an object.
				JSONObject interestObj = jsonObject.optJSONObject("Interest");
				if(interestObj != null) {
					CloneProgramInfoDataSet.Interest interest = new CloneProgramInfoDataSet.Interest();
					interest.mRows = interestObj.optString("Rows");
					interest.mSearch = interestObj.optString("Search");
					interest.mCategory = interestObj.optString("Category");
					data.mInterest = interest;
				}
				return data;
			}
		} catch (Exception e) {
			if(CNCronosLog.isDebugLevel())
				CNCronosLog.e("program info parser", e);
		}
		return null;
	}
}
