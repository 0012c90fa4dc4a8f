/*
 * Artist news screen with two tabs, news and concerts, each a StarPageNewsListLayer for the same
 * artist stacked in one layout. onInit fills the title bar from intent extras, hands it to the top
 * tab strip, then builds both layers and shows the selected one. Every switch, click or refresh
 * hides the other layer, updates the button states, requests data for the visible layer and
 * reports a screen view. Sign-in changes re-query the tracking state for the title bar.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.tracking.TrackingRequester;
import com.cj.android.global.mnet.star.common.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class StarPageNewsListActivity extends BaseActivity implements View.OnClickListener, TrackingRequester.OnTrackingRequesterEventListener {
	/** 기본 뉴스 */
	private static final int DEFAULT_SELECTED_NEWS = 0;
	/** 기본 콘서트 */
	private static final int DEFAULT_SELECTED_CONCERT = 1;

	/** 아티스트 아이디 */
	private String artistId = null;
	/** 아티스트 영문 이름 */
	private String artistEngName = null;
	/** 타이틀 바 */
	private TitleBar titleBar = null;

	/** 뉴스 버튼 */
	private Button newsButton = null;
	/** 콘서트 버튼 */
	private Button concertButton = null;
	/** 뉴스 레이어 */
	private StarPageNewsListLayer newsLayer = null;
	/** 콘서트 레이어 */
	private StarPageNewsListLayer concertLayer = null;

	/** 선택된 아이템 */
	private int selectedIndex = 0;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_news_list;
	}

	@Override
	protected void onInit() {
		String artistName = null;
		// Defaults used when there is no intent; the title bar is still set up, with null names
		// and tracking off.
		boolean isTracking = false;
		EasyTracker.getInstance().setContext(this);

		Intent it = super.getIntent();
		if(it != null) {
			artistId = it.getStringExtra("id");
			artistName = it.getStringExtra("name");
			artistEngName = it.getStringExtra("english_name");
			isTracking = it.getBooleanExtra("is_tracking", false);
		}

		titleBar = (TitleBar)super.findViewById(R.id.title_bar);
		titleBar.setTitle(artistName);
		titleBar.showBackButton();
		titleBar.showTrackingButton(artistId, isTracking);
		titleBar.setArtistName(artistName);
		titleBar.setArtistEngName(artistEngName);

		StarPageGnb gnb = (StarPageGnb)super.findViewById(R.id.star_page_gnb);
		gnb.setTitleBar(titleBar);

		newsButton = (Button)super.findViewById(R.id.button_news);
		newsButton.setOnClickListener(this);
		newsButton.setSelected(true);
		Util.makeBoldText(newsButton);

		concertButton = (Button)super.findViewById(R.id.button_concert);
		concertButton.setOnClickListener(this);
		Util.makeBoldText(concertButton);

		// initLayers must run first, because showSelectedLayer dereferences both layers.
		// selectedIndex starts at 0, so the news tab is shown first.
		initLayers();
		showSelectedLayer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	private void initLayers() {
		LinearLayout mainLayout = (LinearLayout)this.findViewById(R.id.layout_list);

		newsLayer = new StarPageNewsListLayer(this);
		newsLayer.setArtistId(artistId);
		// This layer gets type 0 and the concert layer type 1; both get the same artist id.
		newsLayer.setType(0);

		concertLayer = new StarPageNewsListLayer(this);
		concertLayer.setArtistId(artistId);
		concertLayer.setType(1);

		mainLayout.addView(newsLayer);
		mainLayout.addView(concertLayer);
	}

	private void showSelectedLayer() {
		if(selectedIndex == DEFAULT_SELECTED_NEWS) {
			concertLayer.show(false);
			newsLayer.show(true);

			newsButton.setSelected(true);
			concertButton.setSelected(false);

			// onRequestData is called on every selection, not only the first.
			newsLayer.onRequestData();
		    EasyTracker.getTracker().sendView("stars/moreinfo/news");
		} else if(selectedIndex == DEFAULT_SELECTED_CONCERT) {
			newsLayer.show(false);
			concertLayer.show(true);

			newsButton.setSelected(false);
			concertButton.setSelected(true);

			concertLayer.onRequestData();
		    EasyTracker.getTracker().sendView("stars/moreinfo/concert");
		}
	}

	@Override
	protected void onRefresh() {
		// Refresh only re-runs the selection for the current tab and leaves the other layer
		// untouched.
		this.showSelectedLayer();
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button_news:
			// These literals match DEFAULT_SELECTED_NEWS and DEFAULT_SELECTED_CONCERT; any other
			// value would make showSelectedLayer do nothing.
			selectedIndex = 0;
			showSelectedLayer();
			break;
		case R.id.button_concert:
			selectedIndex = 1;
			showSelectedLayer();
			break;
		}
	}

	@Override
	protected void onSignInStatusChanged(boolean isSignedIn) {
		// Signing in starts a tracking request whose result arrives in
		// onTrackingRequesterCompleteRequest; signing out just deselects the button.
		if(isSignedIn) {
			TrackingRequester requester = new TrackingRequester(this, this);
			requester.setType(0);
			requester.request(artistId, 0);
		} else {
			if(titleBar != null) {
				titleBar.setSelectTracking(false);
			}
		}
	}

	@Override
	public void onTrackingRequesterPreRequest() {
		/* nop */
	}

	@Override
	public void onTrackingRequesterRequestError() {
		/* nop */
	}

	@Override
	public void onTrackingRequesterCompleteRequest(String artisId, boolean result) {
		if(titleBar != null) {
			titleBar.setSelectTracking(result);
		}
	}
}
