/*
 * Tests the search screen: start() opens SearchActivity, and search() types a keyword and taps the
 * search button. open() switches to a tab, waits for its first result, taps it and returns the
 * intent the screen recorded. TABS maps open()'s tab index to its button, and the same index picks
 * the child of layout_main that holds that tab's list, so the two orders must match. Reserved
 * keywords are checked to switch the API host and log level instead of running a search.
 */
package com.cj.android.global.mnet.star.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.android.cronos.common.api.member.CNMemberApiSetEx;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.constants.Constants;
import com.cj.android.global.mnet.star.star.StarPageAlbumContentActivity;
import com.cj.android.global.mnet.star.star.StarPageMainActivity;
import com.cj.android.global.mnet.star.star.StarPageNewsContentActivity;
import com.cj.android.global.mnet.star.star.StarPagePhotoContentActivity;
import com.cj.android.global.mnet.star.star.StarPageVideoContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * The index into TABS is also the child index in layout_main. Photo, at index 4, is the tab
	 * whose results are a grid.
	 */
	private static final int[] TABS = { R.id.button_star, R.id.button_video, R.id.button_album, R.id.button_news, R.id.button_photo };

	@Before
	public void reset() {
		// ensureStarted comes first because this class never calls Member.forget, which would
		// otherwise start the server.
		StandInServer.ensureStarted();
		StandInServer.control("/control/reset");
	}

	@Test
	public void aKeywordListsTheMatchesOfEachTabAndEachOpensItsScreen() {
		Activity search = start();
		search(search, "Blue Moon");
		// Tab 0, stars, is the tab shown first, so open() does not click it.
		assertOpens(StarPageMainActivity.class, "id", "102", open(search, 0, R.id.text_artist_name, "Blue Moon"));
		Intent video = open(search, 1, R.id.text_video_title, "Blue Moon - Midnight (Live)");
		assertOpens(StarPageVideoContentActivity.class, "id", "6001", video);
		assertEquals("clip", video.getStringExtra("type"));
		assertOpens(StarPageAlbumContentActivity.class, "id", "3201", open(search, 2, R.id.text_album_title, "Midnight"));
		assertOpens(StarPageNewsContentActivity.class, "id", "5104", open(search, 3, R.id.text_news_title, "Blue Moon start their Asia tour"));
		// A textId of 0 and a null text select open()'s grid case. The photo intent carries the
		// keyword and an index instead of an id.
		Intent photo = open(search, 4, 0, null);
		assertOpens(StarPagePhotoContentActivity.class, "keyword", "Blue Moon", photo);
		assertEquals(2, photo.getIntExtra("index", 0));
	}

	@Test
	public void anEmptyKeywordClearsTheResultsAndAsksForAKeyword() {
		Activity search = start();
		search(search, "Blue Moon");
		open(search, 0, R.id.text_artist_name, "Blue Moon");
		((EditText) search.findViewById(R.id.search_bar_edit)).setText("  ");
		// Tapping the star tab with the blank keyword clears the earlier results and shows the
		// prompt to enter a keyword.
		search.findViewById(R.id.button_star).performClick();
		MainLooper.runUntil(() -> !Screens.texts(search).contains("Blue Moon"));
		assertTrue(Screens.texts(search).contains(search.getString(R.string.search_enter_keyword)));
	}

	@Test
	public void theHiddenHostAndLogKeywordsSwitchThemInsteadOfSearching() {
		Activity search = start();
		// The reserved keywords are byte arrays in Constants turned into Strings. The dev keyword
		// takes CNApiSetEx off live and points the member API at the dev host.
		search(search, new String(Constants.RESERVED_KEYWORD_DEBUG_DEV_ON_B));
		assertFalse(CNApiSetEx.getInstance().isLive());
		assertTrue(CNMemberApiSetEx.getInstance().getSignOutUrl("s").contains("dev.member.example"));
		search(search, new String(Constants.RESERVED_KEYWORD_DEBUG_LOG_ON_B));
		assertTrue(CNCronosLog.isDebugLevel());
		// The tab layout stays hidden because the reserved keyword ran no search.
		assertEquals(View.GONE, search.findViewById(R.id.layout_tab).getVisibility());
		// The off keywords restore the live host and the normal log level, so later tests in the
		// same process are not left switched.
		search(search, new String(Constants.RESERVED_KEYWORD_DEBUG_DEV_OFF_B));
		search(search, new String(Constants.RESERVED_KEYWORD_DEBUG_LOG_OFF_B));
		assertTrue(CNApiSetEx.getInstance().isLive());
		assertFalse(CNCronosLog.isDebugLevel());
	}

	/** The search screen as the title bar's search button opens it. */
	public static Activity start() {
		return Screens.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
	}

	/** Types the keyword into the search bar and taps its search button. */
	public static void search(Activity search, String keyword) {
		((EditText) search.findViewById(R.id.search_bar_edit)).setText(keyword);
		search.findViewById(R.id.search_bar_button_search).performClick();
	}

	/**
	 * Taps the tab (the star tab shows first), waits for its first row to show the text (the photo
	 * grid: for its two photos) and taps that row (the grid: the second photo); returns the intent
	 * it started.
	 */
	private static Intent open(Activity search, int tab, int textId, String shown) {
		// Tab 0 is already shown.
		if (tab > 0) {
			search.findViewById(TABS[tab]).performClick();
		}
		View layer = ((ViewGroup) search.findViewById(R.id.layout_main)).getChildAt(tab);
		AbsListView list = (AbsListView) layer.findViewById(shown == null ? R.id.grid_search : R.id.list_search);
		// The grid case waits for exactly 2 photos. The list case waits for the first row's text
		// view to show the expected text.
		MainLooper.runUntil(() -> shown == null ? list.getAdapter() != null && list.getAdapter().getCount() == 2
				: list.getChildCount() > 0 && shown.equals(((TextView) list.getChildAt(0).findViewById(textId)).getText().toString()));
		// In the grid case this taps the second photo at position 1; in a list it taps the first
		// row.
		int position = shown == null ? 1 : 0;
		list.performItemClick(list.getChildAt(position), position, position);
		return shadowOf(search).getNextStartedActivity();
	}

	/**
	 * Compares the started component's class name and one string extra.
	 */
	private static void assertOpens(Class<?> screen, String extra, String value, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(value, intent.getStringExtra(extra));
	}
}
