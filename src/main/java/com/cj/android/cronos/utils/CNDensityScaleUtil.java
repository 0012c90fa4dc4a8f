package com.cj.android.cronos.utils;

import android.content.Context;

/**
 * Conversion of dip values to pixels of the device's screen.
 */
public class CNDensityScaleUtil {
	
	/** round(dip * density), e.g. 44 dip on a 1.5 density screen gives 66. */
	public static int dipToPixel(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return Math.round(dip * density);
	}
}
