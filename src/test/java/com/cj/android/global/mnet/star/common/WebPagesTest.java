package com.cj.android.global.mnet.star.common;

import static com.cj.android.global.mnet.star.common.WebPages.fetch;
import static com.cj.android.global.mnet.star.common.WebPages.loadedUrl;
import static com.cj.android.global.mnet.star.common.WebPages.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web pages (WebViewActivity, MwaveWebViewActivity) that settings and sign-in open. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	/**
	 * The base URL that every expected page URL is built from.
	 */
	private static final String WEB = "https://www.live.example/kpopapp/";

	/**
	 * The default locale from before the test, restored in tearDown so that a change made during a
	 * test does not carry over.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void setUp() {
		StandInServer.ensureStarted();
		// Drops any cached preferences, so a language stored by an earlier test is not read here.
		SharedPrefManager.purgeInstance();
	}

	@After
	public void tearDown() {
		SharedPrefManager.purgeInstance();
		SignInManager.destroy();
		Locale.setDefault(locale);
	}

	@Test
	public void eachPageOpensFromTheStandInAndNoticesComeInTheStoredLanguage() {
		// With the stored language "ja", the notices URL is expected to carry langCd=JPN and the
		// served page is expected to be the Japanese notice.
		SharedPrefManager.getInstance().setLanguage(RuntimeEnvironment.getApplication(), "ja");
		// A bare Activity works as the caller, since the navigation helpers only need something to
		// start from; each intent is read back from its shadow.
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NavigationUtil.gotoSettingActivity(caller);
		Activity settings = Screens.start(shadowOf(caller).getNextStartedActivity());

		// Settings rows 3 (notices), 4 (tutorial) and 6 (terms & policy).
		Activity notices = page(tapRow(settings, 3), WebViewActivity.class, "Notices", WEB + "notice.m?langCd=JPN", "バージョン1.0リリース");
		// Notices show the page buttons, while the tutorial screen, a different activity class,
		// hides them.
		assertEquals(View.VISIBLE, notices.findViewById(R.id.layout_buttons).getVisibility());
		Activity tutorial = page(tapRow(settings, 4), MwaveWebViewActivity.class, "Tutorial", WEB + "tutorial.m",
				"Track a star from the star page");
		assertEquals(View.GONE, tutorial.findViewById(R.id.layout_buttons).getVisibility());
		page(tapRow(settings, 6), WebViewActivity.class, "Terms & Policy", WEB + "member/terms.m", "Terms of Use");

		// The agreement's policy link and the sign-in screen's password and sign-up links.
		NavigationUtil.gotoPrivacyPolicyWebActivity(settings);
		// Each helper call queues one start request, and started() takes it off that queue before
		// the next call.
		page(started(settings), WebViewActivity.class, "Terms & Policy", WEB + "member/policy.m", "Privacy Policy");
		NavigationUtil.gotoForgetPasswordWebActivity(settings);
		page(started(settings), WebViewActivity.class, "Forgot your password?", WEB + "member/forget_password_step1.m",
				"Find your password");
		NavigationUtil.gotoJoinWebActivity(settings);
		// For sign-up, the test only checks that the first step's page links on to the second
		// step.
		page(started(settings), WebViewActivity.class, "Sign up", WEB + "member/signup_step1.m", "signup_step2.m");
	}

	@Test
	public void thePageButtonsGoBackAndForwardReloadAndOpenTheBrowser() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NavigationUtil.gotoTermsOfUseWebActivity(caller);
		Activity screen = Screens.start(started(caller));
		WebView web = webView(screen);
		ShadowWebView engine = shadowOf(web);
		// The URL the screen loaded on start, which the back and refresh steps return to.
		String terms = loadedUrl(screen);
		String policy = WEB + "member/policy.m";
		// The page engine's part: the history, and finished loads from now on.
		engine.pushEntryToHistory(terms);
		engine.pushEntryToHistory(policy);
		engine.performSuccessfulPageLoadClientCallbacks();
		// A link to another page on the same site stays in the web view, so the client does not
		// override it.
		assertFalse(engine.getWebViewClient().shouldOverrideUrlLoading(web, policy));
		web.loadUrl(policy);
		// The buttons are updated after the load finishes, so the test waits for back to be
		// enabled.
		MainLooper.runUntil(() -> screen.findViewById(R.id.button_web_back).isEnabled());
		assertFalse(screen.findViewById(R.id.button_web_next).isEnabled());

		screen.findViewById(R.id.button_web_back).performClick();
		// The back button calls goBack exactly once on the engine.
		assertEquals(1, engine.getGoBackInvocations());
		screen.findViewById(R.id.button_web_refresh).performClick();
		// After going back, refresh loads the terms URL again.
		assertEquals(terms, loadedUrl(screen));
		MainLooper.runUntil(() -> screen.findViewById(R.id.button_web_next).isEnabled());
		// Now forward is enabled and back is disabled.
		assertFalse(screen.findViewById(R.id.button_web_back).isEnabled());

		screen.findViewById(R.id.button_web_next).performClick();
		assertEquals(1, engine.getGoForwardInvocations());
		screen.findViewById(R.id.button_web_browse).performClick();
		// The browse button starts an ACTION_VIEW intent for the current page, the policy URL.
		Intent browser = started(screen);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(policy, browser.getDataString());
		fetch(policy);
	}

	@Test
	public void aYoutubeLinkGoesToTheYoutubeAppAndOtherLinksStayInThePage() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NavigationUtil.gotoTutorialWebActivity(caller);
		Activity screen = Screens.start(started(caller));
		WebView web = webView(screen);
		String youtube = "http://www.youtube.com/watch?v=dQw4w9WgXcQ";
		// A YouTube link is handed to an ACTION_VIEW intent, and the web view keeps the tutorial
		// URL.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, youtube);
		Intent app = started(screen);
		assertEquals(Intent.ACTION_VIEW, app.getAction());
		assertEquals(youtube, app.getDataString());
		assertEquals(WEB + "tutorial.m", loadedUrl(screen));

		String terms = WEB + "member/terms.m";
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, terms);
		// Any other link starts no activity and is loaded in the web view itself.
		assertNull(started(screen));
		assertEquals(terms, loadedUrl(screen));
	}

	/** Taps the settings list row at position; returns the intent the tap started. */
	private static Intent tapRow(Activity settings, int position) {
		ListView list = (ListView) settings.findViewById(android.R.id.list);
		// Clicks by adapter position with no row view, so the row does not need to be laid out.
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		return started(settings);
	}

	private static Intent started(Activity from) {
		// Takes the oldest start request off the shadow's queue, or returns null when there is
		// none.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Starts the page screen the intent names and checks its class, title, URL and served page. */
	private static Activity page(Intent intent, Class<?> screenClass, String title, String url, String pageText) {
		assertEquals(screenClass.getName(), intent.getComponent().getClassName());
		Activity screen = Screens.start(intent);
		assertEquals(title, ((TextView) screen.findViewById(R.id.title_bar_text)).getText().toString());
		assertEquals(url, loadedUrl(screen));
		String page = fetch(url);
		// The page text is passed as the assertion message, so a failure shows what was actually
		// served.
		assertTrue(page, page.contains(pageText));
		return screen;
	}
}
