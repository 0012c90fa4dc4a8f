/*
 * Turns the response's data array into a list of CNMusicAlbumDataSet objects, one for each object
 * element. Each carries album fields plus the artist and genre lists taken from its artinfo and
 * genreinfo arrays. The interface method parseArrayData(CNMnetJsonDataSet) takes out the data
 * array and passes it to the public JSONArray overload, which can also be called directly.
 * parseData returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNGenreItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicAlbumDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicAlbumDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet caller)
			throws JSONException, Exception {
		// Do Nothing
		return null;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet caller) throws JSONException, Exception {
		
		return (caller != null)?parseArrayData(caller.getDataJsonArray()):null;
	}
	

	/**
	 * Uses only opt accessors, so it never throws JSONException: elements that are not objects are
	 * skipped, and missing fields become empty strings. Returns null for a null or empty array.
	 */
	public ArrayList<CNBaseDataSet> parseArrayData(JSONArray jsonArrayObj) {
		
		ArrayList<CNBaseDataSet> dataSetList = null;
		
		if (jsonArrayObj != null)
		{
			int arrayCount = jsonArrayObj.length();
			if(arrayCount > 0)
			{
				dataSetList = new ArrayList<CNBaseDataSet>();
				// These holders are declared outside the loop but reassigned for each album, so
				// every album gets its own new list and no list is shared between albums.
				ArrayList<CNArtistItem>		artistItemList = null;
				ArrayList<CNGenreItem>		genreItemList = null;
				JSONArray jsonArrayArtInfoObj = null;
				JSONArray jsonArrayGenreInfoObj = null;
				
				for(int i = 0; i< arrayCount; i++)
				{
					JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
					if(jsonObj != null)
					{
						CNMusicAlbumDataSet musicNewAlbumDataSet = new CNMusicAlbumDataSet();
						
						musicNewAlbumDataSet.setAlbumid(jsonObj.optString("albumid"));
						musicNewAlbumDataSet.setAlbumnm(jsonObj.optString("albumnm"));
						musicNewAlbumDataSet.setAlbumtype(jsonObj.optString("albumtype"));
						musicNewAlbumDataSet.setAlbumtypecd(jsonObj.optString("albumtypecd"));
						musicNewAlbumDataSet.setAlbumsubnm(jsonObj.optString("albumsubnm"));
						musicNewAlbumDataSet.setReleaseymd(jsonObj.optString("releaseymd"));
						musicNewAlbumDataSet.setSongid(jsonObj.optString("songid"));
						musicNewAlbumDataSet.setSongnm(jsonObj.optString("songnm"));
						musicNewAlbumDataSet.setPrereleaseflg(jsonObj.optString("prereleaseflg"));
						musicNewAlbumDataSet.setMonopolyflg(jsonObj.optString("monopolyflg"));	
						musicNewAlbumDataSet.setImgurl(jsonObj.optString("imgurl"));
												
						// When artinfo is absent or not an array, setArtistItemList is not called
						// and the data set keeps whatever it had by default; an empty array gives
						// an empty list.
						jsonArrayArtInfoObj = jsonObj.optJSONArray("artinfo");
						if(jsonArrayArtInfoObj != null)
						{
							artistItemList = new ArrayList<CNArtistItem>();
							for(int j = 0; j < jsonArrayArtInfoObj.length(); j++)
							{
								JSONObject jsonArtInfoObj = jsonArrayArtInfoObj.optJSONObject(j);
								if(jsonArtInfoObj != null)
								{
									CNArtistItem artistItem = new CNArtistItem();
									
									artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
									artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
									
									artistItemList.add(artistItem);
								}
							}
							
							musicNewAlbumDataSet.setArtistItemList(artistItemList);
						}
							
						jsonArrayGenreInfoObj = jsonObj.optJSONArray("genreinfo");
						if(jsonArrayGenreInfoObj != null)
						{
							genreItemList = new ArrayList<CNGenreItem>();
							for(int j = 0; j < jsonArrayGenreInfoObj.length(); j++)
							{
								JSONObject jsonGenreInfoObj = jsonArrayGenreInfoObj.optJSONObject(j);
								if(jsonGenreInfoObj != null)
								{
									CNGenreItem genreItem = new CNGenreItem();
									
									// The genreid value is stored through setGenreCd, so the JSON
									// key and the setter name differ.
									genreItem.setGenreCd(jsonGenreInfoObj.optString("genreid"));
									genreItem.setGenreNm(jsonGenreInfoObj.optString("genrenm"));
									
									genreItemList.add(genreItem);									
								}
							}
							
							musicNewAlbumDataSet.setGenreItemList(genreItemList);
						}
						
						// Skipped elements leave no gap. For an array of album, 5, album, the
						// result has two entries, at indexes 0 and 1.
						dataSetList.add(musicNewAlbumDataSet);
					}
				}
			}
		}
		
		return dataSetList;		
	}
}
