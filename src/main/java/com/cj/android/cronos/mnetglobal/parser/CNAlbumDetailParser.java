/*
 * Parses album detail items. Each object in the content array becomes a CNAlbumDetailDataSet
 * holding the album and main-artist string fields, plus nested genre and artist lists built from
 * the genres and artists arrays. The item is then added to the result set. Entries that are not
 * objects are skipped at both levels instead of failing the parse.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNAlbumDetailDataSet;
import com.cj.android.cronos.mnetglobal.data.CNArtistDataSet;
import com.cj.android.cronos.mnetglobal.data.CNGenreDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNAlbumDetailParser extends CNBaseDataParser {

	public CNAlbumDetailParser() {
		super();
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i, j;
		int count;
		int itemCount;
		JSONObject itemObject;
		JSONObject jsonObject;
		JSONArray jsonArray2;
		CNAlbumDetailDataSet data;
		CNGenreDataSet genreData;
		CNArtistDataSet artistData;
		
		// Each optString below leaves an empty string for a missing key, and optJSONObject gives
		// null for an entry that is not an object.
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				data = new CNAlbumDetailDataSet();
				data.mAlbumId = itemObject.optString("album_id");
				data.mAlbumName = itemObject.optString("album_nm");
				data.mAlbumType = itemObject.optString("album_type");
				data.mReleaseDate = itemObject.optString("release_ymd");
				data.mArtistId = itemObject.optString("artist_id");
				data.mArtistName = itemObject.optString("artist_nm");
				
				jsonArray2 = itemObject.optJSONArray("genres");
				if (jsonArray2 != null) {
					itemCount = jsonArray2.length();
					// An absent or empty genres array leaves mGenreList as CNAlbumDetailDataSet
					// initializes it; the list is created only when at least one entry exists.
					if (itemCount > 0) {
						// The capacity is the raw entry count, so skipped entries make the final
						// size smaller. For example, three entries of which one is not an object
						// give a list of two.
						data.mGenreList = new ArrayList<CNGenreDataSet>(itemCount);
						for (j=0; j<itemCount; ++j) {
							jsonObject = jsonArray2.optJSONObject(j);
							if (jsonObject != null) {
								genreData = new CNGenreDataSet();
								genreData.mGenreName = jsonObject.optString("genre_nm");
								genreData.mGenreCd = jsonObject.optString("genre_cd");
								data.mGenreList.add(genreData);
							}
						}
					}
				}

				// Follows the same pattern as genres: the array variable is reused, and
				// mArtistList is created only when the artists array has entries.
				jsonArray2 = itemObject.optJSONArray("artists");
				if (jsonArray2 != null) {
					itemCount = jsonArray2.length();
					if (itemCount > 0) {
						data.mArtistList = new ArrayList<CNArtistDataSet>(itemCount);
						for (j=0; j<itemCount; ++j) {
							jsonObject = jsonArray2.optJSONObject(j);
							if (jsonObject != null) {
								artistData = new CNArtistDataSet();
								artistData.mArtistId = jsonObject.optString("artist_id");
								artistData.mArtistName = jsonObject.optString("artist_nm");
								data.mArtistList.add(artistData);
							}
						}
					}
				}
				
				// Items are added in array order, one per object entry.
				resultSet.addDataSet(data);
			}
		}
	}
}
