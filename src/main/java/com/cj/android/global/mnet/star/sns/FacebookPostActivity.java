/*
 * Lets the user write a message and post it to their Facebook wall through CNFacebookManager,
 * together with the title, link, description and image URL from the starting intent. Pressing post
 * signs in first when there is no Facebook login and otherwise posts the trimmed text. requestType
 * records which of the two is pending so the shared callbacks show the matching toast or alert. A
 * successful post finishes the activity; an unauthorized reply clears stored Facebook data and
 * offers to sign in again.
 */
package com.cj.android.global.mnet.star.sns;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.facebook.asynctask.CNFacebookAsyncTask;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.util.Util;

public class FacebookPostActivity extends BaseActivity implements 
View.OnClickListener, 
CNFacebookAsyncTask.CNFacebookAsyncTaskCallback {

	// ------------------------- Constant -------------------------

	private final int stateNone			= 0;
	/**
	 * Values of requestType; the completion, error and unauthorized callbacks reset it to
	 * stateNone, while the cancel and permission-removed callbacks leave it as is.
	 */
	private final int statePosting		= 1;
	private final int stateLogin		= 2;
	
	// ------------------------- Variable -------------------------
	
	private int requestType					= 0;
	
	private String imageUrl					= null;
	private String linkUrl					= null;
	private String content					= null;
	private String title					= null;
	private EditText messageEditText		= null;
	private LoadingDialog loadingDialog		= null;

	
	
	// ------------------------- Override & Interface Method -------------------------
	
	@Override
	protected int onGetContentViewResource() {
		return R.layout.post_facebook;
	}

	@Override
	protected void onInit() {
		
		Intent intent = getIntent();
		
		// Without an intent these fields stay null, so the title and description views get null
		// text and the image is hidden.
		if(intent != null) {
			title			= intent.getStringExtra("title");
			linkUrl			= intent.getStringExtra("link_url");
			imageUrl		= intent.getStringExtra("image_url");
			content			= intent.getStringExtra("content");
		}
		
		TitleBar titleBar = (TitleBar)super.findViewById(R.id.title_bar); 
		titleBar.setTitle(R.string.facebook_post_wall);
		titleBar.showCancelButton();
		
		messageEditText = (EditText)super.findViewById(R.id.edit_message);
		
		Button postButton = (Button)super.findViewById(R.id.button_post);
		postButton.setOnClickListener(this);
		Util.makeBoldText(postButton);
		
		TextView text = (TextView)findViewById(R.id.text_post_title);
		text.setText(title);
		Util.makeBoldText(text);
		
		text = (TextView)findViewById(R.id.text_post_desc);
		text.setText(content);

		ImageView imageView = (ImageView)findViewById(R.id.image_post);
		// With a URL the image downloads into the view with a placeholder shown while loading and
		// on failure; an empty or missing URL removes the view from the layout.
		if(imageUrl != null && imageUrl.length() > 0) {
			CNImageDownloader imageDownloader = new CNImageDownloader(this);
			imageDownloader.setFailImage(R.drawable.noimge_photo_154x154);
			imageDownloader.setLoadingImage(R.drawable.noimge_photo_154x154);
			imageDownloader.download(imageUrl, imageView);
		} else {
			imageView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onRefresh() {

	}
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		case R.id.button_post:
			postToFacebook();
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	
	// ------------------------- Private Method -------------------------
	
	private void postToFacebook() {
		
		boolean isFacebookLogin = CNFacebookManager.getInstance().isFacebookLogin(this);
		if(isFacebookLogin == true) {
			
			String messageText = messageEditText.getText().toString().trim();
			// A message of only spaces trims to length 0, so focus returns to the field with a
			// toast and no request is sent.
			if(messageText.length() == 0) {
				messageEditText.requestFocus();
				super.showToast(R.string.facebook_no_post_text);
			} else {
				Util.hideSoftKeyboard(this, messageEditText);

				requestType = statePosting;
				// One loading dialog is created lazily and shared by the login and posting
				// requests.
				if(loadingDialog == null) {
					loadingDialog = new LoadingDialog(this);
				}
				CNFacebookManager.getInstance().requestPostingMessage(this, loadingDialog, this, messageText, title, linkUrl, content, imageUrl);
			}
		} else {
			// After signing in the typed message stays in the field; completing login only shows a
			// toast, so the user presses post again to send it.
			Util.hideSoftKeyboard(this, messageEditText);
			loginToFacebook();
		}
	}
	
	private void loginToFacebook() {

		requestType = stateLogin;

		if(loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		CNFacebookManager.getInstance().login(this, loadingDialog, this);
	}

	// ------------------------- Interface Method -------------------------

	// CNFacebookAsyncTaskCallback
	@Override
	public void onFacebookDataAsyncTaskPreRequest() {
		
	}

	@Override
	public void onFacebookDataAsyncTaskRequestCompleted(String result) {

		if(requestType == statePosting) {
			showToast(R.string.facebook_send_success);
			// Only a finished post closes the screen; a finished login keeps it open for posting.
			finish();
		} else if(requestType == stateLogin) {
			showToast(R.string.facebook_login_success);
		}

		requestType = stateNone;
	}

	@Override
	public void onFacebookDataAsyncTaskCancelRequest() {
		
	}

	@Override
	public void onFacebookDataAsyncTaskRequestError(int errorCode) {

		ErrorAlertDialog.showDialog(this, errorCode);
		
		requestType = stateNone;
	}

	@Override
	public void onFacebookDataAsyncTaskDataError(String errorCode, String errorMsg) {

		// The service's error code and message are not shown; the alert text depends only on which
		// request was pending.
		if(requestType == statePosting) {
			SimpleAlertDialog.showDialog(this, R.string.alert, R.string.facebook_send_fail);
		} else if(requestType == stateLogin) {
			SimpleAlertDialog.showDialog(this, R.string.alert, R.string.facebook_oauth_failed);
		}

		requestType = stateNone;
	}

	@Override
	public void onFacebookDataAsyncTaskUnauthorizedError(String errorCode, String errorMsg) {

		requestType = stateNone;
		
		// Stored Facebook data is cleared before the dialog appears; OK starts loginToFacebook
		// again, while cancel only closes the dialog, leaving requestType at stateNone.
		CNFacebookManager.getInstance().cleanFacebookSharedInfo(this);
		
		SimpleAlertDialog.showDialog(
				this, 
				R.string.alert, 
				R.string.facebook_token_error, 
				R.string.ok,
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						FacebookPostActivity.this.loginToFacebook();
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
	
	@Override
	public void onFacebookPermissionRemovedError(String errorMsg) {
		
	}
}
