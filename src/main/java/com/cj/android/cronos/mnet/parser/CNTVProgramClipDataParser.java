/*
 * Converts an array of clip entries into CNTVProgramClipDataSet records, skipping entries that are
 * not objects or have no clip id. The public JSONArray overload does the work. The
 * CNMnetJsonDataSet overload only unwraps the response's data array and delegates to it, so the
 * JSONArray overload can also be called directly with a nested array. parseData does nothing here
 * and yields null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNTVProgramClipDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNTVProgramClipDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// This parser builds only lists, so single-object parsing returns null.
		return null;
	}

	/**
	 * Returns null for a null or empty array. Otherwise it returns a list, which is empty when
	 * every entry was skipped, so callers must handle both null and empty results.
	 */
	public ArrayList<CNBaseDataSet> parseArrayData( JSONArray jsonArrayObj ) {
		
		if ( jsonArrayObj != null ) {
			
			int arrayCount = jsonArrayObj.length();
			
			if ( arrayCount > 0 ) {
				ArrayList<CNBaseDataSet> dataSetList = new ArrayList<CNBaseDataSet>();
				for( int i = 0 ; i < arrayCount ; i++ ){
					JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
					
					// A non-object entry is skipped here rather than aborting the whole parse.
					if ( jsonObj != null ) {
						String clipId = jsonObj.optString("clipid");
						// entries without a clip id are skipped
						if ( clipId != null && clipId.length() > 0 ) {
							CNTVProgramClipDataSet tvProgramClipDataSet = new CNTVProgramClipDataSet();
							tvProgramClipDataSet.setClipid( jsonObj.optString("clipid") );
							tvProgramClipDataSet.setCliptitle( jsonObj.optString("cliptitle") );
							tvProgramClipDataSet.setCliptype( jsonObj.optString("cliptype") );
							tvProgramClipDataSet.setClipepisode( jsonObj.optString("clipepisode") );
							tvProgramClipDataSet.setClippart( jsonObj.optString("clippart") );
							
							tvProgramClipDataSet.setProgramid( jsonObj.optString("programid") );
							tvProgramClipDataSet.setProgramtitle( jsonObj.optString("programtitle") );
							tvProgramClipDataSet.setBroymd( jsonObj.optString("broymd") );
							tvProgramClipDataSet.setBrorun( jsonObj.optString("brorun") );
							tvProgramClipDataSet.setImgurl( jsonObj.optString("imgurl") );
							tvProgramClipDataSet.setClipvodid( jsonObj.optString("clipvodid") );
							tvProgramClipDataSet.setFreestflg( jsonObj.optString("freestflg") );
							tvProgramClipDataSet.setIosstgb( jsonObj.optString("iosstgb") );
							tvProgramClipDataSet.setAndstgb( jsonObj.optString("andstgb") );
							
							tvProgramClipDataSet.setClipcd( jsonObj.optString("clipcd") );
							// hdstgb falls back to "0" when absent, whereas every other field
							// falls back to an empty string.
							tvProgramClipDataSet.setHDStgb( jsonObj.optString("hdstgb","0") );
							tvProgramClipDataSet.setAdultFlag( jsonObj.optString("adultflg") );
							
							JSONObject bitObj = jsonObj.optJSONObject("bitrate");
							// Without a bitrate object no HDLiveBitrate is attached. 2M maps to
							// mHD and 5M to mFHD.
							if ( bitObj != null ) {
								CNTVProgramClipDataSet.HDLiveBitrate hdBitrate = new CNTVProgramClipDataSet.HDLiveBitrate();
								hdBitrate.mHD = bitObj.optString("2M");
								hdBitrate.mFHD = bitObj.optString("5M");
								tvProgramClipDataSet.setHDLiveBitrate(hdBitrate);
							}
							
							dataSetList.add(tvProgramClipDataSet);
						}
					}
				}
				
				return dataSetList;
			}
		}
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		if ( jsonData != null ) {
			// A missing data array reaches the other overload as null and so yields null, not an
			// empty list.
			return parseArrayData(jsonData.getDataJsonArray());
		}
		return null;
	}



}
