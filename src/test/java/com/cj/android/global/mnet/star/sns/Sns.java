/*
 * Test support for the comment and share tests: the content page whose comment / share bar they
 * use, the login pages of the Twitter and Facebook stand-ins shown in a dialog's WebView (which
 * loads nothing under Robolectric), and what the stand-ins received.
 */
package com.cj.android.global.mnet.star.sns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cj.android.cronos.sns.facebook.CNFacebookManager;
import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.search.SearchActivity;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class Sns {

	/** A fresh stand-in and nobody signed in (the managers keep their sign-ins between tests). */
	public static void reset() {
		StandInServer.ensureStarted();
		StandInServer.control("/control/reset");
		Context app = RuntimeEnvironment.getApplication();
		SignInManager.clearSession(app);
		CNTwitterManager.getInstance().onTwitterLogout(app);
		CNFacebookManager.getInstance().cleanFacebookSharedInfo(app);
	}

	/** The photo page the photo search opens for the first photo matching the keyword, loaded. */
	public static Activity photoPage(String keyword) {
		Activity search = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
		NavigationUtil.gotoSearchPhotoContentActivity(search, 1, keyword);
		final Activity photo = Screens.next(search);
		MainLooper.runUntil(() -> ((TextView) photo.findViewById(R.id.text_title)).length() > 0);
		return photo;
	}

	/**
	 * Waits for a dialog showing a login page in a WebView, reads that page from the stand-in and
	 * follows its link with the given id as the WebView would: the client may take the URL over,
	 * else the page starts loading.
	 */
	public static void tapLink(String linkId) {
		final WebView[] view = new WebView[1];
		MainLooper.runUntil(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			view[0] = dialog == null ? null : find(dialog.getWindow().getDecorView());
			return view[0] != null && shadowOf(view[0]).getLastLoadedUrl() != null;
		});
		String page = get(shadowOf(view[0]).getLastLoadedUrl());
		Matcher link = Pattern.compile("id=\"" + linkId + "\" href=\"([^\"]*)\"").matcher(page);
		if (!link.find()) {
			throw new AssertionError("no link " + linkId + " in " + page);
		}
		String url = Html.fromHtml(link.group(1)).toString();
		WebViewClient client = shadowOf(view[0]).getWebViewClient();
		if (!client.shouldOverrideUrlLoading(view[0], url)) {
			client.onPageStarted(view[0], url, null);
		}
	}

	/** What was tweeted and posted to Facebook: {"tweets":[{text,..}],"posts":[{message,link,..}]}. */
	public static JSONObject received() {
		try {
			return new JSONObject(StandInServer.control("/control/sns"));
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
	}

	private static WebView find(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WebView found = find(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String get(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			throw new AssertionError("GET " + url, e);
		}
	}
}
