/*
 * Hosts the comment, like and share buttons shown under a detail page and turns their clicks into
 * navigation or social posting for whichever content item was last passed to a set overload. The
 * set overloads fill the content fields that the comment screen and both post screens read, and
 * getTitle supplies the title with a fallback. Sharing runs as a chain: a chooser dialog picks
 * Facebook or Twitter, a login check either posts at once or starts a login, and the login
 * callbacks below post on success. set must therefore be called before any button is clicked.
 */
package com.cj.android.global.mnet.star.common.bar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cj.android.cronos.global.mnet.star.dataset.CNAlbumDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNNewsDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNPhotoDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNVideoDataSet;
import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.facebook.asynctask.CNFacebookAsyncTask;
import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.GoogleAnalyticsManager;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;

/**
 * Acts as its own click listener and as the callback for both the Facebook login task and the
 * Twitter OAuth flow, so login results come back into this view and resume the share.
 */
public class CommentShareBar extends RelativeLayout
	implements View.OnClickListener, CNFacebookAsyncTask.CNFacebookAsyncTaskCallback, CNTwitterManager.OnCNTwitterManagerListener {
	
	/**
	 * Content-type string passed to the comment screen; each set overload fixes it, except the
	 * video one, which takes the data set's own type.
	 */
	private String contentType = null;
	private String id = null;
	private String imageUrl = null;
	private String mobileWebUrl = null;
	/**
	 * Body text handed to the comment and Facebook post screens; news fills it from its content
	 * field, the others from their description.
	 */
	private String content = null;
	
	private String title = null;
	/**
	 * Fallback that getTitle uses only when title is null or empty.
	 */
	private String alternativeTitle = null;
	
	/**
	 * Created lazily on the first Facebook login and reused for later logins.
	 */
	private LoadingDialog loadingDialog = null;
	
	public CommentShareBar(Context context) {
		super(context);
		init(context);
	}
	
	public CommentShareBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * Inflates the bar layout into this view with attach set to true, then wires the buttons to
	 * onClick and bolds them; both constructors call it, so the lookups depend on that layout
	 * holding these ids.
	 */
	protected void init(Context context) {
		final LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.bar_comment_share, this, true);
		
		final Button commentButton = (Button)findViewById(R.id.comment_share_button_comment);
		commentButton.setOnClickListener(this);
		Util.makeBoldText(commentButton);
		
		final Button likeButton = (Button)findViewById(R.id.comment_share_button_like);
		likeButton.setOnClickListener(this);
		Util.makeBoldText(likeButton);
		
		final Button shareButton = (Button)findViewById(R.id.comment_share_button_share);
		shareButton.setOnClickListener(this);
		Util.makeBoldText(shareButton);
	}
	
	/**
	 * Each set overload replaces all five content fields at once, so values from a previously
	 * shown item never carry over; alternativeTitle is left untouched.
	 */
	public void set(CNNewsDataSet newsDataSet) {
		this.contentType = "news";
		this.id = newsDataSet.mId;
		this.title = newsDataSet.mTitle;
		this.imageUrl = newsDataSet.mImageUrl;
		this.mobileWebUrl = newsDataSet.mMobileWebUrl;
		this.content = newsDataSet.mContent;
	}
	
	public void set(CNAlbumDataSet albumDataSet) {
		this.contentType = "album";
		this.id = albumDataSet.mId;
		this.title = albumDataSet.mTitle;
		this.imageUrl = albumDataSet.mImageUrl;
		this.mobileWebUrl = albumDataSet.mMobileWebUrl;
		this.content = albumDataSet.mDescription;
	}
	
	public void set(CNPhotoDataSet photoDataSet) {
		this.contentType = "photo";
		this.id = photoDataSet.mId;
		this.title = photoDataSet.mTitle;
		this.imageUrl = photoDataSet.mImageUrl;
		this.mobileWebUrl = photoDataSet.mMobileWebUrl;
		this.content = photoDataSet.mDescription;
	}
	
	/**
	 * Unlike the other overloads, the content type comes from the data set itself rather than a
	 * fixed string.
	 */
	public void set(CNVideoDataSet videoDataSet) {
		this.contentType = videoDataSet.mDataType;
		this.id = videoDataSet.mId;
		this.title = videoDataSet.mTitle;
		this.imageUrl = videoDataSet.mImageUrl;
		this.mobileWebUrl = videoDataSet.mMobileWebUrl;
		this.content = videoDataSet.mDescription;
	}
	
	public void setAlternativeTitle(String alternativeTitle) {
		this.alternativeTitle = alternativeTitle;
	}
	
	/**
	 * Returns title if it is non-empty, else alternativeTitle if that is non-empty, else null; for
	 * example a title of "" with an alternative of "Live" yields "Live".
	 */
	public String getTitle() {
		if (this.title == null || this.title.length() <= 0) {
			if (this.alternativeTitle != null && this.alternativeTitle.length() > 0) {
				return this.alternativeTitle;
			}
			return null;
		}
		return this.title;
	}

	@Override
	public void onClick(View v) {
		// The comment branch starts the comment screen first and records its analytics event
		// afterwards.
		switch (v.getId()) {
		case R.id.comment_share_button_comment:
			NavigationUtil.gotoCommentListActivity(super.getContext(), this.contentType, this.id,
					getTitle(), this.mobileWebUrl, this.imageUrl, content);
			GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("detailpage", "comment");
			break;
		case R.id.comment_share_button_share:
			showShareDialog();
			break;
		}
	}
	
	private void showShareDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(super.getContext());
		
		builder.setTitle(R.string.share);
		
		// Devices above API level 7 get the full share list, where item 0 is Facebook and item 1
		// is Twitter; older devices get only the first entry, so Twitter cannot be chosen there.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {	// if device is FROYO or higher
			builder.setItems(R.array.share_sns_list, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Dismissing first closes the chooser before any login dialog or new screen
					// that the share starts.
					dialog.dismiss();
					if (which == 0) {	// facebook
						shareToFacebook();
					} else if (which == 1) {	// twitter
						shareToTwitter();
					}
				}
			});
		} else {	// for under FROYO
			// Builds a one-element array from the first resource entry, which the which == 0 check
			// below maps to Facebook.
			final String[] shareSNSArray = getResources().getStringArray(R.array.share_sns_list);
			final String[] shareFBArray = new String[] { shareSNSArray[0] };
			builder.setItems(shareFBArray, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if (which == 0) {	// facebook
						shareToFacebook();
					}
				}
			});
		}
		
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builder.show();
	}
	
	/**
	 * When already logged in the post screen opens at once; otherwise the login's completion
	 * callback opens it later.
	 */
	private void shareToFacebook() {
		if (CNFacebookManager.getInstance().isFacebookLogin(super.getContext())) {
			postToFacebook();
		} else {
			loginFacebook();
		}
	}
	
	private void postToFacebook() {
		NavigationUtil.gotoFacebookPostActivity(super.getContext(), getTitle(), this.mobileWebUrl, this.imageUrl, content);
		GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("detailpage", "share");
	}
	
	/**
	 * The manager receives this view as its callback, so onFacebookDataAsyncTaskRequestCompleted
	 * continues to postToFacebook after a successful login.
	 */
	private void loginFacebook() {
		if (this.loadingDialog == null) {
			this.loadingDialog = new LoadingDialog(super.getContext());
		}
		CNFacebookManager.getInstance().login(super.getContext(), this.loadingDialog, this);
	}

	@Override
	public void onFacebookDataAsyncTaskPreRequest() {
	}

	@Override
	public void onFacebookDataAsyncTaskRequestCompleted(String jsonString) {
		// A completed login request is treated as success: the user sees a toast and the post
		// screen opens without a second tap on share.
		Toast.makeText(super.getContext(), R.string.facebook_login_success, Toast.LENGTH_SHORT).show();
		postToFacebook();
	}

	@Override
	public void onFacebookDataAsyncTaskCancelRequest() {
	}

	@Override
	public void onFacebookDataAsyncTaskRequestError(int statusCode) {
		// Shows an error dialog built from the status code the login task reports.
		ErrorAlertDialog.showDialog(super.getContext(), statusCode);
	}

	@Override
	public void onFacebookDataAsyncTaskDataError(String type, String message) {
		SimpleAlertDialog.showDialog(super.getContext(), R.string.alert, R.string.facebook_oauth_failed);
	}

	@Override
	public void onFacebookDataAsyncTaskUnauthorizedError(String type, String message) {
		// Clears the Facebook data the manager keeps for this context; no dialog is shown in this
		// case.
		CNFacebookManager.getInstance().cleanFacebookSharedInfo(super.getContext());
	}
	
	@Override
	public void onFacebookPermissionRemovedError(String appId) {
	}
	
	/**
	 * On newer devices the login state decides between posting and logging in; below that level
	 * the post screen opens directly without a login check.
	 */
	private void shareToTwitter() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {	// if device is FROYO or higher
			if (CNTwitterManager.getInstance().isTwitterLogin(super.getContext())) {
				postToTwitter();
			} else {
				loginTwitter();
			}	
		} else {
			postToTwitter();
		}
	}
	
	private void postToTwitter() {
		// The Twitter post screen gets only the title and mobile web URL, not the image or body
		// text.
		NavigationUtil.gotoTwitterPostActivity(super.getContext(), getTitle(), this.mobileWebUrl);
		GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("detailpage", "share");
	}
	
	private void loginTwitter() {
		// Passes this view as the listener, so onCNTwitterOAuthSuccess or onCNTwitterOauthFailed
		// resumes the flow.
		CNTwitterManager.getInstance().onTwitterLogin(super.getContext(), this);
	}
	
	@Override
	public void onCNTwitterOAuthSuccess() {
		// Same pattern as Facebook: confirm the login, then go straight to the post screen.
		Toast.makeText(super.getContext(), R.string.twitter_login_success, Toast.LENGTH_SHORT).show();
		postToTwitter();
	}

	@Override
	public void onCNTwitterOauthFailed() {
		SimpleAlertDialog.showDialog(super.getContext(), R.string.alert, R.string.twitter_oauth_failed);
		// Logging out after the failure alert resets the Twitter login state held by the manager
		// before any retry.
		CNTwitterManager.getInstance().onTwitterLogout(super.getContext());
	}
}
