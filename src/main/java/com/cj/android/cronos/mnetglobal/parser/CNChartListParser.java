/*
 * Parses chart responses. Besides the base paging counters, it copies the info object's chart
 * year, month and week into the result set's extra data under the public key constants. Each
 * content object becomes a CNChartDataSet with song, album, video and ranking fields. Callers read
 * the period back with getExtraData using these constants.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNChartDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNChartListParser extends CNBaseDataParser {
	/**
	 * These names serve both as JSON keys in the info object and in the items, and as extra-data
	 * keys in the result set.
	 */
	public static final String EXTRA_DATA_CHART_YEAR = "chart_year";
	public static final String EXTRA_DATA_CHART_MONTH = "chart_month";
	public static final String EXTRA_DATA_CHART_WEEK = "chart_week";

	public CNChartListParser() {
		super();
	}
	
	@Override
	protected void onParseInfoData(JSONObject infoJsonObject, CNResultSet resultSet) {
		// The base counters are set first; this override only adds the period values.
		super.onParseInfoData(infoJsonObject, resultSet);
		
		// optString gives an empty string for a missing key, and addExtraData skips only null. All
		// three keys are therefore stored whenever parse passes a non-empty info object.
		resultSet.addExtraData(EXTRA_DATA_CHART_YEAR, infoJsonObject.optString(EXTRA_DATA_CHART_YEAR));
		resultSet.addExtraData(EXTRA_DATA_CHART_MONTH, infoJsonObject.optString(EXTRA_DATA_CHART_MONTH));
		resultSet.addExtraData(EXTRA_DATA_CHART_WEEK, infoJsonObject.optString(EXTRA_DATA_CHART_WEEK));
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i;
		int count;
		JSONObject itemObject;
		CNChartDataSet data;
		
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				data = new CNChartDataSet();
				data.mSongId = itemObject.optString("song_id");
				data.mSongName = itemObject.optString("song_nm");
				data.mArtistName = itemObject.optString("artist_nm");
				data.mAlbumId = itemObject.optString("album_id");
				data.mAlbumName = itemObject.optString("album_nm");
				data.mChartId = itemObject.optString("chart_id");
				data.mMvId = itemObject.optString("mv_id");
				data.mMvType = itemObject.optString("mv_type");
				data.mMvTypeCd = itemObject.optString("mv_type_cd");
				data.mIsMv = "Y".equals(itemObject.optString("mv_yn"));
				data.mRunningTime = itemObject.optString("running_time");
				// A missing or non-numeric ranking gives 0.
				data.mRanking = itemObject.optInt("ranking", 0);
				data.mRankInterIcon = itemObject.optString("rankintericon");
				data.mRankInter = itemObject.optString("rankinter");
				data.mChartYear = itemObject.optString(EXTRA_DATA_CHART_YEAR);
				data.mChartMonth = itemObject.optString("chart_month");
				data.mChartWeek = itemObject.optString("chart_week");
				
				resultSet.addDataSet(data);
			}
		}
	}
}
