/*
 * Wires the member session held by CNMemberApiSessionManager into the two API singletons,
 * CNApiSetEx and PhotoApiSetEx, so the requests they build carry the current session key. init
 * must run before the others and sets a static flag, so repeated calls do nothing until destroy
 * clears it. updateSession and clearSession first change the session manager, then push its new
 * key, or null, to both API sets. The remaining getters pass straight through to the session
 * manager singleton.
 */
package com.cj.android.global.mnet.star.signin.common;

import android.content.Context;

import com.cj.android.cronos.common.api.member.manager.CNMemberApiSessionManager;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedPrefManager;

public class SignInManager {

	// ------------------------- Variable -------------------------

	public static boolean		sIsInitialized	= false;
	
	// ------------------------- Public static Method -------------------------

	public static void init(Context context) {
		
		// Makes init run once: the agent names, the language and the session key are not read
		// again until destroy resets the flag.
		if(SignInManager.sIsInitialized) {
			return;
		}
		
		// Member API Session manager 초기화
		CNMemberApiSessionManager apiSessionManager = CNMemberApiSessionManager.getInstance();
		// The session manager is initialised before its key is read below, so both API sets
		// receive the key it holds after init.
		apiSessionManager.init(context);
		
		// API tool 초기화
		CNApiSetEx apiSetEx = CNApiSetEx.getInstance();
		apiSetEx.setSession(apiSessionManager.getApiSessionKey(context));
		apiSetEx.initAgent(context, context.getString(R.string.app_name));
		apiSetEx.setLanguage(SharedPrefManager.getInstance().getLanguage(context));
		
		// Photo API tool 초기화
		PhotoApiSetEx photoapiSetEx = PhotoApiSetEx.getInstance();
		photoapiSetEx.setSession(apiSessionManager.getApiSessionKey(context));
		photoapiSetEx.initAgent(context, context.getString(R.string.photo_app_name));
		
		sIsInitialized = true;
	}
	
	public static void updateSession(Context context, String sessionKey, String token) {

		// Member API Session manager 에 로그인 정보 설정
		CNMemberApiSessionManager apiSessionManager = CNMemberApiSessionManager.getInstance();
		// The manager is updated first, and the key given to both API sets is read back from it
		// rather than taken from sessionKey directly.
		apiSessionManager.update(context, sessionKey, token);
		
		// API tool 에 세션키 설정
		CNApiSetEx.getInstance().setSession(apiSessionManager.getApiSessionKey(context));
		
		// Photo API tool 에 세션키 설정
		PhotoApiSetEx.getInstance().setSession(apiSessionManager.getApiSessionKey(context));
	}
	
	public static void clearSession(Context context) {
		
		// Member API Session manager 에 clear
		CNMemberApiSessionManager apiSessionManager = CNMemberApiSessionManager.getInstance();
		// After the manager is cleared, both API sets get a null session so later requests are
		// built without a key.
		apiSessionManager.clear(context);
		
		// API tool 에 session clear
		CNApiSetEx.getInstance().setSession(null);
		
		// Photo API tool 에 session clear
		PhotoApiSetEx.getInstance().setSession(null);
	}
	
	public static boolean isLoggedIn(Context context) {
		return CNMemberApiSessionManager.getInstance().isLoggedIn(context);
	}
	
	public static String getLoginType() {
		return CNMemberApiSessionManager.getInstance().getLoginType();
	}
	
	public static String getUserId() {
		return CNMemberApiSessionManager.getInstance().getUserId();
	}
	
	public static String getUserName() {
		return CNMemberApiSessionManager.getInstance().getUserName();
	}
	
	public static String getUserImage() {
		return CNMemberApiSessionManager.getInstance().getUserImage();
	}
	
	public static boolean isAgreementAgreed() {
		return CNMemberApiSessionManager.getInstance().isAgreementAgreed();
	}
	
	public static void updateAgreement(Context context, boolean isAgreed) {
		CNMemberApiSessionManager.getInstance().updateAgreement(context, isAgreed);
	}
	
	public static String getMCode() {
		return CNMemberApiSessionManager.getInstance().getMCode();
	}

	public static void destroy() {
		
		// Drops the session manager instance and clears the flag so the next init performs its
		// full setup again; the two API set singletons are not touched here.
		CNMemberApiSessionManager.purgeInstance();
		
		sIsInitialized = false;
	}
}
