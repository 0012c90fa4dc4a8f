/*
 * Turns incoming C2DM broadcasts into calls on four abstract callbacks that an app subclass
 * implements; only the REGISTRATION and RECEIVE actions are handled.
 */
package com.cj.android.cronos.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base receiver for the C2DM intents. REGISTRATION results go to onRegist (registration_id),
 * onUnRegist (unregistered) or onError (error); RECEIVE hands the "message" extra to onMessage.
 */
public abstract class CNC2dmReceiver extends BroadcastReceiver {
	private static final String		ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	private static final String		ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String		EXTRA_MESSAGE = "message";
	
	protected abstract void onMessage(Context context, String message);
	protected abstract void onError(Context context, String error);
	protected abstract void onRegist(Context context, String registrationId);
	protected abstract void onUnRegist(Context context, String registrationId);
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_REGISTRATION.equals(action)) {
			String registrationId = intent.getStringExtra("registration_id");
			String error = intent.getStringExtra("error");
			String unregistered = intent.getStringExtra("unregistered");
			// An error wins over the other extras, and unregistered wins over registration_id; a
			// reply carrying none of the three calls nothing.
			if (error != null) {
				onError(context, error);
			} else if (unregistered != null) {
				// The callback receives the value of the unregistered extra, not a registration
				// id.
				onUnRegist(context, unregistered);
			} else if (registrationId != null) {
				onRegist(context, registrationId);
			}
		} else if (ACTION_RECEIVE.equals(action)) {
			// Passes null when the message extra is absent; any other action is ignored.
			onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
		}
	}
}
