package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;
import android.os.Build;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.utils.CNDateUtil;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 데이터 파서를 정의한다.<br/>
 * 
 * 
 */
public abstract class CNBaseDataParser {
	
	/**
	 * JSON객체로부터 파싱을 하여 결과셋으로 변환한다.
	 * 
	 * @param context
	 *            {@link Context} 컨텍스트
	 * @param resultJsonObject
	 *            JSON객체
	 * @return 파싱된 {@link CNResultSet} 객체를 반환한다.
	 */
	public CNResultSet parse(Context context, JSONObject resultJsonObject) {
		// Returns null for a null response. Any JSONException discards the whole result set, so
		// callers get null rather than a partly filled one.
		CNResultSet resultSet = null;
		try {
			if (resultJsonObject != null) {
				resultSet = new CNResultSet();
				resultSet.setResultCode(resultJsonObject
						.optString("result_code"));
				resultSet.setResultMessage(resultJsonObject
						.optString("result_message"));

				// result_code and result_message are set even when result_data is absent, so a
				// result set can carry a status with no content.
				JSONObject jsonObject = resultJsonObject
						.optJSONObject("result_data");
				if (jsonObject != null) {
					JSONObject infoJsonObject = jsonObject
							.optJSONObject("info");
					// An empty info object is skipped, so the paging values keep whatever the new
					// result set starts with.
					if (infoJsonObject != null && infoJsonObject.length() > 0) {
						onParseInfoData(infoJsonObject, resultSet);
					}

					// Extra data is read before the content, so onParseContent can already see it.
					// CNENewsDataParser depends on this order when it reads "reply_cnt".
					JSONObject etcJsonObject = jsonObject.optJSONObject("etc");
					if (etcJsonObject != null && etcJsonObject.length() > 0) {
						onParseEtcData(context, etcJsonObject, resultSet);
					}

					// Only an array under "content" reaches onParseContent. A missing key or an
					// object there leaves the result set without data sets.
					JSONArray jsonArrayObject = jsonObject
							.optJSONArray("content");
					if (jsonArrayObject != null) {
						onParseContent(context, jsonArrayObject, resultSet);
					}
				}
			}
		} catch (JSONException e) {
			resultSet = null;
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e(getClass().getName(), "JSONException", e);
			}
		}

		return resultSet;
	}
	
	/**
	 * JSON객체로부터 데이터를 파싱하기 위한 정보를 추출하여 셋팅한다.
	 * 
	 * @param infoJsonObject
	 *            JSON객체
	 * @param resultSet
	 *            {@link CNResultSet} 결과셋
	 */
	protected void onParseInfoData(JSONObject infoJsonObject,
            CNResultSet resultSet) {
        // Each paging value falls back to 0 when it is missing or not a number.
        int pageSize = infoJsonObject.optInt("pg_size", 0);
        int totalPageNumber = infoJsonObject.optInt("total_pg_num", 0);
        int totalCount = infoJsonObject.optInt("total_cnt", 0);
        int pageNumber = infoJsonObject.optInt("pg_num", 0);

        resultSet.setPageSize(pageSize);
        resultSet.setTotalPageNumber(totalPageNumber);
        resultSet.setTotalCount(totalCount);
        resultSet.setPageNumber(pageNumber);
    }

	/**
	 * JSON객체로부터 실제 데이터를 파싱하여 데이터셋으로 변환한다.
	 * 
	 * @param context
	 *            {@link Context} 컨텍스트
	 * @param jsonArrayObject
	 *            JSON객체
	 * @param resultSet
	 *            {@link CNResultSet} 결과셋
	 * @throws JSONException
	 *             예외 발생 시
	 */
	protected abstract void onParseContent(Context context,
			JSONArray jsonArrayObject, CNResultSet resultSet)
			throws JSONException;

	/**
	 * JSON객체로부터 데이터를 파싱하여 데이터셋으로 변환한다.
	 * 
	 * @param context
	 *            {@link Context} 컨텍스트
	 * @param jsonObject
	 *            JSON객체
	 * @return 파싱된 {@link CNBaseDataSet} 객체를 반환한다.
	 * @throws JSONException
	 *             예외 발생 시
	 */
	public CNBaseDataSet doParseObject(Context context, JSONObject jsonObject)
			throws JSONException {
		// The default gives null, so a parser that does not override this contributes no items.
		// Callers skip null results.
		return null;
	}
	
	/**
	 * JSON객체로부터 기타정보를 파싱하여 결과셋에 추가해준다.
	 * 
	 * @param context
	 *            {@link Context} 컨텍스트
	 * @param etcJsonObject
	 *            JSON객체
	 * @param resultSet
	 *            {@link CNResultSet} 결과셋
	 * @throws JSONException
	 *             예외 발생 시
	 */
	public void onParseEtcData(Context context, JSONObject etcJsonObject,
			CNResultSet resultSet) throws JSONException {
		// optString turns non-string values into text, so a number 12 is stored as "12".
		JSONArray names = etcJsonObject.names();
		if (names != null) {
			int count = names.length();
			for (int i = 0; i < count; i++) {
				String key = names.getString(i);
				if (key != null && key.length() > 0) {
					String value = etcJsonObject.optString(key);
					if (value != null) {
						resultSet.addExtraData(key, value);
					}
				}
			}
		}
	}

	/**
	 * 문자열을 boolean타입 값으로 변환한다.
	 * 
	 * @param value
	 *            문자열
	 * @return boolean값
	 */
	protected boolean toBoolean(String value) {
		// Only the exact string "Y" is true. "y", "N", empty and null are all false.
		return "Y".equals(value);
	}

	/**
	 * UTC날짜를 기기에서 사용하는 로케일값에 일치하는 값으로 변환한다.
	 * 
	 * @param context
	 *            {@link Context} 컨텍스트
	 * @param utcString
	 *            UTC Date String
	 * @return 로케일값에 따라 변환된 날짜 string
	 */
	public String toLocalDateTime(Context context, String utcString) {
		// Returns an empty string for a null context, an empty input, or text that yields no date
		// with the pattern yyyy-MM-dd HH:mm:ss. Otherwise the result is the device-format date, a
		// space, and an "HH:mm" time.
		String localDate = "";
		if (context != null && utcString != null && utcString.length() > 0) {
			Date date = CNDateUtil.toUTC2LocalDate(
					"yyyy-MM-dd HH:mm:ss", utcString);
			if (date != null) {
				StringBuilder sBuilder = new StringBuilder();
				sBuilder.append(CNDateUtil.toDateStringByOsFormat(context, date));
				sBuilder.append(" ");
				if ("HH:mm" != null) {
					sBuilder.append(CNDateUtil.toTimeString(
							"HH:mm", date));
				} else {
					sBuilder.append(CNDateUtil.toTimeStringByOsFormat(context, date));
				}
				localDate = sBuilder.toString();
			}
		}
		return localDate;
	}
	
	/**
     * 날짜 문자열을 기기의 날짜 형식에 맞는 문자열로 변환한다.
     * 
     * @param context
     *            {@link Context} 컨텍스트
     * @param utcString
     *            Date String
     * @return 기기의 날짜 형식에 따라 변환된 날짜 string
     */
    public String toDate(Context context, String utcString) {
        // Unlike toLocalDateTime, this parses through CNDateUtil.toDate and drops the time part.
        // It returns an empty string on a null context, an empty input, or no parsed date.
        String localDate = "";
        if (context != null && utcString != null && utcString.length() > 0) {
            Date date = CNDateUtil.toDate(
                    "yyyy-MM-dd HH:mm:ss", utcString);
            if (date != null) {
                localDate = CNDateUtil.toDateStringByOsFormat(context, date);
            }
        }
        return localDate;
    }
	
	/**
     * SDK 7 이하에서 문자열의 CR(\r) 을 제거한다.
     * 
     * @param value 문자열
     * @return CR이 제거된 문자열
     */
    protected String replaceCR(String value) {
        // "\r" characters are removed only when SDK_INT is 7 or lower. On newer devices the text
        // is returned unchanged, and null passes through.
        if (value != null && Build.VERSION.SDK_INT <= 7) {
            value = value.replaceAll("\r", "");
        }
        return value;
    }
    

}
