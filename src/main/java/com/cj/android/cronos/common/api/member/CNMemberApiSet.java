package com.cj.android.cronos.common.api.member;

import com.cj.android.cronos.log.CNCronosLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Base of CNMemberApiSetEx: picks the live or dev member API host (the same way as CNBaseApiSet)
 * and URL-encodes parameters. The member API itself is at "/api/member_api.asp" on that host.
 */
public class CNMemberApiSet {
	
	protected final String DOMAIN_MEMBER_LIVE	= "https://api.member.example";
	protected final String DOMAIN_MEMBER_DEV	= "https://dev.member.example";
	
	/**
	 * Defaults to the live host until setIsLive(false) is called.
	 */
	protected boolean mIsLive = true;
	
	protected CNMemberApiSet() {
	}
	
	public void setIsLive(boolean isLive) {
		mIsLive = isLive;
	}
	
	public String encodeUrl(String url) {
		try {
			// If encoding throws, the input is returned unchanged.
			url = URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			if (CNCronosLog.isErrorLevel())
				CNCronosLog.e("CNMemberApiSet", e);
		}
		
		return url;
	}
	
	/**
	 * Appends the member host and then path to urlBuilder. Returns false for a null builder.
	 */
	public boolean getBaseMemberUrl(String path, StringBuilder urlBuilder) {
		boolean result = false;
		if (urlBuilder != null) {
			if (mIsLive)	urlBuilder.append(DOMAIN_MEMBER_LIVE);
			else	urlBuilder.append(DOMAIN_MEMBER_DEV);
			urlBuilder.append(path);
			result = true;
		}
		return result;
	}
}
