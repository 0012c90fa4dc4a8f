/*
 * Runs the sign-in screen, which has two credential tabs (email and password on the global tab, id
 * and password on the Korea tab) plus Facebook and Twitter buttons. onInit finds the views and
 * restores the last used tab. The sign-in button or Done on a password field calls requestSignIn,
 * which validates the selected tab and passes the trimmed values to a SignInRequester created on
 * first use. The social buttons either verify an existing provider session or start a new login,
 * and their success callbacks call the same requester. onSignInRequesterCompleteRequest then
 * chooses the agreement screen or the screen named by the sign_type extra, and finishes this
 * activity.
 */
package com.cj.android.global.mnet.star.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.facebook.asynctask.CNFacebookAsyncTask;
import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.cronos.sns.twitter.asynctask.CNTwitterAsyncTask;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.noti.NotiConfigRequestManager;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.cj.android.global.mnet.star.signin.common.SignInRequester;
import com.google.analytics.tracking.android.EasyTracker;

import org.json.JSONObject;

public class SignInActivity extends BaseActivity
								implements View.OnClickListener, 
										   TextView.OnEditorActionListener, 
										   CNFacebookAsyncTask.CNFacebookAsyncTaskCallback,
										   CNTwitterManager.OnCNTwitterManagerListener, 
										   CNTwitterAsyncTask.CNTwitterAsyncTaskCallback, 
										   SignInRequester.OnSignInRequesterEventListener {
	
	/**
	 * Created on first use by requestSignIn, onCNTwitterOAuthSuccess or
	 * onFacebookDataAsyncTaskRequestCompleted, then reused. It always gets this activity as
	 * listener, so every sign-in result comes back to the onSignInRequester callbacks below.
	 */
	private SignInRequester mSignInRequester = null;
	
	private Button mMnetGlobalButton = null;
	private Button mMnetKoreaButton = null;
	
	private View mMnetGlobalLayout = null;
	private View mMnetKoreaLayout = null;
	
	private EditText mGlobalIdEdit = null;
	private EditText mKoreaIdEdit = null;
	
	private EditText mGlobalPasswordEdit = null;
	private EditText mKoreaPasswordEdit = null;
	
	private TextView mForgetPasswordText = null;
	
	/**
	 * One loading dialog, created on first need, shared by Twitter verification and by Facebook
	 * login and verification.
	 */
	private LoadingDialog mLoadingDialog = null;
	
	/**
	 * Stays -1 when the intent has no extras. If extras exist but lack "sign_type", Bundle.getInt
	 * gives 0. Only 13 and 11 lead to a follow-up screen after sign-in, so both -1 and 0 just
	 * close this screen.
	 */
	private int mSignType = -1;
	
	@Override
	protected int onGetContentViewResource() {
		return R.layout.sign_in;
	}

	@Override
	protected void onInit() {
		
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("settings/signinorsignup");
		
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			mSignType = bundle.getInt("sign_type");
		}
		
		TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.sign_in_up);
		titleBar.showBackButton();
		
		mMnetGlobalButton = (Button)findViewById(R.id.button_mnet_global);
		mMnetGlobalButton.setOnClickListener(this);
		Util.makeBoldText(mMnetGlobalButton);
		
		mMnetKoreaButton = (Button)findViewById(R.id.button_mnet_korea);
		mMnetKoreaButton.setOnClickListener(this);
		Util.makeBoldText(mMnetKoreaButton);
		
		mMnetGlobalLayout = (View)findViewById(R.id.layout_sign_in_mnet_global);
		mMnetKoreaLayout = (View)findViewById(R.id.layout_sign_in_mnet_korea);
		
		mGlobalIdEdit = (EditText)findViewById(R.id.edit_mnet_global_id);
		
		mGlobalPasswordEdit = (EditText)findViewById(R.id.edit_mnet_global_password);
		// Only the two password fields get the editor listener, so pressing Done in an id field
		// does not submit.
		mGlobalPasswordEdit.setOnEditorActionListener(this);
		
		mKoreaIdEdit = (EditText)findViewById(R.id.edit_mnet_korea_id);
		
		mKoreaPasswordEdit = (EditText)findViewById(R.id.edit_mnet_korea_password);
		mKoreaPasswordEdit.setOnEditorActionListener(this);
		
		
		TextView signUpText = (TextView)findViewById(R.id.text_sign_up_desc);
		// The string resource contains markup, so it is parsed before display.
		signUpText.setText(Html.fromHtml(getString(R.string.sign_sign_up_desc)));
		signUpText.setOnClickListener(this);
		
		mForgetPasswordText = (TextView)findViewById(R.id.text_forget_password);
		mForgetPasswordText.setOnClickListener(this);
		Util.makeBoldText(mForgetPasswordText);
		
		Button signInButton = (Button)findViewById(R.id.button_sign_in);
		signInButton.setOnClickListener(this);
		Util.makeBoldText(signInButton);
		
		Button facebookButton = (Button)findViewById(R.id.button_sign_in_facebook);
		facebookButton.setOnClickListener(this);
		Util.makeBoldText(facebookButton);
		
		Button twitterButton = (Button)findViewById(R.id.button_sign_in_twitter);
		twitterButton.setOnClickListener(this);
		Util.makeBoldText(twitterButton);
		
		// Must run last, because restoreLastSignIn and selectTab use the id fields, tab buttons,
		// layouts and the forgot-password text assigned above.
		restoreLastSignIn();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Sends any queued analytics hits when the screen is destroyed.
		EasyTracker.getInstance().dispatch();
	}

	/**
	 * The selected flag on the two tab buttons is the only record of the active tab; validateInput
	 * and requestSignIn read it. Any id other than the global button selects the Korea tab. The
	 * forgot-password link is INVISIBLE rather than GONE on the Korea tab, so the layout keeps its
	 * space.
	 */
	private void selectTab(int buttonId) {
		if(buttonId == R.id.button_mnet_global) {
			mMnetGlobalButton.setSelected(true);
			mMnetKoreaButton.setSelected(false);
			mForgetPasswordText.setVisibility(View.VISIBLE);
			
			mMnetGlobalLayout.setVisibility(View.VISIBLE);
			mMnetKoreaLayout.setVisibility(View.GONE);
		} else {
			mMnetGlobalButton.setSelected(false);
			mMnetKoreaButton.setSelected(true);
			mForgetPasswordText.setVisibility(View.INVISIBLE);
			
			mMnetGlobalLayout.setVisibility(View.GONE);
			mMnetKoreaLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * A stored type of "mnet" prefills the Korea id and opens that tab. Any other non-empty type
	 * prefills the global field. A null or empty type opens the global tab with nothing filled in.
	 */
	private void restoreLastSignIn() {
		
		SharedPrefManager prefMgr = SharedPrefManager.getInstance();
		
		String lastSignInType = prefMgr.getLastSignInType(this);
		if(lastSignInType != null && lastSignInType.length() > 0) {
			String userId = prefMgr.getLastSignInUserId(this);
			if("mnet".equals(lastSignInType)) {
				mKoreaIdEdit.setText(userId);
				selectTab(R.id.button_mnet_korea);
			} else {
				mGlobalIdEdit.setText(userId);
				selectTab(R.id.button_mnet_global);
			}
		} else {
			selectTab(R.id.button_mnet_global);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.button_mnet_global:
				selectTab(view.getId());
				break;
			case R.id.button_mnet_korea:
				selectTab(view.getId());
				break;
			case R.id.button_sign_in:
				requestSignIn();
				break;
			case R.id.text_forget_password:
				NavigationUtil.gotoForgetPasswordWebActivity(this);
				break;
			case R.id.text_sign_up_desc:
				NavigationUtil.gotoJoinWebActivity(this);
				break;
			case R.id.button_sign_in_facebook:
				startFacebookLogin();
				break;
			case R.id.button_sign_in_twitter:
				startTwitterLogin();
				break;	
			default:
				break;
		}
	}

	/**
	 * Enter is accepted only on key-down, so one press does not submit twice on key-up. The event
	 * is null for a plain IME action, which is why it is null-checked. Returning true for every
	 * view and action consumes them all.
	 */
	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

		switch(textView.getId()) {
			case R.id.edit_mnet_global_password:
			case R.id.edit_mnet_korea_password:
		
				if(actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN)){
					
					requestSignIn();
				}
				
				break;
			default:
				break;
		}
	    
	    return true;
	}
	
	/**
	 * Only the selected tab is checked. Values are trimmed first, so "   " counts as empty. The
	 * first empty field gets focus and a toast, and false is returned. Example: global tab, email
	 * "a@b", password blank gives focus to the password field and shows the password message. The
	 * keyboard is hidden only on success.
	 */
	private boolean validateInput() {
		
		if(mMnetGlobalButton.isSelected()) {
			
			String email = mGlobalIdEdit.getText().toString().trim();
			if(email.length() == 0) {
				mGlobalIdEdit.requestFocus();
				super.showToast(R.string.sign_msg_input_email);
				return false;
			}
			
			String password = mGlobalPasswordEdit.getText().toString().trim();
			if(password.length() == 0) {
				mGlobalPasswordEdit.requestFocus();
				super.showToast(R.string.sign_msg_input_password);
				return false;
			}
			
			Util.hideSoftKeyboard(this, mGlobalPasswordEdit);
			
		} else if(mMnetKoreaButton.isSelected()) {
			
			String id = mKoreaIdEdit.getText().toString().trim();
			if(id.length() == 0) {
				mKoreaIdEdit.requestFocus();
				super.showToast(R.string.sign_msg_input_id);
				return false;
			}
			
			String password = mKoreaPasswordEdit.getText().toString().trim();
			if(password.length() == 0) {
				mKoreaPasswordEdit.requestFocus();
				super.showToast(R.string.sign_msg_input_password);
				return false;
			}
			
			Util.hideSoftKeyboard(this, mKoreaPasswordEdit);
		}
		
		return true;
	}
	
	/**
	 * The same trimmed values that passed validation are sent. The else branch relies on the Korea
	 * tab being selected whenever the global one is not.
	 */
	private void requestSignIn() {
		
		if(validateInput()) {
			
			if(mSignInRequester == null) {
				mSignInRequester = new SignInRequester(this, this);
			}
			
			if(mMnetGlobalButton.isSelected()) {
				mSignInRequester.signInMnetGlobal(mGlobalIdEdit.getText().toString().trim(), mGlobalPasswordEdit.getText().toString().trim());
			} else {
				mSignInRequester.signInMnet(mKoreaIdEdit.getText().toString().trim(), mKoreaPasswordEdit.getText().toString().trim());
			}
		}
	}

	@Override
	public void onSignInRequesterPreRequest() {

	}

	@Override
	public void onSignInRequesterRequestError() {
		
	}

	/**
	 * For signType 2, the agreement screen is opened instead when SignInManager reports no
	 * agreement, and it receives mSignType. Otherwise, and for any other signType, push
	 * registration runs and mSignType picks the next screen: 13 opens My, 11 opens Photo, and
	 * anything else opens nothing. Example: signType 2, agreed, mSignType 11 registers push, opens
	 * Photo and finishes. This activity finishes on every path.
	 */
	@Override
	public void onSignInRequesterCompleteRequest(int signType) {
		
		if (signType == 2) {

			if(!SignInManager.isAgreementAgreed()){
				NavigationUtil.gotoSignInAgreement(this, mSignType);
			}
			else{
				NotiConfigRequestManager notiConfigRequestManager = new NotiConfigRequestManager();
				notiConfigRequestManager.registerC2DM(this);
				
				if(mSignType > 0){
					if(mSignType == 13) NavigationUtil.gotoMyActivity(this);
					else if (mSignType == 11) NavigationUtil.gotoPhotoActivity(this, mSignType);
				}
			}
		}
		else{
			NotiConfigRequestManager notiConfigRequestManager = new NotiConfigRequestManager();
			notiConfigRequestManager.registerC2DM(this);
			
			if(mSignType > 0){
				if(mSignType == 13) NavigationUtil.gotoMyActivity(this);
				else if (mSignType == 11) NavigationUtil.gotoPhotoActivity(this, mSignType);
			}
		}

		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Returning false shows no options menu for this screen.
		return false;
	}

	@Override
	protected void onRefresh() {
		
	}

	/**
	 * A stored Twitter session is checked against the server first; without one, a new OAuth login
	 * starts.
	 */
	private void startTwitterLogin() {
		CNTwitterManager twitterManager = CNTwitterManager.getInstance();
		if(twitterManager.isTwitterLogin(this)) {
			verifyTwitterAccount();
		} else {
			twitterLogin();
		}
	}
	
	/**
	 * The Twitter OAuth redirect comes back as a new intent whose URI scheme matches CALLBACK_URL.
	 * Only that intent is handed to the manager, with this activity as its listener. Other intents
	 * are ignored.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		Uri uri = intent.getData();
		if (uri != null && CNTwitterManager.CALLBACK_URL.getScheme().equals(uri.getScheme())) {
			CNTwitterManager twitterManager = CNTwitterManager.getInstance();
			twitterManager.onTwitterLoginResultProcess(uri.toString(), this);
		}
	}
	
	private void twitterLogin() {
		CNTwitterManager.getInstance().onTwitterLogin(this, this);
	}
	
	private void verifyTwitterAccount() {
		if(mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
		}
		CNTwitterManager.getInstance().accountVerifyCredentials(this, mLoadingDialog, this);
	}

	/**
	 * Reached after a new OAuth login and, through onTwitterDataAsyncTaskRequestCompleted, after
	 * an existing session is verified. Both paths end in the same Twitter sign-in request.
	 */
	@Override
	public void onCNTwitterOAuthSuccess() {
		if(mSignInRequester == null) {
			mSignInRequester = new SignInRequester(this, this);
		}
		mSignInRequester.signInTwitter();
	}

	@Override
	public void onCNTwitterOauthFailed() {
		SimpleAlertDialog.showDialog(this, R.string.alert, R.string.twitter_oauth_failed);
	}

	@Override
	public void onTwitterDataAsyncTaskPreRequest() {
		
	}

	@Override
	public void onTwitterDataAsyncTaskRequestCompleted(JSONObject resultObject) {
		onCNTwitterOAuthSuccess();
	}

	@Override
	public void onTwitterDataAsyncTaskCancelRequest() {
		
	}

	@Override
	public void onTwitterDataAsyncTaskRequestError(int msgId) {
		ErrorAlertDialog.showDialog(this, msgId);
	}

	/**
	 * A stored Twitter session that fails verification is logged out and a fresh OAuth login
	 * starts. The unauthorized case below does the same.
	 */
	@Override
	public void onTwitterDataAsyncTaskDataError(int statusCode, String msg, JSONObject result) {
		CNTwitterManager.getInstance().onTwitterLogout(this);
		twitterLogin();	
	}

	@Override
	public void onTwitterDataAsyncTaskUnauthorizedError(int statusCode, String msg) {
		CNTwitterManager.getInstance().onTwitterLogout(this);
		twitterLogin();		
	}
	
	/**
	 * Follows the same flow as Twitter: verify an existing Facebook session, or log in when there
	 * is none. Both paths use the shared loading dialog.
	 */
	private void startFacebookLogin() {
		CNFacebookManager facebookManager = CNFacebookManager.getInstance();
		if(facebookManager.isFacebookLogin(this)) {
			verifyFacebookAccount();
		} else {
			facebookLogin();
		}
	}
	
	private void facebookLogin() {
		if(mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
		}
		CNFacebookManager.getInstance().login(this, mLoadingDialog, this);
	}
	
	private void verifyFacebookAccount() {
		if(mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
		}
		CNFacebookManager.getInstance().accountVerify(this, mLoadingDialog, this);
	}
	@Override
	public void onFacebookDataAsyncTaskPreRequest() {
		
	}

	/**
	 * The access token is not passed on; signInFacebook is called with no arguments.
	 */
	@Override
	public void onFacebookDataAsyncTaskRequestCompleted(String accessToken) {
		if(mSignInRequester == null) {
			mSignInRequester = new SignInRequester(this, this);
		}
		mSignInRequester.signInFacebook();		
	}

	@Override
	public void onFacebookDataAsyncTaskCancelRequest() {
		
	}

	@Override
	public void onFacebookDataAsyncTaskRequestError(int msgId) {
		ErrorAlertDialog.showDialog(this, msgId);
	}

	/**
	 * Clears the stored Facebook info before logging in again, so the new login does not reuse the
	 * rejected session. The unauthorized case below does the same.
	 */
	@Override
	public void onFacebookDataAsyncTaskDataError(String message, String errorType) {
		CNFacebookManager.getInstance().cleanFacebookSharedInfo(this);
		facebookLogin();			
	}

	@Override
	public void onFacebookDataAsyncTaskUnauthorizedError(String message, String errorType) {
		CNFacebookManager.getInstance().cleanFacebookSharedInfo(this);
		facebookLogin();			
	}

	@Override
	public void onFacebookPermissionRemovedError(String resultMsg) {
		
	}
}
