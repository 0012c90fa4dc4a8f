/*
 * Tab strip at the top of each artist screen. It inflates six tab buttons, makes their text bold,
 * and marks as selected the tab whose activity hosts it. On a click it opens the matching artist
 * screen and finishes the current one. Navigation needs the artist id, names and tracking flag,
 * which it reads from a TitleBar the host must pass in through setTitleBar; until then clicks do
 * nothing. The host context must be an Activity, since each handled click casts it to finish it.
 */
package com.cj.android.global.mnet.star.star;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;

/**
 * 아티스트 페이지 상단 GNB<br>
 * 
 */
public class StarPageGnb extends LinearLayout implements View.OnClickListener {
	/** 타이틀 바 */
	private TitleBar titleBar = null;

	/**
	 * 아티스트 페이지 상단 GNB 생성자
	 * @param context 컨텍스트
	 */
	public StarPageGnb(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 아티스트 페이지 상단 GNB 생성자
	 * @param context 컨텍스트
	 * @param attrs XML내에 attribute
	 */
	public StarPageGnb(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 아티스트 페이지 상단 GNB 초기화
	 * @param context
	 */
	protected void init(Context context) {
		// Attaching the layout to this view lets the findViewById calls below find the inflated
		// buttons. Each block then repeats the same three steps for one tab. Selection depends on
		// the runtime type of the host, so inside StarPageBioActivity, for example, only the bio
		// tab is selected.
		LayoutInflater.from(context).inflate(R.layout.star_page_gnb, this, true);
		ViewGroup buttonView = null;
		buttonView = (ViewGroup)findViewById(R.id.star_page_gnb_button_update);
		Util.makeChildBoldText(buttonView);
		buttonView.setOnClickListener(this);
		if(context instanceof StarPageMainActivity) {
			buttonView.setSelected(true);
		}
		buttonView = (ViewGroup)findViewById(R.id.star_page_gnb_button_bio);
		Util.makeChildBoldText(buttonView);
		buttonView.setOnClickListener(this);
		if(context instanceof StarPageBioActivity) {
			buttonView.setSelected(true);
		}
		buttonView = (ViewGroup)findViewById(R.id.star_page_gnb_button_video);
		Util.makeChildBoldText(buttonView);
		buttonView.setOnClickListener(this);
		if(context instanceof StarPageVideoListActivity) {
			buttonView.setSelected(true);
		}
		buttonView = (ViewGroup)findViewById(R.id.star_page_gnb_button_news);
		Util.makeChildBoldText(buttonView);
		buttonView.setOnClickListener(this);
		if(context instanceof StarPageNewsListActivity) {
			buttonView.setSelected(true);
		}
		buttonView = (ViewGroup)findViewById(R.id.star_page_gnb_button_album);
		Util.makeChildBoldText(buttonView);
		buttonView.setOnClickListener(this);
		if(context instanceof StarPageAlbumListActivity) {
			buttonView.setSelected(true);
		}
		buttonView = (ViewGroup)findViewById(R.id.star_page_gnb_button_photo);
		Util.makeChildBoldText(buttonView);
		buttonView.setOnClickListener(this);
		if(context instanceof StarPagePhotoGridActivity) {
			buttonView.setSelected(true);
		}
	}

	/**
	 * 아티스트 페이지 상단 타이틀 바 설정
	 * @param titleBar 타이틀 바
	 */
	public void setTitleBar(TitleBar titleBar) {
		// A null argument is ignored, so once a title bar is set it cannot be cleared through this
		// method.
		if(titleBar != null) {
			this.titleBar = titleBar;
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if(titleBar == null) {
			return;
		}

		// The artist fields are read at click time rather than cached. Any change the host makes
		// to the title bar after setup, such as names filled in from a server response, is
		// therefore passed on to the next screen.
		Context context = super.getContext();
		String artistId = titleBar.getArtistId();
		String artistName = titleBar.getArtistName();
		String artistEngName = titleBar.getArtistEngName();
		boolean isTracking = titleBar.isTracking();

		switch(v.getId()) {
		case R.id.star_page_gnb_button_update:
			NavigationUtil.gotoStarPageMainActivity(context, artistId, artistName);
			break;
		case R.id.star_page_gnb_button_bio:
			NavigationUtil.gotoStarPageBioActivity(context, artistId, artistName, artistEngName, isTracking);
			break;
		case R.id.star_page_gnb_button_video:
			NavigationUtil.gotoStarPageVideoListActivity(context, artistId, artistName, artistEngName, isTracking);
			break;
		case R.id.star_page_gnb_button_news:
			NavigationUtil.gotoStarPageNewsListActivity(context, artistId, artistName, artistEngName, isTracking);
			break;
		case R.id.star_page_gnb_button_album:
			NavigationUtil.gotoStarPageAlbumListActivity(context, artistId, artistName, artistEngName, isTracking);
			break;
		case R.id.star_page_gnb_button_photo:
			NavigationUtil.gotoStarPagePhotoGridActivity(context, artistId, artistName, artistEngName, isTracking);
			break;
		default:
			break;
		}

		((Activity)context).finish();
	}
}
