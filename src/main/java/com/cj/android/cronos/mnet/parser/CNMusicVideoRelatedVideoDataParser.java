/*
 * Splits a related-video response into up to three named lists inside one CNBulkDataSet. Only the
 * first element of the data array is read. Its sameartlist and samegenrelist arrays go through
 * CNMusicVideoDataParser, and its otherlist array goes through CNTVProgramClipDataParser. Each
 * list is added under its own key only when it parses to at least one item.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNBulkDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicVideoRelatedVideoDataParser implements CNBaseDataParser {
	/**
	 * Each constant is used both as the JSON key read from the response and as the name under
	 * which the parsed list is added to the bulk set.
	 */
	public final static String DATA_TYPE_SAME_ARTIST_MV_LIST = "sameartlist";
	public final static String DATA_TYPE_SAME_GENRE_MV_LIST = "samegenrelist";
	public final static String DATA_TYPE_OTHER_LIST = "otherlist";
	
	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet in_JsonDataSet) throws JSONException, Exception {
		CNBulkDataSet bulkDataSet = null;
		if(in_JsonDataSet != null){
			JSONArray jsonArrayObj = in_JsonDataSet.getDataJsonArray();
			if(jsonArrayObj != null){
				int arrayCount = jsonArrayObj.length();
				if(arrayCount>0){
					JSONObject jsonObject = jsonArrayObj.optJSONObject(0);
					if(jsonObject != null){
						// The bulk set is created as soon as a first object exists. A response
						// with none of the three arrays still gives a non-null set with nothing
						// added, while a missing, empty or non-object first element gives null.
						bulkDataSet = new CNBulkDataSet();
						// One parser instance serves both video lists, since its JSONArray
						// overload keeps no state between calls.
						CNMusicVideoDataParser musicVideoDataParser = new CNMusicVideoDataParser();
						JSONArray jsonSubArray = null;
						ArrayList<CNBaseDataSet> dataList = null;
						jsonSubArray = jsonObject.optJSONArray(DATA_TYPE_SAME_ARTIST_MV_LIST);
						if(jsonSubArray != null){
							dataList = musicVideoDataParser.parseArrayData(jsonSubArray);
							if(dataList != null && dataList.size()>0){
								bulkDataSet.add(dataList, DATA_TYPE_SAME_ARTIST_MV_LIST); //같은 아티스트 MV
							}
						}
						jsonSubArray = jsonObject.optJSONArray(DATA_TYPE_SAME_GENRE_MV_LIST);
						if(jsonSubArray != null){
							dataList = musicVideoDataParser.parseArrayData(jsonSubArray);
							if(dataList != null && dataList.size()>0){
								bulkDataSet.add(dataList, DATA_TYPE_SAME_GENRE_MV_LIST); //같은 장르 MV
							}
						}
						jsonSubArray = jsonObject.optJSONArray(DATA_TYPE_OTHER_LIST);
						if(jsonSubArray != null){
							CNTVProgramClipDataParser vodDataParser = new CNTVProgramClipDataParser();
							dataList = vodDataParser.parseArrayData(jsonSubArray);
							if(dataList != null && dataList.size()>0){
								bulkDataSet.add(dataList, DATA_TYPE_OTHER_LIST); //TV VOD
							}
						}
					}
				}
			}
		}
		return bulkDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet in_JsonDataSet) throws JSONException, Exception {
		return null;
	}

}
