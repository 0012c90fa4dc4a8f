/*
 * Integer codes for two sort orders, RECENT as 0 and POPULAR as 1.
 */
package com.cj.android.cronos.global.mnet.star.constant;

public class CNApiOrderConstants {
	
	public static final int RECENT	= 0;
	public static final int POPULAR	= 1;

}
