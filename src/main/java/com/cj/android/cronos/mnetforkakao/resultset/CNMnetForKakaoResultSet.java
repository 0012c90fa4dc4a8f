package com.cj.android.cronos.mnetforkakao.resultset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.common.dataset.CNJsonDataSet;

/**
 * Result of one mnetforkakao package response, built by the CNMnetForKakao*Parser classes:
 * {"resultCode", "message", "info":{...}, "data":...}. The parsers are in another package, so the
 * members are public fields. All stay null until a parser sets them; mInfo stays null when the
 * response has no "info" object, and mData holds the parser's own dataset container.
 */
public class CNMnetForKakaoResultSet {
	public String mResultCode = null;		// 결과 코드
	public String mMessage = null;			// 결과 메시지
	public CNJsonDataSet mInfo = null;		// info 객체
	public CNBaseDataSet mData = null;		// 파싱된 data
}
