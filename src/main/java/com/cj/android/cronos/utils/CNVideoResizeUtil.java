package com.cj.android.cronos.utils;

/**
 * Video view sizes that keep the video's aspect ratio.
 */
public class CNVideoResizeUtil {
	
	/** Width for the target height: videoWidth * targetHeight / videoHeight (0 for an unknown video size). */
	public static int videoResizeFromHeightToWidth(int videoWidth, int videoHeight, int targetHeight) {
		if(videoHeight <= 0) {
			return 0;
		}
		return (int) ((long) videoWidth * targetHeight / videoHeight);
	}
	
	/** Height for the target width: videoHeight * targetWidth / videoWidth (0 for an unknown video size). */
	public static int videoResizeFromWidthToHeight(int videoWidth, int videoHeight, int targetWidth) {
		if(videoWidth <= 0) {
			return 0;
		}
		return (int) ((long) videoHeight * targetWidth / videoWidth);
	}
}
