/*
 * Test support for the signed-in screens: reaches the sign-in screen the way the app does
 * (NavigationUtil.gotoSignInActivity), signs in there against the member stand-in
 * (stubs/server/hosts/member.py, members in stubs/data/member/members.json), and reads the
 * stand-in's state. forget() drops the process-wide singletons a previous test left signed in.
 */
package com.cj.android.global.mnet.star.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cj.android.cronos.common.api.member.manager.CNMemberApiSessionManager;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.noti.SharedNotiConfigDataManager;
import com.cj.android.global.mnet.star.common.tracking.SharedTrackingManager;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Member {

	public static final String EMAIL = "fan@example.com";      // gmnet, agreed, tracks 101 104 109
	public static final String PASSWORD = "starpass1";
	public static final String NEW_KOREAN_ID = "kfan02";       // mnet, not agreed yet
	public static final String NEW_KOREAN_PASSWORD = "kpass02";

	/** A fresh stand-in and no session left in the app's singletons. */
	public static void forget() {
		StandInServer.ensureStarted();
		StandInServer.control("/control/reset");
		SignInManager.destroy();
		CNApiSetEx.getInstance().setSession(null);
		PhotoApiSetEx.getInstance().setSession(null);
		SharedNotiConfigDataManager.purgeInstance();
		SharedTrackingManager.purgeInstance();
		CNFacebookManager.getInstance().cleanFacebookSharedInfo(RuntimeEnvironment.getApplication());
		CNTwitterManager.getInstance().onTwitterLogout(RuntimeEnvironment.getApplication());
	}

	/**
	 * The sign-in screen as NavigationUtil opens it for signType (13 My, 11 My Album, -1 none), from
	 * a plain screen standing for the caller.
	 */
	public static Activity openSignIn(int signType) {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NavigationUtil.gotoSignInActivity(caller, signType);
		return Screens.start(shadowOf(caller).getNextStartedActivity());
	}

	/** Types into the shown tab (Korean tab when korean) and taps Sign in. */
	public static void type(Activity signIn, boolean korean, String id, String password) {
		signIn.findViewById(korean ? R.id.button_mnet_korea : R.id.button_mnet_global).performClick();
		((EditText) signIn.findViewById(korean ? R.id.edit_mnet_korea_id : R.id.edit_mnet_global_id)).setText(id);
		((EditText) signIn.findViewById(korean ? R.id.edit_mnet_korea_password : R.id.edit_mnet_global_password)).setText(password);
		signIn.findViewById(R.id.button_sign_in).performClick();
	}

	/** Signs in as the global member EMAIL from the sign-in screen My opens; returns My. */
	public static Activity signedInMy() {
		Activity signIn = openSignIn(13);
		type(signIn, false, EMAIL, PASSWORD);
		return Screens.next(signIn);
	}

	/** The stand-in's state of one area (core.state(area)), {} when it holds none. */
	public static JSONObject state(String area) {
		try {
			JSONObject all = new JSONObject(StandInServer.control("/control/state"));
			return all.has(area) ? all.getJSONObject(area) : new JSONObject();
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
	}

	/** The sessions the member stand-in holds: session id -> member code. */
	public static JSONObject sessions() {
		JSONObject sessions = state("member").optJSONObject("sessions");
		return sessions != null ? sessions : new JSONObject();
	}

	/** The member code the stand-in holds for the app's current session, or null. */
	public static String sessionMember() {
		String session = CNMemberApiSessionManager.getInstance().getApiSessionKey(RuntimeEnvironment.getApplication());
		return session == null ? null : sessions().optString(session, null);
	}
}
