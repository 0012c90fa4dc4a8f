package com.cj.android.cronos.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Identity of the device for the service APIs.
 */
public class CNTelecomUtil {
	
	/**
	 * The phone's device id (IMEI/MEID) when it may be read, else ANDROID_ID; "" when neither is
	 * available.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm != null) {
				deviceId = tm.getDeviceId();
			}
		} catch (Exception e) {
			// No READ_PHONE_STATE permission, or not allowed on this OS version.
			deviceId = null;
		}
		
		if(deviceId == null || deviceId.length() == 0) {
			try {
				deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			} catch (Exception e) {
				deviceId = null;
			}
		}
		return deviceId != null ? deviceId : "";
	}
}
