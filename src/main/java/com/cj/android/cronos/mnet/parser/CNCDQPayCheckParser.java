/*
 * Builds a pay-check result from a response wrapper: the info object supplies six integer counters
 * for a summary data set, and the data array supplies one song entry per JSON object element. Only
 * parseData does any work, because parseArrayData always returns null. When the info object or the
 * array is missing, the matching field of the result is left unset and no error is raised.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNCDQPayCheckDataSet;
import com.cj.android.cronos.mnet.data.CNCDQPayCheckInfoDataSet;
import com.cj.android.cronos.mnet.data.CNCDQPayCheckSongDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNCDQPayCheckParser implements CNBaseDataParser {

	public CNCDQPayCheckParser() {
		super();
	}

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataset) throws JSONException ,Exception{

		// A null wrapper yields null, but a non-null wrapper always yields a data set, even when
		// both sections are absent.
		if(dataset != null) {
			CNCDQPayCheckDataSet mDataSet = new CNCDQPayCheckDataSet();
			
			JSONObject mInfoJsonObj = null;
			mInfoJsonObj = dataset.getinfoJsonObj();
			if(mInfoJsonObj != null){
				CNCDQPayCheckInfoDataSet mInfoDataSet = new CNCDQPayCheckInfoDataSet();
				// Each counter falls back to 0 when its key is missing or not numeric, so a stored
				// 0 cannot be told apart from an absent field.
				mInfoDataSet.mTotalCount = mInfoJsonObj.optInt("total_count",0);
				mInfoDataSet.mFreeCount = mInfoJsonObj.optInt("free_count",0);
				mInfoDataSet.mRetryCount = mInfoJsonObj.optInt("retry_count",0);
				mInfoDataSet.mRejectCount = mInfoJsonObj.optInt("reject_count",0);
				mInfoDataSet.mPayCount = mInfoJsonObj.optInt("pay_count",0);
				mInfoDataSet.mPayPrice = mInfoJsonObj.optInt("pay_price",0);
				mDataSet.mInfoDataSet = mInfoDataSet;
			}
			
			
			JSONArray mJsonArrayObj = null;
			mJsonArrayObj = dataset.getDataJsonArray();
			if(mJsonArrayObj != null) {
				int mListSize = mJsonArrayObj.length();
				// The list is presized to the array length, but elements that are not JSON objects
				// are skipped. For example, an array of 3 entries where one is a string yields a
				// list of 2.
				ArrayList<CNBaseDataSet> mCDQSongList = new ArrayList<CNBaseDataSet>(mListSize);
				for(int inx=0;inx<mListSize;inx++){
					JSONObject mCurObjc = mJsonArrayObj.optJSONObject(inx);
					if(mCurObjc != null){
						CNCDQPayCheckSongDataSet mSongObj = new CNCDQPayCheckSongDataSet();
						mSongObj.mSongID = mCurObjc.optString("song_Id");
						mSongObj.mSongName = mCurObjc.optString("song_nm");
						mSongObj.mAlbumName =  mCurObjc.optString("album_nm");
						mSongObj.mArtistName = mCurObjc.optString("artist_nm");
						mSongObj.mPayPrice = mCurObjc.optInt("pay_price",0);
						mSongObj.mPayFlag = mCurObjc.optString("pay_flg");
						mSongObj.mRetryFlag = mCurObjc.optString("retry_flg");
						mCDQSongList.add(mSongObj);
					}
				}
				mDataSet.mCDQSongList = mCDQSongList;
				return mDataSet;
			}
			return mDataSet;
		}
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataset) throws JSONException ,Exception{
		return null;
	}

}
