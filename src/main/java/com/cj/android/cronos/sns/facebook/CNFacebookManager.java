package com.cj.android.cronos.sns.facebook;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cj.android.cronos.sns.facebook.asynctask.CNFacebookAsyncTask;
import com.cj.android.cronos.sns.facebook.asynctask.CNFacebookAsyncTask.CNFacebookAsyncTaskCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Singleton, the Facebook sibling of CNTwitterManager. Login shows Facebook's OAuth dialog in a
 * WebView (client-side flow: the token comes back in the redirect's fragment), then reads /me from
 * the Graph API. Access token, id, email and name are cached in fields and kept in the
 * "FACEBOOK_APP" preferences file; the app id lives only in memory.
 */
public class CNFacebookManager {
	public static final String					GRAPH_URL = "https://graph.facebook.com";
	private static final String					OAUTH_URL = "https://www.facebook.com/dialog/oauth";
	private static final String					REDIRECT_URL = "https://www.facebook.com/connect/login_success.html";
	private static final String					PERMISSIONS = "email,publish_actions";
	
	private static volatile CNFacebookManager 			instance = null;
	private final String 						PREFS_NAME = "FACEBOOK_APP";
	private final String 						KEY_TOKEN = "facebook_access_token";
	private final String 						KEY_ID = "facebook_id";
	private final String 						KEY_EMAIL = "facebook_email";
	private final String 						KEY_NAME = "facebook_name";
	
	private String								appId = null;
	private String								accessToken = null;
	private String								facebookId = null;
	private String								email = null;
	private String								name = null;
	
	public static CNFacebookManager getInstance() {
		if (instance == null) {
			synchronized (CNFacebookManager.class) {
				if (instance == null) {
					instance = new CNFacebookManager();
				}
			}
		}
		return instance;
	}
	
	public void setFacebookAppId(Context context, String appId) {
		this.appId = appId;
	}
	
	private SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	private String getAccessToken(Context context) {
		if(accessToken == null)
			accessToken = getPreferences(context).getString(KEY_TOKEN, null);
		return accessToken;
	}
	
	public String getFacebookId(Context context) {
		if(facebookId == null)
			facebookId = getPreferences(context).getString(KEY_ID, null);
		return facebookId;
	}
	
	public String getFacebookEmail(Context context) {
		if(email == null)
			email = getPreferences(context).getString(KEY_EMAIL, null);
		return email;
	}
	
	public String getFacebookName(Context context) {
		if(name == null)
			name = getPreferences(context).getString(KEY_NAME, null);
		return name;
	}
	
	/**
	 * type is a Graph picture type: "square", "small", "normal" or "large".
	 */
	public String getProfileImageUrl(Context context, String type) {
		return GRAPH_URL + "/" + getFacebookId(context) + "/picture?type=" + type;
	}
	
	/**
	 * Only checks that a token is stored; accountVerify asks Facebook.
	 */
	public boolean isFacebookLogin(Context context) {
		return getAccessToken(context) != null;
	}
	
	/**
	 * Opens the OAuth dialog. On success /me is read and stored, and the callback gets the token;
	 * closing the dialog or denying access ends in onFacebookDataAsyncTaskCancelRequest.
	 */
	public void login(Context context, Dialog loadingDialog, CNFacebookAsyncTaskCallback callback) {
		new LoginDialog(context, loadingDialog, callback).show();
	}
	
	/**
	 * Reads /me with the stored token, refreshing id, email and name.
	 */
	public void accountVerify(Context context, Dialog loadingDialog, CNFacebookAsyncTaskCallback callback) {
		requestMe(context, loadingDialog, callback, getAccessToken(context));
	}
	
	/**
	 * Posts to the user's wall (POST /me/feed). Null values are left out.
	 */
	public void requestPostingMessage(Context context, Dialog loadingDialog, CNFacebookAsyncTaskCallback callback,
			String message, String name, String link, String description, String picture) {
		StringBuilder params = new StringBuilder();
		params.append("access_token=").append(encode(getAccessToken(context)));
		if(message != null) params.append("&message=").append(encode(message));
		if(name != null) params.append("&name=").append(encode(name));
		if(link != null) params.append("&link=").append(encode(link));
		if(description != null) params.append("&description=").append(encode(description));
		if(picture != null) params.append("&picture=").append(encode(picture));
		new CNFacebookAsyncTask(callback, loadingDialog, 1, GRAPH_URL + "/me/feed", params.toString()).execute();
	}
	
	/**
	 * Logout: forgets token, id, email and name.
	 */
	public void cleanFacebookSharedInfo(Context context) {
		accessToken = null;
		facebookId = null;
		email = null;
		name = null;
		SharedPreferences.Editor edit = getPreferences(context).edit();
		edit.clear();
		edit.commit();
	}
	
	private void requestMe(final Context context, Dialog loadingDialog, CNFacebookAsyncTaskCallback callback, final String token) {
		String url = GRAPH_URL + "/me?fields=id,name,email&access_token=" + encode(token);
		new CNFacebookAsyncTask(callback, loadingDialog, 2, url, null) {
			@Override
			protected String onResponse(JSONObject json, String body) {
				accessToken = token;
				facebookId = json.optString("id");
				email = json.optString("email");
				name = json.optString("name");
				SharedPreferences.Editor edit = getPreferences(context).edit();
				edit.putString(KEY_TOKEN, accessToken);
				edit.putString(KEY_ID, facebookId);
				edit.putString(KEY_EMAIL, email);
				edit.putString(KEY_NAME, name);
				edit.commit();
				return token;
			}
		}.execute();
	}
	
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
	
	/**
	 * Full-screen WebView on the OAuth dialog, watching for the redirect as CNTwitterDialog does.
	 */
	private class LoginDialog extends Dialog implements DialogInterface.OnCancelListener {
		private Dialog						loadingDialog = null;
		private CNFacebookAsyncTaskCallback	callback = null;
		private boolean						finished = false;
		
		public LoginDialog(Context context, Dialog loadingDialog, CNFacebookAsyncTaskCallback callback) {
			super(context, android.R.style.Theme_Black_NoTitleBar);
			this.loadingDialog = loadingDialog;
			this.callback = callback;
			setOnCancelListener(this);
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Cookies are cleared so the page starts without a previous Facebook session.
			CookieSyncManager.createInstance(getContext());
			CookieManager.getInstance().removeAllCookie();
			WebView webView = new WebView(getContext());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					if(!finished && url.startsWith(REDIRECT_URL)) {
						view.stopLoading();
						finished = true;
						dismiss();
						// Success: "#access_token=…&expires_in=…"; denial: "?error=access_denied…".
						String token = Uri.parse(REDIRECT_URL + "?" + Uri.parse(url).getEncodedFragment()).getQueryParameter("access_token");
						if(token != null && token.length() > 0)
							requestMe(getContext(), loadingDialog, callback, token);
						else if(callback != null)
							callback.onFacebookDataAsyncTaskCancelRequest();
					} else {
						super.onPageStarted(view, url, favicon);
					}
				}
			});
			setContentView(webView);
			webView.loadUrl(OAUTH_URL + "?client_id=" + encode(appId) + "&redirect_uri=" + encode(REDIRECT_URL)
					+ "&response_type=token&display=touch&scope=" + encode(PERMISSIONS));
		}
		
		@Override
		public void onCancel(DialogInterface dialog) {
			if(!finished && callback != null)
				callback.onFacebookDataAsyncTaskCancelRequest();
		}
	}
}
