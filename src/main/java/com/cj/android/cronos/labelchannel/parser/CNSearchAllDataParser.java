/*
 * Parses a combined search response whose first array element holds one JSON array per content
 * category, and packs every category into a single CNSearchAllDataSet. The category keys come from
 * the data set's getIdList. For each key, getParser supplies a parser whose doParseObject converts
 * the items, and the resulting list is stored under that key. The six parser fields are filled
 * lazily and reused by later calls on the same instance.
 */
package com.cj.android.cronos.labelchannel.parser;

import android.content.Context;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNSearchAllDataSet;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSearchAllDataParser extends CNBaseDataParser {
	private CNArtistDataParser artistParser = null; 
	private CNVideoDataParser videoParser = null;
	private CNNewsDataParser newsParser = null;
	private CNPhotoDataParser photoParser = null;
	private CNConcertDataParser concertParser = null;
	private CNYoutubeDataParser youtubeParser = null;
	
	/**
	 * Returns the cached parser for a known key, creating it on the first request, and returns
	 * null for any other key. For example, "feeds_list" yields the CNNewsDataParser.
	 */
	private CNBaseDataParser getParser(String parserType) {
		CNBaseDataParser parser = null;
		
		if ("artist_list".equals(parserType)) {
			if (artistParser == null) {
				artistParser = new CNArtistDataParser();
			}
			parser = artistParser;
		} else if ("video_list".equals(parserType)) {
			if (videoParser == null) {
				videoParser = new CNVideoDataParser();
			}
			parser = videoParser;
		} else if ("feeds_list".equals(parserType)) {
			if (newsParser == null) {
				newsParser = new CNNewsDataParser();
			}
			parser = newsParser;
		} else if ("photo_list".equals(parserType)) {
			if (photoParser == null) {
				photoParser = new CNPhotoDataParser();
			}
			parser = photoParser;
		} else if ("concert_list".equals(parserType)) {
			if (concertParser == null) {
				concertParser = new CNConcertDataParser();
			}
			parser = concertParser;
		} else if ("youtube_list".equals(parserType)) {
			if (youtubeParser == null) {
				youtubeParser = new CNYoutubeDataParser();
			}
			parser = youtubeParser;
		} 
		
		return parser;
	}	
	
	@Override
	protected void onParseContent(Context context, JSONArray jsonArrayObject, CNResultSet resultSet) 
			throws JSONException {
		
		final int arrayCount = jsonArrayObject.length();
		
		// An empty array adds nothing to the result set. Otherwise exactly one data set is added,
		// even when the first element is not a JSON object.
		if (arrayCount != 0) {
			CNSearchAllDataSet dataSet = new CNSearchAllDataSet();
			
			// Only the first element is read; any further elements are ignored.
			JSONObject jsonObject = jsonArrayObject.optJSONObject(0);
			if (jsonObject != null) {
				String idList[] = dataSet.getIdList();
				if (idList != null) {
					for (int i = 0, idListCount = idList.length; i < idListCount; i++) {
						ArrayList<CNBaseDataSet> datasetList = new ArrayList<CNBaseDataSet>();
						CNBaseDataParser parser = getParser(idList[i]);
						
						if (parser != null) {
							JSONArray jsonDataList = jsonObject.optJSONArray(idList[i]);
							if (jsonDataList != null) {
								final int jsonDataListCount = jsonDataList.length();
								if (jsonDataListCount > 0) {
									for (int j = 0; j < jsonDataListCount; j++) {
										JSONObject jsonData = jsonDataList.optJSONObject(j);
										if (jsonData != null) {
											CNBaseDataSet data = parser.doParseObject(context, jsonData); 
											if (data != null) {
												datasetList.add(data);
											}
										}
									}
								}
							}
						}
						
						// The list is added even when it is empty (unknown key, missing array or
						// no parsable items), so each id from getIdList gets an entry.
						dataSet.add(datasetList, idList[i]);
					}
				}
			}
			
			resultSet.addDataSet(dataSet);
		}
	} 
	
}
