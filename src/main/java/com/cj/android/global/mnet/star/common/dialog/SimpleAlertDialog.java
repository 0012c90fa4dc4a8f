/*
 * Static helpers that build and show AlertDialogs. Each family of overloads has one full method
 * that does the work; the others resolve resource ids with context.getString or pass a null cancel
 * listener. Every full method returns without showing anything when Util.isActivityFinishing
 * reports the context as finishing. The families are: an OK-only alert, OK with a caller listener,
 * a two-button dialog with separate listeners, a single positive button, and a two-button dialog
 * routed through one listener.
 */
package com.cj.android.global.mnet.star.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.util.Util;

public class SimpleAlertDialog {
	/**
	 * OK is set as the negative button. Its handler dismisses the dialog only while the activity
	 * is not finishing.
	 */
	public static void showDialog(final Context context, String title, String message) {
		if(!Util.isActivityFinishing(context)) {
			AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);
			alertDlg.setTitle(title);
			alertDlg.setMessage(message);
			alertDlg.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	    			if(!Util.isActivityFinishing(context))
	    				dialog.dismiss();
	            }
			});
	
			alertDlg.show();
		}
	}

	/**
	 * Resolves both resource ids to text before delegating.
	 */
	public static void showDialog(Context context, int titleID, int messageID) {
		showDialog(context, context.getString(titleID), context.getString(messageID));
	}

	public static void showDialog(Context context, int titleID, String message) {
		showDialog(context, context.getString(titleID), message);
	}

	/**
	 * The titleID parameter here is already title text. With a null clickListener, the OK button
	 * still closes the dialog, as AlertDialog buttons do.
	 */
	public static void showDialog(Context context, String titleID, String message, DialogInterface.OnClickListener clickListener, DialogInterface.OnCancelListener cancelListener) {
		if(!Util.isActivityFinishing(context)) {
			AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);
			alertDlg.setTitle(titleID);
			alertDlg.setMessage(message);
			alertDlg.setNegativeButton(R.string.ok, clickListener);
			// The cancel listener is only set when given, leaving the builder's default otherwise.
			if(cancelListener != null)
				alertDlg.setOnCancelListener(cancelListener);
	
			alertDlg.show();
		}
	}

	public static void showDialog(Context context, String titleID, String message, DialogInterface.OnClickListener listener) {
		showDialog(context, titleID, message, listener, null);
	}

	public static void showDialog(Context context, int titleID, String message, DialogInterface.OnClickListener listener) {
		showDialog(context, context.getString(titleID), message, listener);
	}
	
	public static void showDialog(Context context, int titleID, int messageId, DialogInterface.OnClickListener listener) {
		showDialog(context, context.getString(titleID), context.getString(messageId), listener);
	}

	/**
	 * Two-button form: each button gets its own label resource and listener, and a cancel listener
	 * is set only when non-null.
	 */
	public static void showDialog(Context context, String title, String message, int positiveButtonResID, DialogInterface.OnClickListener positiveClickListener, int negativeButtonResID, DialogInterface.OnClickListener negativeClickListener, DialogInterface.OnCancelListener cancelListener) {
		if(!Util.isActivityFinishing(context)) {
			AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);
			alertDlg.setTitle(title);
			alertDlg.setMessage(message);
			alertDlg.setPositiveButton(positiveButtonResID, positiveClickListener);
			alertDlg.setNegativeButton(negativeButtonResID, negativeClickListener);
			if(cancelListener != null)
				alertDlg.setOnCancelListener(cancelListener);
	
			alertDlg.show();
		}
	}
	
	/**
	 * Two-button form without a cancel listener.
	 */
	public static void showDialog(Context context, String title, String message, int positiveButtonResID, DialogInterface.OnClickListener positiveClickListener, int negativeButtonResID, DialogInterface.OnClickListener negativeClickListener) {
		showDialog(context, title, message, positiveButtonResID, positiveClickListener, negativeButtonResID, negativeClickListener, null);
	}

	public static void showDialog(Context context, int titleID, int messageID, int positiveButtonResID, DialogInterface.OnClickListener positiveClickListener, int negativeButtonResID, DialogInterface.OnClickListener negativeClickListener) {
		showDialog(context, context.getString(titleID), context.getString(messageID), positiveButtonResID, positiveClickListener, negativeButtonResID, negativeClickListener, null);
	}

	public static void showDialog(Context context, int titleID, String message, int positiveButtonResID, DialogInterface.OnClickListener positiveClickListener, int negativeButtonResID, DialogInterface.OnClickListener negativeClickListener) {
		showDialog(context, context.getString(titleID), message, positiveButtonResID, positiveClickListener, negativeButtonResID, negativeClickListener, null);
	}

	public static void showDialog(Context context, int titleID, String message, int positiveButtonResID, DialogInterface.OnClickListener positiveClickListener, int negativeButtonResID, DialogInterface.OnClickListener negativeClickListener, DialogInterface.OnCancelListener cancelListener) {
		showDialog(context, context.getString(titleID), message, positiveButtonResID, positiveClickListener, negativeButtonResID, negativeClickListener, cancelListener);
	}
	
	/**
	 * Single positive-button form; no negative button is added.
	 */
	public static void showDialog(Context context, String title, String message, int buttonResID, DialogInterface.OnClickListener clickListener, DialogInterface.OnCancelListener cancelListener) {
		if(!Util.isActivityFinishing(context)) {
			AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);
			alertDlg.setTitle(title);
			alertDlg.setMessage(message);
			alertDlg.setPositiveButton(buttonResID, clickListener);
			if(cancelListener != null)
				alertDlg.setOnCancelListener(cancelListener);
	
			alertDlg.show();
		}
	}
	
	/**
	 * Resolves the title resource, then delegates to the single-button form.
	 */
	public static void showDialog(Context context, int titleId, String message, int buttonResID, DialogInterface.OnClickListener clickListener, DialogInterface.OnCancelListener cancelListener) {
		showDialog(context, context.getString(titleId), message, buttonResID, clickListener, cancelListener);
	}
	
	public static void showDialog(Context context, int titleId, int messageId, int buttonResID, DialogInterface.OnClickListener clickListener, DialogInterface.OnCancelListener cancelListener) {
		showDialog(context, context.getString(titleId), context.getString(messageId), buttonResID, clickListener, cancelListener);
	}
	
	/**
	 * One listener serves both buttons and a cancel. Its second argument is the button's label
	 * resource id, not the usual which value. For example, with R.string.ok and R.string.cancel,
	 * tapping OK calls clickListener.onClick(dialog, R.string.ok).
	 */
	public static void showDialog(final Context context, String title, String message, final int positiveButtonResID, final int negativeButtonResID, final DialogInterface.OnClickListener clickListener) {
		if(!Util.isActivityFinishing(context)) {
			AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);
			alertDlg.setTitle(title);
			alertDlg.setMessage(message);
			
	        alertDlg.setPositiveButton(positiveButtonResID, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	    			// The listener is skipped while the activity is finishing, but AlertDialog
	    			// still closes the dialog on the tap.
	    			if(!Util.isActivityFinishing(context) && clickListener != null)
	    				clickListener.onClick(dialog, positiveButtonResID);
	            }
	        });
	        
	        alertDlg.setNegativeButton(negativeButtonResID, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	    			if(!Util.isActivityFinishing(context) && clickListener != null)
	    				clickListener.onClick(dialog, negativeButtonResID);
	            }
	        });
	        
	        // A back-press or outside-touch cancel is reported as the negative button, without the
	        // finishing check.
	        alertDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
	    			if(clickListener != null)
	    				clickListener.onClick(dialog, negativeButtonResID);
				}
			});
	
			alertDlg.show();
		}
	}
	
	/**
	 * Resolves both resources, then delegates to the single-listener form.
	 */
	public static void showDialog(final Context context, int titleId, int messageId, final int positiveButtonResID, final int negativeButtonResID, final DialogInterface.OnClickListener clickListener) {
		showDialog(context, context.getString(titleId), context.getString(messageId), positiveButtonResID, negativeButtonResID, clickListener);
	}
	
	public static void showDialog(final Context context, int titleId, String message, final int positiveButtonResID, final int negativeButtonResID, final DialogInterface.OnClickListener clickListener) {
		showDialog(context, context.getString(titleId), message, positiveButtonResID, negativeButtonResID, clickListener);
	}
}
