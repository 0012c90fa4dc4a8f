package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNConcertDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 콘서트 정보 데이터 파서 클래스 을 정의한다.<br/>
 * 
 * 
 */
public class CNConcertDataParser extends CNBaseDataParser {

	/**
	 * 콘서트 정보의 새로운 객체를 생성한다.
	 */
	public CNConcertDataParser() {

	}

	/**
	 * JSON객체로부터 콘서트 정보 데이터셋으로 파싱해서 변환한다.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param jsonObject
	 *            JSON객체
	 * @return 파싱된 {@link CNConcertDataSet} 객체를 반환한다.
	 * @throws JSONException
	 *             예외 발생 시
	 */
	@Override
	public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject)
			throws JSONException {
		// Delegates so onParseContent can call the typed doParseObjectItem directly, without a
		// cast.
		return doParseObjectItem(context,jsonObject);
	}
	
	/**
	 * JSON객체로부터 콘서트 정보 데이터셋으로 파싱해서 변환한다.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param jsonObject
	 *            JSON객체
	 * @return 파싱된 {@link CNConcertDataSet} 객체를 반환한다.
	 * @throws JSONException
	 *             예외 발생 시
	 */
	public CNConcertDataSet doParseObjectItem(Context context, JSONObject jsonObject) throws JSONException {
		// Returns null only for a null object.
		CNConcertDataSet dataSet = null;
		if (jsonObject != null) {
			dataSet = new CNConcertDataSet();
			dataSet.mLabelCode = jsonObject.optString("lbl_code");
			dataSet.mContentId = jsonObject.optString("cnt_id");
			dataSet.mTitle = jsonObject.optString("title");
			dataSet.mContent = replaceCR(jsonObject.optString("content"));
			// The hit count defaults to -1 and the comment count to 0, so only the hit count can
			// tell absent from zero.
			dataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
			dataSet.mImageUrl = jsonObject.optString("img_url");
			dataSet.mCommentCount = jsonObject.optInt("reply_cnt");
			dataSet.mVenue = jsonObject.optString("venue");
			dataSet.mDateString = jsonObject.optString("con_datenm");
			// Concert and notice dates go through toDate and are date-only. Only reg_date and
			// edit_date keep a time, through toLocalDateTime.
			dataSet.mStartDate = toDate(context,
					jsonObject.optString("con_date"));
			dataSet.mEndDate = toDate(context,
					jsonObject.optString("end_date"));
			dataSet.mStatus = jsonObject.optString("con_status");
			dataSet.mDescription = jsonObject.optString("con_text");
			dataSet.mArtistNames = jsonObject.optString("con_artistnm");
			dataSet.mOfficialUrl = ensureHttpPrefix(jsonObject.optString("office_url"));
			dataSet.mTicketUrl = ensureHttpPrefix(jsonObject.optString("ticket_url"));
			dataSet.mFacebookUrl = ensureHttpPrefix(jsonObject.optString("fb_url"));
			dataSet.mTwitterUrl = ensureHttpPrefix(jsonObject.optString("tw_url"));
			dataSet.mGrade = jsonObject.optString("grade");
			dataSet.mRegDate = toLocalDateTime(context,
					jsonObject.optString("reg_date"));
			dataSet.mUpdatedDate = toLocalDateTime(context,
					jsonObject.optString("edit_date"));

			// True only when hot_flg is exactly "Y".
			dataSet.mNoticeFlag = toBoolean(jsonObject.optString("hot_flg"));

			dataSet.mNoticeStartDate = toDate(context,
					jsonObject.optString("from_date"));
			dataSet.mNoticeEndDate = toDate(context,
					jsonObject.optString("to_date"));

		}
		return dataSet;
	}

	/**
	 * JSON객체로부터 콘서트 정보 데이터셋으로 파싱을 시작한다.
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
			JSONObject jsonObject = jsonArrayObject.optJSONObject(i);
			if (jsonObject != null) {
				CNConcertDataSet dataSet = doParseObjectItem(context, jsonObject);
				if (dataSet != null) {
					resultSet.addDataSet(dataSet);
				}
			}
		}
	}

	/**
	 * 비어 있지 않은 URL이 "http://" 또는 "https://"로 시작하지 않으면 "http://"를 앞에 붙인다.
	 */
	private String ensureHttpPrefix(String url) {
		if (url != null && url.length() > 0) {
			String lower = url.toLowerCase();
			if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
				url = "http://" + url;
			}
		}
		return url;
	}
}
