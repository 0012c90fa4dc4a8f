/*
 * Tests of the news web screens as the side menu opens them, using WebPages helpers to read the
 * URL the screen's WebView loaded and to fetch that page from StandInServer. One test covers the
 * title, the category in the URL, switching the language spinner to Japanese and the stored choice
 * being used by a later screen; the other drives the WebView's shadow history to check that after
 * a followed link the left title-bar button goes back in the page. The preferences singleton is
 * dropped before and after each test so the language is always read from stored preferences.
 */
package com.cj.android.global.mnet.star.news;

import static com.cj.android.global.mnet.star.common.WebPages.fetch;
import static com.cj.android.global.mnet.star.common.WebPages.loadedUrl;
import static com.cj.android.global.mnet.star.common.WebPages.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.WebPages;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The news pages (MwaveNewsActivity) as the side menu's news rows open them. */
@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest {

	/**
	 * The list path shared by both screens; the category is appended, 02 for K-pop news and 0108
	 * for interviews.
	 */
	private static final String LIST = "/news/news_list.asp?kpopAppFlag=Y&category=";

	@Before
	public void setUp() {
		// The page fetches below need a running server.
		StandInServer.ensureStarted();
		SharedPrefManager.purgeInstance();
	}

	@After
	public void tearDown() {
		SharedPrefManager.purgeInstance();
	}

	@Test
	public void theCategoryPageShowsInTheChosenLanguageAndTheChoiceIsKept() {
		Activity news = open(true);
		assertEquals("K-pop News", text(news, R.id.title_bar_text));
		// With no stored language the list loads from the default host with the K-pop category.
		assertEquals("http://m.news.example" + LIST + "02", loadedUrl(news));
		String page = fetch(loadedUrl(news));
		assertTrue(page, page.contains("Starlight Girls announce a winter comeback"));
		// The served list is filtered by category, so a story from another category must be
		// absent.
		assertFalse(page, page.contains("Red Wave tops the weekly chart"));

		// Item 1 of the spinner is Japanese: the host changes, the category stays, and the choice
		// is written as JP under newsLanguage.
		WebPages.pick(news, 1);
		assertEquals("Japanese", text(news, R.id.spinner_bar_text));
		assertEquals("http://jpm.news.example" + LIST + "02", loadedUrl(news));
		assertTrue(fetch(loadedUrl(news)).contains("Starlight Girls、冬のカムバックを発表"));
		assertEquals("JP", RuntimeEnvironment.getApplication().getSharedPreferences("news", 0).getString("newsLanguage", null));

		// A later start (the singleton dropped, as in a new process) opens in the stored language.
		SharedPrefManager.purgeInstance();
		// The interview screen reads the stored language, so it opens on the Japanese host with
		// its own category.
		Activity interview = open(false);
		assertEquals("Japanese", text(interview, R.id.spinner_bar_text));
		assertEquals("http://jpm.news.example" + LIST + "0108", loadedUrl(interview));
		fetch(loadedUrl(interview));
	}

	@Test
	public void afterAFollowedLinkTheTitleBarButtonGoesBackInThePage() {
		Activity news = open(true);
		WebView web = webView(news);
		ShadowWebView engine = shadowOf(web);
		String list = loadedUrl(news);
		String article = "http://m.news.example/news/news_view.asp?kpopAppFlag=Y&news_id=5001";
		// The list and the article are pushed into the WebView's shadow history so a back step is
		// possible, then the client's page-load callbacks run as after a real load.
		engine.pushEntryToHistory(list);
		engine.pushEntryToHistory(article);
		engine.performSuccessfulPageLoadClientCallbacks();
		// The screen's client takes over the link and loads it itself, which flips the left button
		// to Back.
		assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(web, article));
		MainLooper.runUntil(() -> news.getString(R.string.back).equals(text(news, R.id.title_bar_button_left)));
		assertEquals(article, loadedUrl(news));
		assertTrue(fetch(article).contains("The group returns next month with a new mini album."));

		news.findViewById(R.id.title_bar_button_left).performClick();
		// With page history present the button goes back once in the WebView instead of leaving
		// the screen.
		assertEquals(1, engine.getGoBackInvocations());
	}

	/** The K-pop (kpop true) or interview news screen, opened as the menu's news rows open it. */
	private static Activity open(boolean kpop) {
		// A bare activity catches the intent NavigationUtil builds, which is then started as the
		// real screen.
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		if (kpop) {
			NavigationUtil.gotoMwaveKpopNewsWebActivtiy(caller);
		} else {
			NavigationUtil.gotoMwaveInterViewWebActivity(caller);
		}
		return Screens.start(shadowOf(caller).getNextStartedActivity());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
