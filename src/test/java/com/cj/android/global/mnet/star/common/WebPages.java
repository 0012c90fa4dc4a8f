/*
 * Test support for the web-view screens: Robolectric's WebView loads nothing, so a test reads the
 * URL the screen handed to its WebView and fetches that URL from the stand-in itself
 * (stubs/server/hosts/web.py). Also picks an item of a screen's SpinnerBar the way a tap does.
 */
package com.cj.android.global.mnet.star.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

public class WebPages {

	/** The screen's web view (R.id.web_view). */
	public static WebView webView(Activity screen) {
		return (WebView) screen.findViewById(R.id.web_view);
	}

	/** The URL the screen last asked its web view to load, or null. */
	public static String loadedUrl(Activity screen) {
		return shadowOf(webView(screen)).getLastLoadedUrl();
	}

	/** GETs the URL from the stand-in; it must answer 200. Returns the page. */
	public static String fetch(String url) {
		StandInServer.ensureStarted();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			assertEquals(url, 200, conn.getResponseCode());
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				body.write(buffer, 0, n);
			}
			in.close();
			return new String(body.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new AssertionError("GET " + url, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** Opens the screen's spinner (R.id.spinner_bar) and taps its item at index. */
	public static void pick(Activity screen, int index) {
		screen.findViewById(R.id.spinner_bar_button).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup items = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
		items.getChildAt(index).performClick();
	}
}
