/*
 * Converts each object in the content array into a CNConcertDataSet whose ten fields are all read
 * as strings, including the dates and the concert number, and appends them in array order. Entries
 * that are not objects are skipped.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNConcertDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNConcertListParser extends CNBaseDataParser {

	public CNConcertListParser() {
		super();
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i;
		int count;
		JSONObject itemObject;
		CNConcertDataSet data;
		
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				data = new CNConcertDataSet();
				// concert_no is read as a string, so a numeric value arrives in its text form; for
				// example, 12 becomes "12".
				data.mConcertNo = itemObject.optString("concert_no");
				data.mStartDate = itemObject.optString("start_dt");
				data.mEndDate = itemObject.optString("end_dt");
				data.mConcertName = itemObject.optString("concert_nm");
				data.mConcertContent = itemObject.optString("concert_content");
				data.mVenueName = itemObject.optString("venue_nm");
				data.mRatingName = itemObject.optString("rating_nm");
				data.mTicketStoreLink = itemObject.optString("ticket_store_link");
				data.mHomepage = itemObject.optString("homepage");
				// Missing keys leave empty strings, so an empty link or URL field means the key
				// was absent.
				data.mImageUrl = itemObject.optString("img_url");
				
				resultSet.addDataSet(data);
			}
		}
	}
}
