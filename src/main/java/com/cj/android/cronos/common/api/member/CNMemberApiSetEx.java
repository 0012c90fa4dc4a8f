/*
 * Builds request URLs for the member API. Each method writes its arguments into a small JSON text
 * by hand. It then lets the inherited getBaseMemberUrl start the builder for the member_api.asp
 * path, and appends a method name and the JSON, passed through the inherited encodeUrl, as the
 * params value. One shared instance is handed out by getInstance and can be dropped with
 * purgeInstance. Nothing is sent from here; callers get only the URL string.
 */
package com.cj.android.cronos.common.api.member;

import java.util.HashMap;

import org.json.JSONObject;

public class CNMemberApiSetEx extends CNMemberApiSet {
	/**
	 * volatile, so a thread that reads a non-null value in getInstance also sees the instance
	 * fully constructed.
	 */
	protected static volatile CNMemberApiSetEx sApiSetEx = null;
	
	protected HashMap<String, String> mHeaderMap = null;
	
	/**
	 * Protected, so instances come only from getInstance or a subclass.
	 */
	protected CNMemberApiSetEx() {
		// Hide Constructor
	}
	
	public static CNMemberApiSetEx getInstance() {
		// Double Checked Locking
		if (sApiSetEx == null) {
			// The second null check inside the lock stops two threads that both passed the first
			// check from each creating an instance.
			synchronized (CNMemberApiSetEx.class) {
				if (sApiSetEx == null) {
					sApiSetEx = new CNMemberApiSetEx();
				}
			}
		}
		
		return sApiSetEx;
	}
	
	/**
	 * After this, the next getInstance call builds a new instance; a caller still holding the old
	 * one keeps using it.
	 */
	public static void purgeInstance() {
		sApiSetEx = null;
	}
	
	public String getGlobalMnetSignInUrl(String mode, String id, String password) {
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append("{");
		paramBuilder.append("\"type\":\"").append("gmnet").append("\",");
		paramBuilder.append("\"mode\":\"").append(mode).append("\",");
		paramBuilder.append("\"id\":\"").append(escapeJson(id)).append("\",");
		// Fields this login type has no value for are sent as empty strings, so every sign-in
		// request carries the same nine keys.
		paramBuilder.append("\"email\":\"\",");
		paramBuilder.append("\"name\":\"\",");
		// The password goes out only as its SHA-256 hex text from CNMemberApiUtil, which is empty
		// if the algorithm is unavailable.
		paramBuilder.append("\"pw\":\"").append(CNMemberApiUtil.toSHA256(password)).append("\",");
		paramBuilder.append("\"gender\":\"\",");
		paramBuilder.append("\"pfileurl\":\"\",");
		paramBuilder.append("\"ipaddr\":\"\"");
		paramBuilder.append("}");
		
		StringBuilder sBuilder = new StringBuilder();
		super.getBaseMemberUrl("/api/member_api.asp", sBuilder);
		sBuilder.append("?method=").append("gmnet");
		sBuilder.append("&params=").append(super.encodeUrl(paramBuilder.toString()));
		
		return sBuilder.toString();
	}
	
	public String getMnetSignInUrl(String mode, String id, String password) {
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append("{");
		paramBuilder.append("\"type\":\"").append("mnet").append("\",");
		paramBuilder.append("\"mode\":\"").append(mode).append("\",");
		paramBuilder.append("\"id\":\"").append(escapeJson(id)).append("\",");
		paramBuilder.append("\"email\":\"\",");
		paramBuilder.append("\"name\":\"\",");
		paramBuilder.append("\"pw\":\"").append(CNMemberApiUtil.toSHA256(password)).append("\",");
		paramBuilder.append("\"gender\":\"\",");
		paramBuilder.append("\"pfileurl\":\"\",");
		paramBuilder.append("\"ipaddr\":\"\"");
		paramBuilder.append("}");
		
		StringBuilder sBuilder = new StringBuilder();
		super.getBaseMemberUrl("/api/member_api.asp", sBuilder);
		sBuilder.append("?method=").append("mnet");
		sBuilder.append("&params=").append(super.encodeUrl(paramBuilder.toString()));
		
		return sBuilder.toString();
	}
	
	public String getFacebookSignInUrl(String mode, String id, String email, String name, String profileImageUrl) {
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append("{");
		paramBuilder.append("\"type\":\"").append("facebook").append("\",");
		paramBuilder.append("\"mode\":\"").append(mode).append("\",");
		paramBuilder.append("\"id\":\"").append(escapeJson(id)).append("\",");
		// A null email, name or image address becomes an empty string; non-null values are escaped
		// so quotes or backslashes in them keep the JSON valid.
		paramBuilder.append("\"email\":\"").append((email == null) ? "" : escapeJson(email)).append("\",");
		paramBuilder.append("\"name\":\"").append((name == null) ? "" : escapeJson(name)).append("\",");
		// Facebook sign-in sends no password; the pw key stays empty.
		paramBuilder.append("\"pw\":\"\",");
		paramBuilder.append("\"gender\":\"\",");
		paramBuilder.append("\"pfileurl\":\"").append((profileImageUrl == null) ? "" : escapeJson(profileImageUrl)).append("\",");
		paramBuilder.append("\"ipaddr\":\"\"");
		paramBuilder.append("}");
		
		StringBuilder sBuilder = new StringBuilder();
		super.getBaseMemberUrl("/api/member_api.asp", sBuilder);
		sBuilder.append("?method=").append("facebook");
		sBuilder.append("&params=").append(super.encodeUrl(paramBuilder.toString()));
		
		return sBuilder.toString();
	}
	
	public String getTwitterSignInUrl(String mode, String id, String name, String profileImageUrl) {
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append("{");
		paramBuilder.append("\"type\":\"").append("twitter").append("\",");
		paramBuilder.append("\"mode\":\"").append(mode).append("\",");
		paramBuilder.append("\"id\":\"").append(id).append("\",");
		// Placeholder e-mail built from the Twitter id
		paramBuilder.append("\"email\":\"").append("twitter").append(id).append("\",");
		paramBuilder.append("\"name\":\"").append((name == null) ? "" : name).append("\",");
		paramBuilder.append("\"pw\":\"\",");
		paramBuilder.append("\"gender\":\"\",");
		paramBuilder.append("\"pfileurl\":\"").append((profileImageUrl == null) ? "" : profileImageUrl).append("\",");
		paramBuilder.append("\"ipaddr\":\"\"");
		paramBuilder.append("}");
		
		StringBuilder sBuilder = new StringBuilder();
		super.getBaseMemberUrl("/api/member_api.asp", sBuilder);
		sBuilder.append("?method=").append("twitter");
		sBuilder.append("&params=").append(super.encodeUrl(paramBuilder.toString()));
		
		return sBuilder.toString();
	}
	
	public String getSignOutUrl(String session) {
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append("{");
		// Only the session value is sent, inside a one-key JSON object, under method logout.
		paramBuilder.append("\"session\":\"").append(session).append("\"");
		paramBuilder.append("}");
		
		StringBuilder sBuilder = new StringBuilder();
		super.getBaseMemberUrl("/api/member_api.asp", sBuilder);
		sBuilder.append("?method=").append("logout");
		sBuilder.append("&params=").append(super.encodeUrl(paramBuilder.toString()));
		
		return sBuilder.toString();
	}
	
	public String getSignInAgreementUrl(String mcode) {
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append("{");
		paramBuilder.append("\"mcode\":\"").append(mcode).append("\"");
		paramBuilder.append("}");
		
		StringBuilder sBuilder = new StringBuilder();
		super.getBaseMemberUrl("/api/member_api.asp", sBuilder);
		sBuilder.append("?method=").append("agree");
		sBuilder.append("&params=").append(super.encodeUrl(paramBuilder.toString()));
		
		return sBuilder.toString();
	}
	
	/**
	 * The value with JSON string escaping, without the surrounding quotes. null stays null.
	 */
	private static String escapeJson(String value) {
		if (value == null) {
			return null;
		}
		// JSONObject.quote escapes the text and wraps it in double quotes; the substring drops
		// those two quotes, so a"b becomes a\"b, ready to sit inside the quotes the builders
		// already write.
		String quoted = JSONObject.quote(value);
		return quoted.substring(1, quoted.length() - 1);
	}
}
