package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNChannelsNoticeDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 해당 매체사 목록 조회 데이터 파서 클래스을 정의한다.<br/>
 * 
 * 
 */
public class CNChannelsNoticeDataParser extends CNBaseDataParser {
	/**
	 *
	 * 해당 매체사 목록 조회 데이터 파서 객체를 새로 생성한다.
	 */
	public CNChannelsNoticeDataParser() {

	}

	/**
	 * JSON객체로부터 해당 매체사 목록 조회 데이터 셋으로 내부 데이터셋으로 파싱을 시작한다.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param id 목록 키
	 * @param parser 항목 파서
	 * @param jsonNoticeObject
	 *            JSON객체
	 * @param mainDataSet
	 *            {@link CNChannelsNoticeDataSet} 해당 매체사 목록 조회 정보 데이터셋   
	 * @throws JSONException
	 * JSONException 예외 발생 시
	 */
	private void parseNoticeList(Context context,JSONObject jsonNoticeObject, String id ,CNBaseDataParser parser, CNChannelsNoticeDataSet mainDataSet) throws JSONException {
		// A missing or empty array under the key adds nothing. A non-empty array always adds a
		// list under that key, even when none of its items parse, so that list can be empty.
		JSONArray jsonNoticeList = jsonNoticeObject.optJSONArray(id);
		if (jsonNoticeList != null) {
			int length = jsonNoticeList.length();
			if (length > 0) {
				 ArrayList<CNBaseDataSet> noticeList= new ArrayList<CNBaseDataSet>();
				for (int j = 0; j < length; j++) {
					JSONObject jsonItem = jsonNoticeList.optJSONObject(j);
					if (jsonItem != null) {
						CNBaseDataSet itemData = parser.doParseObject(context, jsonItem);
						if (itemData != null) {
							noticeList.add(itemData);
							
						}
					}
				
				}
				mainDataSet.add(noticeList,id);
			}
		}
	}
	/**
	 * JSON객체로부터 해당 매체사 목록 조회 데이터 셋으로 파싱을 시작한다.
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
		if (count == 0) {
			return ;
		}
		CNChannelsNoticeDataSet mainDataSet = new CNChannelsNoticeDataSet();
		// Only the first array element is read. It is an object whose keys each name a list.
		JSONObject jsonNoticeObject = jsonArrayObject.optJSONObject(0);
		if (jsonNoticeObject != null) {
			JSONArray names = jsonNoticeObject.names();
			if (names != null) {
				int length = names.length();
				if (length > 0) {
					// "master" is parsed first with the notice parser, whatever its position among
					// the keys. Every other key uses the feed parser.
					JSONArray jsonNoticeList = jsonNoticeObject.optJSONArray("master");
					if (jsonNoticeList != null) {
						//공지형태	
						CNNoticeDataParser parser = new CNNoticeDataParser();
						parseNoticeList(context,jsonNoticeObject,"master",parser, mainDataSet);
					}
					CNBaseDataParser parser = new CNFeedDataParser();
					for (int i = 0; i < length; i++) {
						String key = names.getString(i);
						// Skipping "master" keeps it from being parsed a second time with the feed
						// parser.
						if ("master".equals(key)) continue;
						parseNoticeList(context,jsonNoticeObject,key,parser, mainDataSet);
					}
					
					
				}
			}
		}
		// This is added even when the first element is not an object or has no keys. The result
		// then holds one notice data set with no lists.
		resultSet.addDataSet(mainDataSet);
	}
}
