/*
 * Extracts the hot-album list from a response whose data is an array. parseArrayData takes the
 * object at index 0, reads its hotalbum array and maps each entry to a CNMainHotAlbumItem. Each
 * item gets the same fields and artist handling as the newAlbum section of the main parser.
 * parseData plays no part and always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMainHotAlbumItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMainHotAlbumDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet mnetJsonDataSet) throws JSONException, Exception {
		return null;
	}

	/**
	 * Returns null when the wrapper is null, the data array is missing, its first element is not
	 * an object, or hotalbum is absent. An empty hotalbum array yields an empty list. Elements
	 * after index 0 are ignored.
	 */
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet mnetJsonDataSet) throws JSONException, Exception {

		ArrayList<CNBaseDataSet> hotAlbumList = null;
		if(mnetJsonDataSet != null) {

			JSONArray jsonArrayDataObj = mnetJsonDataSet.getDataJsonArray();
			JSONObject jsonDataObj = null;
			if(jsonArrayDataObj != null) {
				jsonDataObj = jsonArrayDataObj.optJSONObject(0);
			}

			if(jsonDataObj != null) {

				JSONArray jsonArrayHotAlbumObj = jsonDataObj.optJSONArray("hotalbum");
				// Returning here keeps hotAlbumList null, so a missing key can be told apart from
				// an empty array.
				if(jsonArrayHotAlbumObj == null)
					return hotAlbumList;

				hotAlbumList = new ArrayList<CNBaseDataSet>();

				for(int i=0; i < jsonArrayHotAlbumObj.length(); i++) {

					JSONObject jsonHotAlbumObj = jsonArrayHotAlbumObj.optJSONObject(i);
					// Non-object entries are skipped, so the result can be shorter than the array;
					// missing string keys become empty strings.
					if(jsonHotAlbumObj != null) {

						CNMainHotAlbumItem mainHotAlbumItem = new CNMainHotAlbumItem();
						mainHotAlbumItem.setGenrecd(jsonHotAlbumObj.optString("genrecd"));
						mainHotAlbumItem.setAlbumid(jsonHotAlbumObj.optString("albumid"));
						mainHotAlbumItem.setAlbumnm(jsonHotAlbumObj.optString("albumnm"));
						mainHotAlbumItem.setTitlesongid(jsonHotAlbumObj.optString("titlesongid"));
						mainHotAlbumItem.setTitlesongnm(jsonHotAlbumObj.optString("titlesongnm"));
						mainHotAlbumItem.setReleaseymd(jsonHotAlbumObj.optString("releaseymd"));
						mainHotAlbumItem.setHotflg(jsonHotAlbumObj.optString("hotflg"));
						mainHotAlbumItem.setFreeflg(jsonHotAlbumObj.optString("freeflg"));
						mainHotAlbumItem.setPreopenflg(jsonHotAlbumObj.optString("preopenflg"));
						mainHotAlbumItem.setMonopolyflg(jsonHotAlbumObj.optString("monopolyflg"));
						mainHotAlbumItem.setImgurl(jsonHotAlbumObj.optString("imgurl"));

						// A missing artinfo leaves the item's artist list unset, and only artist
						// id and name are copied.
						JSONArray jsonArrayArtistItemObj = jsonHotAlbumObj.optJSONArray("artinfo");
						if(jsonArrayArtistItemObj != null) {

							ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
							for(int j=0; j < jsonArrayArtistItemObj.length(); j++) {

								JSONObject jsonArtistItemObj = jsonArrayArtistItemObj.optJSONObject(j);
								if(jsonArtistItemObj != null) {

									CNArtistItem artistItem = new CNArtistItem();
									artistItem.setArtistId(jsonArtistItemObj.optString("artistid"));
									artistItem.setArtistNm(jsonArtistItemObj.optString("artistnm"));

									artistItemList.add(artistItem);
								}
							}

							mainHotAlbumItem.setArtistItemList(artistItemList);
						}

						hotAlbumList.add(mainHotAlbumItem);
					}
				}

			}
		}

		return hotAlbumList;
	}

}
