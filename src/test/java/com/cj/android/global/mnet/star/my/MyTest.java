/*
 * Tests of the My screen: the grid of tracked stars, stopping one or all of them after
 * confirmation, tracking from an artist page, the list of received pushes, and what a signed-out
 * user gets. The tracked ids are checked both on screen and in StandInServer's state for the
 * signed-in member, read through Member.state. Each test starts signed out, and the server is
 * reset afterwards so that tracking changes do not carry into other tests. The showing helper
 * waits for the grid to match an expected count before any step that acts on its cells.
 */
package com.cj.android.global.mnet.star.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.c2dm.C2dm;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.signin.Member;
import com.cj.android.global.mnet.star.signin.SignInActivity;
import com.cj.android.global.mnet.star.star.StarPageAlbumContentActivity;
import com.cj.android.global.mnet.star.star.StarPageBioActivity;

import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyTest {

	@Before
	public void setUp() {
		Member.forget();
	}

	@After
	public void tearDown() {
		StandInServer.control("/control/reset");
	}

	@Test
	public void myShowsTheTrackedStarsAndStopsOneThenAll() {
		// Member.signedInMy signs in and returns the My screen, which starts with three tracked
		// stars.
		Activity my = Member.signedInMy();
		GridView grid = showing(my, 3);
		List<String> texts = Screens.texts(my);
		assertTrue(texts.toString(), texts.containsAll(List.of("Starlight Girls", "Red Wave", "Echo Nine", "Tracking 3 stars")));

		// The second cell is Red Wave, as the confirmation text checked next shows.
		grid.getChildAt(1).findViewById(R.id.image_tracking).performClick();
		confirm(my.getString(R.string.my_msg_confirm_stop_tracking, "Red Wave"));
		showing(my, 2);
		// Red Wave's id 104 is gone from the server's list and the other two keep their order.
		assertEquals("[\"101\",\"109\"]", tracked().toString());

		my.findViewById(R.id.button_stop_all_tracking).performClick();
		confirm(my.getString(R.string.my_msg_confirm_stop_all_tracking));
		showing(my, 0);
		assertTrue(Screens.texts(my).containsAll(List.of(my.getString(R.string.my_no_tracking_stars), "Tracking 0 stars")));
		// An empty array, not a missing one, is expected after stopping all.
		assertEquals(0, tracked().length());
	}

	@Test
	public void theTrackButtonOfAnArtistPageChangesWhatMyShows() {
		// Sign type 13 is the one the My row uses, so finishing sign-in starts MyActivity,
		// captured below as the finishing screen's next intent.
		Activity signIn = Member.openSignIn(13);
		Member.type(signIn, false, Member.EMAIL, Member.PASSWORD);
		MainLooper.runUntil(signIn::isFinishing);
		// A controller is kept so the test can move My through stop and restart the way leaving
		// and returning would.
		ActivityController<MyActivity> controller =
				Robolectric.buildActivity(MyActivity.class, shadowOf(signIn).getNextStartedActivity()).setup();
		Activity my = controller.get();
		showing(my, 3);

		NavigationUtil.gotoStarPageBioActivity(my, "110", "Lee Sujin", "Lee Sujin", false);
		// My is stopped before the artist page opens, as it would be behind a new screen.
		controller.pause().stop();
		Activity artist = Screens.next(my);
		assertTrue(artist instanceof StarPageBioActivity);
		View track = artist.findViewById(R.id.title_bar_button_right);
		track.performClick();
		// The track button turns selected once the tracking request has completed.
		MainLooper.runUntil(track::isSelected);
		assertEquals("[\"101\",\"104\",\"109\",\"110\"]", tracked().toString());

		// Coming back to My must reload the grid, which now shows the fourth star.
		controller.restart().resume();
		showing(my, 4);
		assertTrue(Screens.texts(my).contains("Lee Sujin"));
	}

	@Test
	public void theHistoryListsReceivedPushesNewestFirstAndOpensTheirContent() throws Exception {
		Activity my = Member.signedInMy();
		C2dm.received("news", "104", "9001", "Red Wave interview");
		MainLooper.runUntil(() -> true);
		// A short sleep separates the two pushes in time so that newest-first ordering is decided
		// by their times.
		Thread.sleep(5);
		C2dm.received("album", "101", "3001", "Starlight Girls released a new album");
		my.findViewById(R.id.title_bar_button_right).performClick();
		Activity history = Screens.next(my);
		assertTrue(history instanceof MyNotificationListActivity);
		ListView list = ((ListActivity) history).getListView();
		// The header rows come before the pushes, so positions below are offset by their count.
		int headers = list.getHeaderViewsCount();
		MainLooper.runUntil(() -> list.getAdapter() != null && list.getChildCount() == headers + 2);
		List<String> texts = Screens.texts(history);
		int today = texts.indexOf("Today");
		int album = texts.indexOf("Starlight Girls released a new album");
		// One Today header comes first, then the later album push, then the earlier news push.
		assertTrue(texts.toString(), today >= 0 && today < album && album < texts.indexOf("Red Wave interview"));
		assertEquals(today, texts.lastIndexOf("Today"));
		// the row's artist image from the music service's image host (16 px), not the 66 px stand-by
		ImageView artist = (ImageView) list.getChildAt(headers).findViewById(R.id.image_photo);
		// A 16 px bitmap is the image served for the row, as opposed to the 66 px placeholder
		// drawn before it loads.
		MainLooper.runUntil(() -> artist.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) artist.getDrawable()).getBitmap().getWidth() == 16);

		// The first row after the headers is the album push, whose content id 3001 the album page
		// must receive.
		list.performItemClick(list.getChildAt(headers), headers, 0);
		Intent content = shadowOf(history).getNextStartedActivity();
		assertEquals(StarPageAlbumContentActivity.class.getName(), content.getComponent().getClassName());
		assertEquals("3001", content.getStringExtra("id"));
	}

	@Test
	public void signedOutTheHistoryClosesAndTheTrackButtonAsksToSignIn() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NavigationUtil.gotoMyNotificationListActivity(caller);
		// Signed out, the history screen finishes itself as soon as it starts.
		assertTrue(Screens.start(shadowOf(caller).getNextStartedActivity()).isFinishing());

		NavigationUtil.gotoStarPageBioActivity(caller, "110", "Lee Sujin", "Lee Sujin", false);
		Activity artist = Screens.next(caller);
		artist.findViewById(R.id.title_bar_button_right).performClick();
		Intent next = shadowOf(artist).getNextStartedActivity();
		assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
		// The track button on an artist page sends a signed-out user to sign-in with the generic
		// type -1.
		assertEquals(-1, next.getIntExtra("sign_type", 0));
	}

	/** Waits until My's grid holds count stars (after a load or reload) and lays them out. */
	private static GridView showing(Activity my, int count) {
		GridView grid = (GridView) my.findViewById(R.id.grid_photo);
		// The grid is ready when the adapter and the laid-out cells both hold the count, and the
		// no-stars message is visible only when the count is 0.
		MainLooper.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count
				&& grid.getChildCount() == count
				&& ((my.findViewById(R.id.text_message).getVisibility() == View.VISIBLE) == (count == 0)));
		return grid;
	}

	private static void confirm(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		// Only the positive button carries out the stop.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** The tracked artist ids the stand-in holds for the signed-in member (M1001). */
	private static JSONArray tracked() {
		// The server keeps tracked ids per member under "tracking"; M1001 is the member Member
		// signs in.
		return Member.state("musai_my").optJSONObject("tracking").optJSONArray("M1001");
	}
}
