/*
 * Turns an Mnet JSON response into song records. parseData builds one CNMusicSongInfoDataSet from
 * the response's info object, and takes the artist and member lists from the first element of its
 * data array. parseArrayData builds one record per object in the data array, and each record
 * carries its own artist entries. Every scalar field is read with optString, so a missing key
 * gives an empty string instead of throwing, and only cdq_sale_flg falls back to N. Each method
 * returns null when its input, or the part of the response it depends on, is absent.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicSongInfoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 곡정보를 파싱한다.
 */
public class CNMusicSongInfoDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet in_JsonDataSet) throws JSONException, Exception {
		// Stays null unless an info object is present, so a caller gets null both for a null input
		// and for a response without info.
		CNMusicSongInfoDataSet dataSet = null;
		if (in_JsonDataSet != null) {
			JSONObject jsonInfo = in_JsonDataSet.getinfoJsonObj();
			if (jsonInfo != null) {
				dataSet = new CNMusicSongInfoDataSet();

				// 곡 기본 정보
				dataSet.setSongid(jsonInfo.optString("songid"));
				dataSet.setSongnm(jsonInfo.optString("songnm"));
				dataSet.setSongtype(jsonInfo.optString("songtype"));
				dataSet.setSongtypecd(jsonInfo.optString("songtypecd"));
				dataSet.setSongdomain(jsonInfo.optString("songdomain"));
				dataSet.setSongdomaincd(jsonInfo.optString("songdomaincd"));
				dataSet.setGenrenm(jsonInfo.optString("genrenm"));
				dataSet.setGenrecd(jsonInfo.optString("genrecd"));
				dataSet.setSongmediainfo(jsonInfo.optString("songmediainfo"));
				dataSet.setSongshortinfo(jsonInfo.optString("songshortinfo"));
				dataSet.setAlbumid(jsonInfo.optString("albumid"));
				dataSet.setAlbumnm(jsonInfo.optString("albumnm"));
				dataSet.setAlbumimgurl(jsonInfo.optString("albumimgurl"));
				dataSet.setReleaseymd(jsonInfo.optString("releaseymd"));
				dataSet.setStgb(jsonInfo.optString("stgb"));
				dataSet.setDlgb(jsonInfo.optString("dlgb"));
				dataSet.setDisplayflg(jsonInfo.optString("displayflg"));
				dataSet.setAdultflg(jsonInfo.optString("adultflg"));
				dataSet.setRingflg(jsonInfo.optString("ringflg"));
				dataSet.setBellflg(jsonInfo.optString("bellflg"));
				dataSet.setRelvodflg(jsonInfo.optString("relvodflg"));
				dataSet.setIosstgb(jsonInfo.optString("iosstgb"));
				dataSet.setAndstgb(jsonInfo.optString("andstgb"));
				dataSet.setIosdlgb(jsonInfo.optString("iosdlgb"));
				dataSet.setAnddlgb(jsonInfo.optString("anddlgb"));
				dataSet.setLdbflg(jsonInfo.optString("ldbflg"));
				dataSet.setDltopflg(jsonInfo.optString("dltopflg"));
				dataSet.setSttopflg(jsonInfo.optString("sttopflg"));
				dataSet.setPstreamurl(jsonInfo.optString("pstreamurl"));
				dataSet.setLikecnt(jsonInfo.optString("likecnt"));
				dataSet.setPopurlarcnt(jsonInfo.optString("popurlarcnt"));
				dataSet.setViewcnt(jsonInfo.optString("viewcnt"));
				dataSet.setRunningtime(jsonInfo.optString("runningtime"));
				dataSet.setHb_st_flg(jsonInfo.optString("hb_st_flg"));
				dataSet.setHb_dl_flg(jsonInfo.optString("hb_dl_flg"));
				// The only field with an explicit fallback: when cdq_sale_flg is absent the record
				// gets N rather than an empty string.
				dataSet.setCDQSaleFlag(jsonInfo.optString("cdq_sale_flg", "N"));

				// Artist and member lists do not come from the info object but from the first
				// element of the data array, and any further elements are ignored; an empty or
				// missing array leaves both lists unset.
				JSONArray jsonArrayObj = in_JsonDataSet.getDataJsonArray();
				if (jsonArrayObj != null && jsonArrayObj.length() > 0) {
					JSONObject jsonObj = jsonArrayObj.optJSONObject(0);
					if (jsonObj != null) {
						// 곡 아티스트 정보
						JSONArray jsonArrayArtistInfoObj = jsonObj.optJSONArray("artinfo");
						// A missing artinfo key leaves the artist list unset, while an empty
						// artinfo array sets an empty list.
						if (jsonArrayArtistInfoObj != null) {
							ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
							int count = jsonArrayArtistInfoObj.length();
							for (int j = 0; j < count; j++) {
								JSONObject jsonArtInfoObj = jsonArrayArtistInfoObj.optJSONObject(j);
								// Entries that are not JSON objects are skipped, so the list can
								// be shorter than the array: three entries with one plain string
								// among them give two artists.
								if (jsonArtInfoObj != null) {
									CNArtistItem artistItem = new CNArtistItem();
									artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
									artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
									artistItemList.add(artistItem);
								}
							}
							dataSet.setArtistItemList(artistItemList);
						}

						// 곡 멤버 정보
						JSONArray jsonArrayMemberInfoObj = jsonObj.optJSONArray("member");
						if (jsonArrayMemberInfoObj != null) {
							ArrayList<CNArtistItem> memberList = new ArrayList<CNArtistItem>();
							int count = jsonArrayMemberInfoObj.length();
							for (int j = 0; j < count; j++) {
								JSONObject jsonArtInfoObj = jsonArrayMemberInfoObj.optJSONObject(j);
								if (jsonArtInfoObj != null) {
									CNArtistItem artistItem = new CNArtistItem();
									artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
									artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
									artistItem.setRolecd(jsonArtInfoObj.optString("rolecd"));
									artistItem.setRolenm(jsonArtInfoObj.optString("rolenm"));
									memberList.add(artistItem);
								}
							}
							dataSet.setMemberList(memberList);
						}
					}
				}
			}
		}

		return dataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet in_JsonDataSet) throws JSONException, Exception {
		// Null for a null input; otherwise an empty list is started, and that list is set back to
		// null below when the data array is missing.
		ArrayList<CNBaseDataSet> itemList = null;
		if (in_JsonDataSet != null) {
			itemList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = in_JsonDataSet.getDataJsonArray();
			if (jsonArrayObj != null) {
				// Unlike parseData, each array element is a full song record with its own fields,
				// and the info object is not read at all.
				for (int i = 0; i < jsonArrayObj.length(); i++) {
					JSONObject jsonInfo = jsonArrayObj.optJSONObject(i);
					if (jsonInfo != null) {
						CNMusicSongInfoDataSet songInfo = new CNMusicSongInfoDataSet();
						// 곡 기본 정보
						songInfo.setSongid(jsonInfo.optString("songid"));
						songInfo.setSongnm(jsonInfo.optString("songnm"));
						songInfo.setSongtype(jsonInfo.optString("songtype"));
						songInfo.setSongtypecd(jsonInfo.optString("songtypecd"));
						songInfo.setSongdomain(jsonInfo.optString("songdomain"));
						songInfo.setSongdomaincd(jsonInfo.optString("songdomaincd"));
						songInfo.setGenrenm(jsonInfo.optString("genrenm"));
						songInfo.setGenrecd(jsonInfo.optString("genrecd"));
						songInfo.setSongmediainfo(jsonInfo.optString("songmediainfo"));
						songInfo.setSongshortinfo(jsonInfo.optString("songshortinfo"));
						songInfo.setAlbumid(jsonInfo.optString("albumid"));
						songInfo.setAlbumnm(jsonInfo.optString("albumnm"));
						songInfo.setReleaseymd(jsonInfo.optString("releaseymd"));
						songInfo.setStgb(jsonInfo.optString("stgb"));
						songInfo.setDlgb(jsonInfo.optString("dlgb"));
						songInfo.setDisplayflg(jsonInfo.optString("displayflg"));
						songInfo.setAdultflg(jsonInfo.optString("adultflg"));
						songInfo.setRingflg(jsonInfo.optString("ringflg"));
						songInfo.setBellflg(jsonInfo.optString("bellflg"));
						songInfo.setRelvodflg(jsonInfo.optString("relvodflg"));
						songInfo.setIosstgb(jsonInfo.optString("iosstgb"));
						songInfo.setAndstgb(jsonInfo.optString("andstgb"));
						songInfo.setIosdlgb(jsonInfo.optString("iosdlgb"));
						songInfo.setAnddlgb(jsonInfo.optString("anddlgb"));
						songInfo.setLdbflg(jsonInfo.optString("ldbflg"));
						songInfo.setDltopflg(jsonInfo.optString("dltopflg"));
						songInfo.setSttopflg(jsonInfo.optString("sttopflg"));
						songInfo.setPstreamurl(jsonInfo.optString("pstreamurl"));
						songInfo.setLikecnt(jsonInfo.optString("likecnt"));
						songInfo.setPopurlarcnt(jsonInfo.optString("popurlarcnt"));
						songInfo.setViewcnt(jsonInfo.optString("viewcnt"));
						songInfo.setRunningtime(jsonInfo.optString("runningtime"));
						// type is read only in this list form; parseData never sets it.
						songInfo.setType(jsonInfo.optString("type"));
						songInfo.setCDQSaleFlag(jsonInfo.optString("cdq_sale_flg", "N"));
						songInfo.setHb_st_flg(jsonInfo.optString("hb_st_flg"));
						songInfo.setHb_dl_flg(jsonInfo.optString("hb_dl_flg"));
						
						// 곡 아티스트 정보
						JSONArray jsonArrayMemberInfoObj = jsonInfo.optJSONArray("artinfo");
						if (jsonArrayMemberInfoObj != null) {
							ArrayList<CNArtistItem> memberList = new ArrayList<CNArtistItem>();
							int count = jsonArrayMemberInfoObj.length();
							for (int j = 0; j < count; j++) {
								JSONObject jsonArtInfoObj = jsonArrayMemberInfoObj.optJSONObject(j);
								// Non-object entries are skipped, as in parseData.
								if (jsonArtInfoObj != null) {
									CNArtistItem artistItem = new CNArtistItem();
									artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
									artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
									artistItem.setRolecd(jsonArtInfoObj.optString("rolecd"));
									artistItem.setRolenm(jsonArtInfoObj.optString("rolenm"));
									memberList.add(artistItem);
								}
							}
							songInfo.setMemberList(memberList);
						}

						itemList.add(songInfo);
					}
				}
			} else {
				// A missing data array gives null rather than an empty list, which keeps it
				// distinct from an array whose elements were all skipped.
				itemList = null;
			}
		}

		return itemList;
	}

}
