/*
 * Maps message ids to endpoint URLs on the live or dev domain, and can fill format specifiers in a
 * URL with caller parameters. init must run first to fill the table; until then getURL returns
 * null for every id. The instance holds no state, so all of its behaviour is in static methods.
 */
package com.cj.android.cronos.enm;

import java.util.Hashtable;

public class CNEnmApiSet
{
	public static final int MSG_PROGRAM_LIST	= 0x2710;	//10000
	public static final int MSG_BEST			= 0x271A;	//10010
	public static final int MSG_POLLING			= 0x2724;	//10020

	/**
	 * Read by getDomain only while init builds the table, so changing it later does not move URLs
	 * already stored.
	 */
	protected static boolean sIsLive = true;
	
	protected final static String DOMAIN_HERA_DEV = "http://dev.example";
	protected final static String DOMAIN_HERA_LIVE = "http://live.example";
	protected final static String DOMAIN_HERALOG_DEV = "http://live.example";
	protected final static String DOMAIN_HERALOG_LIVE = "http://log.example";
	
	/**
	 * Keyed by the MSG_ ids; MSG_PROGRAM_LIST and MSG_BEST both map to the same gateway path.
	 */
	private static Hashtable<Integer,String> urlTable = new Hashtable<Integer,String>();
	private static CNEnmApiSet instance = new CNEnmApiSet();
	
	private CNEnmApiSet()
	{
		
	}
	
	public static CNEnmApiSet getInstance()
	{
		return instance;
	}

	public static String getURL(int msgId)
	{
		return urlTable.get(new Integer(msgId));
	}
	
	/**
	 * Passes one to five params to String.format in order, so one param fills a single %s; with no
	 * params, or more than five, the stored URL comes back unformatted.
	 */
	public static String getURL(int msgId, String... params)
	{
		String url = urlTable.get(new Integer(msgId));

		if(params != null && params.length >= 1)
		{
			switch(params.length)
			{
				case 1:
					url = String.format(url, params[0]);
					break;
				case 2:
					url = String.format(url, params[0], params[1]);
					break;
				case 3:
					url = String.format(url, params[0], params[1], params[2]);
					break;
				case 4:
					url = String.format(url, params[0], params[1], params[2], params[3]);
					break;
				case 5:
					url = String.format(url, params[0], params[1], params[2], params[3], params[4]);
					break;
				default:
					break;
			}
		}

		return url;
	}

	/**
	 * Clears before refilling, so calling it again with the other flag moves every stored URL to
	 * the other domain.
	 */
	public static void init(boolean isLive)
	{
		sIsLive = isLive;

		urlTable.clear();

		urlTable.put(new Integer(MSG_PROGRAM_LIST),
				getDomain() + "/EnMApp/API/insiteTV/mobile_insitetv_if_gateway.asp");
		
		urlTable.put(new Integer(MSG_BEST),
				getDomain() + "/EnMApp/API/insiteTV/mobile_insitetv_if_gateway.asp");

		urlTable.put(new Integer(MSG_POLLING),
				getDomain() + "/EnMApp/API/Noti/mobile_alarm_if_gateway.asp");
	}
	
	public static boolean isLive()
	{
		return sIsLive;
	}
	
	private static String getDomain()
	{
		String domain;
		
		if(isLive())
			domain = DOMAIN_HERA_LIVE;
		else
			domain = DOMAIN_HERA_DEV;
		
		return domain;
	}
}
