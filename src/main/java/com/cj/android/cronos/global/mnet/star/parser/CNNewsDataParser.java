/*
 * Maps a news JSON object to a news record. It decodes a few HTML entities in the title and keeps
 * the content both raw and with its tags stripped. How "writeDate" is read depends on whether
 * "contentUrl" is present: without it the value is a numeric timestamp, and with it the value is a
 * Seoul-time string.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNDateTimeDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNNewsDataSet;
import com.cj.android.cronos.log.CNCronosLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class CNNewsDataParser extends CNBaseDataParser {

	public CNNewsDataParser() {
	}

	@Override
	public CNBaseDataSet parse(Context context, JSONObject jsonObject) throws JSONException {

		CNNewsDataSet ds = new CNNewsDataSet();
		ds.mId = jsonObject.optString("id");
		String title = jsonObject.optString("title");
		if (title != null) {
			// Only these three entities are decoded. Since &amp; goes first, "&amp;lt;" ends up as
			// "<".
			ds.mTitle = title.replaceAll("&amp;", "&").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
		}
		ds.mImageUrl = jsonObject.optString("image");
		ds.mWriterEmail = jsonObject.optString("writerEmail");
		ds.mWriter = jsonObject.optString("writer");
		ds.mCommentCount = jsonObject.optInt("commentCount");
		ds.mContent = jsonObject.optString("content");
		// mContent must be assigned before this line, because the tag-free copy is derived from
		// it.
		ds.mContentNoTag = super.removeAllHtmlTags(ds.mContent);
		ds.mMobileWebUrl = jsonObject.optString("mobileWebURL");
		ds.mWebUrl = jsonObject.optString("webURL");

		// isNull is true both for a missing key and for an explicit JSON null. Either case takes
		// the timestamp branch and leaves mContentUrl unset.
		if (jsonObject.isNull("contentUrl")) {
			// writeDate is a timestamp
			ds.mCreateDateTime = super.toDisplayDateTime(context, jsonObject.optLong("writeDate"));
		} else {
			// writeDate is a "yyyyMMddHHmm" string
			ds.mContentUrl = jsonObject.optString("contentUrl");
			String writeDate = jsonObject.optString("writeDate");
			ds.mCreateDateTime = parseWriteDate(context, writeDate);
		}

		return ds;
	}

	// Parses a "yyyyMMddHHmm" date in Seoul time
	private CNDateTimeDataSet parseWriteDate(Context context, String strDate) {
		// Returns null for empty input or for text that does not parse, which leaves
		// mCreateDateTime null.
		if (strDate != null && strDate.length() > 0) {
			try {
				SimpleDateFormat srcFormat = new SimpleDateFormat("yyyyMMddHHmm");
				// Pinning the time zone makes the digits mean Seoul wall time whatever the
				// device's zone is. For example, a value ending in "1230" is 12:30 in Seoul, which
				// is 03:30 UTC.
				srcFormat.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
				Date writeDate = srcFormat.parse(strDate);
				return super.toDisplayDateTime(context, writeDate.getTime());
			} catch (ParseException e) {
				if (CNCronosLog.isErrorLevel()) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

}
