/*
 * Maps a concert JSON object to a concert record, copying the name, image and location fields as
 * they arrive and passing the "concertDate" text through a parser that rewrites it in the device's
 * date format.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNConcertDataSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.utils.CNDateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CNConcertDataParser extends CNBaseDataParser {

	public CNConcertDataParser() {
	}

	@Override
	public CNBaseDataSet parse(Context context, JSONObject jsonObject) throws JSONException {

		CNConcertDataSet ds = new CNConcertDataSet();
		ds.mTitle = jsonObject.optString("name");
		ds.mImageUrl = jsonObject.optString("image");
		// The date is the only field here that is not copied verbatim, so its stored form can
		// differ from the server's text.
		ds.mDate = formatConcertDate(context, jsonObject.optString("concertDate"));
		ds.mPlace = jsonObject.optString("place");
		ds.mCountry = jsonObject.optString("country");
		ds.mCity = jsonObject.optString("city");
		return ds;
	}

	// Converts an English "MMM. dd. yyyy" date to the OS date format; returns the input unchanged on failure
	private String formatConcertDate(Context context, String concertDate) {

		String formattedDate = concertDate;
		// Null or empty input skips parsing and is returned as given.
		if (concertDate != null && concertDate.length() > 0) {

			// Locale.ENGLISH is fixed so that English month abbreviations such as "Mar." parse
			// whatever the device language is. The periods in the pattern are literal text and
			// must be present in the input.
			SimpleDateFormat srcFormat = new SimpleDateFormat("MMM. dd. yyyy", Locale.ENGLISH);
			try {
				Date d = srcFormat.parse(concertDate);
				if (d != null) {
					formattedDate = CNDateUtil.toDateStringByOsFormat(context, d);
				}
			} catch (ParseException e) {
				if (CNCronosLog.isErrorLevel()) {
					e.printStackTrace();
				}
			}
		}

		return formattedDate;
	}

}
