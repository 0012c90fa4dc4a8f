/*
 * Copies one photo JSON object into a photo record. Text fields that arrive as the word "null" are
 * blanked, and the artist id and name are read from an optional nested "artist" object.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNPhotoDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNPhotoDataParser extends CNBaseDataParser {

	public CNPhotoDataParser() {
	}

	@Override
	public CNBaseDataSet parse(Context context, JSONObject jsonObject) throws JSONException {

		CNPhotoDataSet ds = new CNPhotoDataSet();
		ds.mId = jsonObject.optString("id");
		ds.mTitle = jsonObject.optString("title");
		// A title whose text is exactly "null" is stored as empty so that it is not shown
		// literally. The description below gets the same treatment.
		if ("null".equals(ds.mTitle)) {
			ds.mTitle = "";
		}
		ds.mImageUrl = jsonObject.optString("image");
		ds.mDescription = jsonObject.optString("description");
		if ("null".equals(ds.mDescription)) {
			ds.mDescription = "";
		}
		ds.mUpdateDateTime = super.toDisplayDateTime(context, jsonObject.optLong("modifyDate"));
		ds.mCreateDateTime = super.toDisplayDateTime(context, jsonObject.optLong("createDate"));

		JSONObject artistObj = jsonObject.optJSONObject("artist");
		// Without an "artist" object, the artist fields are left unset.
		if (artistObj != null) {
			ds.mArtistId = artistObj.optString("id");
			ds.mArtistName = artistObj.optString("name");
		}

		ds.mCommentCount = jsonObject.optInt("commentCount");
		ds.mMobileWebUrl = jsonObject.optString("mobileWebURL");
		ds.mWebUrl = jsonObject.optString("webURL");

		return ds;
	}

}
