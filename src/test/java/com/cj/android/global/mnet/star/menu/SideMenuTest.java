/*
 * Tests of the side menu as it appears on the settings screen, opened through NavigationUtil and
 * then the title-bar button. Each row is tapped by computing its flat position in the
 * ExpandableListView from a packed group or child position, and the intent the tap started is read
 * back from the activity's shadow and checked for its target class and extras. Signed out, the
 * personal rows and the sign-in button lead to SignInActivity with a sign type that tells it where
 * to go next; signed in, the same rows open My and My Album, and sign-out asks for confirmation
 * before clearing the session. Each test starts signed out with a fresh preferences singleton.
 */
package com.cj.android.global.mnet.star.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.main.mwave.MwaveMainActivity;
import com.cj.android.global.mnet.star.my.MyActivity;
import com.cj.android.global.mnet.star.news.MwaveNewsActivity;
import com.cj.android.global.mnet.star.photo.PhotoAlphabetListActivity;
import com.cj.android.global.mnet.star.photo.PhotoGridListActivity;
import com.cj.android.global.mnet.star.setting.SettingActivity;
import com.cj.android.global.mnet.star.signin.Member;
import com.cj.android.global.mnet.star.signin.SignInActivity;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.cj.android.global.mnet.star.star.StarAllArtistListActivity;
import com.cj.android.global.mnet.star.video.MwaveVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The side menu (VerticalMainMenu) of a screen that has it, here the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

	/**
	 * The URL extra the Video row must hand to the video screen.
	 */
	private static final String VIDEO_URL = "http://m.portal.example/mobileweb/tv/recentvideo.m?isWebInApp=no";

	@Before
	public void setUp() {
		// Forgetting the member first keeps a sign-in from another test from changing which rows
		// go to SignInActivity.
		Member.forget();
		SharedPrefManager.purgeInstance();
	}

	@After
	public void tearDown() {
		Member.forget();
	}

	@Test
	public void eachRowOpensItsScreenAndSignedOutRowsGoToSignIn() {
		Activity screen = screenWithOpenMenu();
		// Group 0 is Home; groups without children start their screen from the group tap itself.
		assertScreen(MwaveMainActivity.class, tap(screen, 0));
		Intent video = tap(screen, 1);
		assertScreen(MwaveVideoActivity.class, video);
		assertEquals(VIDEO_URL, video.getStringExtra("url"));
		// Child i of the News group passes category categories[i] and menu 2 + i, so child 0 gives
		// "all" and 2, child 3 gives "0108" and 5.
		String[] categories = { "all", "02", "03", "0108" };
		for (int i = 0; i < 4; i++) {
			Intent news = tap(screen, 2, i);
			assertScreen(MwaveNewsActivity.class, news);
			assertEquals(categories[i], news.getStringExtra("url"));
			assertEquals(2 + i, news.getIntExtra("menu", -1));
		}
		// The first four Photos children open the photo grid with stat 6 to 9.
		for (int i = 0; i < 4; i++) {
			Intent photos = tap(screen, 3, i);
			assertScreen(PhotoGridListActivity.class, photos);
			assertEquals(6 + i, photos.getIntExtra("stat", -1));
		}
		assertScreen(PhotoAlphabetListActivity.class, tap(screen, 3, 4));
		// The sixth Photos child is My Album; signed out it asks for sign-in with type 11, the
		// same number it uses as its stat when signed in.
		assertSignIn(11, tap(screen, 3, 5));
		assertScreen(StarAllArtistListActivity.class, tap(screen, 4));
		assertSignIn(13, tap(screen, 5));
		assertScreen(SettingActivity.class, tap(screen, 6));
		// The header's sign-in button passes sign type -1, unlike the rows that name a target.
		screen.findViewById(R.id.button_sign_in).performClick();
		assertSignIn(-1, shadowOf(screen).getNextStartedActivity());

		// The video screen the Video row opens marks the Video row, not Home.
		assertEquals(screen.getString(R.string.video), highlightedRow(Screens.start(video)));
	}

	@Test
	public void signedInMyAndMyAlbumOpenTheirScreensAndSignOutAsksFirst() {
		Member.signedInMy();
		Activity screen = screenWithOpenMenu();
		// Signed in, the menu header shows the member's name and hides the sign-in block.
		assertEquals("Global Fan", ((TextView) screen.findViewById(R.id.text_login_id)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.layout_sign_in).getVisibility());
		// Group 5, which asked for sign-in with type 13 above, now opens MyActivity directly.
		assertScreen(MyActivity.class, tap(screen, 5));
		Intent album = tap(screen, 3, 5);
		assertScreen(PhotoGridListActivity.class, album);
		assertEquals(11, album.getIntExtra("stat", -1));

		screen.findViewById(R.id.button_sign_out).performClick();
		// Sign-out does not act at once; it shows a confirmation dialog first.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.sign_msg_sign_out_mnet), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Only the positive button signs out; the test then waits for the app to see the member as
		// logged out and checks the server kept no session.
		MainLooper.runUntil(() -> !SignInManager.isLoggedIn(screen));
		assertEquals(0, Member.sessions().length());
		assertFalse(ask.isShowing());
	}

	/** The settings screen as NavigationUtil opens it, with its side menu opened by the title-bar button. */
	private static Activity screenWithOpenMenu() {
		// A bare activity serves as caller so that the intent NavigationUtil builds can be
		// captured and started as a real screen.
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NavigationUtil.gotoSettingActivity(caller);
		Activity screen = Screens.start(shadowOf(caller).getNextStartedActivity());
		screen.findViewById(R.id.title_bar_button_left).performClick();
		return screen;
	}

	/** Taps the group row of the menu; returns the intent the tap started. */
	private static Intent tap(Activity screen, int group) {
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.button_expandable);
		// performItemClick takes a flat list position, which shifts as groups above expand, so it
		// is derived from the packed group position; the group index is also passed as the row id.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Opens the group (a tap on its row) unless it is open, taps its child row; returns the intent. */
	private static Intent tap(Activity screen, int group, int child) {
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.button_expandable);
		// A tap on an expanded group would collapse it, so the group is tapped only when closed;
		// that tap also consumes any intent it starts, leaving the child's intent as the next one.
		if (!list.isGroupExpanded(group)) {
			tap(screen, group);
		}
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The label of the group row the menu draws as selected. */
	private static String highlightedRow(Activity screen) {
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.button_expandable);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			// Each group view is built fresh from the adapter with no recycled view, and its
			// label's selected state marks the row drawn as current.
			TextView name = (TextView) adapter.getGroupView(g, list.isGroupExpanded(g), null, list).findViewById(R.id.group_name);
			if (name.isSelected()) {
				return name.getText().toString();
			}
		}
		// Null means no group row is drawn as selected.
		return null;
	}

	private static void assertScreen(Class<?> screen, Intent started) {
		assertEquals(screen.getName(), started.getComponent().getClassName());
	}

	private static void assertSignIn(int signType, Intent started) {
		assertScreen(SignInActivity.class, started);
		// A missing extra reads as 0, so any expected non-zero type fails if the intent lacks it.
		assertEquals(signType, started.getIntExtra("sign_type", 0));
	}
}
