/*
 * Common base for the photo screens. It sets up locale, sign-in state, analytics counting, the
 * title bar and the sliding side menu, then runs a PhotoDataAsyncTask on request and handles its
 * callbacks. onCreate calls the subclass hooks in a fixed order: the content view first, then the
 * title bar, scroll layout and menu getters, then onRegisterHandler, and onInit last. The request,
 * cancel and callback methods share one loading dialog and the running task. The completion,
 * request-error and cancel callbacks clear that task and hide the dialog. onResume restarts the
 * activity when the language has changed, or otherwise reports sign-in changes to subclasses.
 */
package com.cj.android.global.mnet.star.photo.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.kpop.photo.asynctask.PhotoDataAsyncTask;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.GoogleAnalyticsManager;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SignOutDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class PhotoBaseActivity extends Activity implements DialogInterface.OnCancelListener,
		PhotoDataAsyncTask.BasePhotoDataAsyncTaskCallBack, TitleBar.OnMenuButtonListener,
		SignOutDialog.OnSignOutDialogEventListener, VerticalMainMenu.OnVerticalMenuListener,
		ScrollMenuLayout.OnSizeCallback
{

	protected LoadingDialog mLoadingDialog = null;
	protected PhotoDataAsyncTask mPhotoAsyncTask = null;

	protected CNImageDownloader mImageDownloader = null;
	private Toast toast = null;

	private boolean signedIn = false;
	private String userId = null;
	private String language = null;

	protected ScrollMenuLayout mScrollLayout = null;
	protected VerticalMainMenu mVerticalMenu = null;
	protected TitleBar mTitlebar = null;

	protected int mTotalCount=0;
	/**************************************************
	 *						Life cycle
	 **************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Set first, so the layout exists before getTitleBar, getScrollLayout and getMenuLayout
		// run.
		setContentView(onGetContentViewResource());

		SignInManager.init(this);
		GoogleAnalyticsManager.getInstance(this).incrementActivityCount();

		// This language is remembered so that onResume can detect a change made elsewhere while
		// this activity exists.
		language = SharedPrefManager.getInstance().getLanguage(this);
		Util.updateLocale(this, language);

		// Stores the baseline sign-in flag and user id that onResume compares against.
		updateSignInStatus();

		mTitlebar = getTitleBar();
		
		mScrollLayout = getScrollLayout();

		// The scroll layout and menu getters may return null; listeners are attached only to the
		// non-null ones.
		if (mScrollLayout != null)
		{
			mScrollLayout.setOnSizeCallback(this);
		}
		
		mVerticalMenu = getMenuLayout();
		
		if (mVerticalMenu != null)
		{
			mVerticalMenu.setOnVerticalMenuListener(this);
			mVerticalMenu.setOnSignOutDialogEventListener(this);
		}

		onRegisterHandler();
		onInit();
	}

	@Override
	public int onGetDataAsyncTaskRequestMethod()
	{
		// Fixed request method code returned to the task; subclasses override this to change it.
		return 2;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Reapplies the saved language after the system hands over a new configuration.
		Util.updateLocale(this, SharedPrefManager.getInstance().getLanguage(this));
	}

	protected void updateSignInStatus()
	{
		signedIn = SignInManager.isLoggedIn(this);
		userId = SignInManager.getUserId();
	}

	protected void onResume()
	{
		super.onResume();
		
        String lang = SharedPrefManager.getInstance().getLanguage(this);
        
		// A null saved language never triggers a restart. A change restarts the activity and skips
		// the sign-in check, because the new instance reads both again in onCreate.
		if(lang != null && !lang.equals(language)) {
			restartActivity();
		}else{
			boolean isSignedIn = SignInManager.isLoggedIn(this);
			String signedId = SignInManager.getUserId();
			// A change in the signed-in flag, or in the user id as judged by Util.isDiffer, first
			// updates the stored values so the hook sees the current state.
			if (signedIn != isSignedIn || Util.isDiffer(userId, signedId)) {
				signedIn = isSignedIn;
				userId = signedId;
				onSignInStatusChanged(signedIn);
			}
		}
	}
	
	/**
	 * Relaunches with the same intent and no animation, then finishes this instance, so onCreate
	 * runs again under the new language.
	 */
	protected void restartActivity() {
		Intent intent = getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * Empty hook for subclasses; it is called from onResume and after a sign-out from the dialog.
	 */
	protected void onSignInStatusChanged(boolean isSignedIn)
	{}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Cancels the running task and dismisses the dialog when the activity goes away.
		cancelRequestData();

		GoogleAnalyticsManager.getInstance(this).dispatch();
		// Pairs with the increment in onCreate.
		GoogleAnalyticsManager.getInstance(this).decrementActivityCount();
	}

	protected void onRequestData()
	{
		onRequestData(true);
	}
	
	protected void onRequestData(boolean showLoadingDialog)
	{
		// Does nothing while the activity is finishing. With the dialog flag, one LoadingDialog is
		// reused and handed to the task, and cancelling that dialog routes to onCancel. The field
		// tracks only the latest task created.
		if (!isFinishing())
		{	
			if(showLoadingDialog)
			{
				if (mLoadingDialog == null) 
				{
					mLoadingDialog = new LoadingDialog(this);
					mLoadingDialog.setOnCancelListener(this);
				}
				
				mPhotoAsyncTask = new PhotoDataAsyncTask(this, this, mLoadingDialog);
			}
			else
			{
				mPhotoAsyncTask = new PhotoDataAsyncTask(this, this);
			}
			
			// An AsyncTask runs only once, which is why a fresh task is built for every request.
			mPhotoAsyncTask.execute();
		}
	}
	
	protected void showLoadingDialog()
	{
		if (!isFinishing())
		{
			if (mLoadingDialog == null) 
			{
				mLoadingDialog = new LoadingDialog(this);
				mLoadingDialog.setOnCancelListener(this);
			}
			
			if(!mLoadingDialog.isShowing())
			{
				mLoadingDialog.show();
			}
		}
	}
	
	protected void hideLoadingDialog()
	{
		// The field is nulled after dismissing, so the next show or request builds a new dialog.
		if (mLoadingDialog != null) mLoadingDialog.dismiss();
		mLoadingDialog = null;
	}
	
	protected void showToast(int resId)
	{
		// One Toast is reused, so a repeated message replaces the shown text.
		if (toast == null){
			toast = Toast.makeText(this, resId,
					Toast.LENGTH_SHORT);
		}else{
			toast.setText(resId);
		}
		
		toast.show();

	}
	
	protected void cancelRequestData()
	{
		hideLoadingDialog();
		
		// cancel(true) may interrupt the running work. The field is cleared either way, so a later
		// request starts fresh.
		if (mPhotoAsyncTask != null && !mPhotoAsyncTask.isCancelled()) mPhotoAsyncTask.cancel(true);
		mPhotoAsyncTask = null;
	}
	
	/**************************************************
	 *						Callback
	 **************************************************/

	@Override
	public void onCancel(DialogInterface dialog)
	{
		// Cancelling the loading dialog also stops the request.
		cancelRequestData();
	}

	@Override
	public void onDataAsyncTaskDataError(String resultCode, String errorMessage)
	{
	}

	@Override
	public void onDataAsyncTaskRequestError(int errorNumber)
	{
		mPhotoAsyncTask = null;
		hideLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskCancelRequest()
	{
		mPhotoAsyncTask = null;
		hideLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject)
	{
		// Subclasses that override this should call super, so the dialog closes and the task
		// reference is released.
		hideLoadingDialog();
		mPhotoAsyncTask = null;
	}
	
	@Override
	public void menuClick()
	{
		onScrollChange();
	}

	@Override
	public int getScrollWidth()
	{
		// The sliding layout scrolls by the menu's width, so this needs getMenuLayout to have
		// returned a menu.
		int width = mVerticalMenu.getWidth();

		return width;
	}

	@Override
	public void onMenuSelect()
	{
		onScrollChange();
	}

	protected void onScrollChange()
	{
		// state 2: the side menu is about to open
		if (mScrollLayout.getCurrentState() == 2)
		{
			mVerticalMenu.setSignIn();
			mVerticalMenu.setLoginBtnClickable(true);
		}
		else
		{
			// In any state other than 2, the login button is made unclickable.
			mVerticalMenu.setLoginBtnClickable(false);
		}
		// The state is read before scroll(), so it reflects the position before this toggle.
		mScrollLayout.scroll();
	}

	@Override
	public void onDataAsyncTaskPreRequest()
	{}

	@Override
	public String onGetDataAsyncTaskRequestParameters()
	{
		// Returns null by default; subclasses override this and the header method to supply
		// request data.
		return null;
	}
	
	@Override
	public HashMap<String, String> onGetDataAsyncTaskHeaderValues()
	{
		return null;
	}

	@Override
	public void onSignOutDialogSignOut()
	{
		// Refreshes the stored state from SignInManager, so onResume will not report the same
		// change again.
		updateSignInStatus();
		onSignInStatusChanged(signedIn);
	}

	@Override
	public void onSignOutDialogSignOutCancel()
	{}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		return true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if (menu != null)
		{
			MenuInflater menuInflater = getMenuInflater();
			menuInflater.inflate(R.menu.menu_default, menu);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item != null)
		{
			switch (item.getItemId())
			{
				case R.id.menu_setting:
				{
					NavigationUtil.gotoSettingActivity(this);
				}
				break;
			
				case R.id.menu_refresh:
				{
					// The refresh itself is left to the subclass.
					onRefresh();
				}
				break;
	
				default:
					break;
			}
		}

		return true;
	}
	
	/**************************************************
	 *						Abstract
	 **************************************************/
	abstract protected int onGetContentViewResource();
	
	/**
	 * Called near the end of onCreate, after views and listeners are set and before onInit.
	 */
	abstract protected void onRegisterHandler();
	
	/**
	 * Last step of onCreate; locale and sign-in state are already set.
	 */
	abstract protected void onInit();
	
	abstract protected ScrollMenuLayout getScrollLayout();
	
	abstract protected VerticalMainMenu getMenuLayout();
	
	abstract protected TitleBar getTitleBar();
	
	abstract protected void onRefresh();
}
