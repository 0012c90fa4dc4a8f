/*
 * Runs the in-app part of a Twitter OAuth login: a full-screen dialog stacks a title label, a
 * horizontal progress bar and a WebView that loads the authorization page. Cookies and cache are
 * cleared first, so the page starts without data from an earlier session. The WebView client
 * watches each navigation. A URL containing "denied" closes the dialog. A URL whose decoded form
 * contains the manager's callback URL is intercepted, and its oauth_verifier goes to
 * AccessTokenTask. That task exchanges the verifier through the consumer and provider passed in,
 * stores the results through the CNTwitterManager singleton, tells the listener and dismisses the
 * dialog.
 */
package com.cj.android.cronos.sns.twitter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cj.android.cronos.log.CNCronosLog;

import java.net.URLDecoder;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.http.HttpParameters;

public class CNTwitterDialog extends Dialog {
	/**
	 * One shared params object that fills the parent both ways, used for the dialog content and
	 * for the WebView.
	 */
	private static final FrameLayout.LayoutParams LAYOUT_PARAMS = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
	private Context context = null;
	private OAuthConsumer	consumer	= null;
	private OAuthProvider	provider	= null;
	private LinearLayout 	container = null;
	private WebView 		webView = null;
	private TextView 		titleView = null;
	private ProgressBar 	progressBar = null;
	private String url = null;
	private CNTwitterManager.OnCNTwitterManagerListener listener = null;
	/**
	 * Kept so that a repeated callback navigation can cancel the earlier exchange before starting
	 * a new one.
	 */
	private AccessTokenTask accessTokenTask = null;
	
	public CNTwitterDialog(Context context, OAuthConsumer consumer, OAuthProvider provider, String url, CNTwitterManager.OnCNTwitterManagerListener listener) {
		super(context, android.R.style.Theme_Black_NoTitleBar);
		this.context = context;
		this.consumer = consumer;
		this.provider = provider;
		this.url = url;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		// Views are added to the vertical container in call order, so the title sits on top, then
		// the progress bar, then the WebView.
		setupTitleBar();
		setupProgressBar();
		setupWebView();
		addContentView(container, LAYOUT_PARAMS);
	}

	private void setupProgressBar() {
		progressBar = new ProgressBar(
				context,
				null,
				android.R.attr.progressBarStyleHorizontal);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 10);

		progressBar.setLayoutParams(params);
		// A range of 0 to 100 matches the progress values that WebChromeClient reports, so they
		// can be passed through unchanged.
		progressBar.setMax(100);
		progressBar.setProgress(0);

		container.addView(progressBar);
	}

	private void setupTitleBar() {
		// Must run before addContentView in onCreate, because Android rejects window features
		// requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		titleView = new TextView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleView.setLayoutParams(params);
		titleView.setText("Twitter");
		titleView.setTextColor(Color
				.WHITE);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setBackgroundColor(0xFF00B9F4);
		titleView.setPadding(6, 4, 4, 4);
		titleView.setCompoundDrawablePadding(6);
		container.addView(titleView);
	}

	private void setupWebView() {
		// The sync manager instance is created before CookieManager is used, then session and
		// persistent cookies are both removed.
		CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeAllCookie();
		webView = new WebView(context);
        webView.clearCache(true);
		webView.setVerticalScrollbarOverlay(true);
		webView.setHorizontalScrollbarOverlay(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new AuthWebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);

		// With a null URL the WebView is still added but stays blank.
		if(url != null)
			webView.loadUrl(url);
		webView.setLayoutParams(LAYOUT_PARAMS);

		container.addView(webView);
	}

	private class AuthWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load the URL itself; true is returned only when the
			// callback was consumed and a token task started.
			boolean ret = false;
			if(CNCronosLog.isDebugLevel()) CNCronosLog.d("url = "+url);
			if(url.contains("denied")) {
				dismiss();
			} else {
				String decodeUrl = url;
				// Decoding lets the callback be matched even when it appears percent-encoded
				// inside another URL; if decoding throws, the raw URL is matched instead.
				try {
					decodeUrl = URLDecoder.decode(url, "UTF-8");
				} catch (Exception e) {
					if(CNCronosLog.isDebugLevel()) e.printStackTrace();
				}
				
				// The callback URL carries the verifier needed for the access token
				if(decodeUrl.contains(CNTwitterManager.CALLBACK_URL.toString())) {
					// Hides the page while the token exchange runs, since the callback scheme is
					// not a page to show.
					webView.setVisibility(View.INVISIBLE);
					webView.clearView();

					try {
						// Parses the raw URL, not the decoded one; getQueryParameter decodes the
						// verifier value itself.
						Uri uri = Uri.parse(url);
						String verifier = uri.getQueryParameter("oauth_verifier");
						
						if(accessTokenTask != null) {
							accessTokenTask.cancel(true);
							accessTokenTask = null;
						}
						accessTokenTask = new AccessTokenTask(verifier);
						accessTokenTask.execute();
						
						ret = true;
					} catch (Exception e) {
						if(CNCronosLog.isDebugLevel()) e.printStackTrace();
						if(listener != null) {
							listener.onCNTwitterOauthFailed();
						}
						dismiss();
					}
				}
			}
			return ret;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

	}

	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressBar.setProgress(newProgress);
			// At 100 the bar is hidden, and any later load below 100 shows it again.
			if (newProgress >= 100)
				progressBar.setVisibility(View.GONE);
			else
				progressBar.setVisibility(View.VISIBLE);
		}

	}
	
	private class AccessTokenTask extends AsyncTask<Void, Void, HttpParameters> {
		private String verifier = null;
		
		public AccessTokenTask(String verifier) {
			this.verifier = verifier;
		}
		
		@Override
		protected HttpParameters doInBackground(Void... args) {
			HttpParameters ret = null;
			// Without a consumer or provider the result stays null, which onPostExecute reports as
			// a failure.
			if(consumer != null && provider != null) {
				try {
					// On success signpost stores the access token and secret on the consumer,
					// which onPostExecute reads back.
					provider.retrieveAccessToken(consumer, verifier);
					// The response parameters carry extra fields such as screen_name and user_id.
					ret = provider.getResponseParameters();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return ret;
		}
		
		@Override
		protected void onPostExecute(HttpParameters httpParams) {
			super.onPostExecute(httpParams);
			if(httpParams != null) {
				String userName = httpParams.getFirst("screen_name");
				String user_id = httpParams.getFirst("user_id");
				String token = consumer.getToken();
				String tokenSecret = consumer.getTokenSecret();
				if(token != null && tokenSecret != null) {
					webView.clearView();
					
					// Token and secret are saved before the optional screen name and user id, and
					// the listener hears of success only after all are stored.
					CNTwitterManager.getInstance().setTwitterAccessTokenAndSecret(context, token, tokenSecret);
					if(userName != null) CNTwitterManager.getInstance().setTwitterScreenName(context, userName);
					if(user_id != null)CNTwitterManager.getInstance().setTwitterUSerId(context, user_id);
					if(listener != null) listener.onCNTwitterOAuthSuccess();
					dismiss();
				} else {
					if(listener != null) listener.onCNTwitterOauthFailed();
					dismiss();
				}
			} else {
				if(listener != null) listener.onCNTwitterOauthFailed();
				dismiss();
			}
		}
	}
}
