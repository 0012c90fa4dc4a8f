/*
 * Builds e-news article datasets from the content array, keeping every image URL and using the
 * first as the main image. Afterwards a "reply_cnt" value from the extra data replaces the comment
 * count of the dataset that getDataSet() returns. This depends on parse() calling onParseEtcData
 * before onParseContent, so the extra data is already in the result set.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNENewsDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * e-news 아티클 정보 데이터 파서 클래스을 정의한다.<br/>
 * 
 * 
 */
public class CNENewsDataParser extends CNBaseDataParser {

    /**
     * e-news 아티클 정보 데이터 파서 객체를 새로 생성한다.
     */
    public CNENewsDataParser() {

    }

    /**
     * JSON객체로부터 e-news 아티클 정보 데이터셋으로 파싱을 시작한다.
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
        // With an empty array no dataset is added, and the comment-count override is skipped too.
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                JSONObject item = jsonArrayObject.optJSONObject(i);
                if (item != null) {
                    CNENewsDataSet dataSet = new CNENewsDataSet();
                    dataSet.mNewsId = item.optString("news_id");
                    dataSet.mTitle = item.optString("news_title");
                    dataSet.mWriterName = item.optString("writer_nm");
                    dataSet.mContent = item.optString("news_content");
                    dataSet.mHitCount = item.optInt("view_cnt", -1);
                    // Unlike the hit count, a missing comment count defaults to 0.
                    dataSet.mCommentCount = item.optInt("reply_cnt");
                    dataSet.mRegDate = toLocalDateTime(context,
                            item.optString("write_dt"));
                    dataSet.mUpdatedDate = toLocalDateTime(context,
                            item.optString("update_dt"));
                    dataSet.mLink = item.optString("link");
                    JSONArray jsonImageUrlList = item
                            .optJSONArray("img_url_arr");
                    // When img_url_arr is missing or empty, neither mImageUrlList nor mImageUrl is
                    // assigned here.
                    if (jsonImageUrlList != null) {
                        int listCount = jsonImageUrlList.length();
                        if (listCount > 0) {
                            dataSet.mImageUrlList = new ArrayList<String>(
                                    listCount);
                            for (int j = 0; j < listCount; j++) {
                                // A JSONException from getString propagates to parse(), which logs
                                // it and returns null for the whole response.
                                String url = jsonImageUrlList.getString(j);
                                if (url != null) {
                                    dataSet.mImageUrlList.add(url);
                                }
                            }

                            dataSet.mImageUrl = dataSet.mImageUrlList.get(0);
                        }
                    }

                    resultSet.addDataSet(dataSet);

                }
            }
            // 기타정보의 댓글 수가 있으면 결과셋의 데이터셋에 반영한다.
            String strCommentCount = resultSet.getExtraData("reply_cnt");
            // For example, extra data {"reply_cnt":"12"} sets mCommentCount to 12, replacing that
            // item's own reply_cnt.
            if (strCommentCount != null && strCommentCount.length() > 0) {
                // The cast holds because this parser adds only CNENewsDataSet objects to the
                // result set.
                CNENewsDataSet dataSet = (CNENewsDataSet) resultSet
                        .getDataSet();
                if (dataSet != null) {
                    try {
                        // A non-numeric value such as "12a" throws here. It is ignored, so the
                        // count parsed from the item stays.
                        int commentCount = Integer
                                .parseInt(strCommentCount);
                        dataSet.mCommentCount = commentCount;
                    }
                    catch (NumberFormatException e) {

                    }
                }
            }
        }
    }
}
