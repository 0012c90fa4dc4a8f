package com.cj.android.cronos.c2dm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Singleton that asks the C2DM service for a registration id, or drops it. The answer arrives
 * asynchronously at the app's CNC2dmReceiver (onRegist / onUnRegist / onError).
 */
public class CNC2dmManager {
	/**
	 * C2DM sender account; not in the tree.
	 */
	public static final String		C2DM_SENDER = "YOUR_C2DM_SENDER";
	
	private static final String		ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER";
	private static final String		ACTION_UNREGISTER = "com.google.android.c2dm.intent.UNREGISTER";
	private static final String		GSF_PACKAGE = "com.google.android.gsf";
	
	private static CNC2dmManager	instance = null;
	
	public static CNC2dmManager getInstance() {
		if (instance == null) {
			synchronized (CNC2dmManager.class) {
				if (instance == null) {
					instance = new CNC2dmManager();
				}
			}
		}
		return instance;
	}
	
	public void requestRegistrationId(Context context) {
		Intent intent = new Intent(ACTION_REGISTER);
		intent.setPackage(GSF_PACKAGE);
		intent.putExtra("app", getAppPendingIntent(context));
		intent.putExtra("sender", C2DM_SENDER);
		context.startService(intent);
	}
	
	public void deleteRegistrationId(Context context) {
		Intent intent = new Intent(ACTION_UNREGISTER);
		intent.setPackage(GSF_PACKAGE);
		intent.putExtra("app", getAppPendingIntent(context));
		context.startService(intent);
	}
	
	/**
	 * Only identifies the app to the C2DM service. 0x04000000 is FLAG_IMMUTABLE, which newer
	 * platforms require and older ones ignore.
	 */
	private PendingIntent getAppPendingIntent(Context context) {
		return PendingIntent.getBroadcast(context, 0, new Intent(), 0x04000000);
	}
}
