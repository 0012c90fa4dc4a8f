/*
 * Contract for turning a CNEnmJsonDataSet into one CNBaseDataSet or a list of them;
 * implementations may throw JSON or other exceptions.
 */
package com.cj.android.cronos.enm.datahandler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONException;

public interface CNBaseDataParser
{
	public CNBaseDataSet parse(Context context, CNEnmJsonDataSet jsonDataSet) throws JSONException, Exception;
	public ArrayList<CNBaseDataSet> parseArrayData(CNEnmJsonDataSet jsonDataSet) throws JSONException,Exception;
}
