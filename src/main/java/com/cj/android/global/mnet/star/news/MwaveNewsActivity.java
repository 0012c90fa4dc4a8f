/*
 * Shows a news list page in a WebView inside the scroll-menu screen, with a spinner for four
 * language editions. onInit reads the stored language to choose the URL prefix and spinner
 * position, builds the page URL from the category given in the intent extras, sets up the WebView
 * and loads the page. Choosing a spinner item saves the new language and loads that edition. The
 * history is then cleared once the page finishes, so Back cannot return to the old language. After
 * each page loads, the title bar shows either a web-back button or the menu button, depending on
 * whether the WebView can go back.
 */
package com.cj.android.global.mnet.star.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.bar.SpinnerBar;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.scrollmenu.base.BaseScrollMenuActivity;
import com.cj.android.global.mnet.star.constants.ExtraConstants;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.news.constant.MwaveNewsConstant;

public class MwaveNewsActivity extends BaseScrollMenuActivity implements SpinnerBar.OnSpinnerBarEventListener, TitleBar.OnBackButtonListener {
	/**
	 * Read from the "menu" extra and marked as selected in the vertical menu on every resume.
	 */
	private int menuIndex;
	/**
	 * Spinner position for the stored language; stays 0 (English) when the stored code matches
	 * none of the four.
	 */
	private int langIndex;

	private WebView webView = null;
	private ProgressBar progressBar = null;
	/**
	 * Spinner positions 0 to 3, the same values the spinner click handler switches on.
	 */
	private final int indexEn = 0;
	private final int indexJp= 1;
	private final int indexCn = 2;
	private final int indexTw = 3;
	private String currentLang = null;
	/**
	 * After checkUserSelectLang this is a prefix ending in "category=", but after a spinner click
	 * it holds the full URL with the category appended.
	 */
	private String baseUrl = null;
	private String category = null;
	/**
	 * Set when the language changes and reset in onPageFinished, which clears the history once the
	 * new-language page has loaded.
	 */
	Boolean languageChanged = false;
	private final String prefName = "com.news.pref";
	private SpinnerBar spinnerBar = null;
	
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
		return R.layout.mwave_news;
	}

	@Override
	protected void onInit() {
		// Order matters: the stored language must set baseUrl before the URL is built, and
		// toggleScrollMenu must assign webView before loadUrl uses it.
		super.onInit();
		SharedPrefManager prefManager = SharedPrefManager.getInstance();
		currentLang=prefManager.getNewsLanguage(this);
		android.util.Log.i("language", currentLang);	
		checkUserSelectLang(currentLang);
		
		String title = null;
		String url = null;
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			title = extra.getString("title");
			category=extra.getString("url");			
			Log.i("log category ", category);
			
			// baseUrl is still null when the stored language is not one of the four codes, so the
			// English edition is used.
			if(baseUrl==null) {
				url ="http://m.news.example/news/news_list.asp?kpopAppFlag=Y&category="+category;
				Log.i("null ", url);
			}else {
				url = baseUrl+category;	
				Log.i("currentURL ", url);
				
			}			
			menuIndex = extra.getInt("menu");
		}
		
		ExtraConstants.lastExpandablePos = 2;
		mTitlebar.setTitle(title);
		mTitlebar.showSearchButton();
		Intent intent = getIntent();
		if (intent != null && extra != null) {
			category=extra.getString("url");			
			Log.i("intent category ", category);

			if(baseUrl==null) {
				url ="http://m.news.example/news/news_list.asp?kpopAppFlag=Y&category="+category;
			}else {
				url = baseUrl+category;
			}
		}

		spinnerBar = (SpinnerBar) findViewById(R.id.spinner_bar);
		spinnerBar.setOnSpinnerBarEventListener(this);		
		// The spinner items are expected to follow the 0 to 3 order used for langIndex and the
		// click handler.
		spinnerBar.setItems(R.array.enews_lang);
		// check language
		spinnerBar.setItem(langIndex);
		
		progressBar=(ProgressBar)findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);
		
		progressBar=(ProgressBar)findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);	

		toggleScrollMenu();
		loadUrl(url);
	}
	/**
	 * Maps a language code to its edition's URL prefix and spinner position; a null or unknown
	 * code leaves both fields unchanged.
	 */
	public void checkUserSelectLang(String lang) {
		   	    if ("EN".equals(lang)) {
		   	       baseUrl="http://m.news.example/news/news_list.asp?kpopAppFlag=Y&category=";
		   	    langIndex=indexEn; 
			    }else if ("JP".equals(lang)) {
			       baseUrl="http://jpm.news.example/news/news_list.asp?kpopAppFlag=Y&category=";
			    langIndex=indexJp;
			    }else if ("CN".equals(lang)) {
			       baseUrl="http://cnm.news.example/news/news_list.asp?kpopAppFlag=Y&category=";
			    langIndex=indexCn;
			    }else if ("TW".equals(lang)) {
			       baseUrl="http://twm.news.example/news/news_list.asp?kpopAppFlag=Y&category=";
                   langIndex=indexTw;
			    }
	}	
	
	@Override
	public void onSpinnerBarPopupItemClick(int index, String item) {

		// Example: index 1 with category "x" loads the JP edition prefix followed by "x" and
		// stores "JP". An index outside 0 to 3 keeps the previous baseUrl and language but still
		// saves and reloads.
		switch (index) {
		case 0:
			baseUrl="http://m.news.example/news/news_list.asp?kpopAppFlag=Y&category="+category;
			MwaveNewsConstant.CURRENT_LANG = index;
			currentLang="EN";
			break;
		case 1:
			baseUrl="http://jpm.news.example/news/news_list.asp?kpopAppFlag=Y&category="+category;
			MwaveNewsConstant.CURRENT_LANG = index;
			currentLang="JP";
			break;
		case 2:
			baseUrl="http://cnm.news.example/news/news_list.asp?kpopAppFlag=Y&category="+category;
			MwaveNewsConstant.CURRENT_LANG = index;
			currentLang="CN";
			break;			
		case 3:
			baseUrl="http://twm.news.example/news/news_list.asp?kpopAppFlag=Y&category="+category;
			MwaveNewsConstant.CURRENT_LANG = index;
			currentLang="TW";
			break;
		}
		
		 SharedPrefManager prefManager = SharedPrefManager.getInstance();
		 prefManager.setNewsLanguage(this, currentLang);		
		 languageChanged =true;	
		 loadUrl(baseUrl);
	}	
	
	/**
	 * Null or malformed URLs are ignored, and the progress bar then stays as it was.
	 */
	private void loadUrl(String url) {
		if (URLUtil.isValidUrl(url)) {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(0);
			webView.loadUrl(url);
			Log.i("log url ", url);
		}
	}
	
	private void toggleScrollMenu() {
		// Caches and clears history before any load, so the first page starts a fresh back stack.
		webView = (WebView) findViewById(R.id.web_view);
		webView.clearCache(true);
		webView.clearHistory(); 
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebChromeClient(new WebChromeClient() {			
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// The bar is hidden once loading reaches 100 and shown again by the next loadUrl
				// call.
				progressBar.setProgress(progress);
				if (progress >= 100) {
					progressBar.setVisibility(View.GONE);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				loadUrl(url);
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.i("url", url);
				if (languageChanged) {
					// The history is cleared only after the new page finishes, so the new page
					// becomes the first entry in the back stack.
					webView.clearHistory();	
					languageChanged =false;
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
	private void updateBackButton(){
		// Runs after every finished page, so the button follows the WebView's back stack,
		// including after backClick.
		if(webView.canGoBack()){
			 mTitlebar.showWebBackButton(this);
			Log.i("canGoBack= true", "canGoBack");
		}else{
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
		// getUrl is null before any page has loaded, and loadUrl then does nothing.
		loadUrl(webView.getUrl());
	}

	@Override
	public void backClick() {
		// Called by the title bar's web-back button, which is shown only while canGoBack is true.
		webView.goBack();
	}

}
