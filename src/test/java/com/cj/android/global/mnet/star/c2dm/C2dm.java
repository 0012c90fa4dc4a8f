/*
 * Test support: the broadcasts Google's C2DM service sends to the app's manifest receiver
 * (c2dm.C2DMReceiver): a registration result and a received message, in the message format
 * C2DMReceiver reads ({"aps":{"alert":{"body"}},"userInfo":{"ct","aid","cid"}}).
 */
package com.cj.android.global.mnet.star.c2dm;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

public class C2dm {

	public static void registered(String registrationId) {
		send(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", registrationId));
	}

	/** A push of content type ct ("mv", "album", "news", "photo"...) of artist aid, content cid. */
	public static void received(String ct, String aid, String cid, String body) {
		try {
			JSONObject message = new JSONObject()
					.put("aps", new JSONObject().put("alert", new JSONObject().put("body", body)))
					.put("userInfo", new JSONObject().put("ct", ct).put("aid", aid).put("cid", cid));
			send(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message.toString()));
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
	}

	private static void send(Intent intent) {
		Context app = RuntimeEnvironment.getApplication();
		intent.addCategory(app.getPackageName());
		app.sendBroadcast(intent);
	}
}
