/*
 * Shares a photo page to Facebook and Twitter while signed out, then checks what the StandInServer
 * received. share() opens the page found by a search, taps share, picks a service by its position
 * in the chooser, follows that service's login link, and returns the screen started next.
 * Sns.reset runs before each test and clears the server as well as both managers' stored sign-ins.
 * The /control/fail calls make one server path answer 401, which drives the tests of a refused
 * tweet and a refused access token.
 */
package com.cj.android.global.mnet.star.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * Every Facebook post and every tweet must carry this link for the shared photo.
	 */
	private static final String LINK = "http://www.live.example/m/photo/7101";

	@Before
	public void reset() {
		Sns.reset();
	}

	@Test
	public void sharingToFacebookSignsInThenPostsTheMessageWithTheLink() throws Exception {
		// Position 0 in the chooser opens Facebook and position 1 opens Twitter, as the instanceof
		// checks confirm.
		Activity post = share(0, "login");
		assertTrue(post instanceof FacebookPostActivity);
		((EditText) post.findViewById(R.id.edit_message)).setText("Look at this jacket");
		post.findViewById(R.id.button_post).performClick();
		MainLooper.runUntil(post::isFinishing);
		// The first recorded post must carry the typed message, the photo link and the title as
		// its name.
		JSONObject sent = Sns.received().getJSONArray("posts").getJSONObject(0);
		assertEquals("Look at this jacket", sent.getString("message"));
		assertEquals(LINK, sent.getString("link"));
		assertEquals("Winter Wish jacket", sent.getString("name"));
	}

	@Test
	public void sharingToTwitterSignsInThroughTheOAuthPagesThenTweetsTheTitleWithTheLink() throws Exception {
		Activity post = share(1, "allow");
		assertTrue(post instanceof TwitterPostActivity);
		post.findViewById(R.id.button_tweet).performClick();
		MainLooper.runUntil(post::isFinishing);
		// Worked example: the tweet text is the title, the link and the tag, joined by single
		// spaces.
		assertEquals("Winter Wish jacket " + LINK + " #Mwave Lite",
				Sns.received().getJSONArray("tweets").getJSONObject(0).getString("text"));
	}

	@Test
	public void aTweetTwitterRefusesDropsTheTwitterSignInAndOffersANewOne() throws Exception {
		Activity post = share(1, "allow");
		// The failure is armed only after sign-in, so the OAuth steps succeed and only the status
		// update is refused.
		StandInServer.control("/control/fail?path=/1.1/statuses/update.json&code=401");
		post.findViewById(R.id.button_tweet).performClick();
		// The wait ends once the Twitter manager no longer reports a login, which shows the
		// refusal dropped the stored sign-in.
		MainLooper.runUntil(() -> !CNTwitterManager.getInstance().isTwitterLogin(post));
		assertEquals(post.getString(R.string.twitter_token_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(post.isFinishing());
		// The post screen stays open and nothing was tweeted, so a new sign-in can be offered from
		// here.
		assertEquals(0, Sns.received().getJSONArray("tweets").length());
	}

	@Test
	public void aRefusedAccessTokenClosesTheTwitterSignInAndSaysItFailed() {
		// Armed before the flow starts, so the token exchange that follows "allow" gets the 401.
		StandInServer.control("/control/fail?path=/oauth/access_token&code=401");
		Activity photo = Sns.photoPage("Winter Wish jacket");
		photo.findViewById(R.id.comment_share_button_share).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Sns.tapLink("allow");
		Dialog twitter = ShadowDialog.getLatestDialog();
		MainLooper.runUntil(() -> !twitter.isShowing());
		assertEquals(photo.getString(R.string.twitter_oauth_failed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No post screen is started after the failed sign-in.
		assertNull(shadowOf(photo).getNextStartedActivity());
	}

	@Test
	public void aLoginResultWhoseAccessTokenIsRefusedSaysTheTwitterSignInFailed() {
		Activity post = share(1, "allow");
		StandInServer.control("/control/fail?path=/oauth/access_token&code=401");
		// onNewIntent is invoked through reflection with the callback URL and a verifier, the way
		// the redirect would reach the screen; the token request it triggers then meets the 401
		// armed above.
		ReflectionHelpers.callInstanceMethod(post, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse(CNTwitterManager.CALLBACK_URL + "?oauth_verifier=v"))));
		assertEquals(post.getString(R.string.twitter_oauth_failed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** Signed out: the photo page's share button, the service picked, its login page followed. */
	private static Activity share(int service, String loginLink) {
		Activity photo = Sns.photoPage("Winter Wish jacket");
		photo.findViewById(R.id.comment_share_button_share).performClick();
		// clickOnItem picks the service by its position in the share dialog's list.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(service);
		Sns.tapLink(loginLink);
		return Screens.next(photo);
	}
}
