package com.cj.android.global.mnet.star.comment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullRefreshHeader;
import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullToRefreshListView;
import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.facebook.asynctask.CNFacebookAsyncTask;
import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.cronos.sns.twitter.asynctask.CNTwitterAsyncTask;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.comment.adapter.CommentListAdapter;
import com.cj.android.global.mnet.star.comment.common.CommentRequester;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BasePagingListActivity;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.google.analytics.tracking.android.EasyTracker;

import org.json.JSONObject;

/**
 * Shows and pages the comments of one content item, and adds or deletes comments. When "post to"
 * is selected, the comment is first shared to Facebook or Twitter and added on the server only
 * after that share succeeds. If the SNS account is not authorized, a login starts instead and the
 * user must submit again.
 */
public class CommentListActivity extends BasePagingListActivity implements TextWatcher, View.OnClickListener,
        TextView.OnEditorActionListener, CNPullRefreshHeader.OnCNPullRefreshHeaderListener,
        CNFacebookAsyncTask.CNFacebookAsyncTaskCallback, CNTwitterManager.OnCNTwitterManagerListener,
        CNTwitterAsyncTask.CNTwitterAsyncTaskCallback, CommentListAdapter.OnCommentListAdapterEventListener,
        CommentRequester.OnCommentRequesterrEventListener {

    private final int requestCode = 102;

    /**
     * Member
     */
    private final int stateIdle     = 0;
    /**
     * pendingAction tells the shared SNS callbacks whether the finished request was a post or a
     * login; only statePosting leads on to requestAddComment. Every completion, failure or error
     * callback resets it to stateIdle.
     */
    private final int statePosting  = 1;
    private final int stateLogin    = 2;

    /**
     * Member fields
     */
    private int pendingAction = stateIdle;

    /**
     * Member fields
     */
    private String commentId = null;

    /**
     * Member fields
     */
    private String contentId = null;

    /**
     * Member fields
     */
    private String contentType = null;

    /**
     * imageUrl, linkUrl, contentText and contentTitle come from the starting intent and are used
     * only for the SNS posts. Each stays null when its extra is absent.
     */
    private String imageUrl = null;

    private String linkUrl = null;

    private String contentText = null;

    private String contentTitle = null;

    /**
     * Title bar.
     */
    private TitleBar titleBar = null;

    /**
     * Post to
     */
    private TextView postToText = null;

    private EditText commentEdit = null;

    private Button deleteButton = null;

    private Button submitButton = null;

    /**
     * Trimmed text captured at submit time. The SNS post finishes asynchronously, and
     * requestAddComment then sends this saved value, not what the edit box holds by then.
     */
    private String commentInput = null;

    private CommentRequester commentRequester = null;

    private CNPullToRefreshListView listView = null;

    /**
     * Called when a activity is initializing.
     * @return  The resource id.
     */
    @Override
    protected int onGetContentViewResource() {
        return R.layout.comment_list;
    } // end onGetContentViewResource()

    /**
     * Called when a content view is initializing.
     */
    @Override
    protected void onInit() {
        // Gets the intent.
        Intent intent = getIntent();

        // The tracker context must be set before the sendView calls below.
        EasyTracker.getInstance().setContext(this);

        // With no intent or no "type" extra, contentType stays null: no screen view is sent and
        // onGetDataRequestUrl returns null.
        if (intent != null) {
            contentType = intent.getStringExtra("type");
            contentId = intent.getStringExtra("id");
            contentTitle = intent.getStringExtra("title");
            imageUrl = intent.getStringExtra("image_url");
            linkUrl = intent.getStringExtra("link_url");
            contentText = intent.getStringExtra("content");
        } // end if

        // video
        if ("mv".equals(contentType)
                        || "episode".equals(contentType)
                        || "clip".equals(contentType)) {
            // One screen name per type. "artist" has a comment list below but sends no view here.
            EasyTracker.getTracker().sendView("detailpage/video/comment");
        }

        // news
        else if ("news".equals(contentType)) {
            EasyTracker.getTracker().sendView("detailpage/news/comment");
        }

        // album
        else if ("album".equals(contentType)) {
            EasyTracker.getTracker().sendView("detailpage/album/comment");
        }

        // photo
        else if ("photo".equals(contentType)) {
            EasyTracker.getTracker().sendView("detailpage/photo/comment");
        }

        // Gets the activity title bar.
        titleBar = (TitleBar)findViewById(R.id.title_bar);

        // Updates the title.
        titleBar.setTitle(R.string.comment);

        // Show back button.
        titleBar.showBackButton();

        // Gets the activity list view.
        listView = (CNPullToRefreshListView)getListView();

        // Sets pulll image
        listView.setPullArrowImage(R.drawable.ic_pulltorefresh_arrow);
        listView.setProgressInterminateImage(R.drawable.loading_s, 22, 22);

        // Sets pull refresh listener
        listView.setOnPullRefreshHeaderListener(this);

        // Sets listview background color
        listView.setHeaderBackgroundColorResource(R.color.list_pull_header_gb);

        // Gets the comment edit objext.
        commentEdit = (EditText)findViewById(R.id.edit_comment);

        // Sets the text and editor listeners.
        commentEdit.addTextChangedListener(this);
        // Editor actions submit directly; see onEditorAction.
        commentEdit.setOnEditorActionListener(this);

        // Gets the delete button.
        deleteButton = (Button)findViewById(R.id.button_delete_comment);

        // Sets the click listener.
        deleteButton.setOnClickListener(this);

        // Updates the view.
        deleteButton.setVisibility(View.GONE);

        // post to.
        postToText = (TextView)findViewById(R.id.text_post_to);

        // Gets the submit button.
        submitButton = (Button)findViewById(R.id.button_submit);

        // Sets the click listener.
        submitButton.setOnClickListener(this);

        // the button is not enabled
        submitButton.setEnabled(false);

        // Makes the view to the bold.
        Util.makeBoldText(submitButton);

        // Updates the post to layout.
        updatePostToLayout();

        // Request the list data.
        super.onRequestData();
    } // end onInit()

    /**
     * Gets the no data text.
     * @return  Returns the no data text.
     */
    @Override
    protected String onGetNoDataText() {
        return getString(R.string.comment_no_data);
    } // end onGetNoDataText()

    /**
     * Updates the post to layout and the user image by the sign in status.
     */
    private void updatePostToLayout() {
        // Gets the post to layout.
        View layoutPostTo= findViewById(R.id.layout_post_to);

        // Updates the post to layout.
        layoutPostTo.setVisibility(View.GONE);

        // No selected
        postToText.setSelected(false);

        // Logged in.
        if (SignInManager.isLoggedIn(this) == true) {
            // Gets the login type.
            String loginType = SignInManager.getLoginType();

            // Facebook or twitter.
            if ("facebook".equals(loginType) || "twitter".equals(loginType)) {
                // Updates the post to layout.
                layoutPostTo.setVisibility(View.VISIBLE);

                // Gets the post to label text view.
                TextView labelPostTo= (TextView)findViewById(R.id.text_label_post_to);

                // Makes the view to bold.
                Util.makeBoldText(labelPostTo);

                // facebook
                if ("facebook".equals(loginType)) {
                    postToText.setText(R.string.facebook);
                }
                // Twitter.
                else {
                    // Only "facebook" or "twitter" reach this block, so the else branch is
                    // Twitter.
                    postToText.setText(R.string.twitter);
                }

                // Selected.
                postToText.setSelected(true);

                // Sets the click listener.
                postToText.setOnClickListener(this);

                // Makes the view to the bold.
                Util.makeBoldText(postToText);
            } // end if

            // Sets the touch listener
            commentEdit.setOnTouchListener(null);
        }
        // Not logged in.
        // Sets the touch listener.
        else {
            // Sets the on touch listener.
            commentEdit.setOnTouchListener(new View.OnTouchListener() {
                // While logged out, every touch on the edit box is consumed, so it never gets
                // focus or the keyboard. Lifting the finger opens sign-in, once per gesture. This
                // listener is cleared once signed in.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Logged out.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Starts the signin Activity
                        NavigationUtil.gotoSignInActivity(CommentListActivity.this, -1);
                    }

                    return true;
                }
            });
        } // end if

        // Gets the user profile image url.
        String profileImageUrl = SignInManager.getUserImage();

        // Updates the profile image.
        if (profileImageUrl != null && profileImageUrl.length() > 0) {
            // Creates the cn image downloader
            CNImageDownloader imageDownloader = new CNImageDownloader(this);

            // Sets the default image.
            imageDownloader.setFailImage(R.drawable.noimge_artist_66x66);
            // The image is loaded only for a non-empty url; otherwise the view is left as it is.
            imageDownloader.setLoadingImage(R.drawable.noimge_artist_66x66);

            // Downloads the image
            imageDownloader.download(profileImageUrl, (ImageView)findViewById(R.id.image_user));
        } // end if
    } // end updatePostToLayout()

    /**
     * Does the service of sign in status changed event.
     *
     * @param isSignedIn    True if signin.
     */
    @Override
    protected void onSignInStatusChanged(boolean isSignedIn) {
        // Request the list data.
        super.onRequestData();

        // Updates the post to layout.
        updatePostToLayout();
    } // end onSignInStatusChanged()

    /**
     * Called when async task will be pre request.
     */
    @Override
    public void onDataAsyncTaskPreRequest() {
        // Do nothing.
    } // end onDataAsyncTaskPreRequest()

    /**
     * Gets data start offset.
     *
     * @return  Returns the data start offset.
     */
    @Override
    protected int getDataStartOffset() {
        // Not pull refresh mode.
        if (listView.isRefreshMode() == false) {
            // Outside pull-to-refresh, the base class decides the offset of the next page.
            return super.getDataStartOffset();
        }

        // A pull refresh always reloads from the first item, since offsets start at 1.
        return 1;
    } // end getDataStartOffset()

    /**
     * Gets request data url.
     *
     * @param startIndex    The startIndex value.
     * @return
     */
    @Override
    protected String onGetDataRequestUrl(int startIndex) {
        // Artist.
        if ("artist".equals(contentType)) {
            // Every type asks for pages of 20 comments starting at startIndex.
            return CNApiSetEx.getInstance().getArtistCommentList(contentId, startIndex, 20);
        }

        // Music video.
        else if ("mv".equals(contentType)) {
            return CNApiSetEx.getInstance().getMusicVideoCommentList(contentId, startIndex, 20);
        }

        // Video clip
        else if ("clip".equals(contentType)) {
            return CNApiSetEx.getInstance().getClipVideoCommentList(contentId, startIndex, 20);
        }

        // Episode
        else if ("episode".equals(contentType)) {
            return CNApiSetEx.getInstance().getEpisodeVideoCommentList(contentId, startIndex, 20);
        }
        else if ("album".equals(contentType)) {
            return CNApiSetEx.getInstance().getAlbumCommentList(contentId, startIndex, 20);
        }
        else if ("news".equals(contentType)) {
            return CNApiSetEx.getInstance().getNewsCommentList(contentId, startIndex, 20);
        }
        else if ("photo".equals(contentType)) {
            return CNApiSetEx.getInstance().getPhotoCommentList(contentId, startIndex, 20);
        }

        // An unknown or null content type produces no url.
        return null;
    } // end onGetDataRequestUrl()

    /**
     * Gets the CommentListAdapter instance.
     *
     * @return  Returns the CommentListAdapter instance.
     */
    @Override
    protected BaseListAdapter getListAdapterInstance() {
        return new CommentListAdapter(this, this);
    } // end getListAdapterInstance()

    /**
     * Does the service of pre list data update.
     *
     * @param resultSet     The list data resultset object.
     */
    @Override
    protected void onPreListDataUpdate(CNResultSet resultSet) {
        // Refresh mode and valid list adapter.
        if (listView.isRefreshMode() == true && mListAdapter != null) {
            // The adapter is cleared only in refresh mode, so the reloaded first page replaces the
            // old rows.
            mListAdapter.init();
        }
    } // end onPreListDataUpdate()

    /**
     * Does the service of post list data update.
     *
     * @param resultSet     The list data resultset object.
     */
    @Override
    protected void onPostListDataUpdate(CNResultSet resultSet) {
        // commentId is known only after a successful load, and submitComment does nothing until
        // then. The title shows the total count from each result.
        if (resultSet != null) {
            // Updates the comment id.
            commentId = resultSet.getCommentId();

            // Sets title.
            titleBar.setTitle(getString(R.string.comment_bracket_count, resultSet.getTotalCount()));
        }

        // refresh complete
        listView.onRefreshComplete();
    } // end onPostListDataUpdate()

    /**
     * Does the item click service.
     *
     * @param listAdapter   The List adapter.
     * @param view          The view object.
     * @param position      The position value.
     * @param id            The id value.
     */
    @Override
    protected void onItemClick(BaseListAdapter listAdapter, View view, int position, long id) {
        // Do nothing.
    } // end onItemClick()

    /**
     * Asks for confirmation and deletes the comment.
     *
     * @param id
     * @param seq
     */
    @Override
    public void onCommentListAdapterDeleteButtonClick(final String id, final String seq) {
        // Invalid
        if (id == null || id.length() <= 0 || seq == null || seq.length() <= 0) {
            // Without both an id and a seq, no confirmation is shown.
            return;
        }

        // Shows the alert dialog.
        SimpleAlertDialog.showDialog(this, R.string.alert, R.string.comment_confirm_delete, R.string.ok,
                        new DialogInterface.OnClickListener() {
                            // The requester is created lazily and shared with requestAddComment.
                            // Its completion callback clears the input and reloads the list.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses the dialog.
                                dialog.dismiss();

                                // The comment requester has not been created.
                                if (commentRequester == null) {
                                    // Creates the comment requester
                                    commentRequester = new CommentRequester(CommentListActivity.this,
                                            CommentListActivity.this);
                                } // end if

                                // Requests the delete comment.
                                commentRequester.requestDelete(id, seq);
                            }
                        }, R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
    } // end onCommentListAdapterDeleteButtonClick()

    /**
     * Called when the activity will be destoryed.
     */
    @Override
    protected void onDestroy() {
        // Call the super method.
        super.onDestroy();

        // Queued analytics hits are sent when the screen is destroyed.
        EasyTracker.getInstance().dispatch();
    } // end onDestroy()

    /**
     * Does the service of view click events.
     * @param v     The Viewy object.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Post to.
            case R.id.text_post_to:
                if (postToText != null) {
                    // Toggles whether the next submit is shared to the SNS account. The label only
                    // gets this listener when the login type is Facebook or Twitter.
                    postToText.setSelected(!postToText.isSelected());
                }
                break;

            // Submits
            case R.id.button_submit:
                submitComment();
                break;

            // Delete the comment.
            case R.id.button_delete_comment:
                if (commentEdit != null) {
                    // Clearing the text goes through onTextChanged, which hides this button and
                    // disables submit.
                    commentEdit.setText("");
                }
                break;
        } // end switch
    } // end onClick()

    /**
     * Does the service of pre requesting.
     */
    @Override
    public void onCommentRequesterPreRequest() {
        // do nothing.
    } // end onCommentRequesterPreRequest()

    /**
     * Does the service of request error.
     */
    @Override
    public void onCommentRequesterRequestError() {
        // do nothing.
    } // end onCommentRequesterRequestError()

    /**
     * Does the service of completing request.
     */
    @Override
    public void onCommentRequesterCompleteRequest() {
        if (commentEdit != null) {
            // Used after both add and delete: the input is cleared, then the list reloads so the
            // change appears.
            commentEdit.setText("");
        }

        super.onRequestData();
    } // end onCommentRequesterCompleteRequest()

    /**
     * Does the service before text changed.
     *
     * @param s         The CharSequence object.
     * @param start     The start value.
     * @param count     The count value.
     * @param after     The after value.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing.
    } // end beforeTextChanged()

    /**
     * Called when an contents changed.
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not initing yet.
        if (deleteButton == null) {
            // The text listener is attached in onInit before the buttons are looked up.
            return;
        }

        int length = s.length();

        // Text the existing
        if (length > 0) {

            // Updates the delete button
            deleteButton.setVisibility(View.VISIBLE);

            // Upadtes the submit button value.
            if (length >= 1000) {
                // Submit is enabled for 1 to 999 characters: 999 enables it, 1000 disables it. The
                // count includes spaces that submitComment later trims.
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }
        }

        // there is no text
        else {
            // Updates the view.
            submitButton.setEnabled(false);

            // Hides the delete button.
            deleteButton.setVisibility(View.GONE);
        }
    } // end onTextChanged()

    /**
     * Does the service of after text changed.
     * @param s     The Editable object.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // do nothing.
    } // end afterTextChanged()

    /**
     * Does the service of editor action.
     * @param v             The TextView object.
     * @param actionId      The action Id value.
     * @param event         The KeyEvent object.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.edit_comment:
                // Search, Done and a hardware Enter key all submit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter key reports key down and key up; only key down submits.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        submitComment();
                    }
                }
                break;
        } // end switch

        // true is returned for every action, so the editor's default action handling is skipped.
        return true;
    } // end onEditorAction()

    //////////////////////////////////////////////////////////////////////////
    //                                                                      //
    //                      Internal Methods                                //
    //                                                                      //
    //////////////////////////////////////////////////////////////////////////
    /**
     * Submits the input comment, posting it to Facebook or Twitter first when selected.
     */
    private void submitComment() {
        // Not created the comment id.
        if (commentId == null || commentId.length() == 0) {
            // Submitting does nothing until a list load has supplied the comment id.
            return;
        }

        // Not logged in
        if (SignInManager.isLoggedIn(CommentListActivity.this) == false) {
            // Starts the signin Activity
            NavigationUtil.gotoSignInActivity(CommentListActivity.this, -1);
        }
        // Logged in
        else {
            // Gets the comment input value.
            commentInput = (commentEdit != null ? commentEdit.getText().toString().trim() : null);

            // The same length limit that disables the submit button.
            if (commentEdit != null && commentEdit.length() >= 1000) {
                return;
            }

            // Invalid input value.
            if (commentInput == null || commentInput.length() == 0) {
                // Shows the toast.
                super.showToast(R.string.comment_input_comment);
            } else {
                // Checks whether posting to the SNS is selected.
                if (postToText.isSelected() == true) {
                    // Gets the login type.
                    String loginType = SignInManager.getLoginType();

                    // Facebook.
                    if ("facebook".equals(loginType)) {
                        // Checks the facebook is authorized.
                        if (CNFacebookManager.getInstance().isFacebookLogin(CommentListActivity.this)) {
                            postToFacebook();
                        } else {
                            // This only logs in. On success the callback shows a toast and the
                            // comment is not posted or added, so the user has to submit again.
                            loginFacebook();
                        } // end if
                    }

                    // Twitter
                    else if ("twitter".equals(loginType)) {
                        // Checks the twitter is authorized.
                        if (CNTwitterManager.getInstance().isTwitterLogin(CommentListActivity.this)) {
                            postToTwitter();
                        } else {
                            // As with Facebook, a Twitter login does not post or add the pending
                            // comment.
                            loginTwitter();
                        } // end if
                    }
                } // end if
                // Requests add the comment.
                else {
                    // Without SNS sharing, the comment goes straight to the server with the share
                    // flag false.
                    requestAddComment();
                } // end id
            } // end if
        } // end if
    } // end submitComment()

    /**
     * Requests adding the input comment.
     */
    private void requestAddComment() {
        // The comment requester has not been created.
        if (commentRequester == null) {
            // Creates the comment requester
            commentRequester = new CommentRequester(this, this);
        } // end if

        // Request addComment method.
        commentRequester.requestAdd(commentId, commentInput, (postToText != null && postToText.isSelected()));
    } // end requestAddComment()

    /**
     * Post to facebook.
     */
    private void postToFacebook() {
        // Is facebook login.
        if (CNFacebookManager.getInstance().isFacebookLogin(CommentListActivity.this)) {
            // Makes the pending action.
            pendingAction = statePosting;

            // Creates the loading dialog
            if (mLoadingDialog == null) {
                // One loading dialog is kept and reused by login and posting.
                mLoadingDialog = new LoadingDialog(CommentListActivity.this);
            }

            // pendingAction is statePosting, so a successful completion adds the comment on the
            // server with the share flag true.
            CNFacebookManager.getInstance().requestPostingMessage(CommentListActivity.this, mLoadingDialog,
                            CommentListActivity.this, commentInput, contentTitle, linkUrl, contentText, imageUrl);
        }
        // Facebook login
        else {
            // Reached when the Facebook session is no longer valid at this point.
            loginFacebook();
        } // end if
    } // end postToFacebook()

    /**
     * Login Facebook.
     */
    private void loginFacebook() {
        // Makes the pending action.
        pendingAction = stateLogin;

        // Creates the loading dialog
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }

        // Starts the facebook login.
        CNFacebookManager.getInstance().login(CommentListActivity.this, mLoadingDialog, CommentListActivity.this);
    } // end loginFacebook()

    /**
     * Does the service of pre request.
     */
    @Override
    public void onFacebookDataAsyncTaskPreRequest() {
        // Do nothing.
    } // end onFacebookDataAsyncTaskPreRequest()

    /**
     * Does the service of completing request.
     *
     * @param response      The response.
     */
    @Override
    public void onFacebookDataAsyncTaskRequestCompleted(String response) {
        // Posting process.
        if (pendingAction == statePosting) {
            // Shows the toast.
            showToast(R.string.facebook_send_success);

            // Request add comment.
            requestAddComment();
        } else if (pendingAction == stateLogin) {
            // Shows the toast.
            showToast(R.string.facebook_login_success);
        }

        // Initiates the pending action.
        pendingAction = stateIdle;
    } // end onFacebookDataAsyncTaskRequestCompleted()

    /**
     * Does the service of request cancel.
     */
    @Override
    public void onFacebookDataAsyncTaskCancelRequest() {
        // Do nothing.
    } // end onFacebookDataAsyncTaskCancelRequest()

    /**
     * Does the error handling.
     *
     * @param errorCode     The error code.
     */
    @Override
    public void onFacebookDataAsyncTaskRequestError(int errorCode) {
        // Shows the error dialog.
        ErrorAlertDialog.showDialog(CommentListActivity.this, errorCode);

        // Initiates the pending action.
        pendingAction = stateIdle;
    } // end onFacebookDataAsyncTaskRequestError()

    /**
     * Does the service of facebook data error.
     *
     * @param errorCode     The error code.
     * @param errorMessage  The error message.
     */
    @Override
    public void onFacebookDataAsyncTaskDataError(String errorCode, String errorMessage) {
        // Shows the alert dialog.
        SimpleAlertDialog.showDialog(CommentListActivity.this, R.string.alert, R.string.facebook_send_fail);

        // Initiates the pending action.
        pendingAction = stateIdle;
    } // end onFacebookDataAsyncTaskDataError()

    /**
     * The whether the facebook permission is removed.
     *
     * @param errorCode     The error code value.
     */
    @Override
    public void onFacebookPermissionRemovedError(String errorCode) {
        // do nothing.
    } // end onFacebookPermissionRemovedError()

    /**
     * Does the service of unauthorized error.
     */
    @Override
    public void onFacebookDataAsyncTaskUnauthorizedError(String errorCode, String errorMessage) {
        // Initiates the pending action.
        pendingAction = stateIdle;

        // Clean sharedinfo.
        CNFacebookManager.getInstance().cleanFacebookSharedInfo(CommentListActivity.this);

        // Shows the alert dialog.
        SimpleAlertDialog.showDialog(CommentListActivity.this, R.string.alert, R.string.facebook_token_error,
                        R.string.ok, new DialogInterface.OnClickListener() {
                            // The stored Facebook info was cleared above, so OK starts a fresh
                            // login; the comment itself is not posted again.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Logins facebook
                                loginFacebook();
                            }
                        }, R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
    } // end onFacebookDataAsyncTaskUnauthorizedError()

    /////////////////////////////////////////////////////////////////////////////////
    //                                                                             //
    //                          Twitter service                                    //
    //                                                                             //
    /////////////////////////////////////////////////////////////////////////////////
    /**
     * Post to twitter.
     */
    private void postToTwitter() {
        // Makes the pending action.
        pendingAction = statePosting;

        // Creates the loading dialog
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }

        // Gets twitter message.
        StringBuilder sBuilder = new StringBuilder();

        // Comments of up to 102 characters go out whole. Longer ones are cut to their first 99
        // characters plus "...", which is also 102; a 150-character comment becomes 99 characters
        // and "...". commentInput is already trimmed, so the extra trim changes nothing.
        if (commentInput.length() <= 102) {
            sBuilder.append(Util.encodeUrl(commentInput.trim(), ""));
        } else {
            String tweetText = commentInput.trim().substring(0, 99);
            sBuilder.append(Util.encodeUrl(tweetText + "...", ""));
        }

        // Link url
        if (linkUrl != null && linkUrl.length() > 0) {
            sBuilder.append(" ");
            // Each part goes through Util.encodeUrl on its own; the spaces between parts and the
            // hashtags are appended as they are.
            sBuilder.append(Util.encodeUrl(linkUrl, ""));
        } // end if

        sBuilder.append(" #KPOPStars #Mnet ");

        CNTwitterManager.getInstance().postingTwitter(this, sBuilder.toString(), mLoadingDialog, this);
    } // end postToTwitter()

    /**
     * Handles the twitter login callback.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Gets the data.
        Uri uri = intent.getData();

        // callback.
        if (uri != null && CNTwitterManager.CALLBACK_URL.getScheme().equals(uri.getScheme())) {
            // Only intents whose scheme matches the Twitter callback url are handled; any other
            // new intent is ignored.
            CNTwitterManager.getInstance().onTwitterLoginResultProcess(uri.toString(), this);
        } // end if
    } // end onNewIntent()

    /**
     * Login Twitter.
     */
    private void loginTwitter() {
        // Makes the pending action.
        pendingAction = stateLogin;

        // Starts the twitter login.
        CNTwitterManager.getInstance().onTwitterLogin(this, this);
    } // end loginTwitter()

    /**
     * Does the service of cnt twitter OAuth success.
     */
    @Override
    public void onCNTwitterOAuthSuccess() {
        // Makes the pending action.
        pendingAction = stateIdle;

        // Shows the success message.
        showToast(R.string.twitter_login_success);
    } // end onCNTwitterOAuthSuccess()

    /**
     * The OAuth is fail.
     */
    @Override
    public void onCNTwitterOauthFailed() {
        // Makes the pending action.
        pendingAction = stateIdle;

        // Shows the error message.
        SimpleAlertDialog.showDialog(CommentListActivity.this, R.string.alert, R.string.twitter_oauth_failed);
    } // end onCNTwitterOauthFailed()

    /**
     * Does the service of pre request.
     */
    @Override
    public void onTwitterDataAsyncTaskPreRequest() {
        // Do nothing.
    } // end onTwitterDataAsyncTaskPreRequest()

    /**
     * Does the service of completing request.
     * @param response      The json object.
     */
    @Override
    public void onTwitterDataAsyncTaskRequestCompleted(JSONObject response) {
        // Posting process.
        if (pendingAction == statePosting) {
            // Shows the toast.
            showToast(R.string.twitter_send_success);

            // Request add comment.
            requestAddComment();
        } // end if
        else if (pendingAction == stateLogin) {
            // Shows the success message.
            showToast(R.string.twitter_login_success);
        } // end if

        // Makes the pending action.
        pendingAction = stateIdle;
    } // end onTwitterDataAsyncTaskRequestCompleted()

    /**
     * Does the service of request cancel.
     */
    @Override
    public void onTwitterDataAsyncTaskCancelRequest() {
        // Do nothing.
    } // end onTwitterDataAsyncTaskCancelRequest()

    /**
     * Does the error handling.
     * @param errorCode
     *                  The error code
     */
    @Override
    public void onTwitterDataAsyncTaskRequestError(int errorCode) {
        // Makes the pending action.
        pendingAction = stateIdle;

        // Shows the error dialog.
        ErrorAlertDialog.showDialog(CommentListActivity.this, errorCode);
    } // end onTwitterDataAsyncTaskRequestError()

    /**
     * Does the service of data error.
     * @param errorCode
     *                  The error code
     * @param jsonObject
     *                  The json object
     */
    @Override
    public void onTwitterDataAsyncTaskDataError(int errorCode, String errorMessage, JSONObject jsonObject) {
        // post
        if (pendingAction == statePosting) {
            // The message depends on what was pending; with stateIdle no dialog is shown.
            SimpleAlertDialog.showDialog(CommentListActivity.this, R.string.alert, R.string.twitter_send_fail);
        } // end if

        // login
        else if (pendingAction == stateLogin) {
            SimpleAlertDialog.showDialog(CommentListActivity.this, R.string.alert, R.string.twitter_oauth_failed);
        } // end

        // Makes the pending action.
        pendingAction = stateIdle;
    } // end onTwitterDataAsyncTaskDataError()

    /**
     * Does the service of unauthorized error.
     * @param statusCode
     *                  The status code
     * @param errorMessage
     *                  The error message.
     */
    @Override
    public void onTwitterDataAsyncTaskUnauthorizedError(int statusCode, String errorMessage) {
        // Makes the pending action.
        pendingAction = stateIdle;

        // Removes the twitter info.
        CNTwitterManager.getInstance().onTwitterLogout(CommentListActivity.this);

        // The Twitter login was removed just above, so OK starts a new login; the comment is not
        // sent again.
        SimpleAlertDialog.showDialog(CommentListActivity.this, R.string.alert, R.string.twitter_token_error, R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses the dialog.
                                dialog.dismiss();

                                // Signs in Twitter.
                                loginTwitter();
                            }
                        }, R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses the dialog.
                                dialog.dismiss();
                            }
                        });
    } // end onTwitterDataAsyncTaskUnauthorizedError()

    @Override
    public void onPullRefreshRequest() {
        // Triggered by a pull gesture. In refresh mode getDataStartOffset returns 1, and the
        // adapter is cleared before the new page arrives.
        super.onRequestData(false);
    } // end onPullRefreshRequest()
} // end CommentListActivity
