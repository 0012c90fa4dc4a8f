/*
 * Drives the photo screens under Robolectric against StandInServer's photo data. Each test opens a
 * screen through NavigationUtil from the bare caller that from() builds. It then waits, with
 * loaded() or MainLooper.runUntil, until the adapter has filled and rows are laid out, and checks
 * the adapter items, the row views and the intents that item clicks record. Member.forget runs
 * before each test and resetServer after it, so neither a failure rule nor a session set in one
 * test reaches the next.
 */
package com.cj.android.global.mnet.star.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.cj.android.cronos.common.CNGoogleAnalyticsManager;
import com.cj.android.cronos.kpop.photo.dataset.PhotoAlphabetDataSet;
import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.signin.Member;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The photo galleries (PhotoGridListActivity) and the alphabet list against the stand-in's photo data. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

	@Before
	public void forget() {
		// Member.forget resets the server and clears the session singletons, so every test starts
		// signed out with the server's default data.
		Member.forget();
	}

	@After
	public void resetServer() {
		// This also removes the /control/fail rule that the failed-page test installs, which would
		// otherwise break the list requests of later tests.
		StandInServer.control("/control/reset");
	}

	@Test
	public void allPhotosShowTheENewsTileThenTheArtistsAndOpenTheirGalleries() {
		Activity from = from();
		NavigationUtil.gotoPhotoActivity(from, 6);
		Activity all = Screens.next(from);
		GridView grid = loaded(all);
		// The first page holds 20 items: the E-News tile at position 0, then the artists starting
		// with Starlight Girls.
		assertEquals(20, grid.getAdapter().getCount());
		assertEquals("E-News", item(grid, 0).mNameEn);
		assertEquals("Starlight Girls", item(grid, 1).mNameEn);
		// getChildAt indexes laid-out views, which match adapter positions here only because the
		// grid has not scrolled. loaded() waited for more than one child, so index 1 exists.
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.enews_tag).getVisibility());
		assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.enews_tag).getVisibility());

		// An artist tile only records a start intent, so the test reads its extras instead of
		// opening a screen: id 101 and the artist's name.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent artist = shadowOf(all).getNextStartedActivity();
		assertEquals(101, artist.getIntExtra("id", 0));
		assertEquals("Starlight Girls", artist.getStringExtra("name"));

		// The E-News tile opens another grid of 10 e-news galleries, and none of them shows the
		// e-news tag.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Activity enews = Screens.next(all);
		GridView enewsGrid = loaded(enews);
		assertEquals(10, enewsGrid.getAdapter().getCount());
		assertEquals("Starlight Girls at the airport", item(enewsGrid, 0).mNameEn);
		assertEquals(View.GONE, enewsGrid.getChildAt(0).findViewById(R.id.enews_tag).getVisibility());

		// an e-news gallery opens with its photos from the e-news feed
		enewsGrid.performItemClick(enewsGrid.getChildAt(0), 0, 0);
		Activity gallery = Screens.next(enews);
		assertEquals("E", gallery.getIntent().getStringExtra("content_type"));
		ListView photos = (ListView) gallery.findViewById(R.id.photo_detail_list);
		MainLooper.runUntil(() -> photos.getAdapter().getCount() == 5);   // the pull header and 4 photos
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageAndPullingRefreshStartsAgain() {
		Activity from = from();
		NavigationUtil.gotoPhotoActivity(from, 6);
		PhotoGridListActivity all = (PhotoGridListActivity) Screens.next(from);
		GridView grid = loaded(all);
		// Selecting position 19, the last of the first 20 items, reaches the end of the grid. The
		// count then rises to 23, so the next page adds 3 items, with Oh Taeyang at position 22.
		grid.setSelection(19);
		MainLooper.runUntil(() -> grid.getAdapter().getCount() == 23);
		assertEquals("Oh Taeyang", item(grid, 22).mNameEn);

		grid.setSelection(0);
		// onPullRefreshRequest is called directly instead of through a touch gesture. The count
		// falling back to 20 shows that the refresh replaces the loaded pages rather than
		// appending to them.
		all.onPullRefreshRequest();
		MainLooper.runUntil(() -> grid.getAdapter().getCount() == 20);
	}

	@Test
	public void aNextPageThatFailedLoadsOnTheNextScrollToTheEnd() {
		Activity from = from();
		NavigationUtil.gotoPhotoActivity(from, 6);
		PhotoGridListActivity all = (PhotoGridListActivity) Screens.next(from);
		GridView grid = loaded(all);
		// This keeps the first page's loading dialog so the condition below can tell it apart from
		// the dialog the failing page shows.
		Dialog firstLoading = ShadowDialog.getLatestDialog();
		// From here the list path answers 500, so the next-page request fails.
		StandInServer.control("/control/fail?path=/musai/photoapp/list&code=500");
		grid.setSelection(19);
		// the failed page's loading dialog has come and gone
		MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() != firstLoading && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(20, grid.getAdapter().getCount());

		// The same scroll to the end now loads the page, so one failed page does not end paging
		// for the grid.
		grid.setSelection(19);
		MainLooper.runUntil(() -> grid.getAdapter().getCount() == 23);
		assertEquals("Oh Taeyang", item(grid, 22).mNameEn);
	}

	@Test
	public void anEmptyMyAlbumShowsItsNoPhotoLayout() {
		// My Album for the signed-in member is expected to be empty, so the screen shows its
		// no-photo layout instead of the grid.
		Activity album = signedInMyAlbum();
		assertTrue(album instanceof PhotoGridListActivity);
		MainLooper.runUntil(() -> album.findViewById(R.id.no_photo_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, album.findViewById(R.id.grid_photo).getVisibility());
		assertTrue(Screens.texts(album).contains(album.getString(R.string.no_photo)));
	}

	@Test
	public void theAlphabetListGroupsEveryArtistByFirstLetterWithTheirPhotoCounts() {
		Activity from = from();
		NavigationUtil.gotoPhotoAlphabetActivity(from, 10);
		// The screen is built from its recorded intent through an ActivityController, which the
		// test keeps so it can pause, stop and destroy the screen at the end.
		ActivityController<PhotoAlphabetListActivity> shown = Robolectric.buildActivity(PhotoAlphabetListActivity.class,
				shadowOf(from).getNextStartedActivity()).setup();
		Activity alphabet = shown.get();
		ExpandableListView list = (ExpandableListView) alphabet.findViewById(R.id.alphabet_expandable_listview);
		// More than two rows means the groups and their children are laid out, so getChildAt(1)
		// below is the first artist row.
		MainLooper.runUntil(() -> list.getExpandableListAdapter() != null && list.getChildCount() > 2);
		// The activity itself is the list's scroll listener; the field is private, so it is read
		// by reflection.
		assertSame(alphabet, ReflectionHelpers.getField(list, "mOnScrollListener"));
		// every artist, to the last letter: 18 letter groups holding the 22 artists
		assertEquals(18 + 22, list.getCount());
		// Group index 17 is the 18th and last letter group, and its first child is Zero Gravity.
		assertEquals("Zero Gravity", ((PhotoAlphabetDataSet) list.getExpandableListAdapter().getChild(17, 0)).mNameEn);
		List<String> texts = Screens.texts(alphabet);
		// Screens.texts lists the shown texts in order. Around Aurora they read: the group letter,
		// the artist name and the photo count with a trailing space, then the same for the next
		// group.
		int aurora = texts.indexOf("Aurora");
		assertEquals(texts.toString(), List.of("A", "Aurora", "2 ", "B", "Blue Moon", "4 "), texts.subList(aurora - 1, aurora + 5));

		// Position 1 is the first child of group A, Aurora, whose gallery intent carries id 108.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent gallery = shadowOf(alphabet).getNextStartedActivity();
		assertEquals(photoDetailListActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals(108, gallery.getIntExtra("id", 0));
		assertEquals("Aurora", gallery.getStringExtra("name"));

		// Once destroyed, the screen no longer counts as open for analytics.
		int open = ReflectionHelpers.getField(CNGoogleAnalyticsManager.getInstance(), "activityCount");
		shown.pause().stop().destroy();
		assertEquals(open - 1, (int) ReflectionHelpers.getField(CNGoogleAnalyticsManager.getInstance(), "activityCount"));
	}

	/** Signs in from the sign-in screen My Album opens for a signed-out member; returns My Album. */
	static Activity signedInMyAlbum() {
		// 11 is the sign type that Member.openSignIn documents for My Album.
		Activity signIn = Member.openSignIn(11);
		Member.type(signIn, false, Member.EMAIL, Member.PASSWORD);
		return Screens.next(signIn);
	}

	/**
	 * A bare Activity that is created, started and resumed; it acts as the caller whose recorded
	 * start intents the tests read.
	 */
	static Activity from() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * This waits for at least one adapter item and more than one laid-out child, because the tests
	 * click getChildAt(1).
	 */
	private static GridView loaded(Activity screen) {
		GridView grid = (GridView) screen.findViewById(R.id.grid_photo);
		MainLooper.runUntil(() -> grid.getAdapter().getCount() > 0 && grid.getChildCount() > 1);
		return grid;
	}

	/**
	 * Casts the adapter item to PhotoBaseDataSet so the tests can read mNameEn.
	 */
	private static PhotoBaseDataSet item(GridView grid, int position) {
		return (PhotoBaseDataSet) grid.getAdapter().getItem(position);
	}
}
