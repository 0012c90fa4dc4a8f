/*
 * Builds request URLs for the gdata.youtube.com feed API. getBaseUrl joins the host with one of
 * the path constants. getYoutubeSearch then adds the version, JSON-C format, paging and
 * URL-encoded query parameters to the video search path.
 */
package com.cj.android.cronos.youtube;

import android.content.Context;

import java.net.URLEncoder;

public class CNYoutubeApiSet
{
	/*
	 * path.
	 */
	public static final String URL_USER_FEED_PREFIX = "/feeds/api/users/";
	public static final String URL_PLAYLISTS_FEED_PREFIX = "/playlists";
	public static final String URL_PLAYLIST_FEED_PREFIX = "/feeds/api/playlists/";
	public static final String URL_VIDEO_LIST = "/feeds/api/playlists/";
	public static final String URL_VIDEO_FEED_SEARCH = "/feeds/api/videos";
	
	
	/**
	 * Always returns false and appends nothing to the builder.
	 */
	public static boolean getDefaultUrlParams(Context context, final StringBuilder sBuilder)
	{
	   return false;
	}
	
	
	/**
	 * Appends the host and then the path with no separator, so constUrl must begin with a slash,
	 * as every constant above does; a null builder returns false and nothing is written.
	 */
	public static boolean getBaseUrl(Context context, String constUrl, final StringBuilder sBuilder)
	{
	   boolean bResult = false;
	   
	   if(sBuilder != null)
	   {
	     sBuilder.append("https://gdata.youtube.com");
	      sBuilder.append(constUrl);
	      
	      bResult = true;
	   }
	   
	   return bResult;
	}
	
	/**
	 * Returns the joined string, e.g. URL_VIDEO_FEED_SEARCH gives the host followed by
	 * /feeds/api/videos; a null builder cannot occur because one is created here.
	 */
	public static String getBaseUrl(Context context, String constUrl)
	{
	   StringBuilder sBuilder = new StringBuilder();
	   
	   getBaseUrl(context, constUrl, sBuilder);
	   
	   return sBuilder.toString();
	}
	
	
	
	
	/**
	 * Unlike getBaseUrl, this also rejects a null constUrl, returning false with the builder
	 * untouched.
	 */
	public static boolean getUrl(Context context, String constUrl, StringBuilder sBuilder)
	{
	   boolean bResult = false;
	   
	   if(sBuilder != null && constUrl != null)
	   {
	     getBaseUrl(context, constUrl, sBuilder);
	      
	      bResult = true;
	   }
	   
	   return bResult;
	}
	
	
	public static String getYoutubeSearch(Context context, String query, int startIdx, int maxResult)
	{
	  StringBuilder sBuilder = new StringBuilder();
	   
	  // If encoding throws, for example on a null query, the exception is swallowed and the URL is
	  // returned without the q pair, ending after the max-results pair.
	  try
	  {
	    getBaseUrl(context, URL_VIDEO_FEED_SEARCH, sBuilder);
	    
	    sBuilder.append("?");
	    
	    sBuilder.append("v=2").append("&");
	    sBuilder.append("alt=jsonc").append("&");
	    sBuilder.append("start-index=").append(startIdx).append("&");
	    sBuilder.append("max-results=").append(maxResult).append("&");
	    sBuilder.append("q=").append(URLEncoder.encode(query, "UTF-8")).append("&");
	   }
	   catch(Exception e)
	   {
	   }
	   
	   return sBuilder.toString();
	}
}
