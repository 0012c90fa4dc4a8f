/*
 * Robolectric tests that open the video screen the way the app's navigation helper does, then
 * check its title and spinner labels and the page its web view loaded, read back through fetch.
 * The open helper starts that screen from the intent a plain caller activity sent, so every extra
 * NavigationUtil set reaches it. The first test also drives the spinner and checks that the loaded
 * URL follows the pick.
 */
package com.cj.android.global.mnet.star.video;

import static com.cj.android.global.mnet.star.common.WebPages.fetch;
import static com.cj.android.global.mnet.star.common.WebPages.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.WebPages;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.video.constant.VideoCommonConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video pages (MwaveVideoActivity). */
@RunWith(RobolectricTestRunner.class)
public class VideoPagesTest {

	@Before
	public void setUp() {
		StandInServer.ensureStarted();
	}

	@Test
	public void theMenusVideoPageShowsRecentVideosAndTheSpinnerPicksAnotherPage() {
		// The URL and menu code the side menu's Video row sends.
		Activity video = open("http://m.portal.example/mobileweb/tv/recentvideo.m?isWebInApp=no", 1, null);
		assertEquals("Video", text(video, R.id.title_bar_text));
		assertEquals("Recent", text(video, R.id.spinner_bar_text));
		String page = fetch(loadedUrl(video));
		assertTrue(page, page.contains("Recent videos") && page.contains("Blue Moon - Midnight (Live)"));

		// Position 4 is the entry the next lines expect: the STAR STAGE label and MCD_VOD_URL.
		WebPages.pick(video, 4);
		assertEquals("STAR STAGE", text(video, R.id.spinner_bar_text));
		assertEquals(VideoCommonConstant.MCD_VOD_URL, loadedUrl(video));
		assertTrue(fetch(loadedUrl(video)).contains("STAR STAGE #352 - Winter special"));
	}

	@Test
	public void anOrderExtraMarksItsPageInTheSpinner() {
		Activity video = open(VideoCommonConstant.POPULAR_VOD_URL, 1, VideoCommonConstant.POPULAR_ORDER);
		assertEquals("Popular", text(video, R.id.spinner_bar_text));
		assertEquals(VideoCommonConstant.POPULAR_VOD_URL, loadedUrl(video));
		assertTrue(fetch(loadedUrl(video)).contains("Starlight Girls announce a winter comeback"));
	}

	private static Activity open(String url, int menu, Integer order) {
		// A bare activity whose shadow records the intent the navigation call starts.
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		// A null order uses the overload without an order argument, as the side menu's Video row
		// does.
		if (order == null) {
			NavigationUtil.gotoMwaveVideoActivity(caller, url, menu);
		} else {
			NavigationUtil.gotoMwaveVideoActivity(caller, url, menu, order);
		}
		return Screens.start(shadowOf(caller).getNextStartedActivity());
	}

	private static String text(Activity screen, int id) {
		// The cast assumes id names a TextView in this screen; an id the screen lacks gives a
		// NullPointerException.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
