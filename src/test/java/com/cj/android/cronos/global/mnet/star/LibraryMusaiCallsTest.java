/*
 * Sends the requests built by CNApiSetEx through CNDataAsyncTask and CNSilentDataAsyncTask under
 * Robolectric, then checks what the parsers made of each answer. The private request helper starts
 * a task and waits on MainLooper until its callback stores a result set. Its cancel, request-error
 * and data-error callbacks throw AssertionError instead. CNSilentDataAsyncTask has no callback, so
 * its answer is read back from the Robolectric log under the CNCronos tag while the library log
 * level is raised to DEBUG. The second test counts callbacks to see where an exception thrown by a
 * completion handler ends up.
 */
package com.cj.android.cronos.global.mnet.star;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Log;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.asynctask.CNSilentDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.dataset.CNAlbumDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNNewsDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNVideoDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * global/mnet/star as a client app calls it: the CNApiSetEx calls the app's own screens never make
 * (similar artists, the artist-scoped searches, the API version). The app's screens request every
 * info.dataType CNDataParser knows, so their tests cover the parsers on the app's own URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryMusaiCallsTest {

	/**
	 * Robolectric's application instance, used as the Context for every task these tests start.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void libraryOnlyCallsReachTheirParsers() throws Exception {
		// Runs before any URL is built or any request is sent.
		StandInServer.ensureStarted();
		CNApiSetEx api = CNApiSetEx.getInstance();

		// Each URL comes from CNApiSetEx and goes through request, which returns only after the
		// main looper has delivered the parsed result set.
		CNResultSet similars = request(api.getSimilarArtistListUrl("101", 1, 20, 130));
		assertEquals("artist", similars.getDataType());
		assertEquals(2, similars.getTotalCount());
		assertEquals("Blue Moon", ((CNArtistDataSet) similars.getDataSetList().get(0)).mEnglishName);

		// url, info.dataType, total, title of the first item (newest first)
		Object[][] searches = {
			{ api.getSearchArtistMusicVideoListUrl("101", "winter", 1, 20, 130), "mv", 1, "Winter Wish" },
			{ api.getSearchArtistEpisodeVideoListUrl("101", "winter", 1, 20, 130), "episode", 1, "Starlight Diary: winter camp" },
			{ api.getSearchArtistVideoClipListUrl("101", "winter wish", 1, 20, 130), "clip", 2, "Winter Wish dance practice" },
			{ api.getSearchArtistAlbumListUrl("101", "winter", 1, 20, 130), "album", 1, "Winter Wish" },
			{ api.getSearchArtistNewsListUrl("101", "winter", 1, 20, 130), "news", 1, "Starlight Girls & fans: Winter Wish tops the chart" },
		};
		// Each row checks the data type, the total, the returned count and the first title; a
		// returned count equal to the total means the whole answer fit in the one page requested.
		for (Object[] search : searches) {
			CNResultSet result = request((String) search[0]);
			assertEquals(search[1], result.getDataType());
			assertEquals(search[2], result.getTotalCount());
			assertEquals(search[2], result.getDataSetCount());
			// title picks the field by the item's class, because the video, album and news data
			// sets each declare their own mTitle.
			assertEquals(search[3], title(result.getDataSetList().get(0)));
		}

		// CNSilentDataAsyncTask reports to nobody: its answer shows only in the library's debug log.
		CNCronosLog.setLogLevel(Log.DEBUG);
		// The finally block puts the level back to WARN even if the wait fails, so later tests do
		// not run with DEBUG logging switched on.
		try {
			new CNSilentDataAsyncTask(context).execute(api.getAPIVersionInfoUrl());
			// No callback reports completion, so the loop polls body until the logged response
			// line appears.
			MainLooper.runUntil(() -> body() != null);
		} finally {
			CNCronosLog.setLogLevel(Log.WARN);
		}
		// body has already removed the log prefix, so what remains parses as JSON and data.version
		// is read from it.
		assertEquals("2.1", new JSONObject(body()).getJSONObject("data").getString("version"));
	}

	@Test
	public void aCompletionHandlerThatThrowsIsNotAlsoReportedAsAnError() {
		StandInServer.ensureStarted();
		final String url = CNApiSetEx.getInstance().getSimilarArtistListUrl("101", 1, 20, 130);
		// One-element arrays let the anonymous callback change the counts, because inner classes
		// can only capture effectively final locals.
		final int[] completed = {0}, errors = {0};
		new CNDataAsyncTask(context, new CNDataAsyncTask.CNDataAsyncTaskCallback() {
			public void onDataAsyncTaskPreRequest() {}
			public void onDataAsyncTaskCancelRequest() {}
			// Counts the call and then throws, so the test can see whether the task passes that
			// exception on to onDataAsyncTaskRequestError.
			public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet) { completed[0]++; throw new RuntimeException("caller's handler fails"); }
			public void onDataAsyncTaskRequestError(int errorCode) { errors[0]++; }
			public void onDataAsyncTaskDataError(String code, String message) { throw new AssertionError(code + " " + message); }
			public int onGetDataAsyncTaskRequestMethod() { return 2; }
			public String onGetDataAsyncTaskRequestUrl() { return url; }
			public String onGetDataAsyncTaskRequestParameters() { return null; }
		}).execute();
		// The loop waits only for the first completion; the error count is read afterwards to show
		// the throw was not also reported as an error.
		MainLooper.runUntil(() -> completed[0] > 0);
		assertEquals(1, completed[0]);
		assertEquals(0, errors[0]);
	}

	/**
	 * Starts one task for url and spins the main looper until the completion callback has stored
	 * its result set, then returns it.
	 */
	private CNResultSet request(final String url) {
		final CNResultSet[] result = new CNResultSet[1];
		new CNDataAsyncTask(context, new CNDataAsyncTask.CNDataAsyncTaskCallback() {
			public void onDataAsyncTaskPreRequest() {}
			public void onDataAsyncTaskCancelRequest() { throw new AssertionError("cancelled"); }
			public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet) { result[0] = resultSet; }
			public void onDataAsyncTaskRequestError(int errorCode) { throw new AssertionError("request error " + errorCode); }
			public void onDataAsyncTaskDataError(String code, String message) { throw new AssertionError(code + " " + message); }
			public int onGetDataAsyncTaskRequestMethod() { return 2; }
			public String onGetDataAsyncTaskRequestUrl() { return url; }
			public String onGetDataAsyncTaskRequestParameters() { return null; }
		}).execute();
		MainLooper.runUntil(() -> result[0] != null);
		return result[0];
	}

	/**
	 * Any class other than video or album is cast to CNNewsDataSet, so an item of another type
	 * would fail with ClassCastException.
	 */
	private static String title(CNBaseDataSet item) {
		if (item instanceof CNVideoDataSet) {
			return ((CNVideoDataSet) item).mTitle;
		}
		if (item instanceof CNAlbumDataSet) {
			return ((CNAlbumDataSet) item).mTitle;
		}
		return ((CNNewsDataSet) item).mTitle;
	}

	/** The response body CNSilentDataAsyncTask logged, or null. */
	private static String body() {
		// Scans the CNCronos items in log order and returns the first one that starts with the
		// HttpResponseBody prefix, with the prefix cut off. It returns null while no such line has
		// been logged, which is what the polling loop waits on.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CNCronos");
		for (ShadowLog.LogItem item : logs) {
			if (item.msg.startsWith("HttpResponseBody: ")) {
				return item.msg.substring("HttpResponseBody: ".length());
			}
		}
		return null;
	}
}
