/*
 * Base class for the JSON parsers. Each subclass implements parse to build one data set from one
 * object. The subclasses call these shared helpers to convert Y flags, yyyyMMdd dates, UTC times,
 * artist arrays and HTML text. The class has no fields, so the helpers keep no state between
 * calls.
 */
package com.cj.android.cronos.global.mnet.star.parser;

import android.content.Context;
import android.os.Build;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNBaseArtistListDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNDateTimeDataSet;
import com.cj.android.cronos.global.mnet.star.util.CNUtil;
import com.cj.android.cronos.utils.CNDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @class CNBaseDataParser
 */
public abstract class CNBaseDataParser 
{
	public abstract CNBaseDataSet parse(Context context, JSONObject baseObj) throws JSONException;
	
	/**
	 * Any text other than exactly "Y" gives false, including "y", "N", "" and null.
	 */
	protected boolean toBoolean(String origin)
	{
		return "Y".equals(origin);
	}
	
	protected String replaceCR(String origin)
	{
		// Carriage returns are removed only on API level 7 and below; newer devices get the text
		// unchanged.
		if( origin != null && Build.VERSION.SDK_INT <= 7 )
		{
			return origin.replaceAll("\r", "");
		}
		return origin;
	}
	
	protected String replaceBRTag(String origin)
	{
		if( origin != null )
		{
			// Matches <br>, <br/>, </br> and their upper-case forms, replacing each with one
			// space.
			origin = origin.replaceAll("</?[bB][rR]/?>", " ");
		}
		return origin;
	}

	/**
	 * Formats yyyyMMdd text in the device date format, falling back to coarser parts. 20150312
	 * gives the full date, 20150300 gives month and year, and 20150000 gives 2015. 00000000, null,
	 * or any length other than eight gives an empty string.
	 */
	protected String toDateString_yyyyMMdd(Context context, String origin)
	{
		String date = "";
		if( origin != null )
		{
			int len = origin.length();
			if( len == 8 && !"00000000".equals(origin))
			{
                String year = origin.substring(0, 4);
                String month = origin.substring(4, 6);
				
				if( !origin.substring(6, 8).equals("00") )
				{
					date = CNDateUtil.toDateStringByOsFormat(context, CNDateUtil.toDate("yyyyMMdd", origin));
				}
                else if( !month.equals("00") )
				{
					date = CNDateUtil.toDateStringByOsFormat(context, CNDateUtil.toDate("yyyyMM", year+month));
				}
                else if( !year.equals("0000") )
				{
					date = year;
				}
			}
		}
		return date;
	}
	
	/**
	 * Parses origin with dateFormat and formats it for the device. If toDate returns null, the
	 * input comes back unchanged.
	 */
	protected String toDateString(Context context, String dateFormat, String origin)
	{
		String date = origin;
		if( origin != null )
		{
			Date d = CNDateUtil.toDate(dateFormat, origin);
			
			if( d != null )
			{
				date = CNDateUtil.toDateStringByOsFormat(context, d);
			}
		}
		return date;
	}
	
	/**
	 * Fills both mArtistList and mAritstNames; a null or empty array leaves both untouched.
	 */
	protected void parseArtistList(JSONArray jsonObj, CNBaseArtistListDataSet ds)
	{
		if( jsonObj != null )
		{
			int count = jsonObj.length();
			if( count > 0 )
			{
				StringBuilder sBuilder = new StringBuilder();
				ds.mArtistList = new ArrayList<CNArtistDataSet>(count);
				
				for( int i = 0; i < count; i++ )
				{
					// Entries that are not objects are skipped without an error.
					JSONObject subObj = jsonObj.optJSONObject(i);
					if( subObj != null )
					{
						CNArtistDataSet artistDataSet = new CNArtistDataSet();
						artistDataSet.mId = subObj.optString("id");
						artistDataSet.mName = subObj.optString("name");
						
						ds.mArtistList.add(artistDataSet);
						
						// Artists with empty names stay in the list but are left out of the joined
						// text: names A, empty and B give "A, B".
						if( artistDataSet.mName != null && artistDataSet.mName.length() > 0 )
						{
							if( sBuilder.length() > 0 ) {
								sBuilder.append(", ");
							}
							sBuilder.append(artistDataSet.mName);
						}
					}
				}
				
				ds.mAritstNames = sBuilder.toString();
			}
		}
	}
	
	/**
	 * Delegates to CNUtil so every parser builds display times the same way.
	 */
	protected CNDateTimeDataSet toDisplayDateTime(Context context, long utcDateTime)
	{
		return CNUtil.toDisplayDateTime(context, utcDateTime);
	}
	
	/**
	 * Drops every img tag that has a src attribute and keeps the text around it: a<img
	 * src='x.png'>b becomes ab. Null or empty input comes back as is.
	 */
	protected String getRemoveHtmlImgSrcLink(String contents)
	{
		if( contents == null || contents.length() <= 0 ) {
			return contents;
		}
		
		// 찾은 정규식은 지운다.
		Pattern pt = Pattern.compile("<img[^>]*src=[\"']?([^>\"']+)[\"']?[^>]*>");
		Matcher mt = pt.matcher(contents);
        int nStart = 0, nEnd = 0;
		StringBuilder sBuilde = new StringBuilder();
		// nEnd marks where the last match ended, so each step copies only the text between
		// matches, and the tail is added after the loop.
		while( mt.find() ) {
			nStart = mt.start();
			sBuilde.append(contents.substring(nEnd, nStart));
			nEnd = mt.end();
		}
		sBuilde.append(contents.substring(nEnd, contents.length()));

		return sBuilde.toString();
	}
	
	protected String removeAllHtmlTags(String content)
	{
		if( content == null || content.length() <= 0 ) {
			return content;
		}
		
		// Strips everything from each < to the next >, then trims outer whitespace.
		return content.replaceAll("<[^>]*>", "").trim();
	}
}
