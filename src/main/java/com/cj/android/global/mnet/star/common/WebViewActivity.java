/*
 * Shows one web page inside the app. onInit reads the url and title extras, sets up the title bar,
 * four navigation buttons and the WebView, then loads the URL. A progress bar is shown whenever a
 * load starts. The chrome client hides it once progress reaches 100, and at that point enables the
 * back and forward buttons to match the WebView's history. The browse button hands the current
 * page to another app, and the refresh button reloads it.
 */
package com.cj.android.global.mnet.star.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;

public class WebViewActivity extends BaseActivity implements DialogInterface.OnCancelListener, View.OnClickListener
{
	private WebView webView = null;
	private ProgressBar progressBar = null;
	
	private Button backButton = null;
	private Button nextButton = null;
	private Button browseButton = null;
	private Button refreshButton = null;
	
	@Override
	protected int onGetContentViewResource()
	{
		return R.layout.web_view;
	}

	@Override
	protected void onInit()
	{
		String url = null;
		String title = null;
		
		Intent intent = getIntent();
		
		if(intent != null)
		{
			// Missing extras leave url or title null; loadUrl then rejects a null url and the page
			// stays blank.
			url = intent.getStringExtra("url");
			title = intent.getStringExtra("title");
		}
		
		TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle(title);
		titleBar.showBackButton();
		
		progressBar = (ProgressBar)findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);
		
		backButton = (Button)findViewById(R.id.button_web_back);
		backButton.setOnClickListener(this);
		
		nextButton = (Button)findViewById(R.id.button_web_next);
		nextButton.setOnClickListener(this);
		
		browseButton = (Button)findViewById(R.id.button_web_browse);
		browseButton.setOnClickListener(this);
		
		refreshButton = (Button)findViewById(R.id.button_web_refresh);
		refreshButton.setOnClickListener(this);
		
		initWebView();
		
		loadUrl(url);
	}
	
	private void loadUrl(String url)
	{
		// Invalid or null URLs are ignored without feedback, so the progress bar only appears for
		// a load that actually starts.
		if(URLUtil.isValidUrl(url))
		{
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(0);
			
			webView.loadUrl(url);
		}
	}

	@Override
	protected void onRefresh()
	{
		// If no page has loaded yet, getUrl returns null and loadUrl does nothing.
		loadUrl(webView.getUrl());
	}

	private void initWebView()
	{
		webView = (WebView)findViewById(R.id.web_view);
		// Clearing cache and history means each opened page is fetched fresh and canGoBack starts
		// out false.
		webView.clearCache(true);
		webView.clearHistory();
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(true);
		webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onProgressChanged(WebView view, int progress)
			{
				progressBar.setProgress(progress);
				
				if(progress >= 100)
				{
					updateNavButtons();
					
					progressBar.setVisibility(View.GONE);
				}
			}

			
		});
		
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Returning false lets the WebView load the link itself instead of handing it to
				// another app; the bar is reset for the new page.
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(0);
				return false;
			}
			
		});
		
		WebSettings webSetting = webView.getSettings();
		webSetting.setBuiltInZoomControls(false);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setSupportZoom(false);
		webSetting.setLoadsImagesAutomatically(true);
	}
	
	private void updateNavButtons()
	{
		backButton.setEnabled(webView.canGoBack());
		nextButton.setEnabled(webView.canGoForward());
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		dialog.dismiss();
		
		finish();
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.button_web_back:
			webView.goBack();
			break;
			
		case R.id.button_web_next:
			webView.goForward();
			break;
			
		case R.id.button_web_browse:
			String url = webView.getUrl();
			
			if(url != null && url.length() > 0)
			{
				// ACTION_VIEW lets the system pick an app to open the current page outside this
				// activity.
				Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
				startActivity(intent);
			}
			
			break;
			
		case R.id.button_web_refresh:
			onRefresh();
			break;
			
		default:
			break;
			
		}
	}
}
