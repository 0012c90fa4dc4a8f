/*
 * Converts update feed items of mixed content types into CNUpdatedFeedDataSet wrappers.
 * doParseObject reads "cnt_type" and picks one of four mappings: "V" fills a CNVideoDataSet, "T"
 * or "L" a CNNewsDataSet, "P" a CNPhotoDataSet and "C" a CNConcertDataSet. The wrapper records the
 * type code and stores the filled data set in the matching field. onParseContent applies this to
 * each object in an array, and CNLabelChannelInfoDataParser calls doParseObject for each entry's
 * nested feed list.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNConcertDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNNewsDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNPhotoDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNUpdatedFeedDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNVideoDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNUpdatedFeedDataParser extends CNBaseDataParser {

	@Override
	public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject) throws JSONException {
		// Remains null for a null object or for any cnt_type other than V, T, L, P or C. That
		// includes a missing key, which optString reads as an empty string, and callers drop such
		// items.
		CNBaseDataSet dataSet = null;
		
		if (jsonObject != null) {
			String contentType = jsonObject.optString("cnt_type");
			
			// 비디오
			if ("V".equals(contentType)) {
				// The video fields mirror CNVideoDataParser, except that the thumbnail comes from
				// "vod_img_url" rather than "pho_url", and no video type or notice dates are read.
				CNVideoDataSet videoDataSet = new CNVideoDataSet();
				videoDataSet.mLabelCode = jsonObject.optString("lbl_code");
				videoDataSet.mContentId = jsonObject.optString("cnt_id");
				videoDataSet.mTitle = jsonObject.optString("title");
				videoDataSet.mContent = replaceCR(jsonObject.optString("content"));
				// As in the other mappings, a missing hit count becomes -1 and a missing reply
				// count becomes 0.
				videoDataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
				videoDataSet.mCommentCount = jsonObject.optInt("reply_cnt");
				videoDataSet.mRegDate = toLocalDateTime(context, jsonObject.optString("reg_date"));
				videoDataSet.mUpdatedDate = toLocalDateTime(context, jsonObject.optString("edit_date"));				
				videoDataSet.mVodId = jsonObject.optString("vod_id");
				videoDataSet.mVodImageUrl = jsonObject.optString("vod_img_url");
				videoDataSet.mVodUrl = jsonObject.optString("vod_url");
				videoDataSet.mVodPlayTime = jsonObject.optString("vod_time");
				videoDataSet.mYoutubeId = jsonObject.optString("youtube_id");
				videoDataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));
				
				CNUpdatedFeedDataSet updatedFeedDataSet = new CNUpdatedFeedDataSet();
				// mContentType tells which of the four data set fields holds the item. For
				// "cnt_type":"V", only mVideoDataSet is set and the other three are left
				// untouched.
				updatedFeedDataSet.mContentType = contentType;
				updatedFeedDataSet.mVideoDataSet = videoDataSet;
				dataSet = updatedFeedDataSet;
			} 
			// 뉴스
			else if ("T".equals(contentType) || "L".equals(contentType)) {
				// Both "T" and "L" map to news. The received code is kept in mContentType on both
				// the news data set and the wrapper, so the two kinds can still be told apart. No
				// notice dates are read for feeds.
				CNNewsDataSet newsDataSet = new CNNewsDataSet();
				newsDataSet.mLabelCode = jsonObject.optString("lbl_code");
				newsDataSet.mContentId = jsonObject.optString("cnt_id");
				newsDataSet.mContentType = jsonObject.optString("cnt_type");
				newsDataSet.mContentGB = jsonObject.optString(("cont_gb"));
				newsDataSet.mTitle = jsonObject.optString("title");
				newsDataSet.mContent = replaceCR(jsonObject.optString("content"));
				newsDataSet.mLink = jsonObject.optString("link");
				newsDataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
				newsDataSet.mCommentCount = jsonObject.optInt("reply_cnt");
				newsDataSet.mClientGB = jsonObject.optString("client_gb");
				newsDataSet.mPhotoUrl = jsonObject.optString("photo_img_url");
				newsDataSet.mRegDate = toLocalDateTime(context, jsonObject.optString("reg_date"));
				newsDataSet.mUpdatedDate = toLocalDateTime(context, jsonObject.optString("edit_date"));
				newsDataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));
						
				CNUpdatedFeedDataSet updatedFeedDataSet = new CNUpdatedFeedDataSet();
				updatedFeedDataSet.mContentType = contentType;
				updatedFeedDataSet.mNewsDataSet = newsDataSet;		
				dataSet = updatedFeedDataSet;				
			}
			// 포토
			else if ("P".equals(contentType)) {
				// Photo feeds take the image address from "photo_img_url", whereas
				// CNPhotoDataParser reads "pho_url". They also carry no "cont_gb" or notice dates.
				CNPhotoDataSet photoDataSet = new CNPhotoDataSet();
				photoDataSet.mLabelCode = jsonObject.optString("lbl_code");
				photoDataSet.mContentId = jsonObject.optString("cnt_id");
				photoDataSet.mTitle = jsonObject.optString("title");
				photoDataSet.mContent = replaceCR(jsonObject.optString("content"));
				photoDataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
				photoDataSet.mCommentCount = jsonObject.optInt("reply_cnt");
				photoDataSet.mRegDate = toLocalDateTime(context, jsonObject.optString("reg_date"));
				photoDataSet.mUpdatedDate = toLocalDateTime(context, jsonObject.optString("edit_date"));
				photoDataSet.mPhotoId = jsonObject.optString("pho_id");
				photoDataSet.mPhotoUrl = jsonObject.optString("photo_img_url");
				photoDataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));
						
				CNUpdatedFeedDataSet updatedFeedDataSet = new CNUpdatedFeedDataSet();
				updatedFeedDataSet.mContentType = contentType;
				updatedFeedDataSet.mPhotoDataSet = photoDataSet;		
				dataSet = updatedFeedDataSet;					
			}
			// 콘서트
			else if("C".equals(contentType)) {
				// For concerts, "con_date" and "end_date" go through toDate to become the start
				// and end dates. "con_datenm" is kept beside them as an unconverted string, and
				// "venue" and "con_status" are copied as read.
				CNConcertDataSet concertDataSet = new CNConcertDataSet();
				concertDataSet.mLabelCode = jsonObject.optString("lbl_code");
				concertDataSet.mContentId = jsonObject.optString("cnt_id");
				concertDataSet.mTitle = jsonObject.optString("title");
				concertDataSet.mContent = replaceCR(jsonObject.optString("content"));
				concertDataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
				concertDataSet.mCommentCount = jsonObject.optInt("reply_cnt");
				concertDataSet.mRegDate = toLocalDateTime(context, jsonObject.optString("reg_date"));
				concertDataSet.mUpdatedDate = toLocalDateTime(context, jsonObject.optString("edit_date"));
				concertDataSet.mImageUrl = jsonObject.optString("con_img_url");
				concertDataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));
				concertDataSet.mStartDate = toDate(context, jsonObject.optString("con_date"));
				concertDataSet.mEndDate = toDate(context, jsonObject.optString("end_date"));
				concertDataSet.mDateString = jsonObject.optString("con_datenm");
				concertDataSet.mVenue = jsonObject.optString("venue");
				concertDataSet.mStatus = jsonObject.optString("con_status");
				
				CNUpdatedFeedDataSet updatedFeedDataSet = new CNUpdatedFeedDataSet();
				updatedFeedDataSet.mContentType = contentType;
				updatedFeedDataSet.mConcertDataSet = concertDataSet;		
				dataSet = updatedFeedDataSet;					
			}
		}
		
		return dataSet;
	}

	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject,
			CNResultSet resultSet) throws JSONException {
		// 데이터 파싱
		final int arrayCount = jsonArrayObject.length(); 
		// Items with an unhandled cnt_type come back null and are skipped, so the result set may
		// be shorter than the array.
		for (int i = 0; i < arrayCount; i++) {
			JSONObject jsonObject = jsonArrayObject.optJSONObject(i);
			if (jsonObject != null) {
				CNBaseDataSet dataSet = doParseObject(context, jsonObject);
				if (dataSet != null) {
					resultSet.addDataSet(dataSet);	
				}
			} 
		}
	}
}
