/*
 * Shows a paged list of one artist's albums, with the artist id, names and tracking state taken
 * from the launching intent. The title bar gets a tracking button whose state is set from the
 * intent at first. After a sign-in it is refreshed through a TrackingRequester, whose completion
 * callback updates the button. Tapping an album opens the album content screen through
 * NavigationUtil.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNAlbumDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BasePagingListActivity;
import com.cj.android.global.mnet.star.common.tracking.TrackingRequester;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.star.adapter.StarPageAlbumListAdapter;
import com.google.analytics.tracking.android.EasyTracker;

public class StarPageAlbumListActivity extends BasePagingListActivity implements TrackingRequester.OnTrackingRequesterEventListener {
	private TitleBar titleBar = null;
	/**
	 * Taken from the "id" extra and used both for album paging and for the tracking requests.
	 */
	private String artistId = null;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_album_list;
	}

	@Override
	protected String onGetNoDataText() {
		return getString(R.string.star_no_data_album);
	}

	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("stars/moreinfo/album");
		
		String artistName = null, artistEngName = null;
		boolean isTracking = false;

		Intent intent = getIntent();
		if (intent != null) {
			artistId = intent.getStringExtra("id");
			artistName = intent.getStringExtra("name");
			artistEngName = intent.getStringExtra("english_name");
			// Defaults to false when the extra is absent.
			isTracking = intent.getBooleanExtra("is_tracking", false);
		}

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(artistName);
		titleBar.showBackButton();
		// The initial state comes from the intent and holds until a sign-in triggers a fresh
		// tracking request.
		titleBar.showTrackingButton(artistId, isTracking);
		titleBar.setArtistName(artistName);
		titleBar.setArtistEngName(artistEngName);

		StarPageGnb starPageGnb = (StarPageGnb) findViewById(R.id.star_page_gnb);
		// The star page navigation bar is given this title bar.
		starPageGnb.setTitleBar(titleBar);

		TextView textSection = (TextView) findViewById(R.id.text_section);
		Util.makeBoldText(textSection);

		super.onRequestData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
	}

	@Override
	protected BaseListAdapter getListAdapterInstance() {
		return new StarPageAlbumListAdapter(this);
	}

	@Override
	protected String onGetDataRequestUrl(int startOffset) {
		// Unlike the all-artist list, the offset from the paging base class is passed through, so
		// each page builds a different URL.
		return CNApiSetEx.getInstance().getArtistAlbumListUrl(artistId, startOffset, 20, 104);
	}

	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) {
	}

	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) {
	}

	@Override
	protected void onItemClick(BaseListAdapter listAdapter, View view, int position, long id) {
		CNAlbumDataSet dataSet = (CNAlbumDataSet) listAdapter.getItem(position);
		if (dataSet != null) {
			// Opens the album with its id and title; a null item is ignored.
			NavigationUtil.gotoAlbumContentActivity(this, dataSet.mId, dataSet.mTitle);
		}
	}

	@Override
	protected void onSignInStatusChanged(boolean isSignedIn) {
		// Signing in re-queries the tracking state for this artist, and the answer arrives in
		// onTrackingRequesterCompleteRequest; signing out only deselects the button, with no
		// request.
		if (isSignedIn) {
			TrackingRequester requester = new TrackingRequester(this, this);
			requester.setType(0);
			requester.request(artistId, 0);
		} else if (titleBar != null) {
			titleBar.setSelectTracking(false);
		}
	}

	@Override
	public void onTrackingRequesterPreRequest() {
	}

	@Override
	public void onTrackingRequesterRequestError() {
	}

	@Override
	public void onTrackingRequesterCompleteRequest(String id, boolean isTracking) {
		if (titleBar != null) {
			// Applies the state returned by the server to the title bar's tracking button.
			titleBar.setSelectTracking(isTracking);
		}
	}

}
