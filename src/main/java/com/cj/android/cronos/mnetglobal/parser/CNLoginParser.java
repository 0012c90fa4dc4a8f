/*
 * Parser whose content hook does nothing, so its result set carries only the result code, the
 * message and any paging counts.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;

public class CNLoginParser extends CNBaseDataParser {

	public CNLoginParser() {
		super();
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		// content는 파싱하지 않는다. 결과 값은 parse()에서 setResult()로 설정된다.
	}
}
