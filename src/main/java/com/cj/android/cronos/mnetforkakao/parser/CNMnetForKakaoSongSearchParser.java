/*
 * Parses song search responses. onSearchParser reads the paging counts and, when "list" is a
 * non-empty array, passes it to parseListDataSet, which turns each object entry into a
 * CNSongDataItem through parseDataSet. In this parser the ids and the *_gb codes arrive as strings
 * and are converted with Integer.valueOf. Several artists are packed into one string joined by
 * ID_SPLIT_CHARACTER and are split apart here. onParse returns null, so a search result is only
 * produced through onSearchParser.
 */
package com.cj.android.cronos.mnetforkakao.parser;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNArtistDataItem;
import com.cj.android.cronos.mnetforkakao.dataset.CNSearchSongDataSet;
import com.cj.android.cronos.mnetforkakao.dataset.CNSongDataItem;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNMnetForKakaoSongSearchParser extends CNMnetForKakaoBaseParser
{
	/**
	 * Used both as the test for several artists and as the split pattern. String.split treats it
	 * as a regular expression, but this character has no special meaning there, so it matches
	 * literally.
	 */
	public static final String ID_SPLIT_CHARACTER = "♩";

	@Override
	protected CNBaseDataSet parseDataSet(JSONObject jsonObject)
	{
		CNSongDataItem dataItem = null;
		if(jsonObject != null)
		{
			dataItem = new CNSongDataItem();
			// Integer.valueOf parses the raw string, so "id" and every other key converted this
			// way below must be present and hold a decimal integer.
			dataItem.songid = Integer.valueOf(jsonObject.optString("id"));
			dataItem.songnm = jsonObject.optString("nm");
			dataItem.short_info = jsonObject.optString("short_info");
			// The qualifier is appended only when it is longer than one character. For example,
			// name "Song" with short_info "Live" becomes "Song (Live)", while a one-character
			// value is left off.
			if(dataItem.short_info != null && dataItem.short_info.length() > 1)
			{
				dataItem.songnm = dataItem.songnm+" ("+dataItem.short_info+")";
			}
			dataItem.albumid = Integer.valueOf(jsonObject.optString("album_id"));
			dataItem.albumnm = jsonObject.optString("album_nm");
			dataItem.stgb = Integer.valueOf(jsonObject.optString("st_gb"));
			dataItem.dlgb = Integer.valueOf(jsonObject.optString("dl_gb"));
			dataItem.adultflg = jsonObject.optString("adult_flg");
			dataItem.iosstgb = Integer.valueOf(jsonObject.optString("ios_st_gb"));
			dataItem.iosdlgb = Integer.valueOf(jsonObject.optString("ios_dl_gb"));
			dataItem.andstgb = Integer.valueOf(jsonObject.optString("and_st_gb"));
			dataItem.anddlgb = Integer.valueOf(jsonObject.optString("and_dl_gb"));
			dataItem.ringflg = jsonObject.optString("ring_flg");
			dataItem.bellflg = jsonObject.optString("bell_flg");
			dataItem.relvodflg = jsonObject.optString("rel_vod_flg");

			// Several artists come joined by ID_SPLIT_CHARACTER; a single artist has no separator.
			String artistIDs = jsonObject.optString("artist_ids");
			String artistNMs = jsonObject.optString("artist_nms");
			ArrayList<CNBaseDataSet> artistItemList = new ArrayList<CNBaseDataSet>();
			// The ids decide the split; e.g. "12♩34" with "A♩B" gives two artists. Names are matched
			// to ids by position, and an id without a name gets an empty one. An empty id gives 0.
			if(artistIDs.contains(ID_SPLIT_CHARACTER))
			{
				// The default split drops trailing empty ids, so "12♩34♩" gives two artists. A
				// leading separator, as in "♩34", keeps an empty first id, which becomes 0.
				String[] splitIDs = artistIDs.split(ID_SPLIT_CHARACTER);
				// The -1 limit keeps trailing empty names, so "A♩" yields "A" and "", which keeps
				// names aligned with ids. Names beyond the id count are ignored because the loop
				// runs over splitIDs.
				String[] splitNMs = artistNMs.split(ID_SPLIT_CHARACTER, -1);
				int length = splitIDs.length;
				for(int i = 0; i<length; i++)
				{
					CNArtistDataItem artistItem = new CNArtistDataItem();
					artistItem.artistid = splitIDs[i].length() > 0 ? Integer.valueOf(splitIDs[i]) : 0;
					artistItem.artistnm = i < splitNMs.length ? splitNMs[i] : "";

					artistItemList.add(artistItem);
				}
			}
			else
			{
				// Otherwise the whole id string is parsed as one number (0 when missing or empty) and
				// paired with the whole name string.
				CNArtistDataItem artistItem = new CNArtistDataItem();
				artistItem.artistid = artistIDs.length() > 0 ? Integer.valueOf(artistIDs) : 0;
				artistItem.artistnm = artistNMs;
				artistItemList.add(artistItem);
			}
			dataItem.artinfo = artistItemList;
		}
		return dataItem;
	}

	@Override
	protected ArrayList<CNBaseDataSet> parseListDataSet(JSONArray jsonArray)
	{
		ArrayList<CNBaseDataSet> listData = null;
		// A null array gives null, and an empty one gives an empty list. Non-object entries are
		// skipped.
		if(jsonArray != null)
		{
			listData = new ArrayList<CNBaseDataSet>();

			int nItem = jsonArray.length();
			JSONObject dataObj = null;
			for(int i=0; i<nItem; i++)
			{
				dataObj = jsonArray.optJSONObject(i);
				if(dataObj != null)
				{
					CNSongDataItem dataItem = (CNSongDataItem)parseDataSet(dataObj);
					if(dataItem != null)
						listData.add(dataItem);
				}
			}
		}
		return listData;
	}

	@Override
	public CNMnetForKakaoResultSet onParse(JSONObject jsonObject) 
	{
		// Search results come from onSearchParser, and this override returns null.
		return null;
	}		
	
	public CNBaseDataSet onSearchParser(JSONObject jsonObject)
	{
		CNSearchSongDataSet dataSet = null;
		if(jsonObject != null)
		{
			dataSet = new CNSearchSongDataSet();

			if(jsonObject != null)
			{
				//Total Count
				dataSet.totalCount = jsonObject.optInt("totcnt");
				//페이지 사이즈
				dataSet.psize = jsonObject.optInt("psize");
				//마지막 row
				dataSet.erow = jsonObject.optInt("erow");
				//페이지 번호
				dataSet.pnum = jsonObject.optInt("pnum");
				//첫번째 row
				dataSet.srow = jsonObject.optInt("srow");
				JSONArray jsonArrayData = jsonObject.optJSONArray("list");
				// mSongSearchResult is assigned only for a non-empty array. A missing or empty
				// "list" leaves it unassigned, while the paging fields above are still filled,
				// with 0 for any that are absent.
				if(jsonArrayData != null && jsonArrayData.length() > 0)
				{
					if(jsonArrayData != null)
					{
						ArrayList<CNBaseDataSet> songListData = parseListDataSet(jsonArrayData);
						if(songListData != null)
							dataSet.mSongSearchResult = songListData;
					}
				}
			}
		}
		return dataSet;
	}
}
