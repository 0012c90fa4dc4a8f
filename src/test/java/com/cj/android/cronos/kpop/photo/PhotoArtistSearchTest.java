package com.cj.android.cronos.kpop.photo;

import static org.junit.Assert.assertEquals;

import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.cronos.kpop.photo.asynctask.PhotoDataAsyncTask;
import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.cronos.kpop.photo.parser.PhotoDataParser;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * kpop/photo as a client app calls it: the artist search (the one PhotoApiSetEx list the app's
 * gallery screens never request, read with PhotoDataParser), sent with the caller's own header
 * values. The photo API answers only a request that names its client in GM-Agent.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoArtistSearchTest {

	@Test
	public void artistSearchGoesOutWithTheCallersHeaderValues() {
		StandInServer.ensureStarted();
		PhotoApiSetEx.purgeInstance();          // a fresh API set: dev host, no GM-Agent of its own
		final String url = PhotoApiSetEx.getInstance().getSearchArtistUrl("ra", 2, 2);
		final HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("GM-Agent", "PhotoClient 1.0; Robolectric; Android/15");
		final JSONObject[] json = new JSONObject[1];
		new PhotoDataAsyncTask(RuntimeEnvironment.getApplication(), new PhotoDataAsyncTask.BasePhotoDataAsyncTaskCallBack() {
			public int onGetDataAsyncTaskRequestMethod() { return 2; }
			public void onDataAsyncTaskPreRequest() {}
			public String onGetDataAsyncTaskRequestParameters() { return null; }
			public String onGetDataAsyncTaskRequestUrl() { return url; }
			public HashMap<String, String> onGetDataAsyncTaskHeaderValues() { return headers; }
			public void onDataAsyncTaskRequestCompleted(JSONObject beanObj) { json[0] = beanObj; }
			public void onDataAsyncTaskRequestError(int errorCode) { throw new AssertionError("request error " + errorCode); }
			public void onDataAsyncTaskDataError(String resultId, String message) { throw new AssertionError(resultId + " " + message); }
			public void onDataAsyncTaskCancelRequest() { throw new AssertionError("cancelled"); }
		}).execute();
		MainLooper.runUntil(() -> json[0] != null);

		// "ra": Aurora, Han Sora, Silver Rain by name; page 2 of 2 per page holds the last one.
		PhotoResultSet result = new PhotoDataParser().parse(json[0]);
		assertEquals(3, result.getTotalCount());
		assertEquals(1, result.getItemList().size());
		PhotoBaseDataSet artist = result.getItemList().get(0);
		assertEquals(107, artist.mArtistId);
		assertEquals("Silver Rain", artist.mNameEn);
		assertEquals("http://img.live.example/artist/107.png", artist.mPhotoUrl);
	}
}
