/*
 * Parses a response whose "data" array is a flat list of song objects into a CNArtistSongDataSet.
 * onParse takes the common fields from getBaseResultSet, then parseListDataSet walks the array and
 * calls parseDataSet for each object. parseDataSet maps the song fields and the song's nested
 * "artinfo" artist list. The song fields and their keys match those read by the chart parser.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistSongDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNSongDataItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNMnetForKakaoArtistSongParser extends CNMnetForKakaoBaseParser {

	/**
	 * Builds a CNSongDataItem from one song object. Missing numeric keys read as 0 and missing
	 * text keys as an empty string, so only a null input yields null.
	 */
	@Override
	protected CNBaseDataSet parseDataSet(JSONObject _object) {

		CNSongDataItem tempSong = null;

		if (_object != null) {
			tempSong = new CNSongDataItem();

			tempSong.songid = _object.optInt("songid");
			tempSong.songnm = _object.optString("songnm");
			tempSong.albumid = _object.optInt("albumid");
			tempSong.albumnm = _object.optString("albumnm");
			tempSong.imgurl = _object.optString("imgurl");
			tempSong.stgb = _object.optInt("stgb");
			tempSong.dlgb = _object.optInt("dlgb");
			tempSong.displayflg = _object.optString("displayflg");
			tempSong.adultflg = _object.optString("adultflg");
			tempSong.ringflg = _object.optString("ringflg");
			tempSong.bellflg = _object.optString("bellflg");
			tempSong.relvodflg = _object.optString("relvodflg");
			tempSong.ranking = _object.optString("ranking");
			tempSong.rankinter = _object.optString("rankinter");
			tempSong.rankintericon = _object.optString("rankintericon");
			tempSong.rankpreweek = _object.optString("rankpreweek");
			tempSong.rankpeak = _object.optString("rankpeak");
			tempSong.rankduring = _object.optString("rankduring");
			tempSong.boomid = _object.optString("boomid");
			tempSong.iosstgb = _object.optInt("iosstgb");
			tempSong.andstgb = _object.optInt("andstgb");
			tempSong.iosdlgb = _object.optInt("iosdlgb");
			tempSong.anddlgb = _object.optInt("anddlgb");
			tempSong.recomflg = _object.optString("recomflg");

			// artinfo stays unset when the key is absent or not an array; an empty array gives an
			// empty artist list.
			JSONArray artistJsonArray = _object.optJSONArray("artinfo");

			if (artistJsonArray != null) {
				ArrayList<CNBaseDataSet> artistList = new ArrayList<CNBaseDataSet>();

				int artCount = artistJsonArray.length();

				for (int idx = 0; idx < artCount; idx++) {
					JSONObject artistObject = artistJsonArray.optJSONObject(idx);

					// Array entries that are not objects are dropped, so the artist list can be
					// shorter than the JSON array.
					if (artistObject != null) {
						CNArtistDataItem tempArtist = new CNArtistDataItem();
						tempArtist.artistid = artistObject.optInt("artistid");
						tempArtist.artistnm = artistObject.optString("artistnm");

						artistList.add(tempArtist);
					}
				}
				tempSong.artinfo = artistList;
			}
		}

		return tempSong;
	}

	/**
	 * A null input gives null, while any array, even an empty one, gives a list, so onParse always
	 * gets a non-null list when "data" is present.
	 */
	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray _array) {

		ArrayList<CNBaseDataSet> dataList = null;

		if (_array != null) {
			dataList = new ArrayList<CNBaseDataSet>();
			int dataCount = _array.length();

			for (int idx = 0; idx < dataCount; idx++) {
				JSONObject dataObject = _array.optJSONObject(idx);

				if (dataObject != null) {
					CNBaseDataSet tempDataSet = parseDataSet(dataObject);

					if (tempDataSet != null)
						dataList.add(tempDataSet);
				}
			}
		}

		return dataList;
	}

	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject _object) {
		CNMnetForKakaoResultSet resultSet = null;

		if (_object != null) {
			// Called before "data" is read, so the result code, message and info are filled even
			// when the song list is missing.
			resultSet = super.getBaseResultSet(_object);

			JSONArray dataArray = _object.optJSONArray("data");

			// Without a "data" array the result set is returned with mData unassigned; an empty
			// array still produces a data set holding an empty list.
			if (dataArray != null) {
				CNArtistSongDataSet artistSongSet = new CNArtistSongDataSet();

				ArrayList<CNBaseDataSet> resultDataList = parseListDataSet(dataArray);

				if (resultDataList != null) {
					artistSongSet.mArtistSongDataList = resultDataList;
				}

				resultSet.mData = artistSongSet;
			}
		}

		return resultSet;
	}
}
