/*
 * Maps one JSON object describing an uploaded file onto a CloneMobileUploadDataSet, copying its
 * path, URL, name, size and MIME type, while the list hook leaves the result set untouched.
 */
package com.cj.android.cronos.clone.parser;

import android.content.Context;

import com.cj.android.cronos.clone.dataset.CloneBaseDataSet;
import com.cj.android.cronos.clone.dataset.CloneMobileUploadDataSet;
import com.cj.android.cronos.clone.resultset.CloneResultSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloneMobileUploadParser extends CloneBaseDataParser {
	protected CloneBaseDataSet onParseItem(Context context, JSONObject jsonObject) {
		CloneMobileUploadDataSet data = null;
		// A null object yields null rather than an empty data set, so callers must check the
		// return before reading fields.
		if(jsonObject != null) {
			data = new CloneMobileUploadDataSet();
			data.mFilePath = jsonObject.optString("FilePath");
			data.mFileUrl = jsonObject.optString("FileUrl");
			data.mFileName = jsonObject.optString("FileName");
			data.mFileSize = jsonObject.optInt("FileSize");
			data.mMimeType = jsonObject.optString("MimeType");
		}
		return data;
	}

	protected void onParseItemList(Context context, JSONArray jsonArray, CloneResultSet resultSet) {
	}
}
