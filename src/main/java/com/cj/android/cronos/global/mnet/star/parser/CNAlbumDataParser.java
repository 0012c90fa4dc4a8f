/*
 * Turns one album JSON object into a CNAlbumDataSet. Each field is read with an opt lookup, so a
 * missing key gives an empty or zero value rather than an exception. The artist list is then
 * filled through the base parser.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNAlbumDataSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @class CNAlbumDataParser
 */
public class CNAlbumDataParser extends CNBaseDataParser
{
	@Override
	public CNBaseDataSet parse(Context context, JSONObject baseObj) throws JSONException 
	{
		CNAlbumDataSet ds = new CNAlbumDataSet();
		ds.mId = baseObj.optString("id");
		ds.mTitle = baseObj.optString("name");
		ds.mImageUrl = baseObj.optString("image");
		// releaseDay is eight-digit yyyyMMdd text; a partial date such as 20150300 still formats
		// as month and year.
		ds.mReleaseDate = super.toDateString_yyyyMMdd(context, baseObj.optString("releaseDay"));
		ds.mType = baseObj.optString("type");
		ds.mTitleSongId = baseObj.optString("titleSongId");
		ds.mTitleSong = baseObj.optString("titleSong");
		// Android's optString returns the text "null" for a JSON null, so the title, description
		// and genre are reset to empty.
		if( "null".equals(ds.mTitleSong) ) {
			ds.mTitleSong = "";
		}
		ds.mSongCount = baseObj.optString("songCount");
		ds.mDiskCount = baseObj.optString("diskCount");
		// Only the exact text "Y" gives true.
		ds.mIsMonopoly = super.toBoolean(baseObj.optString("isMonopoly"));
		// A missing date key passes 0 to the converter, since optLong defaults to 0.
		ds.mUpdateDateTime = super.toDisplayDateTime(context, baseObj.optLong("modifyDate"));
		ds.mCreateDateTime = super.toDisplayDateTime(context, baseObj.optLong("createDate"));
		ds.mCountry = baseObj.optString("country");
		ds.mDescription = super.replaceCR(baseObj.optString("description"));
		if( "null".equals(ds.mDescription) ) {
			ds.mDescription = "";
		}
		ds.mCompanyId = baseObj.optString("companyId");
		ds.mCompanyName = baseObj.optString("company");
		ds.mGenre = baseObj.optString("genre");
		if( "null".equals(ds.mGenre) ) {
			ds.mGenre = "";
		}
		ds.mCommentCount = baseObj.optInt("commentCount");
		ds.mMobileWebUrl = baseObj.optString("mobileWebURL");
		ds.mWebUrl = baseObj.optString("webURL");
		
		// Leaves mArtistList and mAritstNames null when artists is absent or empty.
		super.parseArtistList(baseObj.optJSONArray("artists"), ds);
		
		return ds;
	}
}
