/*
 * Composes a tweet, prefilled with the intent's title, and posts it through CNTwitterManager
 * together with the intent's link and fixed hashtag text. Sign-in is an OAuth flow whose callback
 * URI comes back to this activity through onNewIntent, after which CNTwitterManager reports the
 * outcome through the OAuth listener methods. requestType records whether a login or a post is
 * pending so the shared async callbacks choose the right message. A character counter beside the
 * field follows every edit.
 */
package com.cj.android.global.mnet.star.sns;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.cronos.sns.twitter.asynctask.CNTwitterAsyncTask;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.util.Util;

import org.json.JSONObject;

public class TwitterPostActivity extends BaseActivity implements 
TextWatcher,
View.OnClickListener, 
CNTwitterManager.OnCNTwitterManagerListener,
CNTwitterAsyncTask.CNTwitterAsyncTaskCallback {

	// ------------------------- Constant -------------------------

	private final int stateNone			= 0;
	private final int statePosting		= 1;
	private final int stateLogin		= 2;
	
	// ------------------------- Variable -------------------------

	private int requestType					= 0;
	private String linkUrl					= null;
	private EditText messageEditText		= null;
	/**
	 * Shows the current character count of the message field, set from onTextChanged.
	 */
	private TextView messageLengthTextView	= null;
	private LoadingDialog loadingDialog		= null;

	
	
	// ------------------------- Override & Interface Method -------------------------
	
	@Override
	protected int onGetContentViewResource() {
		return R.layout.post_twitter;
	}

	@Override
	protected void onInit() {
		
		TitleBar titleBar = (TitleBar)super.findViewById(R.id.title_bar); 
		titleBar.setTitle(R.string.post_twitter);
		titleBar.showCancelButton();
		
		messageLengthTextView = (TextView)super.findViewById(R.id.text_message_length);
		
		messageEditText = (EditText)super.findViewById(R.id.edit_message);
		// The watcher is attached before the title is filled in, so setText below already updates
		// the counter to the prefilled length.
		messageEditText.addTextChangedListener(this);
		
		Intent intent = getIntent();
		if(intent != null) {
			linkUrl = intent.getStringExtra("link_url");
			String title = intent.getStringExtra("title");
			// A null or empty title leaves the field and the counter unchanged.
			if(title != null && title.length() > 0) {
				messageEditText.setText(title.trim());
			}
		}

		Button tweetButton = (Button)super.findViewById(R.id.button_tweet);
		tweetButton.setOnClickListener(this);
		Util.makeBoldText(tweetButton);
	}
	
	@Override
	protected void onRefresh() {

	}
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		case R.id.button_tweet:
			submitTweet();
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	
	// ------------------------- Protected & Private Method -------------------------

	@Override
	protected void onNewIntent(Intent intent) {
		
		Uri uri = intent.getData();
		// Only intents whose data scheme matches CNTwitterManager.CALLBACK_URL are treated as the
		// sign-in result; this object receives the OAuth success or failure callback.
		if(uri != null && CNTwitterManager.CALLBACK_URL.getScheme().equals(uri.getScheme())) {
			
			CNTwitterManager.getInstance().onTwitterLoginResultProcess(uri.toString(), this);
		}
	}
	
	private void submitTweet() {
		
		boolean isTwitterLogin = CNTwitterManager.getInstance().isTwitterLogin(this);
		if(isTwitterLogin == true) {
			
			String messageText = messageEditText.getText().toString().trim();
			// A message of only spaces trims to length 0, so no tweet is sent and focus returns to
			// the field.
			if(messageText.length() == 0) {
				messageEditText.requestFocus();
				showToast(R.string.twitter_no_post_text);
			} else {
				Util.hideSoftKeyboard(this, messageEditText);
				sendTweet();
			}
		} else {
			Util.hideSoftKeyboard(this, messageEditText);
			// After signing in, the typed text stays in the field and the user presses tweet again
			// to send it.
			loginToTwitter();
		}
	}
	
	private void loginToTwitter() {
		
		// Unlike posting, login creates no loading dialog here.
		requestType = stateLogin;
		CNTwitterManager.getInstance().onTwitterLogin(this, this);
	}
	
	private void sendTweet() {

		requestType = statePosting;

		if(loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		
		StringBuilder sBuilder = new StringBuilder();
		// The message and the link are each passed through Util.encodeUrl before being joined with
		// a space, and the hashtag text is appended unencoded with a trailing space: message "hi"
		// and link "x" give the encoded "hi", a space, the encoded "x", then the hashtag.
		sBuilder.append(Util.encodeUrl(messageEditText.getText().toString().trim(), ""));
		if(linkUrl != null && linkUrl.length() > 0) {
			sBuilder.append(" ");
			sBuilder.append(Util.encodeUrl(linkUrl, ""));
		}
		sBuilder.append(" #Mwave Lite ");
		
		CNTwitterManager.getInstance().postingTwitter(this, sBuilder.toString(), loadingDialog, this);
	}
	
	// ------------------------- Interface Method -------------------------

	@Override
	public void afterTextChanged(Editable s) {
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Counts the raw characters in the field, not the encoded, link-extended text sent by
		// sendTweet; a field holding "hello " shows 6, though the tweet uses the trimmed "hello".
		messageLengthTextView.setText(String.valueOf(s.length()));
	}
	
	// OnCNTwitterManagerListener
	@Override
	public void onCNTwitterOAuthSuccess() {
		
		// A successful OAuth callback ends the login state with a toast; the message is not sent
		// automatically.
		requestType = stateNone;

		showToast(R.string.twitter_login_success);
	}

	@Override
	public void onCNTwitterOauthFailed() {
		
		requestType = stateNone;
		
		SimpleAlertDialog.showDialog(
				this, 
				R.string.alert, 
				R.string.twitter_oauth_failed);
	}
	
	// CNTwitterAsyncTaskCallback
	@Override
	public void onTwitterDataAsyncTaskPreRequest() {
		
	}

	@Override
	public void onTwitterDataAsyncTaskRequestCompleted(JSONObject result) {
		
		if(requestType == statePosting) {
			showToast(R.string.twitter_send_success);
			// Only a finished post closes the screen; a finished login keeps it open for tweeting.
			finish();
		} else if(requestType == stateLogin) {
			showToast(R.string.twitter_login_success);
		}

		requestType = stateNone;
	}

	@Override
	public void onTwitterDataAsyncTaskCancelRequest() {
		
	}

	@Override
	public void onTwitterDataAsyncTaskRequestError(int errorCode) {
		
		requestType = stateNone;
		
		ErrorAlertDialog.showDialog(this, errorCode);
	}

	@Override
	public void onTwitterDataAsyncTaskDataError(int httpErrorCode, String errorCode, JSONObject errorMsg) {
		
		// The HTTP code, error code and JSON details are not shown; the alert text depends only on
		// which request was pending.
		if(requestType == statePosting) {
			SimpleAlertDialog.showDialog(this, R.string.alert, R.string.twitter_send_fail);
		} else if(requestType == stateLogin) {
			SimpleAlertDialog.showDialog(this, R.string.alert, R.string.twitter_oauth_failed);
		}

		requestType = stateNone;
	}

	@Override
	public void onTwitterDataAsyncTaskUnauthorizedError(int httpErrorCode, String errorMsg) {
		
		requestType = stateNone;
		
		// Twitter is signed out before the dialog appears; OK starts loginToTwitter again, while
		// cancel only closes the dialog, leaving requestType at stateNone.
		CNTwitterManager.getInstance().onTwitterLogout(this);

		SimpleAlertDialog.showDialog(
				this, 
				R.string.alert, 
				R.string.twitter_token_error, 
				R.string.ok,
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						loginToTwitter();
					}
				},
				R.string.cancel,
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}
}
