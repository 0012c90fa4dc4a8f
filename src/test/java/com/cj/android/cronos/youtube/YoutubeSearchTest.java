/*
 * Runs video searches through two tasks, using URLs from CNYoutubeApiSet.getYoutubeSearch built
 * from a query, a start index and a page size. CNYoutubeDataAsyncTask hands raw JSON to a
 * callback, which the test wraps in CNYoutubeSearchResultSet. CNYoutubeJsonDataAsyncTask hands a
 * listener a CNYoutubeJsonDataSet carrying a result code, the paging totals and the JSON. The
 * abstract Callback supplies the fixed request, and every outcome fails unless a test overrides
 * the one it expects.
 */
package com.cj.android.cronos.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.youtube.asynctask.CNYoutubeDataAsyncTask;
import com.cj.android.cronos.youtube.asynctask.CNYoutubeJsonDataAsyncTask;
import com.cj.android.cronos.youtube.datahandler.CNJsonDataSet;
import com.cj.android.cronos.youtube.datahandler.CNYoutubeJsonDataSet;
import com.cj.android.cronos.youtube.dataset.CNYoutubeItemDataSet;
import com.cj.android.cronos.youtube.resultset.CNYoutubeSearchResultSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The youtube module's video search (GData v2 JSON-C) through its two tasks and its result sets. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeSearchTest {

	/**
	 * Initialised per test instance, under the Robolectric runner.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void standIn() {
		StandInServer.ensureStarted();
	}

	@Test
	public void searchPagesComeBackThroughBothTasks() {
		// Page 1 (3 of the 4 Starlight Girls videos) through the callback task.
		final JSONObject[] first = new JSONObject[1];
		// Start index 1 with 3 per page covers the first three of the four results.
		new CNYoutubeDataAsyncTask(context, new Callback(CNYoutubeApiSet.getYoutubeSearch(context, "Starlight Girls", 1, 3)) {
			@Override
			public void onDataAsyncTaskRequestCompleted(JSONObject json) {
				first[0] = json;
			}
		}).execute();
		MainLooper.runUntil(() -> first[0] != null);
		// The result set is built from the delivered JSON by the test, outside the task.
		CNYoutubeSearchResultSet page1 = new CNYoutubeSearchResultSet(first[0]);
		assertEquals("2.1", page1.getApiVersion());
		assertEquals(4, page1.getTotalItems());
		assertEquals(1, page1.getStartIndex());
		assertEquals(3, page1.getItemsPerPage());
		ArrayList<CNBaseDataSet> items = page1.getItemsList();
		assertEquals(3, items.size());
		CNYoutubeItemDataSet mv = (CNYoutubeItemDataSet) items.get(0);
		assertEquals("sLgWinter01", mv.getID());
		assertEquals("Starlight Girls - Winter Wish (Official MV)", mv.getTitle());
		assertEquals(224, mv.getDuration());
		assertEquals("https://i.ytimg.com/vi/sLgWinter01/default.jpg", mv.getThumbnail().getSqDefault());
		assertEquals("https://i.ytimg.com/vi/sLgWinter01/hqdefault.jpg", mv.getThumbnail().getHqDefault());
		assertEquals("rtsp://v6.cache.youtube.com/sLgWinter01/0/0/0/video.3gp", mv.getContent().get6());

		// Page 2 (the last one, an embed-only teaser) through the data-set task.
		final CNYoutubeJsonDataSet[] second = new CNYoutubeJsonDataSet[1];
		// The arguments after the context are null, 2 and a listener that receives the data set;
		// the URL goes to execute instead of a callback.
		new CNYoutubeJsonDataAsyncTask(context, null, 2, dataSet -> second[0] = dataSet)
				.execute(CNYoutubeApiSet.getYoutubeSearch(context, "Starlight Girls", 4, 3));
		MainLooper.runUntil(() -> second[0] != null);
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_SUCCESS, second[0].getDatasetResultCode());
		assertEquals(4, second[0].getTotalResults());
		assertEquals(4, second[0].getStartIndex());
		assertEquals(3, second[0].getItemsPrePage());
		// The data set's JSON is wrapped in the same result-set type to read its items.
		ArrayList<CNBaseDataSet> rest = new CNYoutubeSearchResultSet(second[0].getResultJsonObj()).getItemsList();
		assertEquals(1, rest.size());
		CNYoutubeItemDataSet teaser = (CNYoutubeItemDataSet) rest.get(0);
		assertEquals("Starlight Girls - Winter Wish (Teaser)", teaser.getTitle());
		assertEquals("https://www.youtube.com/v/sLgTeaser04?version=3&f=videos&app=youtube_gdata", teaser.getContent().get5());
		// The teaser has no entry for content 6, which comes back as an empty string rather than
		// null.
		assertEquals("", teaser.getContent().get6());
	}

	@Test
	public void aRejectedRequestReachesTheErrorPathOfBothTasks() {
		// GData answers 400 for a start-index below 1.
		String url = CNYoutubeApiSet.getYoutubeSearch(context, "Starlight Girls", 0, 3);
		// The same URL goes to both tasks, started back to back, and one wait covers both.
		final int[] error = new int[1];
		new CNYoutubeDataAsyncTask(context, new Callback(url) {
			@Override
			public void onDataAsyncTaskRequestError(int errorCode) {
				error[0] = errorCode;
			}
		}).execute();
		final CNYoutubeJsonDataSet[] dataSet = new CNYoutubeJsonDataSet[1];
		new CNYoutubeJsonDataAsyncTask(context, null, 2, ds -> dataSet[0] = ds).execute(url);
		// error starts at 0, so the wait assumes the reported error code is nonzero; it also needs
		// the data set to arrive.
		MainLooper.runUntil(() -> error[0] != 0 && dataSet[0] != null);
		assertEquals(CNYoutubeDataAsyncTask.ERROR_CODE_BAD_REQUEST, error[0]);
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_BAD_REQUEST, dataSet[0].getDatasetResultCode());
		// A rejected request leaves the data set without JSON.
		assertNull(dataSet[0].getResultJsonObj());
	}

	/** A GET of one URL; any outcome a test does not override fails it. */
	private abstract static class Callback implements CNYoutubeDataAsyncTask.CNYoutubeDataAsyncTaskCallback {
		private final String url;

		Callback(String url) {
			this.url = url;
		}

		public void onDataAsyncTaskPreRequest() {}
		public void onDataAsyncTaskCancelRequest() { throw new AssertionError("cancelled"); }
		public void onDataAsyncTaskRequestCompleted(JSONObject json) { throw new AssertionError("completed: " + json); }
		public void onDataAsyncTaskDataError(JSONObject json, String url, String params) { throw new AssertionError("data error"); }
		public void onDataAsyncTaskRequestError(int errorCode) { throw new AssertionError("request error " + errorCode); }
		/**
		 * Every request through this callback uses method 2 and sends no parameters.
		 */
		public int onGetDataAsyncTaskRequestMethod() { return 2; }
		public String onGetDataAsyncTaskRequestUrl() { return url; }
		public String onGetDataAsyncTaskRequestParameters() { return null; }
	}
}
