/*
 * Maps each object in a response's data array to a polling record holding a type, a message, a
 * count and a sequence number. The first two fields are read as strings and the last two as
 * integers. Only parseArrayData produces records; parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNPollingDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNPollingDataPaser implements CNBaseDataParser
{
    private static final String KEY_TYPE = "type";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_COUNT = "count";
    private static final String KEY_SEQNO = "seq_no";
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		ArrayList<CNBaseDataSet> dataSetList = null;
        if(jsonDataSet != null)
        {
            dataSetList = new ArrayList<CNBaseDataSet>();
            JSONArray jsonArrayObj = jsonDataSet.getDataJsonArray();
            // A missing data array returns null, while an empty one returns an empty list.
            if(null == jsonArrayObj)
            {
                return null;
            }
            for(int i = 0; i < jsonArrayObj.length(); ++i)
            {
                JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
                // One non-object element returns null for the whole call and drops the records
                // already built.
                if(null == jsonObj)
                {
                    return null;
                }
    			
                CNPollingDataSet dataSet = new CNPollingDataSet();
                dataSet.setType(jsonObj.optString(KEY_TYPE));
                dataSet.setMessage(jsonObj.optString(KEY_MESSAGE));
                // optInt gives 0 for a missing or non-numeric value and coerces "3" to 3, so a
                // count of 0 cannot be told apart from an absent one.
                dataSet.setCount(jsonObj.optInt(KEY_COUNT));
                dataSet.setSeq_no(jsonObj.optInt(KEY_SEQNO));
                dataSetList.add(dataSet);
            }
        }

        return dataSetList;		 
	}

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
	{
		return null;
	}

}
