/*
 * Holds the app's consumer key and secret, runs the OAuth 1.0a login against Twitter, and keeps
 * the resulting access token, secret, screen name and user id in a private SharedPreferences file,
 * caching each in a field after first use. setTwitterConsumer must run before any login or API
 * call, or these fail at once. onTwitterLogin builds a consumer and provider, then
 * RequestTokenTask fetches the authorization URL. On newer platforms CNTwitterDialog finishes the
 * exchange; otherwise the browser opens and the redirect URL must be passed to
 * onTwitterLoginResultProcess. Posting and credential checks sign requests with the stored token
 * and run CNTwitterAsyncTask.
 */
package com.cj.android.cronos.sns.twitter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.sns.twitter.asynctask.CNTwitterAsyncTask;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.basic.DefaultOAuthProvider;
import oauth.signpost.http.HttpParameters;

public class CNTwitterManager {
	/**
	 * Sent with the request token as the redirect target; CNTwitterDialog matches navigations
	 * against it to detect the end of login.
	 */
	public static final Uri CALLBACK_URL = Uri.parse("sampleapp://twitter");
	/**
	 * volatile makes the instance written inside the lock visible to threads that read it outside
	 * the lock.
	 */
	private static volatile CNTwitterManager 			instance = null;
	private final String 						PREFS_NAME = "TWITTER_APP";
	private final String 						KEY_TOKEN = "twitter_oauth_token";
	private final String 						KEY_TOKEN_SECRET = "twitter_oauth_token_secret";
	private final String 						KEY_SCREEN_NAME = "twitter_screen_name";
	private final String 						KEY_USER_ID = "twitter_user_id";
	
	private String 								consumerKey = null;
	private String 								consumerSecret = null;
	/**
	 * In-memory copies of the stored values; null means not read yet or absent from preferences.
	 */
	private String 								accessToken = null;
	private String 								accessTokenSecret = null;
	private String 								screenName = null;
	private String 								userId = null;
	
	/**
	 * Set by the latest onTwitterLogin and read later by RequestTokenTask and
	 * onTwitterLoginResultProcess, so a new login replaces them.
	 */
	private OnCNTwitterManagerListener 			listener = null;
	private Context								context = null;
	
	/**
	 * Kept across the whole login so that the dialog or onTwitterLoginResultProcess can finish the
	 * exchange with the same request token.
	 */
	private	OAuthConsumer						consumer = null;
	private	OAuthProvider						provider = null;
	
	/**
	 * Values appended as the size parameter in getProfileImageUrl.
	 */
	public static final String					TWITTER_PROFILE_IMAGE_SIZE_24 = "mini";
	public static final String					TWITTER_PROFILE_IMAGE_SIZE_48 = "normal";
	public static final String					TWITTER_PROFILE_IMAGE_SIZE_73 = "bigger";
	
	public static CNTwitterManager getInstance() {
		if (instance == null) {
			synchronized (CNTwitterManager.class) {
				// The second check inside the lock stops two racing threads from each creating an
				// instance.
				if (instance == null) {
					instance = new CNTwitterManager();
				}
			}
		}
		return instance;
	}
	
	public void setTwitterConsumer(String key, String secret) {
		consumerKey = key;
		consumerSecret = secret;
	}
	
	public String getTwitterConsumerKey() {
		return consumerKey;
	}
	
	public String getTwitterConsumerSecret() {
		return consumerSecret;
	}
	
	private SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	public void setTwitterAccessTokenAndSecret(Context context, String token, String tokenSecret) {
		// Updates the cache and preferences together; commit writes synchronously before
		// returning.
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		accessToken = token;
		accessTokenSecret = tokenSecret;
		edit.putString(KEY_TOKEN, token);
		edit.putString(KEY_TOKEN_SECRET, tokenSecret);
		edit.commit();
	}
	
	public String getTwitterAccessToken(Context context) {
		// A missing preference leaves the field null, so each later call reads preferences again.
		if(accessToken == null)
			accessToken = getPreferences(context).getString(KEY_TOKEN, null);
		return accessToken;
	}
	
	public String getTwitterAccessTokenSecrest(Context context) {
		if(accessTokenSecret == null)
			accessTokenSecret = getPreferences(context).getString(KEY_TOKEN_SECRET, null);
		return accessTokenSecret;
	}
	
	public void setTwitterScreenName(Context context, String screenName) {
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		this.screenName = screenName;
		edit.putString(KEY_SCREEN_NAME, screenName);
		edit.commit();
	}
	
	public String getTwitterScreenName(Context context) {
		if(screenName == null)
			screenName = getPreferences(context).getString(KEY_SCREEN_NAME, null);
		return screenName;
	}
	
	public void setTwitterUSerId(Context context, String id) {
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		this.userId = id;
		edit.putString(KEY_USER_ID, id);
		edit.commit();
	}
	
	public String getTwitterUSerId(Context context) {
		if(userId == null)
			userId = getPreferences(context).getString(KEY_USER_ID, null);
		return userId;
	}
	
	public boolean isTwitterLogin(Context context) {
		// Logged in only when both token and secret are present.
		return getTwitterAccessToken(context) != null && getTwitterAccessTokenSecrest(context) != null;
	}
	
	public void onTwitterLogin(Context context, OnCNTwitterManagerListener listener) {
		onTwitterLogin(context, null, listener);
	}
	
	public void onTwitterLogin(Context context, Dialog loadingDialog, OnCNTwitterManagerListener listener) {
		this.listener = listener;
		this.context = context;
		String consumerKey = getTwitterConsumerKey();
		String consumerSecret = getTwitterConsumerSecret();
		// Without a consumer key and secret no network request is made, and failure is reported
		// straight away.
		if (consumerKey != null && consumerSecret != null) {
			consumer = new CommonsHttpOAuthConsumer(consumerKey, consumerSecret);

			// The token requests go over HttpURLConnection: on API 28+ the platform's leftover
			// org.apache.http.conn.ssl.SSLSocketFactory shadows a bundled HttpClient's, so
			// CommonsHttpOAuthProvider (DefaultHttpClient) cannot open https connections there.
			provider = new DefaultOAuthProvider(
					"https://twitter.com/oauth/request_token",
					"https://twitter.com/oauth/access_token",
					"https://twitter.com/oauth/authorize");

			// Each call starts a new task using the consumer and provider built just above.
			RequestTokenTask urlAsync = new RequestTokenTask(loadingDialog);
			urlAsync.execute();
		} else {
			if (listener != null) {
				listener.onCNTwitterOauthFailed();
			}
		}
	}
	
	public void onTwitterLogout(Context context){
		// Clears every key in the preferences file and the cached user data; the consumer key and
		// secret stay in memory.
		SharedPreferences pref = getPreferences(context);
		accessToken = null;	
		accessTokenSecret = null;
		screenName = null;
		userId = null;
		SharedPreferences.Editor edit = pref.edit();
		edit.clear();
		edit.commit();
	}
	
	public boolean postingTwitter(Context context, String message, Dialog dialog, CNTwitterAsyncTask.CNTwitterAsyncTaskCallback callback) {
		boolean ret = true;
		String requestUrl = "https://api.twitter.com/1.1/statuses/update.json";
		StringBuilder parameters = new StringBuilder();
		// The body is "status=" plus the message, so "hello" gives "status=hello".
		parameters.append("status=").append(message);
		
		// Returns false without starting a request when the consumer key, secret or stored token
		// secret is missing; true means only that the task was started.
		if(consumerKey != null && consumerSecret != null && getTwitterAccessTokenSecrest(context) != null) {
			OAuthConsumer oauthConsumer = new CommonsHttpOAuthConsumer(consumerKey, consumerSecret);
			oauthConsumer.setTokenWithSecret(getTwitterAccessToken(context), getTwitterAccessTokenSecrest(context));
			CNTwitterAsyncTask asyncTask = new CNTwitterAsyncTask(context, callback, dialog, 1, requestUrl, parameters.toString(), oauthConsumer);
			asyncTask.execute();
		} else {
			ret = false;
		}
		return ret;
	}
	
	public boolean accountVerifyCredentials(Context context, Dialog dialog, CNTwitterAsyncTask.CNTwitterAsyncTaskCallback callback) {
		boolean ret = true;
		String requestUrl = "https://api.twitter.com/1.1/account/verify_credentials.json";
		// Same preconditions and return meaning as postingTwitter, but no request body is sent.
		if(consumerKey != null && consumerSecret != null && getTwitterAccessTokenSecrest(context) != null) {
			OAuthConsumer oauthConsumer = new CommonsHttpOAuthConsumer(consumerKey, consumerSecret);
			oauthConsumer.setTokenWithSecret(getTwitterAccessToken(context), getTwitterAccessTokenSecrest(context));
			CNTwitterAsyncTask asyncTask = new CNTwitterAsyncTask(context, callback, dialog, 2, requestUrl, null, oauthConsumer);
			asyncTask.execute();
		} else {
			ret = false;
		}
		return ret;
	}
	
	public String getProfileImageUrl(Context context, String imageSizeType) {
		StringBuilder result = new StringBuilder();
		// Screen name "abc" with TWITTER_PROFILE_IMAGE_SIZE_48 gives
		// "...profile_image?screen_name=abc&size=normal"; with no stored name, "null" is appended
		// instead.
		result.append("https://api.twitter.com/1.1/users/profile_image?screen_name=").append(getTwitterScreenName(context)).append("&size=").append(imageSizeType);
		return result.toString();
	}
	
	/**
	 * Completes the browser-based login from the redirect URL. The token request runs on the
	 * calling thread and uses the consumer and provider from the last onTwitterLogin. A request
	 * that fails, or a login that never started, is logged and reported as failed.
	 */
	public void onTwitterLoginResultProcess(String url, OnCNTwitterManagerListener listener) {
		// A null URL or listener makes the call do nothing, and no callback is fired.
		if(url != null && listener != null) {
			Uri uri = Uri.parse(url);
			try {
				String verifier = uri.getQueryParameter("oauth_verifier");
				// On success the consumer holds the new access token and secret, which are read
				// back below.
				provider.retrieveAccessToken(consumer, verifier);
				HttpParameters httpParams = provider.getResponseParameters();
				String userName = httpParams.getFirst("screen_name");
				String user_id = httpParams.getFirst("user_id");
				String token = consumer.getToken();
				String tokenSecret = consumer.getTokenSecret();
				if(token != null && tokenSecret != null) {
					CNTwitterManager.getInstance().setTwitterAccessTokenAndSecret(context, token, tokenSecret);
					if(userName != null)
						CNTwitterManager.getInstance().setTwitterScreenName(context, userName);
					if(user_id != null)
						CNTwitterManager.getInstance().setTwitterUSerId(context, user_id);
					if(listener != null) listener.onCNTwitterOAuthSuccess();
				} else {
					if(listener != null) listener.onCNTwitterOauthFailed();
				}
			} catch(Exception e) {
				if(CNCronosLog.isDebugLevel()) CNCronosLog.e("Twitter", e);
				listener.onCNTwitterOauthFailed();
			}
		}
	}
	
	/**
	 * Fetches a request token in the background and opens the authorization page it returns.
	 */
	private class RequestTokenTask extends AsyncTask<Void, Void, String> {
		private Dialog loadingDialog = null;
		
		public RequestTokenTask(Dialog loadingDialog) {
			this.loadingDialog = loadingDialog;
		}
				
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread, so the loading dialog is visible before the
			// network call starts.
			if(loadingDialog != null)
				loadingDialog.show();
		}

		@Override
		protected String doInBackground(Void... args) {
			String ret = null;
			try {
				// Returns the authorization URL carrying the request token; any exception leaves
				// it null, which is reported as failure.
				ret = provider.retrieveRequestToken(consumer,
						CNTwitterManager.CALLBACK_URL.toString());
			} catch (Exception e) {
				if(CNCronosLog.isDebugLevel()) e.printStackTrace();
			}
			return ret;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			// The loading dialog is closed before the login page opens and is not reused.
			if(loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
			
			if(result != null) {
				// Older platforms open the authorization page in the browser
				if(Build.VERSION.SDK_INT > 7) {
					// Without a context or listener the dialog is not shown and nothing is
					// reported.
					if(context != null && listener != null) {
						CNTwitterDialog twitterDialog = new CNTwitterDialog(context, consumer, provider, result, listener);
						twitterDialog.show();
					}
				} else {
					Uri uri = Uri.parse(result);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// This path finishes when the redirect URL is passed to
					// onTwitterLoginResultProcess.
					context.startActivity(intent);
				}
			} else {
				if(listener != null) listener.onCNTwitterOauthFailed();
			}
		}
	}
	
	/**
	 * Receives a login's outcome; from the async tasks it fires on the UI thread, and from
	 * onTwitterLoginResultProcess on the caller's thread.
	 */
	public interface OnCNTwitterManagerListener {
		public void onCNTwitterOAuthSuccess();
		public void onCNTwitterOauthFailed();
	}
}
