/*
 * Runs member sign-in and sign-out requests for two id/password account kinds and for Facebook and
 * Twitter accounts. Each sign-in method stores the credentials and a sign-in type, then starts a
 * CNDataAsyncTask that calls back into this object for the URL and reports completion,
 * cancellation or error. On completion, a returned session id and token go to SignInManager and
 * the last-sign-in preferences are updated. Sign-out first unregisters notifications through
 * NotiConfigRequestManager and, however that ends, sends the sign-out request and clears the
 * session. A loading dialog covers each request, and cancelling it cancels the task.
 */
package com.cj.android.global.mnet.star.signin.common;

import android.content.Context;
import android.content.DialogInterface;

import com.cj.android.cronos.common.api.member.CNMemberApiSetEx;
import com.cj.android.cronos.common.api.member.manager.CNMemberApiPrefManager;
import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.dataset.CNJsonDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNNotiConfigDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.noti.NotiConfigRequestManager;
import com.cj.android.global.mnet.star.common.noti.NotiConfigRequester;
import com.cj.android.global.mnet.star.common.util.Util;

public class SignInRequester implements 
DialogInterface.OnCancelListener, 
CNDataAsyncTask.CNDataAsyncTaskCallback,
NotiConfigRequester.OnNotiConfigRequesterEventListener {

	// ------------------------- Constant -------------------------
	
	public static final int SIGN_IN_TYPE_SIGN_OUT		= 0;
	public static final int SIGN_IN_TYPE_MNET_GLOBAL	= 1;
	public static final int SIGN_IN_TYPE_MNET_KOREA		= 2;
	public static final int SIGN_IN_TYPE_FACEBOOK		= 3;
	public static final int SIGN_IN_TYPE_TWITTER		= 4;
	
	// ------------------------- Variable -------------------------

	private Context								context				= null;

	/**
	 * Non-null while a request runs; completion, cancel and both error callbacks set it back to
	 * null, and isRequesting reports exactly this.
	 */
	private CNDataAsyncTask						asyncTask			= null;
	private String								loginId				= null;
	private String								password			= null;
	/**
	 * Chosen by the last request method; it selects the URL, the completion branch and the value
	 * passed to the listener.
	 */
	private int									signInType			= SIGN_IN_TYPE_MNET_GLOBAL;
	private LoadingDialog						loadingDialog		= null;
	
	private OnSignInRequesterEventListener		listener			= null;
	
	// ------------------------- Constructor -------------------------

	public SignInRequester(Context context, OnSignInRequesterEventListener listener) {
		super();
		this.context = context;
		this.listener = listener;
	}
	
	// ------------------------- Public Method -------------------------

	public void signInMnetGlobal(String loginId, String password) {
		
		// These fields must be set before execute, because the task reads them back through
		// onGetDataAsyncTaskRequestUrl.
		this.loginId = loginId;
		this.password = password;
		this.signInType = SIGN_IN_TYPE_MNET_GLOBAL;
		
		// A new task is created on each call; a task already running is not cancelled, the field
		// simply points to the newest one.
		asyncTask = new CNDataAsyncTask(context, this);
		asyncTask.execute();
	}
	
	public void signInMnet(String loginId, String password) {
		this.loginId = loginId;
		this.password = password;
		this.signInType = SIGN_IN_TYPE_MNET_KOREA;
		
		asyncTask = new CNDataAsyncTask(context, this);
		asyncTask.execute();
	}
	
	public void signInTwitter() {
		// Social sign-ins carry no credentials here; their URL is built from data kept by
		// CNTwitterManager.
		this.loginId = null;
		this.password = null;
		this.signInType = SIGN_IN_TYPE_TWITTER;
		
		asyncTask = new CNDataAsyncTask(context, this);
		asyncTask.execute();
	}

	public void signInFacebook() {
		this.loginId = null;
		this.password = null;
		this.signInType = SIGN_IN_TYPE_FACEBOOK;
		
		asyncTask = new CNDataAsyncTask(context, this);
		asyncTask.execute();
	}
	
	public void signOut() {
		// The dialog is shown at once because notification unregistering runs before the sign-out
		// task exists.
		this.showLoadingDialog();
		
		// This object is the listener, and every completion and error callback of the notification
		// request leads to requestSignOutData, so sign-out goes ahead even when unregistering
		// fails.
		NotiConfigRequestManager configRequestManager = new NotiConfigRequestManager(this);
		configRequestManager.unregisterC2DM(context);
		configRequestManager.requestUnregisterNotification(context);
	}
	
	private void requestSignOutData() {
		
		this.loginId = null;
		this.password = null;
		this.signInType = SIGN_IN_TYPE_SIGN_OUT;
		
		asyncTask = new CNDataAsyncTask(context, this);
		asyncTask.execute();
	}
	
	public boolean isRequesting() {
		return (asyncTask != null);
	}
	
	/**
	 * Only a task not yet cancelled gets cancel(true); the field is cleared either way, so
	 * isRequesting turns false immediately.
	 */
	public void cancelRequestData() {
		
		if(asyncTask != null) {
			if(asyncTask.isCancelled() == false) {
				asyncTask.cancel(true);
			}
		}
		
		asyncTask = null;
	}

	// ------------------------- Protected Method -------------------------
	
	protected void showLoadingDialog() {
		
		// Nothing is shown for a finishing activity; the dialog is created once with this object
		// passed in and is reused until hideLoadingDialog drops it.
		if(Util.isActivityFinishing(context) == false) {
			if(loadingDialog == null) {
				loadingDialog = new LoadingDialog(context, this);
			}
			
			if(loadingDialog.isShowing() == false) {
				loadingDialog.show();
			}
		}
	}
	
	protected void hideLoadingDialog() {
		
		if(loadingDialog != null) {
			
			// A showing dialog is dismissed, also while the activity is finishing. The reference is
			// always dropped so the next show creates a new dialog.
			if(loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			
			loadingDialog = null;
		}
	}
	
	// ------------------------- Interface Method -------------------------

	// OnCancelListener
	@Override
	public void onCancel(DialogInterface dialog) {
		// Backing out of the loading dialog stops the running task before the dialog is released.
		cancelRequestData();
		hideLoadingDialog();
	}
	
	// CNDataAsyncTaskCallback
	@Override
	public void onDataAsyncTaskPreRequest() {
		// The dialog comes up before the listener is told, for sign-in and sign-out tasks alike.
		showLoadingDialog();
		if(listener != null) {
			listener.onSignInRequesterPreRequest();
		}
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		
		String url = null;
		
		if(signInType == SIGN_IN_TYPE_MNET_GLOBAL) {
			// Every sign-in URL is built with the same first argument; the credentials are those
			// stored by signInMnetGlobal or signInMnet.
			url = CNMemberApiSetEx.getInstance().getGlobalMnetSignInUrl("A19_L03", loginId, password);
		} else if(signInType == SIGN_IN_TYPE_MNET_KOREA) {
			url = CNMemberApiSetEx.getInstance().getMnetSignInUrl("A19_L03", loginId, password);
		} else if(signInType == SIGN_IN_TYPE_FACEBOOK) {
			CNFacebookManager facebookManager = CNFacebookManager.getInstance();
			String facebookId = facebookManager.getFacebookId(context);
			String email = facebookManager.getFacebookEmail(context);
			String nickName = facebookManager.getFacebookName(context);
			String imageUrl = facebookManager.getProfileImageUrl(context, "normal");
			
			url = CNMemberApiSetEx.getInstance().getFacebookSignInUrl("A19_L03", facebookId, email, nickName, imageUrl);
		} else if(signInType == SIGN_IN_TYPE_TWITTER) {
			CNTwitterManager twitterManager = CNTwitterManager.getInstance();
			String twitterUserId = twitterManager.getTwitterUSerId(context);
			String twitterScreeName = twitterManager.getTwitterScreenName(context);
			String twitterProfileImageUrl = twitterManager.getProfileImageUrl(context, "normal");
			
			url = CNMemberApiSetEx.getInstance().getTwitterSignInUrl("A19_L03", twitterUserId, twitterScreeName, twitterProfileImageUrl);
		} else if(signInType == SIGN_IN_TYPE_SIGN_OUT) {
			// The sign-out URL uses the session id stored in CNMemberApiPrefManager, read here
			// before clearSession runs in the completion callback.
			String sessionKey = CNMemberApiPrefManager.getInstance().getSessionId(context);
			url = CNMemberApiSetEx.getInstance().getSignOutUrl(sessionKey);
		}
		
		return url;
	}
	
	@Override
	public int onGetDataAsyncTaskRequestMethod() {
		return 2;
	}
	
	@Override
	public String onGetDataAsyncTaskRequestParameters() {
		return null;
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet) {
		
		asyncTask = null;
		
		// Sign-out clears the session whatever the result set holds.
		if(signInType == SIGN_IN_TYPE_SIGN_OUT) {
			
			SignInManager.clearSession(context);
			
		} else {
			
			if(resultSet != null) {
				CNJsonDataSet jsonDataSet = (CNJsonDataSet)resultSet.getDataSet();
				
				if(jsonDataSet != null) {
					String sessionKey = jsonDataSet.getString("sessionid");
					String token = jsonDataSet.getString("token");
					
					// Both values must be non-empty; if either is missing the session stays
					// unchanged, yet the listener still receives completion below.
					if(sessionKey != null && sessionKey.length() > 0
							&& token != null && token.length() > 0) {
						SignInManager.updateSession(context, sessionKey, token);
						
						// 마지막 로그인 정보 설정
						SharedPrefManager prefManager = SharedPrefManager.getInstance();
						// Only the id/password sign-ins remember the login type and user id, read
						// from SignInManager just after updateSession; Facebook and Twitter
						// sign-ins wipe the stored last sign-in.
						if(signInType == SIGN_IN_TYPE_MNET_GLOBAL || signInType == SIGN_IN_TYPE_MNET_KOREA) {
							
							prefManager.setLastSignInType(context, SignInManager.getLoginType());
							prefManager.setLastSignInUserId(context, SignInManager.getUserId());
							
						} else {
							
							prefManager.clearLastSignInInfo(context);
							
						}
					}
				}
			}
		}
		
		hideLoadingDialog();
		
		if(listener != null) {
			listener.onSignInRequesterCompleteRequest(signInType);
		}
	}
	
	@Override
	public void onDataAsyncTaskCancelRequest() {
		
		asyncTask = null;
		
		hideLoadingDialog();
	}
	
	@Override
	public void onDataAsyncTaskRequestError(int errorCode) {
		
		asyncTask = null;
		
		hideLoadingDialog();
		
		if(listener != null) {
			listener.onSignInRequesterRequestError();
		}
		
		ErrorAlertDialog.showDialog(context, errorCode);
	}
	
	@Override
	public void onDataAsyncTaskDataError(String code, String message) {
		
		asyncTask = null;
		
		hideLoadingDialog();
		
		if(listener != null) {
			listener.onSignInRequesterRequestError();
		}
		
		// For this code the id/password kind selected by SIGN_IN_TYPE_MNET_KOREA gets an id-based
		// message and every other type an email-based one; any other code shows the server's code
		// and message.
		if("EOA01".equals(code)) {
			
			if(signInType == SIGN_IN_TYPE_MNET_KOREA) {
				SimpleAlertDialog.showDialog(
						context, 
						R.string.alert, 
						R.string.sign_msg_sign_in_failed_id);
			} else {
				SimpleAlertDialog.showDialog(
						context, 
						R.string.alert, 
						R.string.sign_msg_sign_in_failed_email);
			}
			
		} else {
			ErrorAlertDialog.showDialog(context, code, message);
		}
	}

	// OnNotiConfigRequesterEventListener
	@Override
	public void onNotiConfigRequesterPreRequest() {
		
	}

	/**
	 * The dialog is hidden here, and the sign-out task's pre-request callback shows it again.
	 */
	@Override
	public void onNotiConfigRequesterRequestError(int errorCode) {
		hideLoadingDialog();
		requestSignOutData();
	}

	@Override
	public void onNotiConfigRequesterRequestError(String code, String message) {
		hideLoadingDialog();
		requestSignOutData();
	}

	@Override
	public void onNotiConfigRequesterCompleteRequest(int type, String registrationId, CNNotiConfigDataSet notiConfigDataSet) {
		// On success the sign-out request starts while the dialog from signOut is still up, so
		// showLoadingDialog reuses it.
		requestSignOutData();
	}
	
	// ------------------------- Inner Class -------------------------
	
	public interface OnSignInRequesterEventListener {
		public void onSignInRequesterPreRequest();
		/**
		 * signInType is the constant of the request that finished, so SIGN_IN_TYPE_SIGN_OUT marks
		 * a completed sign-out.
		 */
		public void onSignInRequesterCompleteRequest(int signInType);
		public void onSignInRequesterRequestError();
	}
}
