/*
 * Hosts two SNS list layers for one artist, one Twitter and one Facebook, and switches between
 * them with two tab buttons. onInit reads the artist ID, the starting tab, the names and a
 * tracking flag from the intent, sets up the title bar and then creates both layers before the
 * first selection refresh, which needs them. snsType is the shared state: tab clicks and onRefresh
 * both go through refreshSnsSelection, which selects one tab, shows its layer, hides the other,
 * requests its data and sends an analytics screen view. Sign-in changes update the title bar's
 * tracking state, on sign-in through TrackingRequester callbacks.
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

public class StarPageSnsListActivity extends BaseActivity implements
		View.OnClickListener,
		TrackingRequester.OnTrackingRequesterEventListener {
	/** 스타 ID */
	private String artistId = null;

	/** 타이틀 바 */
	private TitleBar titleBar = null;
	/** 트위터 버튼 */
	private View twitterButton = null;
	/** 페이스북 버튼 */
	private View facebookButton = null;
	/** SNS 타입(0:twitter, 1:facebook) */
	private int snsType = 0;
	
	/** 트위터 리스트 레이어 */
	private StarPageSnsListLayer twitterLayer = null;
	/** 페이스북 리스트 레이어 */
	private StarPageSnsListLayer facebookLayer = null;
	
	
	/**
	 * Content View ID 반환
	 */
	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_sns_list;
	}

	/**
	 * 화면 초기화 수행
	 */
	@Override
	protected void onInit() {
		// The tracker context has to be set before refreshSnsSelection calls
		// getTracker().sendView.
		EasyTracker.getInstance().setContext(this);
		
		String name = null;
		String engName = null;
		boolean isTracking = false;
		
		Intent intent = getIntent();
		if (intent != null) {
			this.artistId = intent.getStringExtra("id");
			// A missing type falls back to 0, which is TYPE_TWITTER.
			this.snsType = intent.getIntExtra("type", 0);
			name = intent.getStringExtra("name");
			engName = intent.getStringExtra("english_name");
			isTracking = intent.getBooleanExtra("is_tracking", false);
		}
		
		this.titleBar = (TitleBar)this.findViewById(R.id.title_bar);
		
		// The artist name wins when present; without it the title falls back to the network name,
		// and any other type leaves the title unset.
		if (name != null) {
			this.titleBar.setTitle(name);
			this.titleBar.setArtistName(name);
		} else {
			if (this.snsType == StarPageSnsListLayer.TYPE_TWITTER) {
				this.titleBar.setTitle(R.string.twitter);
			} else if (this.snsType == StarPageSnsListLayer.TYPE_FACEBOOK) {
				this.titleBar.setTitle(R.string.facebook);
			}
		}
		
		this.titleBar.showBackButton();
		this.titleBar.showTrackingButton(this.artistId, isTracking);
		this.titleBar.setArtistEngName(engName);
		
		StarPageGnb starPageGnb = (StarPageGnb)this.findViewById(R.id.star_page_gnb);
		starPageGnb.setTitleBar(this.titleBar);
		
		this.twitterButton = this.findViewById(R.id.layout_button_twitter);
		this.twitterButton.setOnClickListener(this);
		// This preselection is overwritten right after by refreshSnsSelection, which sets both
		// buttons from snsType.
		this.twitterButton.setSelected(true);
		
		this.facebookButton = this.findViewById(R.id.layout_button_facebook);
		this.facebookButton.setOnClickListener(this);
		
		// Order matters: refreshSnsSelection calls show and onRequestData on the layers, so they
		// must exist first.
		this.createSnsLayers();
		this.refreshSnsSelection();
	}
	
	/**
	 * Activity 파괴 이벤트 발생 시 호출된다.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	/**
	 * SNS Layer 객체를 생성한다.
	 */
	private void createSnsLayers() {
		LinearLayout mainLayout = (LinearLayout)this.findViewById(R.id.layout_list);
		
		// Both layers stay in the layout and only their visibility changes, so switching tabs
		// never rebuilds a layer.
		this.twitterLayer = new StarPageSnsListLayer(this);
		this.twitterLayer.setArtistId(this.artistId);
		this.twitterLayer.setType(StarPageSnsListLayer.TYPE_TWITTER);
		
		this.facebookLayer = new StarPageSnsListLayer(this);
		this.facebookLayer.setArtistId(this.artistId);
		this.facebookLayer.setType(StarPageSnsListLayer.TYPE_FACEBOOK);
		
		mainLayout.addView(this.twitterLayer);
		mainLayout.addView(this.facebookLayer);
	}
	
	/**
	 * SNS 선택 정보를 갱신한다.
	 */
	private void refreshSnsSelection() {
		// A snsType other than the two constants changes nothing here: no layer is shown and no
		// data is requested.
		if (this.snsType == StarPageSnsListLayer.TYPE_TWITTER) {
			this.twitterButton.setSelected(true);
			this.facebookButton.setSelected(false);
			this.twitterLayer.show(true);
			this.facebookLayer.show(false);
			// Every switch, including a click on the tab already selected, issues a new request
			// for the visible layer.
			this.twitterLayer.onRequestData();
			
			EasyTracker.getTracker().sendView("stars/moreinfo/snstwitter");
		} else if (this.snsType == StarPageSnsListLayer.TYPE_FACEBOOK) {
			this.twitterButton.setSelected(false);
			this.facebookButton.setSelected(true);
			this.twitterLayer.show(false);
			this.facebookLayer.show(true);
			this.facebookLayer.onRequestData();
			
			EasyTracker.getTracker().sendView("stars/moreinfo/snsfacebook");
		}
	}

	/**
	 * 화면 갱신 요청 수행 시 호출된다.
	 */
	@Override
	protected void onRefresh() {
		this.refreshSnsSelection();
	}
	
	/**
	 * 클릭 리스너 처리
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_button_twitter:
			this.snsType = StarPageSnsListLayer.TYPE_TWITTER;
			this.refreshSnsSelection();
			break;
		case R.id.layout_button_facebook:
			this.snsType = StarPageSnsListLayer.TYPE_FACEBOOK;
			this.refreshSnsSelection();
			break;
		}
	}
	
	/**
	 * 로그인 상태가 변경될 경우 호출된다.
	 */
	@Override
	protected void onSignInStatusChanged(boolean isSignedIn) {
		if (isSignedIn) {
			// On sign-in the artist's tracking state is queried again; the answer arrives in
			// onTrackingRequesterCompleteRequest, which updates the title bar.
			TrackingRequester requester = new TrackingRequester(this, this);
			requester.setType(0);
			requester.request(this.artistId, 0);
		} else {
			// On sign-out the tracking mark is cleared locally without a request; the null check
			// covers a call before onInit has set up the title bar.
			if (this.titleBar != null) {
				this.titleBar.setSelectTracking(false);
			}
		}
	}
	
	/**
	 * Tracking Requester 요청 전 호출된다.
	 */
	@Override
	public void onTrackingRequesterPreRequest() {
	}
	
	/**
	 * Tracking Requester 요청에 의해 데이터를 성공적으로 조회한 경우 호출된다.
	 */
	@Override
	public void onTrackingRequesterCompleteRequest(String id, boolean isTracking) {
		if (this.titleBar != null) {
			this.titleBar.setSelectTracking(isTracking);
		}
	}
	
	/**
	 * Tracking Requester 수행 중 Error 발생 시 호출된다.
	 */
	@Override
	public void onTrackingRequesterRequestError() {
	}
}
