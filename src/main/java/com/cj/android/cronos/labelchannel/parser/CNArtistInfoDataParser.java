package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNArtistInfoDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 아티스트 정보 데이터 파서 클래스 을 정의한다.<br/>
 * 
 * 
 */
public class CNArtistInfoDataParser extends CNBaseDataParser {

	/**
	 * 매체사 아티스트 정보의 새로운 객체를 생성한다.
	 */
	public CNArtistInfoDataParser() {

	}

	/**
	 * JSON객체로부터 매체사 아티스트 정보 데이터셋으로 파싱해서 변환한다.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param jsonObject
	 *            JSON객체
	 * @return 파싱된 {@link CNArtistInfoDataSet} 객체를 반환한다.
	 * @throws JSONException
	 *             예외 발생 시
	 */
	@Override
	public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject)
			throws JSONException {
		// Returns null only for a null object. Missing keys become empty strings, not null.
		CNArtistInfoDataSet dataSet = null;
		if (jsonObject != null) {
			dataSet = new CNArtistInfoDataSet();
			dataSet.mId = jsonObject.optString("artist_id");
			dataSet.mType = jsonObject.optString("artist_type");
			dataSet.mName = jsonObject.optString("artist_nm");
			dataSet.mImageUrl = jsonObject.optString("pho_url");
			// "gender" and "artist_gender" are separate keys stored in separate fields. Neither is
			// derived from the other.
			dataSet.mGender = jsonObject.optString("gender");

			dataSet.mGenreName = jsonObject.optString("genre_nm");
			dataSet.mCountryName = jsonObject.optString("country_nm");
			dataSet.mGenderCode = jsonObject.optString("artist_gender");
			dataSet.mActivePeriod = jsonObject.optString("active_period_str");
			// Debut and birth dates are stored as received. No device date formatting is applied
			// here, unlike the date fields in the feed parsers.
			dataSet.mDebutDate = jsonObject.optString("debut_ymd");
			dataSet.mDebutSong = jsonObject.optString("debut_song_nm");
			dataSet.mDebutAlbum = jsonObject.optString("debut_album_nm");
			dataSet.mBirthday = jsonObject.optString("artist_birth_ymd");
			dataSet.mArtistMembers = jsonObject.optString("artist_member");
		}
		return dataSet;
	}

	/**
	 * JSON객체로부터 매체사 아티스트 정보 데이터셋으로 파싱을 시작한다.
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
			// Entries that are not objects are skipped, so the result can hold fewer entries than
			// the array.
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
