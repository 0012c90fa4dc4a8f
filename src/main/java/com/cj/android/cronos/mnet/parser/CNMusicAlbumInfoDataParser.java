/*
 * Builds a single CNMusicAlbumInfoDataSet for an album detail response by combining two parts of
 * CNMnetJsonDataSet. The scalar album fields come from the info object through getinfoJsonObj,
 * while the artist and genre lists come from the first element of the data array. The info object
 * must be present for anything to be parsed; the data array is optional. parseArrayData returns
 * null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNGenreItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicAlbumInfoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicAlbumInfoDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet caller)
			throws JSONException, Exception {
		CNMusicAlbumInfoDataSet albumInfoDataSet = null;
		
		if(caller != null)
		{
			// A missing info object returns null even if the data array holds artist and genre
			// data.
			JSONObject jsonInfo = caller.getinfoJsonObj();
			if(jsonInfo != null)
			{
				albumInfoDataSet = new CNMusicAlbumInfoDataSet();
				
				// Every scalar field uses optString, so absent keys become empty strings; counts
				// such as starcnt and likecnt stay strings and are not converted to numbers here.
				albumInfoDataSet.setAlbumid(jsonInfo.optString("albumid"));
				albumInfoDataSet.setAlbumnm(jsonInfo.optString("albumnm"));
				albumInfoDataSet.setAlbumtype(jsonInfo.optString("albumtype"));
				albumInfoDataSet.setAlbumtypecd(jsonInfo.optString("albumtypecd"));
				albumInfoDataSet.setAlbumsubnm(jsonInfo.optString("albumsubnm"));
				albumInfoDataSet.setReleaseymd(jsonInfo.optString("releaseymd"));
				albumInfoDataSet.setSongid(jsonInfo.optString("songid"));
				albumInfoDataSet.setSongnm(jsonInfo.optString("songnm"));
				albumInfoDataSet.setPrereleaseflg(jsonInfo.optString("prereleaseflg"));
				albumInfoDataSet.setMonopolyflg(jsonInfo.optString("monopolyflg"));	
				albumInfoDataSet.setImgurl(jsonInfo.optString("imgurl"));
				albumInfoDataSet.setAlbumdomain(jsonInfo.optString("albumdomain"));
				albumInfoDataSet.setAlbumdomaincd(jsonInfo.optString("albumdomaincd"));
				albumInfoDataSet.setAlbumnumber(jsonInfo.optString("albumnumber"));
				albumInfoDataSet.setDistributecompanynm(jsonInfo.optString("distributecompanynm"));
				albumInfoDataSet.setDisplayflg(jsonInfo.optString("displayflg"));
				albumInfoDataSet.setStarcnt(jsonInfo.optString("starcnt"));
				albumInfoDataSet.setStarusercnt(jsonInfo.optString("starusercnt"));
				albumInfoDataSet.setLikecnt(jsonInfo.optString("likecnt"));
				albumInfoDataSet.setPopularcnt(jsonInfo.optString("popularcnt"));
				albumInfoDataSet.setViewcnt(jsonInfo.optString("viewcnt"));
				albumInfoDataSet.setAlbumintro(jsonInfo.optString("albumintro"));
				albumInfoDataSet.setPlanningcompanynm(jsonInfo.optString("planningcompanynm"));
				albumInfoDataSet.setHb_in_album_flg(jsonInfo.optString("hb_in_album_flg"));
			
				// parse data json array
				JSONArray jsonArrayObj = caller.getDataJsonArray();
				if(jsonArrayObj != null && jsonArrayObj.length() > 0)
				{
					// Only index 0 is read, and further elements are ignored. optJSONObject
					// returns null for a first element that is not an object, which leaves both
					// lists unset.
					JSONObject jsonObj = jsonArrayObj.optJSONObject(0);
					JSONArray jsonArrayArtistInfo = null;
					JSONArray jsonArrayGenreInfoObj = null;
					JSONObject jsonArtInfoObj = null;
					JSONObject jsonGenreInfoObj = null;

					if (jsonObj != null)
					{
						jsonArrayArtistInfo = jsonObj.optJSONArray("artinfo");
						if (jsonArrayArtistInfo != null)
						{
							// Entries in artinfo that are not objects are skipped, so the list can
							// be shorter than infoCount. For example, an artinfo of three entries,
							// one of them a string, yields two artist items.
							int infoCount = jsonArrayArtistInfo.length();

							ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();

							for (int j = 0; j < infoCount; j++)
							{
								jsonArtInfoObj = jsonArrayArtistInfo.optJSONObject(j);
								if (jsonArtInfoObj != null)
								{
									CNArtistItem artistItem = new CNArtistItem();

									artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
									artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));

									artistItemList.add(artistItem);
								}
							}

							albumInfoDataSet.setArtistItemList(artistItemList);
						}

						jsonArrayGenreInfoObj = jsonObj.optJSONArray("genreinfo");
						if (jsonArrayGenreInfoObj != null)
						{

							ArrayList<CNGenreItem> genreItemList = new ArrayList<CNGenreItem>();
							for (int j = 0; j < jsonArrayGenreInfoObj.length(); j++)
							{
								jsonGenreInfoObj = jsonArrayGenreInfoObj.optJSONObject(j);
								if (jsonGenreInfoObj != null)
								{
									CNGenreItem genreItem = new CNGenreItem();

									// As in CNMusicAlbumDataParser, the genreid key feeds
									// setGenreCd.
									genreItem.setGenreCd(jsonGenreInfoObj.optString("genreid"));
									genreItem.setGenreNm(jsonGenreInfoObj.optString("genrenm"));

									genreItemList.add(genreItem);
								}
							}

							albumInfoDataSet.setGenreItemList(genreItemList);
						}
					}
				}
			}
		}
	
		// Null only when caller or its info object is null. A present info object always yields a
		// data set, and its lists are set only when the matching arrays exist.
		return albumInfoDataSet;
	}

	/**
	 * Always null; album info is one object, not a list.
	 */
	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet caller)
			throws JSONException, Exception {
		// Do Nothing
		return null;
	}

}
