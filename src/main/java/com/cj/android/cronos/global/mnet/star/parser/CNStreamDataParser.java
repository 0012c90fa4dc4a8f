/*
 * Maps a stream JSON object to a stream record. Title and content that arrive as "null" become
 * empty strings, content is passed through replaceCR and then tag removal, and a zero running time
 * is treated as absent.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNStreamDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNStreamDataParser extends CNBaseDataParser {

	public CNStreamDataParser() {
	}

	@Override
	public CNBaseDataSet parse(Context context, JSONObject jsonObject) throws JSONException {

		CNStreamDataSet ds = new CNStreamDataSet();
		ds.mId = jsonObject.optString("id");

		String title = jsonObject.optString("title");
		if (title == null || "null".equals(title)) {
			ds.mTitle = "";
		} else {
			ds.mTitle = title;
		}

		ds.mDataType = jsonObject.optString("dataType");
		ds.mImageUrl = jsonObject.optString("image");
		ds.mCommentCount = jsonObject.optInt("commentCount");
		ds.mCreateDateTime = super.toDisplayDateTime(context, jsonObject.optLong("createDate"));
		ds.mUpdateDateTime = super.toDisplayDateTime(context, jsonObject.optLong("modifyDate"));

		String content = jsonObject.optString("content");
		if (content == null || "null".equals(content)) {
			ds.mContent = "";
		} else {
			// replaceCR is applied before the tags are stripped. Only the cleaned text is stored;
			// unlike the news parser, no raw copy is kept.
			ds.mContent = super.removeAllHtmlTags(super.replaceCR(content));
		}

		ds.mRunningTime = jsonObject.optString("runningTime");
		// "00:00:00" counts as no running time, so an unknown duration and a zero duration both
		// end up empty.
		if ("null".equals(ds.mRunningTime) || "00:00:00".equals(ds.mRunningTime)) {
			ds.mRunningTime = "";
		}

		return ds;
	}

}
