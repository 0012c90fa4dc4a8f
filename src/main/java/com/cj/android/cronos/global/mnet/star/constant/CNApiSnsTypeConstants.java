/*
 * String identifiers for SNS types; FACEBOOK and TWITTER match CNApiDataTypeConstants.
 */
package com.cj.android.cronos.global.mnet.star.constant;

public class CNApiSnsTypeConstants {
	
	public static final String MNET 		= "gmnet";
	public static final String FACEBOOK 	= "facebook";
	public static final String TWITTER 		= "twitter";

}
