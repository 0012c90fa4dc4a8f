/*
 * Builds a CNProgramDetailDataSet from one program detail item: plain fields are copied with
 * optString, optInt and optLong, the intro is flattened to one line, and the artist array becomes
 * the producer list. Missing text keys give empty strings and missing numbers give 0.
 */
package com.cj.android.cronos.mnetaudition.parser;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNProducerDataSet;
import com.cj.android.cronos.mnetaudition.dataset.CNProgramDetailDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNProgramDetailDataParser extends CNBaseDataParser 
{
	@Override
	protected CNBaseDataSet onParseData(Context context, JSONObject data)
			throws JSONException 
	{
		CNProgramDetailDataSet detailDataSet = new CNProgramDetailDataSet();		
		
		detailDataSet.mId = data.optString("program_id");
		detailDataSet.mSeq = data.optInt("mst_seq");
		detailDataSet.mHeadCopy = data.optString("headcopy");
		detailDataSet.mTitle = data.optString("program_title");
		
		detailDataSet.mYear = data.optString("program_year");
		detailDataSet.mImageUrl = data.optString("img_url");
		detailDataSet.mBroadcast = data.optString("broad1");
		detailDataSet.mGenre = data.optString("genre_nm");
		detailDataSet.mSubGenre = data.optString("subgenre_nm");
		detailDataSet.mChannel = data.optString("channel");
		
		detailDataSet.mUtcStartDateTime = data.optLong("start_dt");
		detailDataSet.mUtcEndDateTime = data.optLong("end_dt");
		
		String intro = data.optString("program_intro");
		if(intro != null)
		{
			// The alternation removes each line break form, CRLF, LFCR, CR or LF, with nothing put
			// in its place, so two lines a and b become ab.
			intro = intro.replaceAll("(\r\n|\n\r|\r|\n)", "");
		}
		detailDataSet.mIntro = intro;
		
		JSONArray dataArray = data.optJSONArray("artist");
		if(dataArray != null)
		{
			int length = dataArray.length();
			// An empty artist array leaves mProducerList null rather than an empty list.
			if(length > 0)
			{	
				detailDataSet.mProducerList = new ArrayList<CNProducerDataSet>(length);
				CNProducerDataSet producer = null;
				JSONObject artist = null;
				
				for(int i = 0; i < length; i++)
				{
					artist = dataArray.optJSONObject(i);
					if(artist != null)
					{
						producer = new CNProducerDataSet();
						producer.mName = artist.optString("artist_nm");
						producer.mRole = artist.optString("role_nm");
						
						// Entries with an empty artist name are dropped, so the list can end up
						// shorter than the array, or empty.
						if(producer.mName != null && producer.mName.length() > 0)
						{
							detailDataSet.mProducerList.add(producer);
						}
					}
				}
			}
		}
		
		return detailDataSet;
	}
}
