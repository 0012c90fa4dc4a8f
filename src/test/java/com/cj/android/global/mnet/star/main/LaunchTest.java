/*
 * Robolectric tests that launch the app from its splash screen against StandInServer, whose
 * replies the tests steer through control paths, and check where each launch ends: the home screen
 * filled with the served videos, news and photos, a home reload after sign-out, the
 * connection-error dialog, or the forced-update dialog. Every test starts from a reset server and
 * resets it again afterwards, so a failure or version override set by one test cannot reach the
 * next. Asynchronous loads are waited for with MainLooper.runUntil conditions on views or dialogs
 * rather than fixed delays.
 */
package com.cj.android.global.mnet.star.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.main.mwave.MwaveMainActivity;
import com.cj.android.global.mnet.star.main.mwave.viewpager.ViewPageControl;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void startServer() {
		// The server must be running before the reset request below can reach it.
		StandInServer.ensureStarted();
		StandInServer.control("/control/reset");
	}

	@After
	public void resetServer() {
		// Resetting after the test as well clears the failure and version overrides the last two
		// tests install.
		StandInServer.control("/control/reset");
	}

	@Test
	public void splashOpensTheHomeWithTheServedNewsVideosAndPhotos() {
		// Screens.next takes the screen the splash started once it has finished its checks; a
		// normal launch must land on the home activity.
		Activity home = Screens.next(Screens.launch());
		assertTrue(home instanceof MwaveMainActivity);
		// A non-empty second video title marks the served home data as bound, so the texts read
		// below are complete.
		MainLooper.runUntil(() -> ((TextView) home.findViewById(R.id.text_video_title2)).length() > 0);
		List<String> texts = Screens.texts(home);
		assertTrue(texts.toString(), texts.contains("Blue Moon - Midnight (Live)"));
		assertTrue(texts.toString(), texts.contains("Silver Rain backstage talk"));
		assertTrue(texts.toString(), texts.contains("Starlight Girls announce a winter comeback"));
		// Photos arrive after the texts; waiting on the sixth photo's drawable shows the photo
		// images were fetched and set too.
		MainLooper.runUntil(() -> ((android.widget.ImageView) home.findViewById(R.id.image_photo6)).getDrawable() != null);
	}

	@Test
	public void aSignInChangeReloadsTheHomeIntoANewSingleNewsPager() {
		MwaveMainActivity home = (MwaveMainActivity) Screens.next(Screens.launch());
		ViewGroup news = (ViewGroup) home.findViewById(R.id.kpopContainer);
		MainLooper.runUntil(() -> news.getChildCount() > 0);
		View first = news.getChildAt(0);
		home.onSignOutDialogSignOut();   // as the sign-out dialog does: the home data is requested again
		// The reload shows a loading dialog; its closing marks the end of the new home request.
		Dialog loading = ShadowDialog.getLatestDialog();
		MainLooper.runUntil(() -> !loading.isShowing());
		assertEquals(1, news.getChildCount());
		// A different first child shows that the news pager was replaced, not kept, and the count
		// of one shows the old one was removed.
		assertNotSame(first, news.getChildAt(0));
		// The shared page dots, laid out, take the width of a new page count: 3 dots and 2 gaps.
		ViewPageControl dots = ReflectionHelpers.getField(home, "pageControl");
		// Waiting for a first layout makes the width check below compare real measured sizes.
		MainLooper.runUntil(() -> dots.getWidth() > 0);
		dots.setPageSize(3);
		MainLooper.runUntil(() -> dots.getWidth() == 50);
	}

	@Test
	public void aServerErrorEndsInTheErrorDialog() {
		// The server answers the app-info request with an error code, and the splash must show its
		// own connection-error string rather than the served message.
		StandInServer.control("/control/fail?path=/musai/app&code=E0001&message=closed");
		Activity splash = Screens.launch();
		MainLooper.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(splash.getString(R.string.error_failed_connect_server), shadow().getMessage().toString());
	}

	@Test
	public void aNewerForcedVersionAsksForTheUpdate() {
		// A server version above the installed one with the force flag set must trigger the
		// forced-update prompt instead of opening the home.
		StandInServer.control("/control/app?version=9.0.0&updateForce=Y");
		Activity splash = Screens.launch();
		MainLooper.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(splash.getString(R.string.update_message_force, splash.getString(R.string.app_name)),
				shadow().getMessage().toString());
	}

	/**
	 * Callers wait for an alert dialog first, so this reads the shadow of the one just shown.
	 */
	private static ShadowAlertDialog shadow() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return org.robolectric.Shadows.shadowOf(dialog);
	}
}
