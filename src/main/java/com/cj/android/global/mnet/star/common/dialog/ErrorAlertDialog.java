/*
 * Maps integer error codes to string resources and shows error alerts, handing the dialog building
 * to SimpleAlertDialog. The integer-code overloads look the code up with getErrorMessage and show
 * nothing when the lookup gives 0. The string-code overloads choose one of three dialogs from the
 * server error code. The shorter overloads pass null for any listener they lack.
 */
package com.cj.android.global.mnet.star.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;

public class ErrorAlertDialog {
	
	/**
	 * The context is not used; any nonzero code, negative ones included, counts as an error.
	 */
	public static boolean isError(Context context, int error) {
		return error != 0 ? true : false;
	}
	
	/**
	 * Code 0 yields 0, which callers read as "no message". Any code not listed, such as 1 or 9,
	 * falls to the unknown-error string.
	 */
	public static int getErrorMessage(Context context, int error) {
		int messageId = 0;
		
		switch(error) {
		case 0:
			break;
		case 4 :
			messageId = R.string.error_failed_connect_network;
			
			break;
		case 6 :
			messageId = R.string.error_failed_connect_server;
			
			break;
		case 7 :
			messageId = R.string.error_auth_expired;
			
			break;
		case 8 :
			messageId = R.string.error_server_checking;
			
			break;
		case 5 :
			messageId = R.string.error_bad_request;
			
			break;
		case 2 :
			messageId = R.string.error_data_has_problem;
			
			break;
		case 3 :
			messageId = R.string.error_user_cancel;
			
			break;
		default :
			messageId = R.string.error_unknown;
			
			break;
		}
		
		return messageId;
	}
	
	/**
	 * Always returns true, whichever branch runs, so callers cannot tell from the result whether a
	 * dialog appeared.
	 */
	public static boolean showDialog(final Context context, String errorCode, String errorMessage, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
		int messageId = 0;
		
		if("EGE01".equals(errorCode)){
			// "EGE01" reuses the message mapped to integer code 8.
			messageId = getErrorMessage(context, 8);
			SimpleAlertDialog.showDialog(
					context, 
					context.getString(R.string.alert), 
					context.getString(messageId), 
					listener, 
					cancelListener
					);	
		}else if("EOA01".equals(errorCode)){
			// This branch uses neither the caller's listener nor its cancelListener. Its own
			// buttons either dismiss the dialog and open sign-in, or just dismiss it.
			SimpleAlertDialog.showDialog(
					context, 
					R.string.alert, 
					R.string.error_invalid_auth, 
					R.string.sign_in, 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
							NavigationUtil.gotoSignInActivity(context, -1);
						}
					}, 
					R.string.cancel, 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					}
					);
		}else {
			// Every other code gets the message for code 6. At debug log level, the dialog instead
			// lists the raw code, that general message and the server's message under a debug
			// title.
			messageId = getErrorMessage(context, 6);
			String debugMsg = "";
			if(CNCronosLog.isDebugLevel()){
				String generalErrorMessage = context.getString(messageId);
				debugMsg = "[ERROR CODE]\n"+ errorCode+ "\n[GENERAL MESSAGE]\n"+generalErrorMessage+ "\n[SERVER MESSAGE]\n"+ errorMessage;
				SimpleAlertDialog.showDialog(
						context, 
						context.getString(R.string.debug), 
						debugMsg, 
						listener, 
						cancelListener
						);	
			}else{
				SimpleAlertDialog.showDialog(
						context, 
						context.getString(R.string.alert), 
						context.getString(messageId), 
						listener, 
						cancelListener
						);	
			}
			
		}
		return true;
	}
	
	/**
	 * Same as the full string-code version, with no cancel listener.
	 */
	public static boolean showDialog(Context context, String errorCode, String errorMessage, DialogInterface.OnClickListener listener) {
		return showDialog(context, errorCode, errorMessage, listener, null);
	}
	
	/**
	 * Same as the full string-code version, with neither listener.
	 */
	public static boolean showDialog(Context context, String errorCode, String errorMessage) {
		return showDialog(context, errorCode, errorMessage, null, null);
	}
	
	public static boolean showDialog(Context context, int error, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
		boolean result = false;
		
		int messageId = getErrorMessage(context, error);

		// Code 0 maps to 0, so no dialog is built and false is returned. Any other code shows an
		// alert and returns true.
		if(messageId > 0) {
			result = true;
			
			SimpleAlertDialog.showDialog(
				context, 
				context.getString(R.string.alert), 
				context.getString(messageId), 
				listener, 
				cancelListener
			);		
		}
		
		return result;
	}
	
	/**
	 * Same as the full integer-code version, with no cancel listener.
	 */
	public static boolean showDialog(Context context, int error, DialogInterface.OnClickListener listener) {
		return showDialog(context, error, listener, null);
	}
	
	/**
	 * Same as the full integer-code version, with neither listener.
	 */
	public static boolean showDialog(Context context, int error) {
		return showDialog(context, error, null);
	}
	
}
