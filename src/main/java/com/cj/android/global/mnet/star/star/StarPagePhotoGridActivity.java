/*
 * Shows two photo grids for one artist, both StarPagePhotoGridLayer instances with types 0 and 1,
 * as the "mnet" and "flickr" tabs. tabIndex picks the visible layer. showSelectedTab hides the
 * other layer, marks the tab button, requests data for the shown layer and sends a screen view.
 * Because showSelectedTab dereferences both layers, setupLayers must run before it. The title bar
 * also shows a tracking button. Signing in re-queries the tracking state through
 * TrackingRequester, and its completion callback updates the title bar.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.tracking.TrackingRequester;
import com.google.analytics.tracking.android.EasyTracker;

public class StarPagePhotoGridActivity extends BaseActivity implements View.OnClickListener, TrackingRequester.OnTrackingRequesterEventListener{
	private String artistId = null;
	
	private TitleBar titleBar = null;
	private View mnetButton = null;
	private View flickrButton = null;
	private StarPagePhotoGridLayer mnetLayer = null;
	private StarPagePhotoGridLayer flickrLayer = null;
	
	/**
	 * 0 selects the first layer and 1 the second. Starts on the first.
	 */
	private int tabIndex = 0;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_photo_grid;
	}
	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		
		Intent intent = this.getIntent();
		String artistId = null;
		String artistName = null;
		boolean isTracking = false;
		String engName = null;
		if (intent != null) {
			artistId = intent.getStringExtra("id");
			artistName = intent.getStringExtra("name");
			engName = intent.getStringExtra("english_name");
			isTracking = intent.getBooleanExtra("is_tracking", false);
		}
		// Of the extras read above, only the id is kept in a field; the name and the tracking flag
		// are passed straight to the views.
		this.artistId = artistId;
		
		this.titleBar = (TitleBar)this.findViewById(R.id.title_bar);
		this.titleBar.setTitle(artistName);
		this.titleBar.showBackButton();
		this.titleBar.showTrackingButton(this.artistId, isTracking);
		
		this.titleBar.setArtistName(artistName);
		this.titleBar.setArtistEngName(engName);
		
		StarPageGnb starPageGnb = (StarPageGnb)this.findViewById(R.id.star_page_gnb);
		starPageGnb.setTitleBar(this.titleBar);
		
		this.mnetButton = this.findViewById(R.id.layout_button_mnet);
		this.mnetButton.setOnClickListener(this);
		this.mnetButton.setSelected(true);
		this.flickrButton = this.findViewById(R.id.layout_button_flickr);
		this.flickrButton.setOnClickListener(this);
		
		this.setupLayers(artistName);
		this.showSelectedTab();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}
	private void setupLayers(final String artistName) {
		LinearLayout mainLayout = (LinearLayout)this.findViewById(R.id.layout_grid);
		
		this.mnetLayer = new StarPagePhotoGridLayer(this);
		this.mnetLayer.setArtistId(this.artistId);
		this.mnetLayer.setArtistName(artistName);
		this.mnetLayer.setType(0);
		
		this.flickrLayer = new StarPagePhotoGridLayer(this);
		this.flickrLayer.setArtistId(this.artistId);
		this.flickrLayer.setArtistName(artistName);
		this.flickrLayer.setType(1);
		
		// Both layers stay in the layout, and switching tabs only changes their visibility.
		mainLayout.addView(this.mnetLayer);
		mainLayout.addView(this.flickrLayer);
	}
	private void showSelectedTab() {
		if(this.tabIndex == 0) {
			this.flickrLayer.show(false);
			this.mnetLayer.show(true);
			this.mnetButton.setSelected(true);
			this.flickrButton.setSelected(false);
			// Data is requested every time a tab is shown, including a repeat click on the same
			// tab and every onRefresh.
			this.mnetLayer.onRequestData();
			EasyTracker.getTracker().sendView("stars/moreinfo/photo");
		} else if(this.tabIndex == 1) {
			this.mnetLayer.show(false);
			this.flickrLayer.show(true);
			this.mnetButton.setSelected(false);
			this.flickrButton.setSelected(true);
			this.flickrLayer.onRequestData();	
			EasyTracker.getTracker().sendView("stars/moreinfo/flickr");
		}
	}
	@Override
	protected void onRefresh() {
		this.showSelectedTab();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.layout_button_mnet :
			this.tabIndex = 0;
			this.showSelectedTab();
			break;
		case R.id.layout_button_flickr :
			this.tabIndex = 1;
			this.showSelectedTab();
			break;
		}
	}
	@Override
	protected void onSignInStatusChanged(boolean isSignedIn) {
		if(isSignedIn) { // 로그인 상태가 변경되었으니 트래킹 아이디를 새로 요청한다.
			// The result arrives in onTrackingRequesterCompleteRequest, which sets the title bar's
			// tracking state.
			final TrackingRequester requester = new TrackingRequester(this, this);
			requester.setType(0);
			requester.request(this.artistId, 0);	
		} else {
			if (this.titleBar != null) {
				this.titleBar.setSelectTracking(false);
			}
		}
	}

	/**
	 * Nothing happens on pre-request or error, so after a failed request the title bar keeps its
	 * previous tracking state.
	 */
	@Override
	public void onTrackingRequesterPreRequest() {}
	@Override
	public void onTrackingRequesterRequestError() {}
	@Override
	public void onTrackingRequesterCompleteRequest(String id, boolean isTracking) {
		if (this.titleBar != null) {
			this.titleBar.setSelectTracking(isTracking);
		}
	}
}
