package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNCommentDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 코멘트 데이터 파서 클래스을 정의한다.<br/>
 * 
 * 
 */
public class CNCommentDataParser extends CNBaseDataParser {

	/**
	 * 코멘트 데이터 파서 객체를 새로 생성한다.
	 */
	public CNCommentDataParser() {

	}

	/**
	 * JSON객체로부터 코멘트정보 데이터셋으로 변환한다.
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

		// Builds one comment dataset per object in the content array, converting dates to
		// device-local strings and stripping CR characters from the body on old SDKs.
		int count = jsonArrayObject.length();
		for (int i = 0; i < count; i++) {
			JSONObject jsonObject = jsonArrayObject.optJSONObject(i);
			if (jsonObject != null) {
				CNCommentDataSet dataSet = new CNCommentDataSet();
				dataSet.mNewsId = jsonObject.optString("news_id");
				dataSet.mContentId = jsonObject.optString("cnt_id");
				dataSet.mCommentId = jsonObject.optString("cmt_id");
				dataSet.mParentCommentId = jsonObject.optString("cmt_cmt_id");
				// replaceCR removes "\r" only when SDK_INT is 7 or lower; otherwise the text is
				// kept as is.
				dataSet.mContent = replaceCR(jsonObject.optString("content"));
				dataSet.mWriterId = jsonObject.optString("writer");
				dataSet.mWriterName = jsonObject.optString("writer_name");
				dataSet.mSnsType = jsonObject.optString("sns_typ");
				// A missing or non-numeric count becomes -1, which tells it apart from a real
				// count of 0.
				dataSet.mHitCount = jsonObject.optInt("hit_cnt", -1);
				dataSet.mClientGB = jsonObject.optString("client_gb");
				// toLocalDateTime expects "yyyy-MM-dd HH:mm:ss", for example "2013-05-01
				// 12:00:00", and returns the device-format date plus an HH:mm time. An empty or
				// unparseable value gives "".
				dataSet.mRegDate = toLocalDateTime(context,
						jsonObject.optString("reg_date"));
				dataSet.mUpdatedDate = toLocalDateTime(context,
						jsonObject.optString("edit_date"));
				dataSet.mWriterImageUrl = jsonObject
						.optString("writer_img_url");
				// The dataset is always created inside this branch, so no null check is needed
				// before adding it.
				resultSet.addDataSet(dataSet);
			}
		}
	}
}
