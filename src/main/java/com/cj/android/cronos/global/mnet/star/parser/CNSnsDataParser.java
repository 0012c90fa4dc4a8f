/*
 * Builds a social post record from a JSON object and tags it with the network type given at
 * construction. "null" media links become empty, and the account's id, name, screen name and image
 * are read from a nested "sns" object.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNSnsDataSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CNSnsDataParser extends CNBaseDataParser {

	/**
	 * Set once by the constructor; CNDataParser passes either "twitter" or "facebook".
	 */
	private String snsType = null;

	public CNSnsDataParser(String snsType) {
		this.snsType = snsType;
	}

	@Override
	public CNBaseDataSet parse(Context context, JSONObject jsonObject) throws JSONException {

		CNSnsDataSet ds = new CNSnsDataSet();
		ds.mSnsType = snsType;
		ds.mContent = jsonObject.optString("content");
		ds.mCreateDateTime = super.toDisplayDateTime(context, jsonObject.optLong("createDate"));
		ds.mVideoUrl = jsonObject.optString("videoURL");
		// The comparison ignores case, so "NULL" or "Null" also becomes empty, unlike the
		// exact-match checks in the other parsers.
		if ("null".equalsIgnoreCase(ds.mVideoUrl)) {
			ds.mVideoUrl = "";
		}
		ds.mPhotoUrl = jsonObject.optString("photoURL");
		if ("null".equalsIgnoreCase(ds.mPhotoUrl)) {
			ds.mPhotoUrl = "";
		}

		JSONObject snsObj = jsonObject.optJSONObject("sns");
		if (snsObj != null) {
			ds.mId = snsObj.optString("id");
			ds.mName = snsObj.optString("name");
			ds.mNickName = snsObj.optString("screenName");
			ds.mImageUrl = snsObj.optString("image");
		}

		return ds;
	}

}
