/*
 * Shows the home grid of artists and picks one of two server lists from a scene type: 1 gives the
 * tracking star list, any other value the general star list. onInit opens the local database,
 * clears expired records and, when the launching intent carries "raw_data", parses it and feeds it
 * to the base class as a finished request, so the first page appears without a new call. onResume
 * and onSignInStatusChanged recompute the scene type and request data again when it changed or
 * when the tracking manager asks for a refresh. The base class handles paging and the grid; this
 * class supplies URLs, offsets and post-processing that marks artists with new streams.
 */
package com.cj.android.global.mnet.star.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.parser.CNDataParser;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.GoogleAnalyticsManager;
import com.cj.android.global.mnet.star.common.SharedAppListManager;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.noti.SharedNotiConfigDataManager;
import com.cj.android.global.mnet.star.common.scrollmenu.base.BasePagingGridScrollMenuActivity;
import com.cj.android.global.mnet.star.common.tracking.SharedTrackingManager;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.db.DBHelper;
import com.cj.android.global.mnet.star.main.adapter.MainPhotoGridAdapter;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BasePagingGridScrollMenuActivity implements TitleBar.OnMenuButtonListener, VerticalMainMenu.OnVerticalMenuListener, ScrollMenuLayout.OnSizeCallback {		
	
	/**
	 * Stays -1 until handleRawData or updateMainType sets it, so on a launch without usable raw
	 * data the first onResume sees a change (for example to 0 when signed out) and requests the
	 * first page.
	 */
	private int sceneType = -1;
	/**
	 * Opened in onInit and closed in onDestroy; it reads and writes the per-artist stream stamps
	 * behind the "new" flags and the expiry cleanup.
	 */
	private DBHelper dbHelper = null;

	/**
	 * Set when onSignInStatusChanged has already requested data, so the onResume that follows
	 * skips its own check instead of requesting a second time; onResume always clears it.
	 */
	private boolean signInStatusChanged = false;

	
	@Override
	protected int onGetContentViewResource() {
		return R.layout.main;
	};
	
	@Override
	protected ScrollMenuLayout getScrollLayout() {
		return (ScrollMenuLayout) findViewById(R.id.layout_scroll);
	}

	@Override
	protected VerticalMainMenu getMenuLayout() {
		return (VerticalMainMenu) findViewById(R.id.layout_vertical_menu);
	}
	
	@Override
	protected TitleBar getTitleBar() {
		return (TitleBar) findViewById(R.id.title_bar);
	}

	@Override
	protected void onInit() {
		super.onInit();
		
		GoogleAnalyticsManager.getInstance(this).trackPageView("home");
		
		dbHelper = new DBHelper();
		// The database must be open before the expired-record cleanup and before any list update
		// reaches buildStreamNewFlags.
		dbHelper.open(this);
				
		dbHelper.deleteExpiredStreamStamps();
		dbHelper.deleteExpiredNotiHistory();
		
		Intent intent = getIntent();
		if (intent != null) {
			final String rawData = intent.getStringExtra("raw_data");
			if (rawData != null && rawData.length() > 0) {

				handleRawData(rawData);

				// Removing the extra consumes the cached data, so a later read of the same intent
				// does not replay it.
				intent.removeExtra("raw_data");
			}
		}

		mTitlebar.setIsMain(true);
		mTitlebar.setTitleImage(R.drawable.title_logo);
		mTitlebar.showSearchButton();
	}
	
	
	/**
	 * Parses the JSON text and, on a successful result, hands it to the base class as if a request
	 * had completed. Malformed JSON is only logged and leaves sceneType at -1, so onResume then
	 * requests the page normally.
	 */
	private void handleRawData(final String rawData) {
		CNDataParser dataParser = new CNDataParser();
		JSONObject json;
		try {
			json = new JSONObject(rawData);
			CNResultSet resultSet = dataParser.parse(this, json);
			if (resultSet != null && resultSet.isSuccess()) {
				// The scene type is set before the base class sees the result, so the adapter and
				// later paging URLs match the list this data belongs to.
				sceneType = toggleScrollMenu();
				super.onDataRequestCompleted(resultSet);
			}
		} catch (JSONException e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e(getClass().getSimpleName(), e);
			}
		}				
	}	
	
	/**
	 * Returns the stored first scene for a logged-in user and 0 otherwise; nothing is toggled or
	 * stored here.
	 */
	private int toggleScrollMenu() {
		return (SignInManager.isLoggedIn(this) ? 
				SharedPrefManager.getInstance().getFirstScene(this) : 0);
	}

	/**
	 * Recomputes the scene type and returns true only when it differs from the current one. For
	 * example, a signed-out user at 0 who signs in with a stored scene of 1 gets true, and the
	 * adapter switches to type 1.
	 */
	private boolean updateMainType() {
		final int newSceneType = toggleScrollMenu();
		boolean updated = false;

		if (sceneType != newSceneType) {
			sceneType = newSceneType;

			// The adapter may not exist yet; when it is created later, getGridAdapterInstance
			// passes the current sceneType.
			if (mGridAdapter != null) {
				((MainPhotoGridAdapter) mGridAdapter).setType(sceneType);
			}

			updated = true;
		}

		return updated;
	}

	@Override
	protected void onSignInStatusChanged(boolean isSignedIn) {
		
		signInStatusChanged = true;
		updateMainType();
		// Data is requested even when the scene type did not change, because signing in or out can
		// still change the list.
		super.onRequestData();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (!signInStatusChanged) {
			
			if (updateMainType()) {
				super.onRequestData();
			} else {
				
				// check if Tracking Artist List should be refreshed
				if (SharedTrackingManager.getInstance().isMainRefresh()) {
					super.onRequestData();
				}
			}
		}
		signInStatusChanged = false;
		
		// Cleared after isMainRefresh has been read, so one refresh request triggers at most one
		// reload.
		SharedTrackingManager.getInstance().clear();
	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (dbHelper != null) {
			dbHelper.close();
		}
	}
	
	@Override
	protected GridView getGridView() {
		return (GridView) findViewById(R.id.grid_main);
	}	

	@Override 
	protected BaseListAdapter getGridAdapterInstance() {
		return new MainPhotoGridAdapter(this, sceneType);
	}
	
	@Override
	public void onDataAsyncTaskPreRequest() {
	}

	/**
	 * In the tracking scene, offsets past the first page step back by one, alongside the extra
	 * count that onPostListDataUpdate adds to mTotalDataCount. For example, a base offset of 21
	 * becomes 20, while 1 stays 1.
	 */
	@Override
	protected int getDataStartOffset() {
		int startPos = super.getDataStartOffset();
		if ((sceneType == 1) && (startPos > 1)){
			startPos--;
		}
		return startPos;
	}
	
	@Override
	protected String onGetDataRequestUrl(int startOffset) {
		return (sceneType == 1) ? CNApiSetEx.getInstance().getMainTrackingStarListUrl(startOffset, 20, 240)
								: CNApiSetEx.getInstance().getMainStarListUrl(startOffset, 20, 240);
	}
	
	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) {
	}	
	
	/**
	 * Marks new streams first, then, in the tracking scene only, adds the result set itself when
	 * the adapter is still empty and counts one extra item in mTotalDataCount on every update.
	 */
	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) {
		buildStreamNewFlags(resultSet);
		
		if ((sceneType == 1) && (mGridAdapter != null)) {
			if (mGridAdapter.getCount() == 0) {
				mGridAdapter.addData(resultSet);
				mGridAdapter.notifyDataSetChanged();
				
			}
			mTotalDataCount++;	
		} 
	}
	
	/**
	 * Skips a null result or an empty list; otherwise the database helper sets the new-stream
	 * flags on the listed artists.
	 */
	private void buildStreamNewFlags(CNResultSet resultSet) {
		
		if (resultSet != null) {
			ArrayList<CNBaseDataSet> dataList = resultSet.getDataSetList();
			if ((dataList != null) && (dataList.size() > 0)) {
				
				dbHelper.buildArtistStreamNewFlag(dataList);
				
			}
		}
	}
	/**
	 * In the tracking scene the last grid cell is the add-tracking entry, not an artist. For
	 * example, with 5 cells, position 4 is that entry.
	 */
	private boolean isAddTrackingItem(int position) {
		
		return ((sceneType == 1) && (mGridAdapter.getCount() - 1 == position));		 		
	}
	
	/**
	 * The add-tracking cell opens the full artist list. Any other cell opens that artist's page
	 * and clears the artist's new flag both in memory and in the database.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (mGridAdapter != null) {
			if (isAddTrackingItem(position)) {
				NavigationUtil.gotoStarAllArtistListActivity(this);
				
				GoogleAnalyticsManager.getInstance(MainActivity.this).trackEvent("home", "addtracking");
				
			} else {
				final CNArtistDataSet artistItem = (CNArtistDataSet) mGridAdapter.getItem(position);			
				if (artistItem != null) {
					NavigationUtil.gotoStarPageMainActivity(this, artistItem.mId, artistItem.mName);
					
					// set stream new flag
					if (artistItem.mIsNew) {
						artistItem.mIsNew = false; 
						
						mGridAdapter.notifyDataSetChanged();
						
						// A stamp is written only when the artist has a last stream time, since
						// its UTC value is the stamp.
						if (dbHelper != null && artistItem.mLastStreamDateTime != null) {
							dbHelper.updateArtistStreamStamp(artistItem.mId, artistItem.mName, artistItem.mLastStreamDateTime.mUTCTime);								
						}
					}
				}								
			}
		}		
	}
	
	/**
	 * Drops the shared singletons (sign-in, tracking, preferences, app list, notification config)
	 * before the app exits.
	 */
	private void purgeSharedInstances() {
		SignInManager.destroy();
		SharedTrackingManager.purgeInstance();
		SharedPrefManager.purgeInstance();
		SharedAppListManager.purgeInstance();
		SharedNotiConfigDataManager.purgeInstance();
	}
	
	@Override
    public void onBackPressed() {
		
		
		// Exit needs confirmation: OK purges the shared state and finishes, Cancel only closes the
		// dialog.
		SimpleAlertDialog.showDialog(this, R.string.alert, 
				getString(R.string.main_confirm_exit_app, getString(R.string.app_name)), R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {						
						dialog.dismiss();
																		
						purgeSharedInstances();
						finish();
					}
				}, R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();						
					}
				});
    }
}
