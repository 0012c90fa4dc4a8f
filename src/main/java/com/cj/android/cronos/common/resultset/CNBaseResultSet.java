/*
 * Declares the queries a parsed response answers: a success flag, result and error codes,
 * messages, and body data by name as a data set, raw JSON or a list.
 */
package com.cj.android.cronos.common.resultset;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONObject;

public interface CNBaseResultSet {
	// Defaults, so a result set only overrides what its response family has.
	default boolean isSuccess() { return false; }
	default String getResultCode() { return null; }
	default String getResultMessage() { return null; }
	default int getErrorCode() { return 0; }
	default String getMessage() { return null; }
	default CNBaseDataSet getDataSet(String bodyName) { return null; }
	default JSONObject getDataSetJson(String bodyName) { return null; }
	default ArrayList<CNBaseDataSet> getDataSetList(String bodyListName) { return null; }
}
