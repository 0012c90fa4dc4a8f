/*
 * Names the result code strings of API responses, one success code and six error codes, to be
 * compared with equals.
 */
package com.cj.android.cronos.mnetaudition.constant;

public class CNApiErrorCode
{
	public static final String ERROR_CODE_SUCCESS = "S0000";
	public static final String ERROR_CODE_SYSTEM_CHECKING = "EGE01";
	public static final String ERROR_CODE_INVALID_PARAMETER = "EGE03";
	public static final String ERROR_CODE_EXCEEDED_FILE_SIZE = "EGE04";
	public static final String ERROR_CODE_SERVER_ERROR = "EGE00";
	public static final String ERROR_CODE_DB_ERROR = "EGE02";
	public static final String ERROR_CODE_INVALID_AUTH = "EOA01";
}
