package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNFeedDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 해당 매체사 목록 조회 데이터 파서 클래스을 정의한다.<br/>
 * 
 * 
 */
public class CNFeedDataParser extends CNBaseDataParser {

	/**
	 * 해당 매체사 목록 조회 데이터 파서 객체를 새로 생성한다.
	 */
	public CNFeedDataParser() {

	}

	/**
	 * JSON객체로부터 해당 매체사 목록 조회 데이터셋으로 파싱해서 변환한다.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param jsonObject
	 *            JSON객체
	 * @return 파싱된 {@link CNFeedDataSet} 객체를 반환한다.
	 * @throws JSONException
	 *             예외 발생 시
	 */
    @Override
	public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject)
			throws JSONException {
		// Returns null only for a null object. Missing keys become empty strings, not null.
		CNFeedDataSet dataSet = null;
		if (jsonObject != null) {
			dataSet = new CNFeedDataSet();
			dataSet.mLabelCode = jsonObject.optString("lbl_code");
			dataSet.mContentId = jsonObject.optString("cnt_id");
			dataSet.mContentType = jsonObject.optString("cnt_type");
			dataSet.mContentGB = jsonObject.optString("cont_gb");
			dataSet.mTitle = jsonObject.optString("title");
			dataSet.mContent = replaceCR(jsonObject.optString("content"));
			// -1 marks a missing hit count, while the comment count defaults to 0.
			dataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
			dataSet.mCommentCount = jsonObject.optInt("reply_cnt");
			dataSet.mClientGB = jsonObject.optString("client_gb");
			// Times become an empty string when absent or unparseable. Otherwise they become the
			// device date format plus "HH:mm".
			dataSet.mRegDate = toLocalDateTime(context,
					jsonObject.optString("reg_date"));
			dataSet.mUpdatedDate = toLocalDateTime(context,
					jsonObject.optString("edit_date"));
			dataSet.mVodId = jsonObject.optString("vod_id");
			dataSet.mVodImageUrl = jsonObject.optString("vod_img_url");
			dataSet.mVodUrl = jsonObject.optString("vod_url");
			dataSet.mYoutubeId = jsonObject.optString("youtube_id");
			dataSet.mPhotoId = jsonObject.optString("pho_id");
			// The photo URL comes from "photo_img_url", not from "pho_url" as in the artist
			// parsers.
			dataSet.mPhotoUrl = jsonObject.optString("photo_img_url");
			dataSet.mConcertImageUrl = jsonObject.optString("con_img_url");
			// Only an exact "Y" in hot_flg marks the item as a notice.
			dataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));
		}
		return dataSet;
	}

	/**
	 * JSON객체로부터 해당 매체사 목록 조회 데이터셋으로 파싱을 시작한다.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param jsonArrayObject
	 *            JSON객체
	 * @param resultSet
	 *            {@link CNResultSet} 결과셋
	 * @throws JSONException
	 *             예외 발생 시
	 */
	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject,
			CNResultSet resultSet) throws JSONException {

		int count = jsonArrayObject.length();
		for (int i = 0; i < count; i++) {

			// Non-object entries are skipped, so the result can be shorter than the array.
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
