/*
 * Maps each object in a response's data array to a song record: eleven plain string fields first,
 * then flags from a nested "metaInfo" object. From that object it also works out an integer CDQ
 * value, taken directly when "cdqstgb" is present and otherwise derived from the CDQ sale flag.
 * Only parseArrayData produces records; parseData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMySongDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMySongDataParser implements CNBaseDataParser
{
    private static final String KEY_MCODE = "mcode";
    private static final String KEY_ARTNM = "artName";
    private static final String KEY_ALBNM = "albumName";
    private static final String KEY_SONGNM = "songName";
    private static final String KEY_SONGID = "songID";

    private static final String KEY_ABMNO = "abmNo";
    private static final String KEY_REMOVE = "removeYn";
    private static final String KEY_DATE = "regDate";
    private static final String KEY_ABMSONGNO = "abmSongNo";
    private static final String KEY_ARTID = "artID";
    private static final String KEY_ABMID = "albumID";

    private static final String META_INFO = "metaInfo";
    private static final String KEY_FLG = "adultFlg";

    private static final String KEY_HBSTFLG = "hbStFlg";
    private static final String KEY_HBDLFLG = "hbDlFlg";
    private static final String KEY_CDQSALEFLG = "cdq_song_sale_flg";

    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
    {
        return null;
    }

    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonDataSet) throws JSONException, Exception
    {
        // Unlike sibling parsers, this one returns null both when there is no input and when the
        // data array is missing; only an empty array gives an empty list.
        ArrayList<CNBaseDataSet> dataSetList = null;
        if(jsonDataSet != null)
        {
            dataSetList = new ArrayList<CNBaseDataSet>();
            JSONArray jsonArrayObj = jsonDataSet.getDataJsonArray();
            if(null == jsonArrayObj)
            {
                return null;
            }
            
            for(int i = 0; i < jsonArrayObj.length(); ++i)
            {
                JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
                // One non-object element returns null for the whole call, and songs already parsed
                // are dropped.
                if(null == jsonObj)
                {
                    return null;
                }
                CNMySongDataSet dataSet = new CNMySongDataSet();
                dataSet.setMcode(jsonObj.optString(KEY_MCODE));
                dataSet.setArtName(jsonObj.optString(KEY_ARTNM));
                dataSet.setAlbumName(jsonObj.optString(KEY_ALBNM));
                dataSet.setSongName(jsonObj.optString(KEY_SONGNM));
                dataSet.setSongID(jsonObj.optString(KEY_SONGID));
                dataSet.setAbmNo(jsonObj.optString(KEY_ABMNO));
                dataSet.setRemoveYn(jsonObj.optString(KEY_REMOVE));
                dataSet.setRegDate(jsonObj.optString(KEY_DATE));
                dataSet.setAbmSongNo(jsonObj.optString(KEY_ABMSONGNO));
                dataSet.setArtID(jsonObj.optString(KEY_ARTID));
                dataSet.setAlbumID(jsonObj.optString(KEY_ABMID));

                // 성인 Flag 정보를 가지고 있다.
                JSONObject metaObj = jsonObj.optJSONObject(META_INFO);
                // Without "metaInfo" none of the flag setters below run, so the adult flag and the
                // CDQ value keep whatever defaults the record has.
                if(metaObj != null)
                {
                	// The adult flag is copied as text, and an absent key gives an empty string.
                	dataSet.setFlagAdult(metaObj.optString(KEY_FLG));
                 	
                	dataSet.setHb_st_flg(metaObj.optString(KEY_HBSTFLG));
                	// The two hb flags are copied as given; they play no part in the CDQ value
                	// worked out below.
                	dataSet.setHb_dl_flg(metaObj.optString(KEY_HBDLFLG));
                	
                	//서버에서 오는 CDQSaleFlg의 유무에 따라 다르게 처리해야한다.
                	dataSet.setCDQSaleFlg(metaObj.optString(KEY_CDQSALEFLG));
                	
                	/*
                	 * cdqstgb 값이 있으면 그것을 쓰면 되고, 없으면 CDQSaleFlg를 이용하여 cdqstgb를 구해야 함
                	 */
                	if(metaObj.has("cdqstgb"))
                	{
                		// 있으면 구해서 바로 셋팅
                		int nCdqstgb = metaObj.optInt("cdqstgb", 0);
                		// optInt coerces the value, so "2" or 2 gives 2, while a value that cannot
                		// be read as a number falls back to 0.
                		dataSet.setCDQStgb(nCdqstgb);
                	}
                	else
                	{
                		// 없으면 CDQSaleFlg를 이용해서 구해낸다.
                		String strIsCDQSaleFlg = dataSet.getCDQSaleFlg();
                		// The value compared here is the flag read just above. A flag of "Y" gives
                		// 1, while "N", "y" or an absent key (read as an empty string) gives 0,
                		// because equals is exact and case-sensitive.
                		if(strIsCDQSaleFlg.equals("Y"))
                		{
                			// CDQ 가능
                			dataSet.setCDQStgb(1);
                		}
                		else
                		{
                			// CDQ 불가능
                			dataSet.setCDQStgb(0);
                		}
                	}
                }
                
                // Records are added whether or not "metaInfo" was present.
                dataSetList.add(dataSet);
            }
        }
        return dataSetList;
    }

}
