package com.cj.android.cronos.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Fake bold text, for fonts that have no bold face.
 */
public class CNBoldUtil {
	
	/** Adds the fake bold flag, keeping the paint flags already set. */
	public static void setBold(TextView tv) {
		if(tv != null) {
			tv.setPaintFlags(tv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
	}
}
