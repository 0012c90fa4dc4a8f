/*
 * Shows the splash screen while two requests run in order through the base request flow: first app
 * info, then the first page of the home list. appInfoRequested switches both the URL that
 * onGetDataAsyncTaskRequestUrl returns and the branch that onDataRequestCompleted takes. The app
 * info result is parsed, its app list stored and its version compared with the installed one; when
 * an update is offered, a dialog decides the next step instead. Otherwise the second result's raw
 * JSON is passed to the home screen, which is opened no sooner than splashDuration after the
 * requests started. A request error stops the spinner and shows a dialog that finishes the
 * activity.
 */
package com.cj.android.global.mnet.star.main;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNAppInfoDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNJsonDataSet;
import com.cj.android.cronos.global.mnet.star.parser.CNAppInfoDataParser;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.utils.CNAppVersion;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedAppListManager;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.base.BaseReqActivity;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.noti.NotiConfigRequestManager;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.google.analytics.tracking.android.EasyTracker;

public class SplashActivity extends BaseReqActivity {

	/**
	 * Minimum time in milliseconds the splash stays visible, measured from startTime.
	 */
	private final long splashDuration = 1500;

	/**
	 * Both paddings are read from the layout in onInit, so portrait values can be restored after
	 * landscape has changed them.
	 */
	private int logoPaddingTop = 0;
	private int copyrightPaddingBottom = 0;

	private ImageView logoImage = null;
	private ImageView copyrightImage = null;

	/**
	 * Taken at the end of onInit, right after the first request starts.
	 */
	private long startTime = 0;

	private ImageView loadingImage = null;

	// flag for api info check
	private boolean appInfoRequested = false;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.splash; 
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		applyOrientationPadding(isLandscape);
	}

	private void applyOrientationPadding(boolean isLandscape) {

		if (logoImage != null && copyrightImage != null) {
			if (isLandscape) {
				logoImage.setPadding(0, 0, 0, 0);
				copyrightImage.setPadding(0, 0, 0, copyrightPaddingBottom/3);
			} else {
				logoImage.setPadding(0, logoPaddingTop, 0, 0);
				copyrightImage.setPadding(0, 0, 0, copyrightPaddingBottom);
			}
		}	
	}

	@Override
	protected void onInit() {
		
		// set up the context
		EasyTracker.getInstance().setContext(this); 
		
		// send the splash view
		EasyTracker.getTracker().sendView("splash");		
		
		NotiConfigRequestManager notiConfigManager = new NotiConfigRequestManager();
		// Registers the device for push messages through C2DM before the splash requests start.
		notiConfigManager.registerC2DM(this);

		logoImage = (ImageView) findViewById(R.id.image_logo);
		copyrightImage = (ImageView) findViewById(R.id.image_copyright);
		loadingImage = (ImageView) findViewById(R.id.image_loading);

		// Captured before applyOrientationPadding runs; otherwise starting in landscape would save
		// the zeroed values as the originals.
		logoPaddingTop = logoImage.getPaddingTop(); 
		copyrightPaddingBottom = copyrightImage.getPaddingBottom();

		Configuration config = getResources().getConfiguration();

		boolean isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
		applyOrientationPadding(isLandscape);

		startLoadingAnimation();

		// api info check
		super.onRequestData(false); 

		startTime = System.currentTimeMillis();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		
		// Sends any analytics hits still queued when the splash closes.
		EasyTracker.getInstance().dispatch();
	}
	
	private void startLoadingAnimation() {

		loadingImage.setVisibility(View.VISIBLE);

		Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
		loadingImage.startAnimation(anim);

	}

	private void stopLoadingAnimation() {

		loadingImage.clearAnimation();
		loadingImage.setVisibility(View.GONE);
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
	}

	/**
	 * Returns the URL for the next data request.
	 *
	 * @return      The URL of the data request
	 */	
	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		// first api call for API info and then call for main id list.
		return (!appInfoRequested) ? CNApiSetEx.getInstance().getAPIInfoUrl() : 
				
				// second api call for main id list for main page caching
				((SignInManager.isLoggedIn(this) && SharedPrefManager.getInstance().getFirstScene(this) == 1) ? 
						CNApiSetEx.getInstance().getMainTrackingStarListUrl(1, 20, 240) :
							CNApiSetEx.getInstance().getMainStarListUrl(1, 20, 240));
	
	}

	/**
	 * Reads the JSON data set from the result and parses it into app info. Any exception,
	 * including a failed cast, is logged and yields null, which checkForUpdate treats as "no
	 * update", so startup continues.
	 */
	private CNAppInfoDataSet parseAppInfo(CNResultSet resultSet) {
		CNAppInfoDataSet appInfo = null;

		try {
			CNJsonDataSet dataSet = (CNJsonDataSet) resultSet.getDataSet();
			if (dataSet != null) {
				CNAppInfoDataParser parser = new CNAppInfoDataParser();
				appInfo = (CNAppInfoDataSet) parser.parse(this, dataSet.getJSONObject());
			}
		} catch (Exception e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e(getClass().getSimpleName(), e);
			}
		}
		
		return appInfo;
	}

	/**
	 * Opens the home screen with the cached list JSON, which may be null, and finishes so the
	 * splash does not stay on the back stack.
	 */
	private void gotoMain(final String mainRawData) {

		stopLoadingAnimation();

		NavigationUtil.gotoMainActivity(this, mainRawData);
		overridePendingTransition(R.anim.fade, R.anim.hold);

		finish(); 		
	}

	/**
	 * Returns true only when app info exists and its version is higher than the installed one.
	 * True means a dialog now decides the next step. For a forced update, either button finishes
	 * the app, and OK first opens Google Play. For an optional update, OK opens Google Play and
	 * finishes, while Cancel goes to the home screen with no cached data, so the home screen
	 * requests its first page itself.
	 */
	private boolean checkForUpdate(final CNAppInfoDataSet appInfo) {

		boolean isUpdatable = false;

		if (appInfo != null) {
			// check app version
			isUpdatable = Util.isHigherVersion(CNAppVersion.getAppVersion(this), appInfo.mVersion);

			if (isUpdatable) {
				// update for new version

				if (appInfo.mIsForceUpdate) {
					final String message = getString(R.string.update_message_force, getString(R.string.app_name)); 

					SimpleAlertDialog.showDialog(this, R.string.alert, 
							message, R.string.ok, R.string.cancel, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {							
							if (which == R.string.ok) {
								NavigationUtil.gotoGooglePlay(SplashActivity.this);								 
							}							

							dialog.dismiss();
							finish();
						}
					});
				} else {

					SimpleAlertDialog.showDialog(this, R.string.alert, 
							R.string.update_message, R.string.ok, R.string.cancel, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {							

							dialog.dismiss();

							if (which == R.string.ok) {
								NavigationUtil.gotoGooglePlay(SplashActivity.this);
								finish();
							} else {

								gotoMain(null);
							}
						}
					});
				}
			}
		}

		return isUpdatable;
	}

	/**
	 * Process data request completed.
	 * 
	 * @param result   The result data set.
	 */	
	@Override
	protected void onDataRequestCompleted(final CNResultSet result) {

		// The first completed request is always the app info call.
		if (!appInfoRequested) {
			
			// Set first so the next request URL is the main list.
			appInfoRequested = true;

			// Parse App Info data
			final CNAppInfoDataSet dataSet = parseAppInfo(result);

			// set into Shared App List Manager
			if (dataSet != null) {
				SharedAppListManager.getInstance().set(dataSet.mAppList);
			}

			// check app update version
			if (checkForUpdate(dataSet)) {
				// The update dialog is showing, so the spinner stops and no second request is
				// made.
				stopLoadingAnimation();
			} else {
				// second api call for caching				
				super.onRequestData(false, true, 1); 
			}

		} else {
			
			// With a null result the home screen gets no raw data and loads its list itself.
			String rawData = null;
			if (result != null) {
				rawData = result.getRawData();
			}
			
			// move to main activity
			final long endTime = System.currentTimeMillis();
			final long duration = endTime - startTime;

			// Example: a response after 400 ms posts the move with a 1100 ms delay; one after 2000
			// ms moves at once.
			if (duration > splashDuration) {
				// already delayed longer than splash duration
				gotoMain(rawData);
			} else {
				// move to main after delay
				Handler handler = new Handler();
				
				// pass tmp into anonymous!
			
				final String tmp = rawData;
				final Runnable runnable = new Runnable() {
					@Override
					public void run() {

						gotoMain(tmp);
					}
				};

				handler.postDelayed(runnable, splashDuration - duration);				
			}
		}
	}

	/**
	 * Process data request error.
	 * 
	 * @param errorCode  The error code returned from the API.
	 */	
	@Override
	protected void onAsyncTaskRequestError(final String errorCode, final String message) {

		// The text-code error path and the type-code path below both stop the spinner and finish
		// on OK or cancel, so a failed request in either phase never reaches the home screen.
		stopLoadingAnimation();

		ErrorAlertDialog.showDialog(this, errorCode, message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
				finish();
			}
		}, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				finish();
			}
		});
	}	

	@Override
	protected void onAsyncTaskRequestError(final int errorType) {

		// Same handling as the text-code path, with the dialog built from an error type instead of
		// a server code and message.
		stopLoadingAnimation();

		ErrorAlertDialog.showDialog(this, errorType, 
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		}, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				finish();
			}
		});

	}
}
