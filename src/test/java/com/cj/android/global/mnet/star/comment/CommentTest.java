package com.cj.android.global.mnet.star.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.android.cronos.sns.twitter.CNTwitterManager;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.signin.SignInActivity;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.cj.android.global.mnet.star.signin.common.SignInRequester;
import com.cj.android.global.mnet.star.sns.Sns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

	@Before
	public void reset() {
		// Clears the comments and tweets left by earlier tests, so every test starts at a count of
		// 1.
		Sns.reset();
	}

	@Test
	public void aCommentSignedInWithTwitterIsTweetedListedAndGoneAfterDelete() throws Exception {
		Activity photo = Sns.photoPage("Winter Wish jacket");
		signInWithTwitter(photo);
		Activity comments = openComments(photo, 1);
		// With a Twitter sign-in, the post-to option starts out selected, and that is why the
		// comment is also tweeted.
		assertTrue(comments.findViewById(R.id.text_post_to).isSelected());

		((EditText) comments.findViewById(R.id.edit_comment)).setText("Lovely jacket");
		comments.findViewById(R.id.button_submit).performClick();
		// The post's result comes back asynchronously, so the test waits for the count to go from
		// 1 to 2.
		MainLooper.runUntil(() -> Screens.texts(comments).contains(comments.getString(R.string.comment_bracket_count, 2)));
		// The tweet is the comment text followed by the photo page's link and two hashtags.
		assertEquals("Lovely jacket http://www.live.example/m/photo/7101 #KPOPStars #Mnet",
				Sns.received().getJSONArray("tweets").getJSONObject(0).getString("text"));

		// The row is found by its content; a delete button is expected on a comment the member
		// wrote.
		View delete = row(comments, "Lovely jacket").findViewById(R.id.button_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		// The delete click does not remove the comment at once; it opens a confirmation dialog,
		// which the positive button accepts.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(comments.getString(R.string.comment_confirm_delete), shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After the delete, the count drops back to 1 and the comment text is no longer shown
		// anywhere on the screen.
		MainLooper.runUntil(() -> Screens.texts(comments).contains(comments.getString(R.string.comment_bracket_count, 1)));
		assertFalse(Screens.texts(comments).contains("Lovely jacket"));
	}

	@Test
	public void aHardwareEnterKeyPostsTheCommentOnce() throws Exception {
		Activity photo = Sns.photoPage("Winter Wish jacket");
		signInWithTwitter(photo);
		Activity comments = openComments(photo, 1);
		EditText input = (EditText) comments.findViewById(R.id.edit_comment);
		input.setText("Lovely jacket");
		// a hardware Enter key reaches the editor action listener on key down and again on key up
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// Both key events are sent; exactly one tweet shows that the second delivery to the
		// listener did not post the comment again.
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		MainLooper.runUntil(() -> Screens.texts(comments).contains(comments.getString(R.string.comment_bracket_count, 2)));
		assertEquals(1, Sns.received().getJSONArray("tweets").length());
	}

	@Test
	public void signedOutTheInputAndTheSubmitOpenSignIn() {
		Activity comments = openComments(Sns.photoPage("Winter Wish jacket"), 1);
		long now = SystemClock.uptimeMillis();
		// A touch ACTION_UP at (1, 1) with metaState 0 on the input while signed out starts
		// sign-in instead of giving focus.
		comments.findViewById(R.id.edit_comment).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(SignInActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
		((EditText) comments.findViewById(R.id.edit_comment)).setText("Lovely jacket");
		// The submit button also starts sign-in while signed out, even when the input already has
		// text.
		comments.findViewById(R.id.button_submit).performClick();
		assertEquals(SignInActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
	}

	/** The comment button of the page; waits for the list and its count in the title. */
	private static Activity openComments(Activity page, int count) {
		// The comment button asks for the comments activity; Screens.next waits for that request
		// and then starts the activity.
		page.findViewById(R.id.comment_share_button_comment).performClick();
		Activity comments = Screens.next(page);
		MainLooper.runUntil(() -> Screens.texts(comments).contains(comments.getString(R.string.comment_bracket_count, count)));
		return comments;
	}

	/** The app's Twitter sign-in: the OAuth pages, then the member sign-in with that account. */
	private static void signInWithTwitter(Activity activity) {
		// A one-element array, so that the anonymous listener can set a flag that the polling
		// lambda can read.
		final boolean[] authorized = { false };
		CNTwitterManager.getInstance().onTwitterLogin(activity, new CNTwitterManager.OnCNTwitterManagerListener() {
			@Override
			public void onCNTwitterOAuthSuccess() {
				authorized[0] = true;
			}

			@Override
			public void onCNTwitterOauthFailed() {
			}
		});
		// The allow link ends the OAuth pages, and after that the success callback sets the flag.
		Sns.tapLink("allow");
		MainLooper.runUntil(() -> authorized[0]);
		// The member sign-in uses the account that was just authorized; the wait ends once
		// SignInManager reports a signed-in member.
		new SignInRequester(activity, null).signInTwitter();
		MainLooper.runUntil(() -> SignInManager.isLoggedIn(activity));
	}

	private static View row(Activity comments, String content) {
		// Only the rows the ListView has laid out are searched; children without text_content are
		// skipped, and the search throws if no row matches.
		ViewGroup list = (ViewGroup) comments.findViewById(android.R.id.list);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = (TextView) list.getChildAt(i).findViewById(R.id.text_content);
			if (text != null && content.equals(text.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + content);
	}
}
