/*
 * Builds one comment record from a JSON object. Top-level fields give the id, ownership flag,
 * sequence, text and creation time, and an optional nested "writer" object supplies the author's
 * SNS id, name, image and type.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNCommentDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNCommentDataParser extends CNBaseDataParser {

	public CNCommentDataParser() {
	}

	@Override
	public CNBaseDataSet parse(Context context, JSONObject jsonObject) throws JSONException {

		CNCommentDataSet ds = new CNCommentDataSet();
		ds.mId = jsonObject.optString("id");
		ds.mIsMine = super.toBoolean(jsonObject.optString("isMine"));
		ds.mSeq = jsonObject.optString("seq");
		ds.mContent = jsonObject.optString("content");
		ds.mCreateDateTime = super.toDisplayDateTime(context, jsonObject.optLong("createDate"));

		// The writer fields stay unset when "writer" is missing or is not an object, so consumers
		// must handle a comment with no author data.
		JSONObject writerObj = jsonObject.optJSONObject("writer");
		if (writerObj != null) {
			ds.mSnsId = writerObj.optString("snsId");
			ds.mName = writerObj.optString("name");
			ds.mImageUrl = writerObj.optString("image");
			ds.mSnsType = writerObj.optString("type");
		}

		return ds;
	}

}
