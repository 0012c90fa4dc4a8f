/*
 * Builds request URLs and HTTP headers for a remote API. A live flag picks between live and dev
 * hosts, and the getBaseUrl and getBaseWebUrl pairs append the chosen host, then a path. A single
 * header map, created in the constructor, collects agent, session and language values.
 * getHttpHeader hands that map out for callers to send with requests.
 */
package com.cj.android.cronos.global.mnet;

import android.content.Context;
import android.os.Build;

import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.utils.CNAppVersion;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class CNBaseApiSet {
	
	protected final String DOMAIN_API_LIVE  = "https://if.live.example";
	protected final String DOMAIN_API_DEV   = "https://dev.live.example";
	protected final String DOMAIN_WEB_LIVE  = "https://www.live.example";
	protected final String DOMAIN_WEB_DEV   = "https://dev.live.example";
	
	/**
	 * Defaults to live hosts until setIsLive(false) is called. Only URL building reads it.
	 */
	protected boolean mIsLive     = true;
	protected HashMap<String, String> mHeaderMap = null;
	
	// Constructor
	public CNBaseApiSet() {
		// Http Header Count : Agent, Session, Language
		mHeaderMap = new HashMap<String, String>(3);
	}
	
	// Public Interface
	public boolean isLive() {
		return mIsLive;
	}
	
	public void setIsLive(boolean isLive) {
		mIsLive = isLive;
	}
	
	/**
	 * Form-encodes with UTF-8, so a space becomes "+". If encoding throws, the error is logged and
	 * the input comes back unchanged.
	 */
	public String encodeUrl(String url) {
		try {
			url = URLEncoder.encode(url, "UTF-8") ; 
		} catch (UnsupportedEncodingException e) {
			if ( CNCronosLog.isErrorLevel() )
				CNCronosLog.e("CNApiSet", e);
		}
		
		return url;
	}
	
	/**
	 * Appends to whatever the builder already holds rather than clearing it. For example, in live
	 * mode with server "/musai/version", the builder gains the live API host followed by
	 * "/musai/version". Returns false only for a null builder.
	 */
	public boolean getBaseUrl(String server, StringBuilder urlBuilder) {
		boolean result = false;
		if ( urlBuilder != null ) {
			if (mIsLive)    urlBuilder.append(DOMAIN_API_LIVE);
			else    urlBuilder.append(DOMAIN_API_DEV);
			urlBuilder.append(server);
			result = true;
		}
		return result;
	}
	
	/**
	 * Wraps the two-argument form with a fresh builder, so the result holds only host plus path.
	 */
	public StringBuilder getBaseUrl(String server) {
		StringBuilder urlBuilder = new StringBuilder();
		getBaseUrl(server, urlBuilder);
		return urlBuilder;
	}
	
	public boolean getBaseWebUrl(String server, StringBuilder urlBuilder) {
		boolean result = false;
		if ( urlBuilder != null ) {
			if (mIsLive)    urlBuilder.append(DOMAIN_WEB_LIVE);
			else    urlBuilder.append(DOMAIN_WEB_DEV);
			urlBuilder.append(server);
			result = true;
		}
		return result;
	}
	
	public StringBuilder getBaseWebUrl(String server) {
		StringBuilder urlBuilder = new StringBuilder();
		getBaseWebUrl(server, urlBuilder);
		return urlBuilder;
	}
	
	/**
	 * Returns the map itself, not a copy. Later setSession or setLanguage calls show up in it, and
	 * changes a caller makes alter this object's headers.
	 */
	public HashMap<String, String> getHttpHeader() {
		return mHeaderMap;
	}
	
	public void initAgent(Context context, String defaultString) {
		if ( context != null ) {
			String osVersion = CNAppVersion.getAppVersion(context);
			String deviceName = Build.MODEL;
			String androidVersion = Build.VERSION.RELEASE;
			// The header value has the form "<defaultString> <app version>; <device model>;
			// Android/<OS release>". With a null context, the agent header is left unset.
			mHeaderMap.put("GM-Agent", (defaultString + " " + osVersion + "; " + deviceName + "; Android/" + androidVersion));
		}
	}
	
	public String getSession() {
		return mHeaderMap.get("GM-Session");
	}
	
	/**
	 * A null session removes the header instead of storing a null value.
	 */
	public void setSession(String session) {
		if ( session == null )
			mHeaderMap.remove("GM-Session");
		else
			mHeaderMap.put("GM-Session", session);
	}
	
	public void setLanguage(String language) {
		mHeaderMap.put("GM-Language", language);
	}
	
	public boolean isValidString(String str) {
		return (str != null && str.length() > 0);
	}
}
