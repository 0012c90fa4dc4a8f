package com.cj.android.cronos.youtube.datahandler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * <p>CNBaseDataParser 인터페이스</p>
 *
 * CNJsonDataSet의 Json데이터를 파싱하여 CNBaseDataSet을 Return한다.
 *
 */
public interface CNBaseDataParser {

	/**
	 * JsonDataSet을 파싱하여 Data 인터페이스를 생성한다.
	 * @param context
	 * @param jsonDataSet
	 * @return
	 * @throws JSONException
	 */
	public CNBaseDataSet parse (Context context, CNYoutubeJsonDataSet jsonDataSet) throws JSONException, Exception;
	
	/**
	 * Json Data를 Array List로 파싱하여 리턴한다.
	 * @param jsonObj
	 * @return
	 * @throws JSONException
	 */
	public ArrayList<CNBaseDataSet> parseArrayData (CNYoutubeJsonDataSet jsonObj) throws JSONException, Exception ;
	
	
}
