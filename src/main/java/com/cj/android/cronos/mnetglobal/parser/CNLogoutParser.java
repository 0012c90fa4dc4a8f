/*
 * Parser for a response whose content array is ignored: onParseContent adds nothing to the result
 * set, so callers always receive no data sets from it.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import org.json.JSONArray;
import org.json.JSONException;

public class CNLogoutParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        // logout response carries no content to parse
    }
}
