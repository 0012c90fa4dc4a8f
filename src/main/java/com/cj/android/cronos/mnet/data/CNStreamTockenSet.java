/*
 * Carries the outcome of a streaming-token request: result code, message, request code, base URL,
 * token and several account and playback values, filled in through setters. The String constants
 * name request codes and the int constants name format types; in this file only REQ_CODE_LIVE_MNET
 * is read, inside getTokenUrl. getTokenUrl combines url, code and token with the app name and
 * version from CNAppVersion, and with the device ID from CNTelecomUtil when DRM is needed, to
 * build the final request URL. So url, code and token must be set before getTokenUrl is called.
 */
package com.cj.android.cronos.mnet.data;

import android.content.Context;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;
import com.cj.android.cronos.utils.CNAppVersion;
import com.cj.android.cronos.utils.CNTelecomUtil;

/**
 * <pre>
 * 스트리밍 토큰 관련 데이터셋
 * </pre>
 * 
 */
public class CNStreamTockenSet implements CNBaseDataSet {
	
	public final static String REQ_CODE_AOD 		= "tkn_and_stream_aod"; 
	public final static String REQ_CODE_AOD_DOWN 	= "tkn_and_down_aod"; 
	
	public final static String REQ_CODE_LIVE_MNET = "tkn_and_stream_mlive";
	public final static String REQ_CODE_LIVE_KM = "tkn_and_stream_klive";
	// VOD
	public final static String REQ_CODE_VOD = "tkn_and_stream_vod";	
	
	/**
	 * Four distinct format codes, 1 to 4; they are not read anywhere in this class.
	 */
	public final static int REQ_TYEP_MP3 = 1;
	public final static int REQ_TYEP_AAC = 2;
	public final static int REQ_TYEP_WMV = 3;
	public final static int REQ_TYPE_CDQ = 4;
	
	
	/**
	 * Starts at -1 and stays there until setResult is called; every other numeric field starts at
	 * 0.
	 */
	private int result = -1;
	private String msg = null;
	private String code = null;
	private String url = null;
	private String token = null;
	
	private String songRegDt = null;
	private int listenerCnt = 0;
	
	private long pwdUptDt = 0;
	
	private int ppsExistflag = 0;

	private int ppsRemainCount = 0;
	
	private int aodPlatformType = 0;
	
	private int ppsFlag = 0;
	
	private long ppsChargeNo = 0;
	
	private int aodSType = 0;
	
	private int bitrate = 0;
	
	private int sessionUpdate = 0;
	
	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Turns each literal backslash-n pair into a real line break, so the stored text a\nb (four
	 * characters) is returned as two lines. msg must be set first, because calling replaceAll on a
	 * null msg throws a NullPointerException.
	 */
	public String getMsg() {
		// "\\n" 값을 Returning 시 개행문자로 변경
		return msg.replaceAll("\\\\n", "\n");
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	
	private String urlEx = null;
	private String lgtMvDown = null;
	
	public String getUrlEx() {
		return urlEx;
	}

	public void setUrlEx(String urlEx) {
		this.urlEx = urlEx;
	}

	public String getLgt_mvDown() {
		return lgtMvDown;
	}

	public void setLgt_mvDown(String lgt_mvDown) {
		this.lgtMvDown = lgt_mvDown;
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	
	/**
	 * Song reg date
	 */	
	public String getSongRegDt() {
		return songRegDt;
	}

	public void setSongRegDt(String songRegDt) {
		this.songRegDt = songRegDt;
	}
	
	/**
	 * listener count
	 */
	public int getListenerCnt() {
		return listenerCnt;
	}

	public void setListenerCnt(int listenerCnt) {
		this.listenerCnt = listenerCnt;
	}
	
	/**
	 * pwd update date
	 */
	public long getPwdUptDt() {
		return pwdUptDt;
	}

	public void setPwdUptDt(long pwdUptDt) {
		this.pwdUptDt = pwdUptDt;
	}	
	
	public int getPpsExistflag() {
		return ppsExistflag;
	}

	public void setPpsExistflag(int ppsExistflag) {
		this.ppsExistflag = ppsExistflag;
	}

	public int getPpsRemainCount() {
		return ppsRemainCount;
	}

	public void setPpsRemainCount(int ppsRemainCount) {
		this.ppsRemainCount = ppsRemainCount;
	}

	public int getAodPlatformType() {
		return aodPlatformType;
	}

	public void setAodPlatformType(int aodPlatformType) {
		this.aodPlatformType = aodPlatformType;
	}

	public int getPpsFlag() {
		return ppsFlag;
	}

	public void setPpsFlag(int ppsFlag) {
		this.ppsFlag = ppsFlag;
	}

	public int getAodSType() {
		return aodSType;
	}

	public void setAodSType(int aodSType) {
		this.aodSType = aodSType;
	}

	public long getPpsChargeNo() {
		return ppsChargeNo;
	}

	public void setPpsChargeNo(long ppsChargeNo) {
		this.ppsChargeNo = ppsChargeNo;
	}
	
	
	/**
	 * <pre>
	 * 토큰 URL 반환<br>
	 * url 에 loctype, app, ver, token 파라미터를 붙여 반환함.
	 * </pre> 
	 * 
	 * @param context
	 * @param isDrm <n>DRM 건일 경우</n>
	 * @return url 이 없으면 null
	 */
	public String getTokenUrl(Context context, boolean isDrm) {		
		
		// Without a base url there is nothing to add parameters to, so null is returned instead.
		if (this.url != null) {

			// Empty by default, so the non-DRM URL ends right after the token.
			String devKeyText = "";
			
			// DRM 인 경우 단말 키 추가
			if (isDrm) {
				devKeyText = "&devkey=" + CNTelecomUtil.getDeviceId(context);
			}
			
			// mlive URL 은 파라미터 없이 그대로 사용
			if(REQ_CODE_LIVE_MNET.equals(this.getCode())) {
				return this.url;
			}
			else {
				String splitChar = "?";
				
				// Picks the separator so that the query string stays valid: "a/b" becomes
				// "a/b?loctype=...", while "a/b?x=1" becomes "a/b?x=1&loctype=...".
				if(this.url.indexOf(splitChar) > -1 ) {
					splitChar = "&";
				}
				
				// With url "a/b", token "t1" and isDrm true, the result is
				// "a/b?loctype=5003&app=<app name>&ver=<app version>&token=t1&devkey=<device id>".
				// Values are appended without encoding, and a null token becomes the text "null".
				return this.url + splitChar 
						+ "loctype=" + "5003" 
						+ "&app=" + CNAppVersion.getAppName(context)
						+ "&ver=" + CNAppVersion.getAppVersion(context)
						+ "&token=" + this.token
						+ devKeyText;		
			}
								
		}
		else {
			return null;
		}
		
	}
	
	public int getBitrate() {
		return bitrate;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}
	
	public int getSessionUpdate() {
		return sessionUpdate;
	}

	public void setSessionUpdate(int sessionUpdate) {
		this.sessionUpdate = sessionUpdate;
	}
	
	
}
