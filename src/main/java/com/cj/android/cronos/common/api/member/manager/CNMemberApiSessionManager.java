package com.cj.android.cronos.common.api.member.manager;

import android.content.Context;

import com.cj.android.cronos.log.CNCronosLog;

import org.json.JSONObject;

/**
 * Singleton holding the signed-in member: the API session key (sent as the GM-Session header) and
 * the member info, persisted through CNMemberApiPrefManager.
 *
 * Contract with the member API (/api/member_api.asp, methods gmnet, mnet, facebook, twitter):
 * the sign-in reply is
 *   {"resultCode":"S0000","message":"","data":{"sessionid":"<session key>","token":<token>}}
 * where the token carries the member info as JSON, either as a JSON object or as a string holding
 * the same JSON text:
 *   {"type":"gmnet|mnet|facebook|twitter","id":"<user id>","name":"<display name>",
 *    "image":"<profile image url>","mcode":"<member code>","agree":true|false}
 * Missing keys read as "" (agree as false). "agree" says whether the member already accepted the
 * terms (method=agree); updateAgreement() changes it locally afterwards. The session key is the
 * "sessionid" value itself, and it is what the member API's logout takes back.
 */
public class CNMemberApiSessionManager {
	private static volatile CNMemberApiSessionManager	instance = null;
	
	private String		sessionKey = null;
	private String		loginType = null;
	private String		userId = null;
	private String		userName = null;
	private String		userImage = null;
	private String		mcode = null;
	private boolean		agreementAgreed = false;
	private boolean		loaded = false;
	
	public static CNMemberApiSessionManager getInstance() {
		if (instance == null) {
			synchronized (CNMemberApiSessionManager.class) {
				if (instance == null) {
					instance = new CNMemberApiSessionManager();
				}
			}
		}
		return instance;
	}
	
	public static void purgeInstance() {
		instance = null;
	}
	
	/**
	 * Loads the persisted session, if any.
	 */
	public void init(Context context) {
		CNMemberApiPrefManager prefManager = CNMemberApiPrefManager.getInstance();
		sessionKey = prefManager.getSessionId(context);
		readToken(prefManager.getToken(context));
		agreementAgreed = prefManager.isAgreementAgreed(context);
		loaded = true;
	}
	
	/**
	 * Null while nobody is signed in.
	 */
	public String getApiSessionKey(Context context) {
		if (!loaded)
			init(context);
		return sessionKey;
	}
	
	/**
	 * Stores a new session from the sign-in reply's "sessionid" and "token" (format above).
	 */
	public void update(Context context, String sessionKey, String token) {
		this.sessionKey = sessionKey;
		readToken(token);
		CNMemberApiPrefManager.getInstance().setSession(context, sessionKey, token, agreementAgreed);
		loaded = true;
	}
	
	public void clear(Context context) {
		CNMemberApiPrefManager.getInstance().clear(context);
		sessionKey = null;
		readToken(null);
		loaded = true;
	}
	
	public boolean isLoggedIn(Context context) {
		String key = getApiSessionKey(context);
		return key != null && key.length() > 0;
	}
	
	public String getLoginType() {
		return loginType;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public String getUserImage() {
		return userImage;
	}
	
	public String getMCode() {
		return mcode;
	}
	
	public boolean isAgreementAgreed() {
		return agreementAgreed;
	}
	
	public void updateAgreement(Context context, boolean isAgreed) {
		agreementAgreed = isAgreed;
		CNMemberApiPrefManager.getInstance().setAgreement(context, isAgreed);
	}
	
	/**
	 * A null or unreadable token leaves every member field null and the agreement false.
	 */
	private void readToken(String token) {
		JSONObject json = null;
		if (token != null && token.length() > 0) {
			try {
				json = new JSONObject(token);
			} catch (Exception e) {
				if (CNCronosLog.isErrorLevel())
					CNCronosLog.e("CNMemberApiSessionManager", e);
			}
		}
		loginType = (json != null) ? json.optString("type") : null;
		userId = (json != null) ? json.optString("id") : null;
		userName = (json != null) ? json.optString("name") : null;
		userImage = (json != null) ? json.optString("image") : null;
		mcode = (json != null) ? json.optString("mcode") : null;
		agreementAgreed = (json != null) && json.optBoolean("agree");
	}
}
