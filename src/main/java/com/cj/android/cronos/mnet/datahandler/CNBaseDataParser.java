/*
 * Contract for response parsers: parseData builds one data object from a CNMnetJsonDataSet, and
 * parseArrayData builds a list of them.
 */
package com.cj.android.cronos.mnet.datahandler;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;

import java.util.ArrayList;

import org.json.JSONException;

public interface CNBaseDataParser {
    CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception;

    ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception;
}
