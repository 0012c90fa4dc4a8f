/*
 * Turns one artist JSON object into a full CNArtistDataSet. Y flags, times and yyyyMMdd dates are
 * converted through the base parser helpers. A short list of similar artists is built from the
 * similars array.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @class CNAritstDataParser
 */
public class CNAritstDataParser extends CNBaseDataParser
{
	@Override
	public CNBaseDataSet parse(Context context, JSONObject baseObj) throws JSONException 
	{
		CNArtistDataSet ds = new CNArtistDataSet();
		
		ds.mId = baseObj.optString("id");
		ds.mName = baseObj.optString("name");
		ds.mEnglishName = baseObj.optString("nameEng");
		ds.mImageUrl = baseObj.optString("image");
		ds.mIsTracking = super.toBoolean(baseObj.optString("isTracking"));
		ds.mLastStreamDateTime = super.toDisplayDateTime(context, baseObj.optLong("lastStreamDate"));
		ds.mIsNew = super.toBoolean(baseObj.optString("hasNewStream"));
		
		String debutDay = baseObj.optString("debutDay");
		// The year is cut from the raw text before formatting: for 20070315, mDebutYear is 2007
		// while mDebutDate is the localized date. Text shorter than four characters leaves the
		// year null.
		if( debutDay != null && debutDay.length() >= 4 )
			ds.mDebutYear = debutDay.substring(0, 4);
		ds.mDebutDate = super.toDateString_yyyyMMdd(context, debutDay);
		
		ds.mBirthday = super.toDateString_yyyyMMdd(context, baseObj.optString("birthDay"));
		ds.mDebutAlbumId = baseObj.optString("debutAlbumId");
		ds.mCountry = baseObj.optString("country");
		ds.mDescription = baseObj.optString("description");
		// A JSON null arrives as the text "null" from optString and is cleared, as is genre below.
		if( "null".equals(ds.mDescription) ) {
			ds.mDescription = "";
		}
		ds.mDebutSongId = baseObj.optString("debutSongId");
		ds.mGender = baseObj.optString("gender");
		ds.mActivePeriod = baseObj.optString("activePeriod");
		ds.mType = baseObj.optString("type");
		ds.mHomepage = baseObj.optString("homepage");
		
		ds.mGenre = baseObj.optString("genre");
		if( "null".equals(ds.mGenre) ) {
			ds.mGenre = "";
		}
		
		JSONArray jsonArray = baseObj.optJSONArray("similars");
		if( jsonArray != null )
		{
			int length = jsonArray.length();
			// An empty array leaves mSimilarArtistList null.
			if( length > 0 )
			{
				ds.mSimilarArtistList = new ArrayList<CNArtistDataSet>(length);
				
				for( int i = 0; i < length; i++ )
				{
					// optJSONObject gives null for a non-object entry, which is skipped, so the
					// list may end up shorter than the array.
					JSONObject saObject = jsonArray.optJSONObject(i);
					if( saObject != null )
					{
						CNArtistDataSet saDataSet = new CNArtistDataSet();
				
						// Similar artists carry only id, name and image; their other fields stay
						// at defaults.
						saDataSet.mId = saObject.optString("id");
						saDataSet.mName = saObject.optString("name");
						saDataSet.mImageUrl = saObject.optString("image");
						
						ds.mSimilarArtistList.add(saDataSet);
					}
				}
			}
		}
		
		return ds;
	}
}
