/*
 * Asks the user to confirm signing out and, on confirmation, signs out through SignInRequester,
 * reporting the result to an OnSignOutDialogEventListener. The object is its own click, cancel and
 * requester listener: show builds the alert, onClick starts signOut or reports a cancel, and the
 * requester's completion callback reports the sign-out. Screen views and dispatches are sent to
 * EasyTracker.
 */
package com.cj.android.global.mnet.star.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInRequester;
import com.google.analytics.tracking.android.EasyTracker;

public class SignOutDialog
implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener,
		   SignInRequester.OnSignInRequesterEventListener  {
	private Context						context				= null;
	private Dialog						alertDialog			= null;
	private OnSignOutDialogEventListener eventListener		= null;
	private SignInRequester				signInRequester		= null;
	
	public SignOutDialog(Context context, OnSignOutDialogEventListener eventListener) {
		this.context = context;
		this.eventListener = eventListener;
	}
	
	public void show() {
		if(!Util.isActivityFinishing(context)) {
			EasyTracker.getInstance().setContext(context);
			EasyTracker.getTracker().sendView("settings/signout");
			
			// The alert is built once and reused; a later show call does nothing while it is
			// already showing.
			if(alertDialog == null) {
				AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);
				alertDlg.setTitle(R.string.alert);
				alertDlg.setMessage(R.string.sign_msg_sign_out_mnet);
				alertDlg.setPositiveButton(R.string.ok, this);
				alertDlg.setNegativeButton(R.string.cancel, this);
				alertDlg.setOnCancelListener(this);
	
				alertDialog = alertDlg.create();
			}
	
			if(!alertDialog.isShowing())
				alertDialog.show();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		// When the activity is finishing or no listener is set, neither sign-out nor cancel
		// happens, even for the OK button.
		if(!Util.isActivityFinishing(context) && eventListener != null) {
			if(which == DialogInterface.BUTTON_POSITIVE) {
				// The requester is created on the first confirmation and reused for later ones.
				if(signInRequester == null)
					signInRequester = new SignInRequester(context, this);
				
				signInRequester.signOut();
				
			} else {
				eventListener.onSignOutDialogSignOutCancel();
			}
		}
		
		EasyTracker.getInstance().dispatch();
	}

	/**
	 * Unlike onClick, this reports the cancel without checking whether the activity is finishing.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		
		if(eventListener != null)
			eventListener.onSignOutDialogSignOutCancel();
		
		EasyTracker.getInstance().dispatch();
	}

	@Override
	public void onSignInRequesterPreRequest() {
	}

	/**
	 * The error value is not checked, so the sign-out is reported whatever the requester returns.
	 */
	@Override
	public void onSignInRequesterCompleteRequest(int error) {
		if(eventListener != null)
			eventListener.onSignOutDialogSignOut();
	}
	
	@Override
	public void onSignInRequesterRequestError() {
	}
	
	/**
	 * Callbacks for the two outcomes: the user backing out, or sign-out completing.
	 */
	public interface OnSignOutDialogEventListener {
		public void onSignOutDialogSignOutCancel();
		public abstract void onSignOutDialogSignOut();
	}
}
