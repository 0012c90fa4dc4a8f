/*
 * Maps a video JSON object, used for the "mv", "episode" and "clip" types, to a video record.
 * Plain fields are copied, dates and flags are converted by base-class helpers, and a "null"
 * description and a zero running time are blanked. A streaming entry supplies the player type,
 * URL, id and time range.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNVideoDataSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNVideoDataParser extends CNBaseDataParser {

	/**
	 * Copied into every record so that one parser class can serve all three video types.
	 */
	private String dataType = null;

	public CNVideoDataParser(String dataType) {
		this.dataType = dataType;
	}

	@Override
	public CNBaseDataSet parse(Context context, JSONObject jsonObject) throws JSONException {

		CNVideoDataSet ds = new CNVideoDataSet();
		ds.mDataType = dataType;
		ds.mId = jsonObject.optString("id");
		ds.mTitle = jsonObject.optString("title");
		ds.mImageUrl = jsonObject.optString("image");
		ds.mGenre = jsonObject.optString("genre");
		ds.mDescription = jsonObject.optString("description");
		if ("null".equals(ds.mDescription)) {
			ds.mDescription = "";
		}
		ds.mReleaseDate = super.toDateString_yyyyMMdd(context, jsonObject.optString("releaseDay"));
		ds.mRunningTime = jsonObject.optString("runningTime");
		if ("null".equals(ds.mRunningTime) || "00:00:00".equals(ds.mRunningTime)) {
			ds.mRunningTime = "";
		}
		ds.mBroadcastDate = super.toDateString_yyyyMMdd(context, jsonObject.optString("broadcastDate"));
		ds.mAllowDownload = super.toBoolean(jsonObject.optString("allowDownload"));
		ds.mUpdateDateTime = super.toDisplayDateTime(context, jsonObject.optLong("modifyDate"));
		ds.mSongId = jsonObject.optString("songId");
		ds.mCountry = jsonObject.optString("country");
		ds.mAllowStreaming = super.toBoolean(jsonObject.optString("allowStreaming"));
		ds.mCreateDateTime = super.toDisplayDateTime(context, jsonObject.optLong("createDate"));
		ds.mHasSami = super.toBoolean(jsonObject.optString("hasSAMI"));
		ds.mIsLastEpisode = super.toBoolean(jsonObject.optString("isLastEpisode"));
		ds.mProgramId = jsonObject.optString("programId");

		// A missing or empty "streamingURLs" array leaves the streaming fields and mType at the
		// record's defaults.
		parseStreamingUrls(jsonObject.optJSONArray("streamingURLs"), ds);

		ds.mCommentCount = jsonObject.optInt("commentCount");
		ds.mMobileWebUrl = jsonObject.optString("mobileWebURL");
		ds.mWebUrl = jsonObject.optString("webURL");
		super.parseArtistList(jsonObject.optJSONArray("artists"), ds);

		return ds;
	}

	/**
	 * Fills the streaming fields on ds in place and returns nothing; a null or empty array changes
	 * nothing.
	 */
	protected void parseStreamingUrls(JSONArray jsonObject, CNVideoDataSet ds) {

		if (jsonObject != null) {
			int size = jsonObject.length();
			if (size > 0) {
				// Only the first streaming entry is used
				JSONObject obj = jsonObject.optJSONObject(0);
				if (obj != null) {
					String type = obj.optString("type");
					// Matching ignores case: "youtube" maps to type 2 and "tudou" maps to 0. Any
					// other type leaves mType unchanged, while the URL and id below are still
					// stored.
					if ("youtube".equalsIgnoreCase(type)) {
						ds.mType = 2;
					} else if ("tudou".equalsIgnoreCase(type)) {
						ds.mType = 0;
					}
					ds.mStreamingUrl = obj.optString("url");
					ds.mStreamingId = obj.optString("path");
					// Start and end default to 0 when they are absent or not numeric, so a real 0
					// cannot be told apart from an unset bound.
					ds.mStartTime = obj.optInt("startTime", 0);
					ds.mEndTime = obj.optInt("endTime", 0);
				}
			}
		}
	}

}
