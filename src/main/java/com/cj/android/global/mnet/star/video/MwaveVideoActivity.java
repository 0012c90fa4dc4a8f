package com.cj.android.global.mnet.star.video;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.SpinnerBar;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.scrollmenu.base.BaseScrollMenuActivity;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.video.constant.VideoCommonConstant;

/**
 * 동영상(VOD) 모바일 웹 페이지를 웹 뷰로 보여주는 화면<br>
 * Built like MwaveNewsActivity: the spinner picks the video page (recent, popular, program, music
 * video, the music show) instead of the news language.
 */
public class MwaveVideoActivity extends BaseScrollMenuActivity implements SpinnerBar.OnSpinnerBarEventListener, TitleBar.OnBackButtonListener {
	/**
	 * Page URLs and the type/order codes they stand for, both in the order of the items of
	 * R.array.mwave_video_type. Clips are shown on the recent page.
	 */
	private static final String[] VIDEO_URLS = {
		VideoCommonConstant.RECENT_VOD_URL, VideoCommonConstant.POPULAR_VOD_URL, VideoCommonConstant.PROGRAM_VOD_URL,
		VideoCommonConstant.MUSIC_VOD_URL, VideoCommonConstant.MCD_VOD_URL };
	private static final int[] VIDEO_CODES = {
		VideoCommonConstant.RECENT_ORDER, VideoCommonConstant.POPULAR_ORDER, VideoCommonConstant.VIDEO_TYPE_PROGRAM,
		VideoCommonConstant.VIDEO_TYPE_MV, VideoCommonConstant.VIDEO_TYPE_MCD };

	private int menuIndex;

	private WebView webView = null;
	private ProgressBar progressBar = null;
	/** Tells onPageFinished to wipe the history once a page picked in the spinner has loaded. */
	private boolean typeChanged = false;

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
	protected int onGetContentViewResource() {
		return R.layout.mwave_video;
	}

	@Override
	protected void onInit() {
		super.onInit();

		String url = null;
		// Without an "order" extra (or with the clip type) the first item, recent, is selected.
		int typeIndex = 0;
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			url = extra.getString("url");
			menuIndex = extra.getInt("menu");
			if (extra.containsKey("order")) {
				int order = extra.getInt("order");
				for (int i = 0; i < VIDEO_CODES.length; i++) {
					if (VIDEO_CODES[i] == order) {
						typeIndex = i;
					}
				}
			}
		}

		mTitlebar.setTitle(getString(R.string.video));
		mTitlebar.showSearchButton();

		SpinnerBar spinnerBar = (SpinnerBar) findViewById(R.id.spinner_bar);
		spinnerBar.setOnSpinnerBarEventListener(this);
		spinnerBar.setItems(R.array.mwave_video_type);
		spinnerBar.setItem(typeIndex);

		progressBar = (ProgressBar) findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);

		initWebView();
		// The caller's URL is loaded as given; the spinner only marks which page it is.
		loadUrl(url != null ? url : VIDEO_URLS[typeIndex]);
	}

	@Override
	public void onSpinnerBarPopupItemClick(int index, String item) {
		if (index >= 0 && index < VIDEO_URLS.length) {
			typeChanged = true;
			loadUrl(VIDEO_URLS[index]);
		}
	}

	private void loadUrl(String url) {
		// Null or invalid URLs are ignored, so the progress bar only appears when a load starts.
		if (URLUtil.isValidUrl(url)) {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(0);
			webView.loadUrl(url);
		}
	}

	/**
	 * This must run before the first loadUrl because it assigns webView.
	 */
	private void initWebView() {
		webView = (WebView) findViewById(R.id.web_view);
		webView.clearCache(true);
		webView.clearHistory();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				progressBar.setProgress(progress);
				if (progress >= 100) {
					progressBar.setVisibility(View.GONE);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (URLUtil.isValidUrl(url)) {
					loadUrl(url);
					return true;
				}
				return false;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Back cannot return to the page of the previously picked type.
				if (typeChanged) {
					webView.clearHistory();
					typeChanged = false;
				}
				updateBackButton();
			}
		});

		WebSettings websetting = webView.getSettings();
		websetting.setBuiltInZoomControls(false);
		websetting.setJavaScriptEnabled(true);
		websetting.setSupportZoom(false);
		websetting.setLoadsImagesAutomatically(true);
	}

	/**
	 * Shows the web back button while there is page history, and the menu button otherwise.
	 */
	private void updateBackButton() {
		if (webView.canGoBack()) {
			mTitlebar.showWebBackButton(this);
		} else {
			mTitlebar.showMenuButton(this, this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mVerticalMenu.setSelectMenu(menuIndex);
	}

	@Override
	protected void onRefresh() {
		loadUrl(webView.getUrl());
	}

	@Override
	public void backClick() {
		// The web back button is only shown while canGoBack is true.
		webView.goBack();
	}
}
