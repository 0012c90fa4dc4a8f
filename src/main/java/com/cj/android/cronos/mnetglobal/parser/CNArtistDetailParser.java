/*
 * Parses artist detail items. Each object in the content array becomes a CNArtistDetailDataSet
 * filled from the artist's profile strings and debut album fields, plus a member list built from
 * the artist_members array. The result set receives one item per object entry, in array order.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNArtistDataSet;
import com.cj.android.cronos.mnetglobal.data.CNArtistDetailDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNArtistDetailParser extends CNBaseDataParser {

	public CNArtistDetailParser() {
		super();
	}
	
	@Override
	protected void onParseContent(JSONArray jsonArray, CNResultSet resultSet) throws JSONException, Exception {
		int i, j;
		int count;
		int itemCount;
		JSONObject itemObject;
		JSONObject jsonArtistMember;
		JSONArray jsonArray2;
		CNArtistDetailDataSet data;
		CNArtistDataSet artistData;
		
		count = jsonArray.length();
		for (i=0; i<count; ++i) {
			itemObject = jsonArray.optJSONObject(i);
			if (itemObject != null) {
				data = new CNArtistDetailDataSet();
				data.mArtistId = itemObject.optString("artist_id");
				data.mArtistName = itemObject.optString("artist_nm");
				data.mArtistIntro = itemObject.optString("artist_intro");
				data.mActivePeriod = itemObject.optString("active_period_str");
				data.mArtistGender = itemObject.optString("artist_gender");
				// mArtistDebutDate is filled from the artist_birth_ymd key. The debut fields that
				// follow are filled from the album_id, album_nm, genre and orgainized keys.
				data.mArtistDebutDate = itemObject.optString("artist_birth_ymd");
				data.mDebutAlbumId = itemObject.optString("album_id");
				data.mDebutAlbumName = itemObject.optString("album_nm");
				data.mDebutGenre = itemObject.optString("genre");
				data.mDebutCompany = itemObject.optString("orgainized");
				
				// Members reuse CNArtistDataSet with only the id and name set. The list is created
				// only when the array has entries; otherwise mArtistMemberList keeps its initial
				// value.
				jsonArray2 = itemObject.optJSONArray("artist_members");
				if (jsonArray2 != null) {
					itemCount = jsonArray2.length();
					if (itemCount > 0) {
						data.mArtistMemberList = new ArrayList<CNArtistDataSet>(itemCount);
						// Entries that are not objects are skipped, so the list can hold fewer
						// members than its initial capacity.
						for (j=0; j<itemCount; ++j) {
							jsonArtistMember = jsonArray2.optJSONObject(j);
							if (jsonArtistMember != null) {
								artistData = new CNArtistDataSet();
								artistData.mArtistId = jsonArtistMember.optString("artist_id");
								artistData.mArtistName = jsonArtistMember.optString("artist_nm");
								data.mArtistMemberList.add(artistData);
							}
						}
					}
				}
				resultSet.addDataSet(data);
			}
		}
	}
}
