package com.cj.android.cronos.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cj.android.cronos.log.CNCronosLog;

/**
 * Version name and label of the running application, as the manifest declares them.
 */
public class CNAppVersion {
	
	/** versionName of the package, e.g. "1.2.3"; "" when it cannot be read. */
	public static String getAppVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if(info != null && info.versionName != null) {
				return info.versionName;
			}
		} catch (Exception e) {
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNAppVersion", e);
		}
		return "";
	}
	
	/** Application label (android:label), e.g. "KpopStars" (sent as is in query strings); "" when it cannot be read. */
	public static String getAppName(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = context.getApplicationInfo();
			CharSequence label = info != null ? pm.getApplicationLabel(info) : null;
			if(label != null) {
				return label.toString();
			}
		} catch (Exception e) {
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNAppVersion", e);
		}
		return "";
	}
}
