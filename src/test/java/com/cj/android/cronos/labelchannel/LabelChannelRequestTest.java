/*
 * Sends a request to each label channel area through the module's CNDataAsyncTask,
 * CNDataUploadAsyncTask and CNSlientDataAsyncTask, and reads each answer with its matching parser.
 * run is the base: it starts one task against HOST plus a path, records whichever outcome callback
 * fires in an Outcome, and spins MainLooper until one has fired. load builds on run: it fails the
 * test on a refused or missing answer and otherwise parses the answer. area adds a success check
 * and an assertion for that area. HOST, app and load are also used by LabelChannelWidgetTest.
 */
package com.cj.android.cronos.labelchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.labelchannel.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.labelchannel.asynctask.CNDataUploadAsyncTask;
import com.cj.android.cronos.labelchannel.asynctask.CNSlientDataAsyncTask;
import com.cj.android.cronos.labelchannel.dataset.*;
import com.cj.android.cronos.labelchannel.parser.*;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The label channel requests through the module's tasks and parsers, against labelchannel.example. */
@RunWith(RobolectricTestRunner.class)
public class LabelChannelRequestTest {

	/**
	 * Every path in these tests is appended to this host, and the upload and hit URLs are built
	 * from it too.
	 */
	static final String HOST = "https://labelchannel.example";

	/** What a task reported: the completed or refused answer, the result code of a refusal, an ERROR_CODE_*. */
	static final class Outcome {
		/**
		 * Set by both the completion and the data-error callbacks, so a refused answer still
		 * carries its JSON for reading result_message.
		 */
		JSONObject json;
		String code;
		/**
		 * Stays 0 unless onDataAsyncTaskRequestError fires, since int fields default to zero.
		 */
		int error;
	}

	@Before
	public void startServer() {
		// Runs before every test, so each one can send requests without starting anything itself.
		StandInServer.ensureStarted();
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Only the completed, request-error and data-error callbacks set done; the cancel and
	 * pre-request callbacks leave it unchanged.
	 */
	static Outcome run(final int method, final String path, final String params) {
		final Outcome out = new Outcome();
		final boolean[] done = {false};
		new CNDataAsyncTask(app(), new CNDataAsyncTask.CNDataAsyncTaskCallback() {
			public void onDataAsyncTaskCancelRequest() {}
			public void onDataAsyncTaskPreRequest() {}
			public void onDataAsyncTaskRequestCompleted(JSONObject json) { out.json = json; done[0] = true; }
			public void onDataAsyncTaskRequestError(int error) { out.error = error; done[0] = true; }
			public void onDataAsyncTaskDataError(JSONObject json, String code, String message) { out.json = json; out.code = code; done[0] = true; }
			public int onGetDataAsyncTaskRequestMethod() { return method; }
			public String onGetDataAsyncTaskRequestUrl() { return HOST + path; }
			public String onGetDataAsyncTaskRequestParameters() { return params; }
		}).execute();
		MainLooper.runUntil(() -> done[0]);
		return out;
	}

	/** GET (or POST with params) through CNDataAsyncTask, the completed answer parsed by the parser. */
	static CNResultSet load(int method, String path, String params, CNBaseDataParser parser) {
		// The code check comes first, so a refusal fails with the path named as refused even
		// though its json is set; the json check then catches a request error, and its message
		// shows the error code.
		Outcome out = run(method, path, params);
		assertNull(path + " refused", out.code);
		assertNotNull(path + ": error " + out.error, out.json);
		return parser.parse(app(), out.json);
	}

	/**
	 * Shorthand for a request with method value 2 and no parameters.
	 */
	static CNResultSet load(String path, CNBaseDataParser parser) {
		return load(2, path, null, parser);
	}

	/**
	 * Asserts isSuccess on the parsed set before handing it to check, and uses path as the failure
	 * message so the failing area is named.
	 */
	private static void area(int method, String path, String params, CNBaseDataParser parser, Consumer<CNResultSet> check) {
		CNResultSet rs = load(method, path, params, parser);
		assertTrue(path, rs.isSuccess());
		check.accept(rs);
	}

	@Test
	public void eachAreaComesBackThroughItsParser() {
		// List positions are zero-based, so get(1) is the second and get(2) the third of the three
		// labels counted.
		area(2, "/labels", null, new CNLabelChannelDataParser(), rs -> {
			assertEquals(3, rs.getDataSetCount());
			assertTrue(((CNLabelChannelDataSet) rs.getDataSetList().get(1)).mIsENews);
			assertEquals("Example Media", ((CNLabelChannelDataSet) rs.getDataSetList().get(2)).mCompanyName);
		});
		area(2, "/channels/01", null, new CNLabelChannelInfoDataParser(), rs -> {
			CNLabelChannelInfoDataSet home = (CNLabelChannelInfoDataSet) rs.getDataSet();
			assertEquals("Blue Moon Channel", home.mTitle);
			assertEquals(2, home.mNoticeCount);
			assertEquals(4, home.mUpdateFeedDataList.size());
			assertEquals("http://labelchannel.example/vod/VOD101.mp4", ((CNUpdatedFeedDataSet) home.mUpdateFeedDataList.get(0)).mVideoDataSet.mVodUrl);
			assertEquals("Blue Moon Winter Concert", ((CNUpdatedFeedDataSet) home.mUpdateFeedDataList.get(3)).mConcertDataSet.mTitle);
		});
		area(2, "/channels/01/notices", null, new CNChannelsNoticeDataParser(), rs -> {
			CNChannelsNoticeDataSet board = (CNChannelsNoticeDataSet) rs.getDataSet();
			// The notice board holds its children in groups: group 0 is ID_MASTER and holds
			// notices, and group 1 holds feed items, read here at child index 1.
			assertEquals(CNChannelsNoticeDataSet.ID_MASTER, board.getId(0));
			assertEquals("Fan meeting on Dec 20", ((CNNoticeDataSet) board.getChild(0, 0)).mTitle);
			assertEquals("C103", ((CNFeedDataSet) board.getChild(1, 1)).mContentId);
		});
		area(2, "/notices?lbl_code=05", null, new CNNoticeDataParser(),
				rs -> assertEquals("Teaser schedule", ((CNNoticeDataSet) rs.getDataSet()).mTitle));
		// Four feeds at three per page round up to 2 pages, and page 2 holds only the fourth feed,
		// C104.
		area(2, "/feeds?lbl_code=01&pg_num=2&pg_size=3", null, new CNFeedDataParser(), rs -> {
			assertEquals(4, rs.getTotalCount());
			assertEquals(2, rs.getTotalPageNumber());
			assertEquals("C104", ((CNFeedDataSet) rs.getDataSet()).mContentId);
		});
		area(2, "/news?lbl_code=01", null, new CNNewsDataParser(),
				rs -> assertEquals("http://labelchannel.example/news/C103", ((CNNewsDataSet) rs.getDataSet()).mLink));
		area(2, "/photos?lbl_code=01", null, new CNPhotoDataParser(),
				rs -> assertEquals("http://img.live.example/lc/ph102.png", ((CNPhotoDataSet) rs.getDataSet()).mPhotoUrl));
		area(2, "/videos?lbl_code=05", null, new CNVideoDataParser(),
				rs -> assertEquals("VOD501", ((CNVideoDataSet) rs.getDataSet()).mVodId));
		area(2, "/concerts", null, new CNConcertDataParser(), rs -> {
			CNConcertDataSet concert = (CNConcertDataSet) rs.getDataSet();
			assertEquals("Olympic Hall", concert.mVenue);
			assertEquals("http://labelchannel.example/con/104", concert.mOfficialUrl);
		});
		area(2, "/artists?lbl_code=01", null, new CNArtistDataParser(),
				rs -> assertEquals("Ara", ((CNArtistDataSet) rs.getDataSetList().get(1)).mArtistName));
		area(2, "/artists/A51", null, new CNArtistInfoDataParser(),
				rs -> assertEquals("Silver Rain", ((CNArtistInfoDataSet) rs.getDataSet()).mName));
		area(2, "/comments?cnt_id=C101", null, new CNCommentDataParser(), rs -> {
			assertEquals(2, rs.getDataSetCount());
			assertEquals("M1", ((CNCommentDataSet) rs.getDataSetList().get(1)).mParentCommentId);
		});
		area(2, "/enews/E2", null, new CNENewsDataParser(), rs -> {
			CNENewsDataSet news = (CNENewsDataSet) rs.getDataSet();
			assertEquals(2, news.mCommentCount);
			assertEquals("http://img.live.example/lc/e2.png", news.mImageUrl);
		});
		// The concert count comes back as extra data keyed by ID_COUNT_CONCERT and is compared as
		// the string "1", not as a number.
		area(2, "/search?q=blue", null, new CNSearchAllDataParser(), rs -> {
			CNSearchAllDataSet found = (CNSearchAllDataSet) rs.getDataSet();
			assertEquals(5, found.getChildTotalCount());
			assertEquals("Blue Moon", ((CNArtistDataSet) found.getChild(0, 0)).mArtistName);
			assertEquals("1", rs.getExtraData(CNSearchAllDataSet.ID_COUNT_CONCERT));
		});
		// Unlike the other areas, login is sent with method value 1 and a form-encoded parameter
		// string.
		area(1, "/login", "user_id=bluemoon_admin&passwd=YOUR_PASSWORD", new CNLoginDataParser(), rs -> {
			CNLoginDataSet login = (CNLoginDataSet) rs.getDataSet();
			assertTrue(login.mIsAdmin);
			assertTrue(login.mIsAuthEdit && !login.mIsAuthDelete);
		});
	}

	@Test
	public void uploadAddsAPhotoAndASilentHitCountsAView() throws Exception {
		// The temporary file becomes the photo parameter, which is why the parameter map takes
		// Object values: it holds a File next to the strings.
		File photo = File.createTempFile("stage", ".png");
		FileOutputStream out = new FileOutputStream(photo);
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
		out.close();
		// System.nanoTime makes the title unique to this run, so the later photo lookup can only
		// match this upload.
		final String title = "Stage photo " + System.nanoTime();
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("lbl_code", "05");
		params.put("title", title);
		params.put("photo", photo);
		final JSONObject[] answer = new JSONObject[1];
		new CNDataUploadAsyncTask(app(), new CNDataUploadAsyncTask.CNDataUploadAsyncTaskCallback() {
			public void onDataUploadAsyncTaskCancelRequest() {}
			public void onDataUploadAsyncTaskPreRequest() {}
			public void onDataUploadAsyncTaskRequestCompleted(JSONObject json) { answer[0] = json; }
			public void onDataUploadAsyncTaskRequestError(int error) { throw new AssertionError("error " + error); }
			public void onDataUploadAsyncTaskDataError(JSONObject json, String code, String message) { throw new AssertionError(code + " " + message); }
			public String onGetDataUploadAsyncTaskRequestUrl() { return HOST + "/upload"; }
			public Map<String, Object> onGetDataUploadAsyncTaskRequestParameters() { return params; }
		}).execute();
		MainLooper.runUntil(() -> answer[0] != null);
		// The upload answer is read as a feed; then the photo list of label 05 is read again to
		// see that the new title has reached it.
		CNFeedDataSet uploaded = (CNFeedDataSet) new CNFeedDataParser().parse(app(), answer[0]).getDataSet();
		assertTrue(uploaded.mPhotoUrl.endsWith("/" + photo.getName()));
		assertEquals(title, ((CNPhotoDataSet) load("/photos?lbl_code=05", new CNPhotoDataParser()).getDataSet()).mTitle);

		// The count is read before and after the hit, so the assertion holds whatever the starting
		// value was: 7 before must become 8 after.
		int views = ((CNVideoDataSet) load("/videos?lbl_code=05", new CNVideoDataParser()).getDataSet()).mHitCount;
		final CNSlientDataAsyncTask hit = new CNSlientDataAsyncTask(app());
		hit.execute(HOST + "/contents/C501/hit");
		// CNSlientDataAsyncTask has no callback, so the wait ends when the task's own status
		// reaches FINISHED.
		MainLooper.runUntil(() -> hit.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals(views + 1, ((CNVideoDataSet) load("/videos?lbl_code=05", new CNVideoDataParser()).getDataSet()).mHitCount);
	}

	@Test
	public void aRefusedResultCodeIsADataErrorAndA404ABadRequest() {
		// A wrong password returns a result code, so the data-error path runs and the Outcome
		// holds both the code and the refusing JSON.
		Outcome refused = run(1, "/login", "user_id=bluemoon_admin&passwd=wrong");
		assertEquals("E0101", refused.code);
		assertEquals("user id or password is wrong", refused.json.optString("result_message"));
		// An unknown artist id comes back as a 404, which the task reports through the
		// request-error callback as ERROR_CODE_BAD_REQUEST.
		assertEquals(CNDataAsyncTask.ERROR_CODE_BAD_REQUEST, run(2, "/artists/A99", null).error);
	}
}
