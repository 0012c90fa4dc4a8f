/*
 * Converts a JSON array of song objects into CNMusicSongDataSet records, copying catalog, flag and
 * ranking strings, an optional artist list and CDQ sale fields. The CNMnetJsonDataSet overload of
 * parseArrayData only passes its data array on to the JSONArray overload, which does all the work.
 * parseData always returns null. Elements that are not objects are skipped without failing the
 * parse.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNArtistItem;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMusicSongDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMusicSongDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		return null;
	}
	
	public ArrayList<CNBaseDataSet> parseArrayData(JSONArray jsonArrayObj)
	{
		// Returned as null for a null or empty array; otherwise it is a list, which is empty if no
		// element is an object.
		ArrayList<CNBaseDataSet> dataSetList = null;
		
		if (jsonArrayObj != null)
		{
			int arrayCount = jsonArrayObj.length();
			
			if (arrayCount > 0)
			{
				CNMusicSongDataSet songDataSet = null;
				JSONObject jsonObj = null;
				
				dataSetList = new ArrayList<CNBaseDataSet>();
				
				for (int i = 0 ; i < arrayCount ; i++)
				{	
					jsonObj = jsonArrayObj.optJSONObject(i);
					if (jsonObj != null)
					{
						songDataSet = new CNMusicSongDataSet();	
						// optString turns every missing key into an empty string rather than null.
						songDataSet.setSongid(jsonObj.optString("songid"));
						songDataSet.setSongnm(jsonObj.optString("songnm"));
						songDataSet.setAlbumid(jsonObj.optString("albumid"));
						songDataSet.setAlbumnm(jsonObj.optString("albumnm"));
						songDataSet.setStgb(jsonObj.optString("stgb"));
						songDataSet.setDlgb(jsonObj.optString("dlgb"));
						songDataSet.setDisplayflg(jsonObj.optString("displayflg"));
						songDataSet.setAdultflg(jsonObj.optString("adultflg"));
						songDataSet.setRingflg(jsonObj.optString("ringflg"));
						songDataSet.setBellflg(jsonObj.optString("bellflg"));
						songDataSet.setRelvodflg(jsonObj.optString("relvodflg"));
						songDataSet.setIosstgb(jsonObj.optString("iosstgb"));
						songDataSet.setAndstgb(jsonObj.optString("andstgb"));
						songDataSet.setIosdlgb(jsonObj.optString("iosdlgb"));
						songDataSet.setAnddlgb(jsonObj.optString("anddlgb"));
						songDataSet.setRecomflg(jsonObj.optString("recomflg"));
						songDataSet.setRanking(jsonObj.optString("ranking"));
						songDataSet.setRankinter(jsonObj.optString("rankinter"));
						songDataSet.setRankintericon(jsonObj.optString("rankintericon"));
						songDataSet.setRankpreweek(jsonObj.optString("rankpreweek"));
						songDataSet.setRankpeak(jsonObj.optString("rankpeak"));
						songDataSet.setRankduring(jsonObj.optString("rankduring"));
						songDataSet.setBoomid(jsonObj.optString("boomid"));
						songDataSet.setTitleflg(jsonObj.optString("titleflg"));
						songDataSet.setTrackno(jsonObj.optString("trackno"));
						songDataSet.setDiskno(jsonObj.optString("diskno"));
						
						// Without "artinfo" the artist list is never set; with it, the list holds
						// one CNArtistItem per object element and may be empty.
						JSONArray jsonArrayArtInfoObj = jsonObj.optJSONArray("artinfo");
						
						if (jsonArrayArtInfoObj != null)
						{
							JSONObject jsonArtInfoObj = null;
							CNArtistItem artistItem = null;
							ArrayList<CNArtistItem> artistItemList = new ArrayList<CNArtistItem>();
							
							for (int j = 0 ; j  < jsonArrayArtInfoObj.length() ; j++)
							{
								jsonArtInfoObj = jsonArrayArtInfoObj.optJSONObject(j);
								
								if (jsonArtInfoObj != null)
								{
									artistItem = new CNArtistItem();
									artistItem.setArtistId(jsonArtInfoObj.optString("artistid"));
									artistItem.setArtistNm(jsonArtInfoObj.optString("artistnm"));
									
									artistItemList.add(artistItem);
								}
							}
							
							songDataSet.setArtistItemList(artistItemList);
						}
						
						songDataSet.setImgUrl(jsonObj.optString("imgurl"));
						songDataSet.setHb_st_flg(jsonObj.optString("hb_st_flg"));
						songDataSet.setHb_dl_flg(jsonObj.optString("hb_dl_flg"));

						// A missing or empty "cdq_sale_flag" is stored as "N", so the derivation
						// below never sees an empty flag.
						String cdqValue = jsonObj.optString("cdq_sale_flg");
						if (cdqValue.length() <= 0) cdqValue = "N";
						songDataSet.setCDQSaleFlag(cdqValue);
						
						// Without an explicit "cdqstgb", derive it from the CDQ sale flag
						if (jsonObj.has("cdqstgb"))
						{
							// A "cdqstgb" that is present but not numeric becomes 0.
							songDataSet.setCDQStgb(jsonObj.optInt("cdqstgb", 0));
						}
						else
						{
							// For example, {"cdq_sale_flag":"Y"} with no "cdqstgb" gives 1, while
							// "N" or any other value gives 0; the comparison is case-sensitive, so
							// "y" also gives 0.
							songDataSet.setCDQStgb(songDataSet.getCDQSaleFlag().equals("Y") ? 1 : 0);
						}
						
						dataSetList.add(songDataSet);
					}
				}
			}
		}
		
		return dataSetList;
	}
	

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		
		// Null input returns null; a null data array also yields null through the other overload.
		return (jsonData != null) ? parseArrayData(jsonData.getDataJsonArray()) : null;
	}
}
