/*
 * Turns a best-video API response into a CNEnmDataSet. parse copies the result code, message and
 * paging counts, then hands the data array to parseArrayData, which builds one CNEnmVideoData per
 * entry. Null input gives null from both methods.
 */
package com.cj.android.cronos.enm.parser;

import android.content.Context;

import com.cj.android.cronos.enm.datahandler.CNBaseDataParser;
import com.cj.android.cronos.enm.datahandler.CNBaseDataSet;
import com.cj.android.cronos.enm.datahandler.CNEnmJsonDataSet;
import com.cj.android.cronos.enm.dataset.CNEnmDataSet;
import com.cj.android.cronos.enm.dataset.CNEnmVideoData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNBestDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parse(Context context, CNEnmJsonDataSet jsonObejct) throws JSONException, Exception {

		CNEnmDataSet cnDataSet = null;
		if (jsonObejct != null) {
			cnDataSet = new CNEnmDataSet();

			cnDataSet.setResultCode(jsonObejct.getApiResultCode());
			cnDataSet.setMessage(jsonObejct.getMessage());

			JSONObject jsonObj = jsonObejct.getinfoJsonObj();

			// The keys differ in case ("totalCnt" and "pagecnt") and must match the info object
			// exactly; a missing key gives 0.
			cnDataSet.setTotalCnt(jsonObj.optInt("totalCnt", 0));
			cnDataSet.setPageCnt(jsonObj.optInt("pagecnt", 0));
			// This replaces the list made by the CNEnmDataSet constructor, so a null from
			// parseArrayData makes getDatas return null.
			cnDataSet.setDatas(parseArrayData(jsonObejct));
		}
		return cnDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNEnmJsonDataSet jsonObejct) throws JSONException, Exception {

		ArrayList<CNBaseDataSet> arrData = null;

		if (jsonObejct != null) {
			JSONArray jsonArrayObj = jsonObejct.getDataJsonArray();

			if (jsonArrayObj != null) {
				arrData = new ArrayList<CNBaseDataSet>();

				CNEnmVideoData cnVideoData = null;
				JSONObject jsonObj = null;

				for (int i = 0; i < jsonArrayObj.length(); i++) {
					jsonObj = jsonArrayObj.optJSONObject(i);
					// 잘못된 항목이 있으면 전체 결과를 버린다
					if (jsonObj == null)
						return null;

					cnVideoData = new CNEnmVideoData();
					
					// With no default, optString gives an empty string for a missing video_id,
					// which getVideoThumbnail then puts into the image URL.
					cnVideoData.setVideoId(jsonObj.optString("video_id"));
					cnVideoData.setVideoTitle(jsonObj.optString("title"));
					cnVideoData.setVideSummary(jsonObj.optString("summary"));
					// The String overload stores the text as received; only the int overload
					// formats seconds, e.g. 3725 becomes 01:02:05.
					cnVideoData.setVideoDuration(jsonObj.optString("duration_time",null));
					cnVideoData.setListOrder(jsonObj.optInt("sort_order",0)) ;

					arrData.add(cnVideoData);
				}
			}
		}

		return arrData;
	}

}
