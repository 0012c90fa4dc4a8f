package com.cj.android.cronos.common.api.member.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent store of the member API session (the "MEMBER_API" preferences file): the session id
 * and token from the sign-in reply, and the agreement flag. CNMemberApiSessionManager reads and
 * writes it; the app reads the session id for the sign-out URL.
 */
public class CNMemberApiPrefManager {
	private static CNMemberApiPrefManager	instance = null;
	
	private final String					PREFS_NAME = "MEMBER_API";
	private final String					KEY_SESSION_ID = "member_session_id";
	private final String					KEY_TOKEN = "member_token";
	private final String					KEY_AGREEMENT = "member_agreement";
	
	public static CNMemberApiPrefManager getInstance() {
		if (instance == null) {
			synchronized (CNMemberApiPrefManager.class) {
				if (instance == null) {
					instance = new CNMemberApiPrefManager();
				}
			}
		}
		return instance;
	}
	
	private SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	/**
	 * Null when nobody is signed in.
	 */
	public String getSessionId(Context context) {
		return getPreferences(context).getString(KEY_SESSION_ID, null);
	}
	
	public String getToken(Context context) {
		return getPreferences(context).getString(KEY_TOKEN, null);
	}
	
	public boolean isAgreementAgreed(Context context) {
		return getPreferences(context).getBoolean(KEY_AGREEMENT, false);
	}
	
	public void setSession(Context context, String sessionId, String token, boolean isAgreed) {
		SharedPreferences.Editor edit = getPreferences(context).edit();
		edit.putString(KEY_SESSION_ID, sessionId);
		edit.putString(KEY_TOKEN, token);
		edit.putBoolean(KEY_AGREEMENT, isAgreed);
		edit.commit();
	}
	
	public void setAgreement(Context context, boolean isAgreed) {
		SharedPreferences.Editor edit = getPreferences(context).edit();
		edit.putBoolean(KEY_AGREEMENT, isAgreed);
		edit.commit();
	}
	
	public void clear(Context context) {
		SharedPreferences.Editor edit = getPreferences(context).edit();
		edit.clear();
		edit.commit();
	}
}
