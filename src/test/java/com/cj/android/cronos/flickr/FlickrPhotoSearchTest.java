/*
 * Runs the flickr module's photo search through CNFlickrDataAsyncTask against StandInServer and
 * reads the JSON with CNFlickrPhotoSearchResultSet. Each test subclasses Callback, which fails on
 * every outcome, and overrides only the outcome it expects, so any other path fails the test. The
 * first test checks paging and builds an image URL with CNFlickrUrlMaker; the second sets a
 * malformed API key and checks the failure answer, setting the key back to null in a finally
 * block.
 */
package com.cj.android.cronos.flickr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.flickr.asynctask.CNFlickrDataAsyncTask;
import com.cj.android.cronos.flickr.dataset.CNFlickrPhotoDataSet;
import com.cj.android.cronos.flickr.resultset.CNFlickrPhotoSearchResultSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flickr module's photo search (Flickr REST, JSON) through its task and its result set. */
@RunWith(RobolectricTestRunner.class)
public class FlickrPhotoSearchTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void standIn() {
		StandInServer.ensureStarted();
	}

	@Test
	public void photoSearchPageComesBackWithImageUrls() {
		final JSONObject[] json = new JSONObject[1];
		// Asks for two photos per page and page 2, newest posted first.
		String url = CNFlickrApiSet.getPhotoSearch("Starlight Girls", null, 2, 2, CNFlickrApiSet.FLICKR_ORDER_DATE_POSTED_DESC);
		new CNFlickrDataAsyncTask(context, new Callback(url) {
			@Override
			public void onDataAsyncTaskRequestCompleted(JSONObject object) {
				json[0] = object;
			}
		}).execute();
		// Waits until the completion callback has stored the answer.
		MainLooper.runUntil(() -> json[0] != null);

		CNFlickrPhotoSearchResultSet result = new CNFlickrPhotoSearchResultSet(json[0]);
		// Five photos at two per page make three pages, so page 2 is a full page of two.
		assertTrue(result.isSuccess());
		assertEquals(2, result.getPage());
		assertEquals(3, result.getPages());
		assertEquals(2, result.getPrePages());
		assertEquals(5, result.getTotal());
		ArrayList<CNBaseDataSet> photos = result.getPhotoSearchList();
		assertEquals(2, photos.size());
		CNFlickrPhotoDataSet photo = (CNFlickrPhotoDataSet) photos.get(0);
		assertEquals("Starlight Girls airport", photo.getTitle());
		assertEquals("61820011@N02", photo.getOwner());
		// The URL is built from the photo's farm, server, id and secret; the small 240 option
		// gives the _m suffix.
		assertEquals("http://farm6.staticflickr.com/5512/10960010003_c3d4e5f6a7_m.jpg", CNFlickrUrlMaker.makeImageUrl(
				photo.getFarm(), photo.getServer(), photo.getID(), photo.getSecret(), CNFlickrUrlMaker.IMAGE_OPTION_SMALL_240));
		assertEquals("Winter Wish showcase", ((CNFlickrPhotoDataSet) photos.get(1)).getTitle());
	}

	@Test
	public void aFailedStatReachesTheDataError() {
		final Object[] error = new Object[3];
		// The key is static state, so it is reset in finally to keep it from reaching later tests.
		CNFlickrApiSet.setFlickerApiKey("not-a-flickr-key");
		try {
			// This overload takes a tag-free search for "Blue Moon", 20 per page, page 1.
			new CNFlickrDataAsyncTask(context, new Callback(CNFlickrApiSet.getPhotoSearch(null, "Blue Moon", 20, 1)) {
				@Override
				public void onDataAsyncTaskDataError(JSONObject object, String errorCode, String errorMessage) {
					error[0] = object;
					error[1] = errorCode;
					error[2] = errorMessage;
				}
			}).execute();
			// Waits for the data-error callback, the only outcome this test overrides.
			MainLooper.runUntil(() -> error[0] != null);
		} finally {
			CNFlickrApiSet.setFlickerApiKey(null);
		}
		// The stat "fail" and its message arrive as the callback's code and message arguments.
		assertEquals("fail", error[1]);
		assertEquals("Invalid API Key (Key has invalid format)", error[2]);
		// The failure answer still parses: the result set reports failure and error code 100, and
		// gives no photo list.
		CNFlickrPhotoSearchResultSet result = new CNFlickrPhotoSearchResultSet((JSONObject) error[0]);
		assertFalse(result.isSuccess());
		assertEquals(100, result.getErrorCode());
		assertNull(result.getPhotoSearchList());
	}

	/** A GET of one URL; any outcome a test does not override fails it. */
	private abstract static class Callback implements CNFlickrDataAsyncTask.CNDataAsyncTaskCallback {
		/**
		 * The one URL every request of this callback asks for.
		 */
		private final String url;

		Callback(String url) {
			this.url = url;
		}

		public void onDataAsyncTaskPreRequest() {}
		/**
		 * A cancelled request fails the test.
		 */
		public void onDataAsyncTaskCancelRequest() { throw new AssertionError("cancelled"); }
		/**
		 * Method 2 is the read used throughout, with no request parameters.
		 */
		public int onGetDataAsyncTaskRequestMethod() { return 2; }
		public String onGetDataAsyncTaskRequestUrl() { return url; }
		public String onGetDataAsyncTaskRequestParameters() { return null; }
		/**
		 * A completion the test did not expect fails with the answer attached.
		 */
		public void onDataAsyncTaskRequestCompleted(JSONObject object) { throw new AssertionError("completed: " + object); }
		public void onDataAsyncTaskDataError(JSONObject object, String code, String message) { throw new AssertionError(code + " " + message); }
		public void onDataAsyncTaskRequestError(int errorCode) { throw new AssertionError("request error " + errorCode); }
	}
}
