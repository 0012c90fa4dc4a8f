/*
 * Turns a chart response, whose "data" array lists song objects, into a CNChartListDataSet.
 * onParse fills the common fields via getBaseResultSet, parseListDataSet walks the array in order,
 * and parseDataSet maps each song object and its nested "artinfo" artists. The order of songs in
 * mChartDataList follows the JSON array, so any rank ordering comes from the response itself.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNChartListDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNSongDataItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 차트 JSON 데이터 추출 클래스
 *
 */
public class CNMnetForKakaoChartParser extends CNMnetForKakaoBaseParser {

	/**
	 * Returns null only for a null object. Otherwise every listed key is read, with 0 for missing
	 * numbers and an empty string for missing text.
	 */
	@Override
	protected CNBaseDataSet parseDataSet(JSONObject _object) {

		CNSongDataItem tempData = null;

		if (_object != null) {
			tempData = new CNSongDataItem();

			tempData.songid = _object.optInt("songid");
			tempData.songnm = _object.optString("songnm");
			tempData.albumid = _object.optInt("albumid");
			tempData.albumnm = _object.optString("albumnm");
			tempData.imgurl = _object.optString("imgurl");
			tempData.stgb = _object.optInt("stgb");
			tempData.dlgb = _object.optInt("dlgb");
			tempData.displayflg = _object.optString("displayflg");
			tempData.adultflg = _object.optString("adultflg");
			tempData.ringflg = _object.optString("ringflg");
			tempData.bellflg = _object.optString("bellflg");
			tempData.relvodflg = _object.optString("relvodflg");
			// The ranking fields are read as strings whatever their JSON type, since optString
			// turns numbers into text.
			tempData.ranking = _object.optString("ranking");
			tempData.rankinter = _object.optString("rankinter");
			tempData.rankintericon = _object.optString("rankintericon");
			tempData.rankpreweek = _object.optString("rankpreweek");
			tempData.rankpeak = _object.optString("rankpeak");
			tempData.rankduring = _object.optString("rankduring");
			tempData.boomid = _object.optString("boomid");
			tempData.iosstgb = _object.optInt("iosstgb");
			tempData.andstgb = _object.optInt("andstgb");
			tempData.iosdlgb = _object.optInt("iosdlgb");
			tempData.anddlgb = _object.optInt("anddlgb");
			tempData.recomflg = _object.optString("recomflg");

			JSONArray artistJsonArray = _object.optJSONArray("artinfo");

			// An absent or non-array "artinfo" leaves artinfo unset, and entries that are not
			// objects are skipped.
			if (artistJsonArray != null) {
				ArrayList<CNBaseDataSet> artistList = new ArrayList<CNBaseDataSet>();

				int artCount = artistJsonArray.length();

				for (int idx = 0; idx < artCount; idx++) {
					JSONObject artistObject = artistJsonArray.optJSONObject(idx);

					if (artistObject != null) {
						CNArtistDataItem tempArtistData = new CNArtistDataItem();
						tempArtistData.artistid = artistObject.optInt("artistid");
						tempArtistData.artistnm = artistObject.optString("artistnm");

						artistList.add(tempArtistData);
					}
				}
				tempData.artinfo = artistList;
			}
		}

		return tempData;
	}

	/**
	 * Returns null for a null array, and otherwise a list that is empty when no entry is an
	 * object.
	 */
	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray _array) {

		ArrayList<CNBaseDataSet> dataList = null;

		if (_array != null) {
			dataList = new ArrayList<CNBaseDataSet>();

			int arrCount = _array.length();

			for (int idx = 0; idx < arrCount; idx++) {
				JSONObject dataObject = _array.optJSONObject(idx);
				
				// A non-object element, such as a number in the array, is skipped instead of
				// producing a null entry.
				if(dataObject != null) {
					CNBaseDataSet data = parseDataSet(dataObject);
					
					if(data != null) {
						dataList.add(data);
					}
				}
			}
		}
	
		return dataList;
	}

	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject _object) {

		CNMnetForKakaoResultSet resultSet = null;

		if (_object != null) {

			resultSet = super.getBaseResultSet(_object);

			// Without a "data" array mData is left unassigned; resultSet itself is non-null here
			// because the input was checked above.
			JSONArray resulArray = _object.optJSONArray("data");
			
			if (resulArray != null) {
				CNChartListDataSet chartListDataSet = new CNChartListDataSet();
				ArrayList<CNBaseDataSet> resultDataList = parseListDataSet(resulArray);
				
				if(resultDataList != null) {
					chartListDataSet.mChartDataList = resultDataList;
				}

				resultSet.mData = chartListDataSet;
			}
		}

		return resultSet;
	}
}
