/*
 * Turns the main screen's JSON response into a MwaveMainDataSet. It reads the "data" object's
 * NEWS, VOD and PHOTO arrays in that order, each into its own list. A section missing from the
 * response leaves its list null. Any exception during the walk is caught, so a failure keeps the
 * sections finished before it and drops the rest.
 */
package com.cj.android.global.mnet.star.main.mwave.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNDateTimeDataSet;
import com.cj.android.cronos.global.mnet.star.parser.CNBaseDataParser;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainDataSet;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainKpopNewsDataSet;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainPhotoDataSet;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainVideoDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MwaveMainDataParser extends CNBaseDataParser {

	/**
	 * Always returns a data set, never null; with a null input every list stays null.
	 */
	@Override
	public CNBaseDataSet parse(Context context, JSONObject jObject)
			throws JSONException {
		MwaveMainDataSet mwaveDataSet = new MwaveMainDataSet();
		JSONObject mwaveMainObj = null;
		if(jObject != null){
			try {
				CNResultSet resultSet = new CNResultSet();
				
				resultSet.setResultCode(jObject.optString("resultCode"));
				resultSet.setResultMessage(jObject.optString("message"));
				
				// If the response has no "data" object, the next line throws, and the catch
				// returns the set with all three lists null.
				mwaveMainObj = jObject.optJSONObject("data");
								
				JSONArray newsArray = mwaveMainObj.optJSONArray("NEWS");
				if(newsArray != null){
					ArrayList<MwaveMainKpopNewsDataSet> newsItemList = new ArrayList<MwaveMainKpopNewsDataSet>();
					// Walks every NEWS element with no cap. A missing key falls back to org.json's
					// opt default rather than throwing, but an element that is not an object makes
					// the next read throw and ends parsing.
					for(int i = 0; i < newsArray.length() ; i++){
						JSONObject newsObj = newsArray.optJSONObject(i);
						
						MwaveMainKpopNewsDataSet newsData = new MwaveMainKpopNewsDataSet();
						newsData.setNewsUrl(newsObj.optString("NEWS_URL"));
						newsData.setNewsSubject(newsObj.optString("NEWS_SUBJECT"));
						newsData.setNewsImgUrl(newsObj.optString("NEWS_IMG"));
						newsData.setNewsContents(newsObj.optString("NEWS_CONTENT"));
						newsData.setNewsCategory(newsObj.optString("NEWS_CATEGORI"));
						newsData.setNewsId(newsObj.optInt("NEWS_ID"));
						
						if(newsData != null){
							newsItemList.add(newsData);
						}
					}
					// Stored only after the loop finishes, so an exception midway leaves this list
					// null rather than partly filled; the VOD and PHOTO lists follow the same
					// rule.
					mwaveDataSet.setNewsDataSetArray(newsItemList);
				}
				
				JSONArray vodArray = mwaveMainObj.optJSONArray("VOD");
				if(vodArray != null){
					ArrayList<MwaveMainVideoDataSet> vodItemList = new ArrayList<MwaveMainVideoDataSet>();
					for(int i = 0; i < vodArray.length() ; i++){
						JSONObject vodObj = vodArray.optJSONObject(i);
						
						MwaveMainVideoDataSet vodData = new MwaveMainVideoDataSet();
						vodData.setClipIntro(vodObj.optString("CLIP_INTRO"));
						vodData.setClipId(vodObj.optInt("CLIP_ID"));
						vodData.setRunninTime(vodObj.optString("RUNNING_TIME"));
						vodData.setClipUrl(vodObj.optString("CLIP_URL"));
						
						// The base class turns the CREATE_DT number into a display date using the
						// context; a missing value is read as 0 and still passed through.
						CNDateTimeDataSet broadcastDate = super.toDisplayDateTime(context, vodObj.optLong("CREATE_DT"));
						vodData.setBroadYmd(broadcastDate);
						
						vodData.setClipTitle(vodObj.optString("CLIP_TITLE"));
						vodData.setClipImg(vodObj.optString("CLIP_IMG"));
						
						if(vodData != null){
							vodItemList.add(vodData);
						}
					}
					mwaveDataSet.setVideoDataSetArray(vodItemList);
				}
				
				JSONArray photoArray = mwaveMainObj.optJSONArray("PHOTO");
				if(photoArray != null){
					ArrayList<MwaveMainPhotoDataSet> photoItemList = new ArrayList<MwaveMainPhotoDataSet>();
					// Keeps at most six photos: with ten elements it reads indexes 0 to 5, and
					// with four it reads all four.
					for(int i = 0; i < 6 && i < photoArray.length() ; i++){
						JSONObject photoObj = photoArray.optJSONObject(i);
						
						MwaveMainPhotoDataSet photoData = new MwaveMainPhotoDataSet();
						photoData.setArtistImgUrl(photoObj.optString("ARTIST_IMG_URL"));
						photoData.setArtistGender(photoObj.optString("ARTIST_GENDER"));
						photoData.setArtistType(photoObj.optString("ARTIST_TYPE_CD"));
						photoData.setArtistId(photoObj.optInt("ARTIST_ID"));
						photoData.setArtistKnm(photoObj.optString("ARTIST_KNM"));
						photoData.setArtistEnm(photoObj.optString("ARTIST_ENM"));
						
						if(photoData != null){
							photoItemList.add(photoData);
						}
					}
					mwaveDataSet.setPhotoDatasetArray(photoItemList);
				}
			} catch (Exception e) {
			}
		}		
		return mwaveDataSet;
	}

}
