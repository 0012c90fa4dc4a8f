/*
 * Drives the sign-in screens under Robolectric against the StandInServer. Each outcome is checked
 * twice: on the app side through SignInManager and CNMemberApiSessionManager, and on the server
 * side through Member.sessionMember, Member.sessions and Member.state. Member.forget runs before
 * each test and a server reset runs after it, so a session or agreement from one test cannot make
 * a later test pass.
 */
package com.cj.android.global.mnet.star.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.cj.android.cronos.common.api.member.manager.CNMemberApiSessionManager;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.dialog.SignOutDialog;
import com.cj.android.global.mnet.star.my.MyActivity;
import com.cj.android.global.mnet.star.sns.Sns;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Without this, a sign-in left by an earlier test could satisfy isLoggedIn or
		// sessionMember on its own.
		Member.forget();
	}

	@After
	public void tearDown() {
		// The reset is what removes the sessions and agreement records this test created on the
		// server.
		StandInServer.control("/control/reset");
	}

	@Test
	public void globalMemberSignsInAndGoesOnToMy() {
		Activity signIn = Member.openSignIn(13);
		Member.type(signIn, false, Member.EMAIL, Member.PASSWORD);
		Activity my = Screens.next(signIn);
		assertTrue(my instanceof MyActivity);
		// The sign-in screen must finish as My starts, so it does not stay behind My on the back
		// stack.
		assertTrue(signIn.isFinishing());
		assertEquals("M1001", Member.sessionMember());
		assertEquals("Global Fan", SignInManager.getUserName());
	}

	@Test
	public void emptyFieldOrWrongPasswordGetsTheAppsMessageAndNoSession() {
		Activity signIn = Member.openSignIn(13);
		// A password of only a space is refused on the device with a toast and sends no request;
		// the second attempt below is the one that reaches the server.
		Member.type(signIn, false, Member.EMAIL, " ");
		assertEquals(app.getString(R.string.sign_msg_input_password), ShadowToast.getTextOfLatestToast());
		Member.type(signIn, true, "kfan01", "wrong");
		// The failure dialog appears only after the server answers, so the looper is pumped until
		// it exists.
		MainLooper.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(app.getString(R.string.sign_msg_sign_in_failed_id), message(ShadowAlertDialog.getLatestAlertDialog()));
		assertFalse(SignInManager.isLoggedIn(app));
		assertFalse(signIn.isFinishing());
		// Zero sessions on the server shows the failed attempt created none, not only that the app
		// kept none.
		assertEquals(0, Member.sessions().length());
	}

	@Test
	public void koreanMemberWhoHasNotAgreedAgreesFirst() {
		Activity signIn = Member.openSignIn(11);
		Member.type(signIn, true, Member.NEW_KOREAN_ID, Member.NEW_KOREAN_PASSWORD);
		Activity agreement = Screens.next(signIn);
		// This member has not agreed yet, so sign-in leads to SignInAgreement instead of My.
		assertTrue(agreement instanceof SignInAgreement);
		agreement.findViewById(R.id.button_check_terms).performClick();
		agreement.findViewById(R.id.button_agree).performClick();
		// Agreeing with only the terms checked is refused with the read-policy toast; the second
		// tap, after the policy is checked, is the one expected to succeed.
		assertEquals(app.getString(R.string.sign_msg_read_policy), ShadowToast.getTextOfLatestToast());
		agreement.findViewById(R.id.button_check_policy).performClick();
		agreement.findViewById(R.id.button_agree).performClick();
		MainLooper.runUntil(agreement::isFinishing);
		assertTrue(SignInManager.isAgreementAgreed());
		// The member's id must appear in the server's agreed list, so this covers the request and
		// not only the local flag.
		assertTrue(Member.state("member").optJSONArray("agreed").toString().contains("\"M2002\""));
	}

	@Test
	public void facebookAndTwitterSignInThroughTheirManagersAndStandIns() {
		Activity signIn = Member.openSignIn(13);
		signIn.findViewById(R.id.button_sign_in_facebook).performClick();
		// The WebView loads nothing under Robolectric, so Sns.tapLink follows the login page's
		// link by its id.
		Sns.tapLink("login");
		assertTrue(Screens.next(signIn) instanceof MyActivity);
		assertEquals("facebook-100004471234567", Member.sessionMember());
		assertEquals("Star Fan", SignInManager.getUserName());

		signIn = Member.openSignIn(13);
		signIn.findViewById(R.id.button_sign_in_twitter).performClick();
		Sns.tapLink("allow");
		assertTrue(Screens.next(signIn) instanceof MyActivity);
		assertEquals("twitter-2244994945", Member.sessionMember());
		assertEquals("starfan_tw", SignInManager.getUserName());
	}

	@Test
	public void signOutEndsTheSessionOnTheStandInAndInTheApp() {
		Activity my = Member.signedInMy();
		// The key is read before sign-out so that the server's session list can be checked
		// afterwards for this exact key.
		String session = CNMemberApiSessionManager.getInstance().getApiSessionKey(app);
		// A one-element array lets the anonymous listener set a flag that the looper condition
		// reads.
		final boolean[] signedOut = { false };
		new SignOutDialog(my, new SignOutDialog.OnSignOutDialogEventListener() {
			public void onSignOutDialogSignOutCancel() {
			}

			public void onSignOutDialogSignOut() {
				signedOut[0] = true;
			}
		}).show();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.sign_msg_sign_out_mnet), message(confirm));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The listener runs only when sign-out completes, so the looper is pumped until the flag
		// is set.
		MainLooper.runUntil(() -> signedOut[0]);
		assertFalse(SignInManager.isLoggedIn(app));
		assertNull(Member.sessionMember());
		// Checks that the server dropped this session key, beyond the app clearing its own state.
		assertFalse(Member.sessions().has(session));
	}

	/**
	 * Reads the message text through the dialog's Robolectric shadow, for comparison with string
	 * resources.
	 */
	private static String message(AlertDialog dialog) {
		return Shadows.shadowOf(dialog).getMessage().toString();
	}
}
