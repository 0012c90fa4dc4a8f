/*
 * String result codes as they appear in a response's "resultCode". CNDataAsyncTask treats only
 * ERROR_CODE_SUCCESS as success and reuses the "EGE00" value when a "stat" body fails.
 */
package com.cj.android.cronos.global.mnet.star.constant;

public class CNApiErrorCode {
	
	// success error code
	public static final String ERROR_CODE_SUCCESS			= "S0000";
		
	// common error code
	public static final String ERROR_CODE_SERVER_ERROR		= "EGE00";
	public static final String ERROR_CODE_SYSTEM_CHECKING	= "EGE01";
	public static final String ERROR_CODE_DB_ERROR			= "EGE02";
	public static final String ERROR_CODE_INVALID_PARAMETER	= "EGE03";
	
	// authenticaiton error
	public static final String ERROR_CODE_INVALID_AUTH		= "EOA01";

}
