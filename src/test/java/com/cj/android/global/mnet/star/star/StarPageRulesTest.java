/*
 * Checks the rules shared by the artist screens: more stream items loading on request until the
 * end, the no-data text, the error dialog, a successful answer that carries no data, and which
 * player a video opens. Each test runs in English against a freshly reset StandInServer and resets
 * the server again afterwards. Screens are opened with StarPagesTest.open, which runs a
 * NavigationUtil call and returns the activity that call started.
 */
package com.cj.android.global.mnet.star.star;

import static com.cj.android.global.mnet.star.star.StarPagesTest.ID;
import static com.cj.android.global.mnet.star.star.StarPagesTest.NAME;
import static com.cj.android.global.mnet.star.star.StarPagesTest.open;
import static com.cj.android.global.mnet.star.star.StarPagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.WebViewActivity;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules the artist screens rest on: paging up to info.totalCount, the no-data text of an
 * empty list, the error dialog of a failed request, and playback by streaming type.
 */
@RunWith(RobolectricTestRunner.class)
public class StarPageRulesTest {

	@Before
	public void startServer() {
		StarPagesTest.language("en");   // the app's default language, whatever a test before left
		StandInServer.ensureStarted();
		StandInServer.control("/control/reset");
	}

	@After
	public void resetServer() {
		StandInServer.control("/control/reset");
	}

	@Test
	public void theStreamPagesUntilItsTotalCount() {
		Activity main = open(a -> NavigationUtil.gotoStarPageMainActivity(a, ID, NAME));
		ListView stream = (ListView) main.findViewById(android.R.id.list);
		// The first page holds 20 items; selecting the last of them brings the footer, with its
		// load-more text, into view.
		MainLooper.runUntil(() -> items(stream) == 20);
		stream.setSelection(stream.getHeaderViewsCount() + items(stream) - 1);
		waitFor(main, main.getString(R.string.load_more));
		main.findViewById(R.id.list_footer_layout).performClick();
		// Worked example: 20 + 4 = 24 items after the footer tap, and the end of the list is
		// reached, so the last album shows, more_information is shown and the footer becomes GONE.
		MainLooper.runUntil(() -> items(stream) == 24);
		stream.setSelection(stream.getHeaderViewsCount() + items(stream) - 1);
		waitFor(main, "[Album] First Light");
		assertTrue(Screens.texts(main).contains(main.getString(R.string.more_information)));
		assertEquals(View.GONE, main.findViewById(R.id.list_footer_layout).getVisibility());
	}

	@Test
	public void anEmptyListShowsTheNoDataText() {
		Activity albums = open(a -> NavigationUtil.gotoStarPageAlbumListActivity(a, "112", "Paper Planes", "Paper Planes", false));
		// Artist 112 has no albums on the server, so the screen shows the album no-data text in
		// place of rows.
		waitFor(albums, albums.getString(R.string.star_no_data_album));
	}

	@Test
	public void aServerErrorShowsTheErrorDialog() {
		// The albums request for artist 101 fails with code E0001, and the dialog must show the
		// app's connection-failure string, not the server's message.
		StandInServer.control("/control/fail?path=/musai/artist/101/albums&code=E0001&message=closed");
		Activity albums = open(a -> NavigationUtil.gotoStarPageAlbumListActivity(a, ID, NAME, NAME, false));
		MainLooper.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(albums.getString(R.string.error_failed_connect_server), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void anArtistOrAnAlbumAnsweredWithNoDataEndsTheLoading() {
		// One success with no data; a second artist request would get E1001 and its error dialog.
		StandInServer.control("/control/fail?path=/musai/artist/199&code=S0000&message=success");
		StandInServer.control("/control/fail?path=/musai/album/9999&code=S0000&message=success");
		open(a -> NavigationUtil.gotoStarPageMainActivity(a, "199", "Nobody"));
		// The first dialog shown is the page's loading dialog. It must close with no alert shown,
		// which proves an empty successful answer still ends the loading.
		Dialog artistLoading = ShadowDialog.getShownDialogs().get(0);   // the page's loading dialog
		MainLooper.runUntil(() -> !artistLoading.isShowing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Dialogs shown earlier stay in getShownDialogs, so the count taken here gives the index
		// of the album screen's loading dialog.
		int shown = ShadowDialog.getShownDialogs().size();
		open(a -> NavigationUtil.gotoAlbumContentActivity(a, "9999", "Nothing"));
		Dialog albumLoading = ShadowDialog.getShownDialogs().get(shown);
		MainLooper.runUntil(() -> !albumLoading.isShowing());
	}

	@Test
	public void playOpensTheWebViewForTudouAndTheVideoViewOtherwise() {
		Activity episode = open(a -> NavigationUtil.gotoVideoContentActivity(a, "episode", "8101", "Star Talk - episode 12"));
		waitFor(episode, "Starlight Girls and Han Sora visit the studio.");
		episode.findViewById(R.id.button_play).performClick();
		Intent web = StarPagesTest.next(episode);
		// The episode's play button opens its stream page in WebViewActivity, while the clip below
		// plays its mp4 URL in the screen's own VideoView.
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://stream.example/episode/8101.html", web.getStringExtra("url"));

		Activity clip = open(a -> NavigationUtil.gotoVideoContentActivity(a, "clip", "8201", null, true));
		VideoView video = (VideoView) clip.findViewById(R.id.video_view);
		MainLooper.runUntil(() -> "http://stream.example/clip/8201.mp4".equals(shadowOf(video).getVideoURIString()));
		assertEquals(View.VISIBLE, video.getVisibility());
	}

	/**
	 * Counts only data rows, leaving out header and footer views, and gives 0 before an adapter is
	 * set, so "20" means twenty items even while the footer is attached.
	 */
	private static int items(ListView list) {
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
