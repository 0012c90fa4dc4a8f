/*
 * Tests of an artist's photo gallery list and of the My Album viewer against the My Album that
 * StandInServer holds for the app's session. The gallery's row menu opens the photo's link, adds
 * to My Album or saves to the device; signed out, adding asks for sign-in. The viewer swipes to
 * the neighbouring photo, saves, and deletes with confirmation, after which it returns to the My
 * Album grid. Each test starts signed out with storage mounted for saving, and the server is reset
 * afterwards so My Album entries do not carry over.
 */
package com.cj.android.global.mnet.star.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cj.android.cronos.common.api.member.manager.CNMemberApiSessionManager;
import com.cj.android.cronos.kpop.photo.dataset.PhotoDetailDataSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.signin.Member;
import com.cj.android.global.mnet.star.signin.SignInActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** An artist's gallery (photoDetailListActivity) and the My Album viewer against the stand-in's My Album. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumTest {

	@Before
	public void forget() {
		Member.forget();
		// Saving to the gallery needs mounted external storage.
		Screens.mountStorage();
	}

	@After
	public void resetServer() {
		StandInServer.control("/control/reset");
	}

	@Test
	public void anArtistsGalleryShowsItsPhotosOpensTheLinkAddsToMyAlbumAndSaves() {
		Activity album = PhotoGalleryTest.signedInMyAlbum();
		NavigationUtil.gotoPhotoDetailListActivity(album, 101, "Starlight Girls", 6, "M");
		Activity gallery = Screens.next(album);
		ListView list = loaded(gallery);
		assertEquals(21, list.getAdapter().getCount());   // the pull header and page 1 of 25 photos
		// Item 0 is the pull header, so item 1 is the first photo, image 10101 of artist 101.
		assertEquals("http://img.live.example/photo/101/10101.jpg", ((PhotoDetailDataSet) list.getAdapter().getItem(1)).mPhotoUrl);
		assertTrue(Screens.texts(gallery).contains("Starlight Girls"));

		ShadowAlertDialog menu = tap(list, 1);
		// A row tap opens a five-item menu; item 0 opens the photo's web page as the started
		// intent's data.
		assertEquals(5, menu.getItems().length);
		menu.clickOnItem(0);
		assertEquals("http://www.live.example/photo/101/10101", shadowOf(gallery).getNextStartedActivity().getDataString());

		// Item 1 of row 2's menu adds its photo, image 10102, to My Album; the server then holds
		// exactly that entry.
		tap(list, 2).clickOnItem(1);
		MainLooper.runUntil(() -> gallery.getString(R.string.save_image_msg_success_myalbum).equals(message()));
		assertEquals(List.of("101/10102/M"), myAlbum());

		SimpleDateFormat minute = new SimpleDateFormat("yyyyMMdd_HHmm");
		String before = minute.format(new Date());
		tap(list, 1).clickOnItem(2);   // Save to Gallery
		MainLooper.runUntil(() -> gallery.getString(R.string.save_image_msg_success).equals(message()));
		assertTrue(Screens.savedImage().length() > 0);
		String name = Screens.savedImage().getName();   // the save's date and time
		// The file name starts with the save's minute, and both the minute before and the minute
		// after are accepted in case the clock rolls over during the save.
		assertTrue(name, name.startsWith(before) || name.startsWith(minute.format(new Date())));
	}

	@Test
	public void addingToMyAlbumWhileSignedOutOpensSignIn() {
		Activity from = PhotoGalleryTest.from();
		NavigationUtil.gotoPhotoDetailListActivity(from, 101, "Starlight Girls", 6, "M");
		Activity gallery = Screens.next(from);
		tap(loaded(gallery), 1).clickOnItem(1);
		Intent signIn = shadowOf(gallery).getNextStartedActivity();
		assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
		// Signed out, adding to My Album asks for sign-in with type 6.
		assertEquals(6, signIn.getIntExtra("sign_type", 0));
	}

	@Test
	public void theMyAlbumViewerSwipesToANeighbourSavesAndDeletes() {
		PhotoGridListActivity album = (PhotoGridListActivity) PhotoGalleryTest.signedInMyAlbum();
		// Each add finishes before the next starts, so the server keeps them in this order and
		// lists the newest first.
		add(album, 101, 10101, "M");
		add(album, 102, 10201, "M");
		add(album, 101, 90001, "E");
		album.onPullRefreshRequest();
		GridView grid = (GridView) album.findViewById(R.id.grid_photo);
		MainLooper.runUntil(() -> grid.getChildCount() == 3);

		// the middle photo: 10101 was added before it, 90001 after it
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		// Tapping grid cell 1 opens the viewer on the middle photo, 10201.
		PhotoMyAlbumImageView viewer = (PhotoMyAlbumImageView) Screens.next(album);
		shown(viewer);
		// right to left: the photo added before
		viewer.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0),
				MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 110, 0), -1000, 0);
		Intent older = shadowOf(viewer).getNextStartedActivity();
		assertEquals(10101, older.getIntExtra("photo_id", 0));
		assertEquals(101, older.getIntExtra("artist_id", 0));

		Activity next = Screens.start(older);
		// Tapping the shown photo opens its action dialog; item 0 is Save.
		shown(next).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // Save
		MainLooper.runUntil(() -> next.getString(R.string.save_image_msg_success).equals(message()));
		assertTrue(Screens.savedImage().length() > 0);
		shown(next).performClick();
		press(DialogInterface.BUTTON_POSITIVE);   // Delete
		press(DialogInterface.BUTTON_POSITIVE);   // confirm
		MainLooper.runUntil(() -> next.getString(R.string.delete_notice).equals(message()));
		// Deleting 10101 leaves the other two entries, newest first.
		assertEquals(List.of("101/90001/E", "102/10201/M"), myAlbum());
		press(DialogInterface.BUTTON_NEGATIVE);   // OK
		// Closing the delete notice opens My Album again with stat 11, whose grid now holds the
		// two remaining photos.
		Activity back = Screens.next(next);
		assertEquals(11, back.getIntent().getIntExtra("stat", 0));
		GridView left = (GridView) back.findViewById(R.id.grid_photo);
		MainLooper.runUntil(() -> left.getAdapter().getCount() == 2);
	}

	private static ListView loaded(Activity gallery) {
		ListView list = (ListView) gallery.findViewById(R.id.photo_detail_list);
		// More than one adapter item and more than two laid-out rows mean photos, not just the
		// header, are on screen.
		MainLooper.runUntil(() -> list.getAdapter().getCount() > 1 && list.getChildCount() > 2);
		return list;
	}

	private static ShadowAlertDialog tap(ListView list, int position) {
		// The position also serves as the row id; the tap's menu is the latest alert dialog.
		list.performItemClick(list.getChildAt(position), position, position);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	private static ImageView shown(Activity viewer) {
		ImageView photo = (ImageView) viewer.findViewById(R.id.myalbum_image_view_photo);
		MainLooper.runUntil(() -> photo.getDrawable() != null);
		return photo;
	}

	private static void add(Activity screen, int artistId, int imageId, String type) {
		MyAlbumRequester requester = new MyAlbumRequester(screen);
		requester.onMyAlbumnAddrequest(artistId, imageId, type);
		// Waiting for the request to finish keeps adds in order and ensures the entry exists
		// before the album refresh.
		MainLooper.runUntil(() -> !requester.isRequesting());
	}

	/** Presses a button of the latest dialog; its listener runs from the main looper. */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the posted listener before the next press or check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog or message exists yet, so runUntil can poll this before any dialog
		// appears.
		return (dialog == null || shadowOf(dialog).getMessage() == null) ? null : shadowOf(dialog).getMessage().toString();
	}

	/** The stand-in's My Album of the app's session, newest first, as "artist/image/type". */
	private static List<String> myAlbum() {
		String session = CNMemberApiSessionManager.getInstance().getApiSessionKey(RuntimeEnvironment.getApplication());
		JSONObject albums = Member.state("photo").optJSONObject("myalbum");
		// My Album entries are kept per session key; no albums or no entry for this session gives
		// an empty list.
		JSONArray mine = (albums == null) ? null : albums.optJSONArray(session);
		List<String> out = new ArrayList<String>();
		for (int i = 0; mine != null && i < mine.length(); i++) {
			JSONObject e = mine.optJSONObject(i);
			out.add(e.optInt("ARTIST_ID") + "/" + e.optInt("ARTIST_IMG_ID") + "/" + e.optString("CONTENT_TYPE"));
		}
		return out;
	}
}
