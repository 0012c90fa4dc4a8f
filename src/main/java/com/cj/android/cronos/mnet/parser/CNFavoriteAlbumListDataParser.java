/*
 * Parses a favourite-album list. Each data array element becomes an album list data set holding
 * its sequence, name, album id and artist ids and names. An optional nested metaInfo object
 * becomes a meta-info data set attached to that album. Only parseArrayData is implemented;
 * parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMyFavoriteAlbumListDataSet;
import com.cj.android.cronos.mnet.data.CNMyFavoriteAlbumMetaInfoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFavoriteAlbumListDataParser implements CNBaseDataParser{

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet dataset) throws JSONException, Exception {
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet dataset) throws JSONException, Exception {
		ArrayList<CNBaseDataSet> arrayList = null;

		// A null wrapper or a missing data array gives null, and an empty array gives an empty
		// list.
		if (dataset != null) {
			JSONArray jsonArrayObj = dataset.getDataJsonArray();

			if(jsonArrayObj != null) {
				arrayList = new ArrayList<>();
				for(int i=0; i<jsonArrayObj.length();i++){
					JSONObject jsonObj = jsonArrayObj.optJSONObject(i);

					// A single element that is not a JSON object discards the whole list, not just
					// that entry. The caller then gets null even if earlier albums parsed.
					if (jsonObj == null)
						return null;

					CNMyFavoriteAlbumListDataSet dataSet = new CNMyFavoriteAlbumListDataSet();
					dataSet.setAlbumSq(jsonObj.optString("albumSq"));
					dataSet.setAlbumNm(jsonObj.optString("albumNm"));
					dataSet.setAlbumId(jsonObj.optString("albumId"));
					dataSet.setArtistIds(jsonObj.optString("artistIds"));
					dataSet.setArtistNms(jsonObj.optString("artistNms"));

					// metaInfo is optional: when it is absent or not an object, the album is still
					// added, just without meta information.
					JSONObject jsonMetaInfoObj = jsonObj.optJSONObject("metaInfo");
					if (jsonMetaInfoObj != null) {
						CNMyFavoriteAlbumMetaInfoDataSet metaInfoDataSet = new CNMyFavoriteAlbumMetaInfoDataSet();

						// The meta object repeats the album name, album id and artist fields of
						// the outer element. Both copies are stored separately, exactly as read.
						metaInfoDataSet.setAlbumNm(jsonMetaInfoObj.optString("albumNm"));
						metaInfoDataSet.setSongNm(jsonMetaInfoObj.optString("songNm"));
						metaInfoDataSet.setReleaseYmd(jsonMetaInfoObj.optString("releaseYmd"));
						metaInfoDataSet.setAlbumId(jsonMetaInfoObj.optString("albumId"));
						metaInfoDataSet.setArtistIds(jsonMetaInfoObj.optString("artistIds"));
						metaInfoDataSet.setArtistNms(jsonMetaInfoObj.optString("artistNms"));
						metaInfoDataSet.setSongId(jsonMetaInfoObj.optString("songId"));
						metaInfoDataSet.setGenreNm(jsonMetaInfoObj.optString("genreNm"));
						metaInfoDataSet.setDisplayFlg(jsonMetaInfoObj.optString("displayFlg"));
						metaInfoDataSet.setImgAlbum(jsonMetaInfoObj.optString("imgAlbum"));
						metaInfoDataSet.setImgDefaultAlbum(jsonMetaInfoObj.optString("imgDefaultAlbum"));
						metaInfoDataSet.setAlbumType(jsonMetaInfoObj.optString("albumType"));
						metaInfoDataSet.setAlbumTypeCd(jsonMetaInfoObj.optString("albumTypeCd"));
						metaInfoDataSet.setAlbumDomain(jsonMetaInfoObj.optString("albumDomain"));
						metaInfoDataSet.setAlbumDomainCd(jsonMetaInfoObj.optString("albumDomainCd"));
						metaInfoDataSet.setAlbumSubNm(jsonMetaInfoObj.optString("albumSubNm"));
						metaInfoDataSet.setAlbumNumber(jsonMetaInfoObj.optString("albumNumber"));
						metaInfoDataSet.setDistributeCompanyNm(jsonMetaInfoObj.optString("distributeCompanyNm"));
						metaInfoDataSet.setPreReleaseFlg(jsonMetaInfoObj.optString("preReleaseFlg"));
						metaInfoDataSet.setMonopolyFlg(jsonMetaInfoObj.optString("monopolyFlg"));
						// Star, like, popular and view counts are kept as strings. A missing key
						// therefore yields an empty string rather than 0, and callers must parse
						// the values themselves.
						metaInfoDataSet.setStarCnt(jsonMetaInfoObj.optString("starCnt"));
						metaInfoDataSet.setStarUserCnt(jsonMetaInfoObj.optString("starUserCnt"));
						metaInfoDataSet.setLikeCnt(jsonMetaInfoObj.optString("likeCnt"));
						metaInfoDataSet.setPopularCnt(jsonMetaInfoObj.optString("popularCnt"));
						metaInfoDataSet.setViewCnt(jsonMetaInfoObj.optString("viewCnt"));

						dataSet.setMetaInfo(metaInfoDataSet);
					}

					// Entries are appended in array order, so list positions match the order of
					// the response.
					arrayList.add(dataSet);
				}
			}
		}

		return arrayList;
	}

}
