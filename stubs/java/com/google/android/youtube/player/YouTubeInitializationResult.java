/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult
 * (com.google.android.youtube.player), which no package registry serves. It is an enum of the
 * published result names with the members the app calls: isUserRecoverableError(),
 * getErrorDialog(Activity, int) and toString() (the name). The error dialog offers to open the
 * YouTube app's store page (or its settings when it is disabled); it does not check the device.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
	SUCCESS,
	INTERNAL_ERROR,
	UNKNOWN_ERROR,
	SERVICE_MISSING,
	SERVICE_VERSION_UPDATE_REQUIRED,
	SERVICE_DISABLED,
	SERVICE_INVALID,
	ERROR_CONNECTING_TO_SERVICE,
	CLIENT_LIBRARY_UPDATE_REQUIRED,
	NETWORK_ERROR,
	DEVELOPER_KEY_INVALID,
	INVALID_APPLICATION_SIGNATURE;

	private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

	/**
	 * True when the user can fix it by installing, updating or enabling the YouTube app.
	 */
	public boolean isUserRecoverableError() {
		return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED || this == SERVICE_DISABLED;
	}

	/**
	 * A dialog whose positive button starts, for result with requestCode, the activity that fixes
	 * the error. Null when the error is not user recoverable.
	 */
	public Dialog getErrorDialog(final Activity activity, final int requestCode) {
		if (!isUserRecoverableError()) {
			return null;
		}

		final Intent intent;
		final String message;
		final String button;
		if (this == SERVICE_DISABLED) {
			intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
					Uri.parse("package:" + YOUTUBE_PACKAGE));
			message = "The YouTube app is disabled. Enable it to play this video.";
			button = "Enable";
		} else if (this == SERVICE_VERSION_UPDATE_REQUIRED) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + YOUTUBE_PACKAGE));
			message = "Update the YouTube app to play this video.";
			button = "Update";
		} else {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + YOUTUBE_PACKAGE));
			message = "Install the YouTube app to play this video.";
			button = "Install";
		}

		return new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							activity.startActivityForResult(intent, requestCode);
						} catch (Exception e) {
							// No store or settings app on this device.
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}
}
