/*
 * Copies a song JSON object into a song record. The name becomes the title, the release day is
 * reformatted by the base class, and the "artists" array is handed to the shared artist-list
 * parser.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNSongDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNSongDataParser extends CNBaseDataParser {

	public CNSongDataParser() {
	}

	@Override
	public CNBaseDataSet parse(Context context, JSONObject jsonObject) throws JSONException {

		CNSongDataSet ds = new CNSongDataSet();
		ds.mId = jsonObject.optString("id");
		ds.mTitle = jsonObject.optString("name");
		ds.mReleaseDate = super.toDateString_yyyyMMdd(context, jsonObject.optString("releaseDay"));
		// Unlike in the video and stream parsers, "null" and "00:00:00" are kept here exactly as
		// given.
		ds.mRunningTime = jsonObject.optString("runningTime");
		super.parseArtistList(jsonObject.optJSONArray("artists"), ds);
		return ds;
	}

}
