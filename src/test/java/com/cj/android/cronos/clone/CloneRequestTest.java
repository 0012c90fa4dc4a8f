/*
 * Drives the clone API's request tasks against HOST on StandInServer and feeds their JSON to the
 * module's parsers. run builds a callback that copies whichever outcome arrives into an Outcome
 * and raises a done flag, then pumps the main looper until that flag is set. load adds the checks
 * that the answer was neither refused nor failed and that the parsed result set reports success,
 * and area is load for a plain read. The tests call method 2 for reads and 1 for login and writes,
 * chain a login's session key into later writes and an upload, and cover the refusal and
 * bad-request paths.
 */
package com.cj.android.cronos.clone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cj.android.cronos.clone.asynctask.CloneBaseDataAsyncTask;
import com.cj.android.cronos.clone.asynctask.CloneDataAsyncTask;
import com.cj.android.cronos.clone.asynctask.CloneDataUploadAsyncTask;
import com.cj.android.cronos.clone.asynctask.TvingAirDataAsyncTask;
import com.cj.android.cronos.clone.dataset.*;
import com.cj.android.cronos.clone.parser.*;
import com.cj.android.cronos.clone.resultset.CloneResultSet;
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

/** The program ("clone") API through the module's tasks and parsers, against clone.example. */
@RunWith(RobolectricTestRunner.class)
public class CloneRequestTest {

	private static final String HOST = "https://clone.example";
	/**
	 * ITEM asks a parser for one item, read with getItem; LIST asks for a list, read with
	 * getItemList.
	 */
	private static final int ITEM = CloneBaseDataParser.CLONE_PARSER_ITEM;
	private static final int LIST = CloneBaseDataParser.CLONE_PARSER_ITEM_LIST;

	/** What a task reported: the completed or refused answer, the refusal's Error, an ERROR_CODE_*. */
	private static final class Outcome {
		/**
		 * Set both by a completed answer and by a refusal, so a refused answer's own fields can
		 * still be checked.
		 */
		JSONObject json;
		/**
		 * Stays null unless the data-error callback fires.
		 */
		String refused;
		/**
		 * Stays 0 unless the request-error callback fires.
		 */
		int error;
	}

	@Before
	public void startServer() {
		StandInServer.ensureStarted();
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * With tving true the TvingAirDataAsyncTask is used, otherwise CloneDataAsyncTask; the
	 * SessionKey header is always added, with a null value when no key is given.
	 */
	private static Outcome run(boolean tving, final int method, final String path, final String params, final String sessionKey) {
		final Outcome out = new Outcome();
		// A one-element array, because the anonymous callback can only capture effectively final
		// locals yet must change the flag.
		final boolean[] done = {false};
		CloneBaseDataAsyncTask.CloneBaseDataAsyncTaskCallBack callback = new CloneBaseDataAsyncTask.CloneBaseDataAsyncTaskCallBack() {
			public void onDataAsyncTaskPreRequest() {}
			public int onGetDataAsyncTaskRequestMethod() { return method; }
			public String onGetDataAsyncTaskRequestUrl() { return HOST + path; }
			public String onGetDataAsyncTaskRequestParameters() { return params; }
			public HashMap<String, String> onGetDataAsyncTaskHeaderValues() {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("SessionKey", sessionKey);
				return headers;
			}
			// A refusal records both the answer and its error text, which load then turns into a
			// failure carrying the path.
			public void onDataAsyncTaskDataError(JSONObject json, boolean result, String error) { out.json = json; out.refused = error; done[0] = true; }
			public void onDataAsyncTaskRequestCompleted(JSONObject json) { out.json = json; done[0] = true; }
			public void onDataAsyncTaskRequestError(int error) { out.error = error; done[0] = true; }
			public void onDataAsyncTaskCancelRequest() {}
		};
		(tving ? new TvingAirDataAsyncTask(app(), callback) : new CloneDataAsyncTask(app(), callback)).execute();
		// Only the three outcome callbacks set done; the pre-request and cancel callbacks do not
		// end the wait.
		MainLooper.runUntil(() -> done[0]);
		return out;
	}

	/**
	 * The refusal is checked first, so a refused request fails with its path rather than as a null
	 * answer; a request error leaves json null and the message shows the error code.
	 */
	private static CloneResultSet load(int method, String path, String params, String sessionKey, CloneBaseDataParser parser, int mode) {
		Outcome out = run(false, method, path, params, sessionKey);
		assertEquals(path + " refused", null, out.refused);
		assertNotNull(path + ": error " + out.error, out.json);
		CloneResultSet rs = parser.parse(app(), out.json, mode);
		// Parsing alone is not enough: the result set must also report isResult true.
		assertTrue(path, rs.isResult());
		return rs;
	}

	/**
	 * Reads with method 2, no parameters and no session key.
	 */
	private static void area(String path, CloneBaseDataParser parser, int mode, Consumer<CloneResultSet> check) {
		check.accept(load(2, path, null, null, parser, mode));
	}

	@Test
	public void eachAreaComesBackThroughItsParser() {
		// List index 1 is the second of the four menus.
		area("/programs/7/menus", new CloneBoardMenuListParser(), LIST, rs -> {
			assertEquals(4, rs.getItemList().size());
			assertEquals("Fan board", ((CloneBoardMenuDataSet) rs.getItemList().get(1)).mTitle);
		});
		// The program info parser also fills nested lists (air dates, SNS links) and an interest
		// object.
		area("/programs/7", new CloneProgramInfoParser(), ITEM, rs -> {
			CloneProgramInfoDataSet info = (CloneProgramInfoDataSet) rs.getItem();
			assertEquals("P0007", info.mTvingAirCode);
			assertEquals(2, info.mOnAirStartDate.size());
			assertEquals(2, info.mSns.size());
			assertEquals("music", info.mInterest.mCategory);
		});
		area("/boards/704/ost", new CloneBoardOSTParser(), ITEM, rs -> {
			CloneBoardOSTDataSet ost = (CloneBoardOSTDataSet) rs.getItem();
			assertEquals("W", ost.mRegisterType);
			// mOstList holds OSTListItem entries and needs the cast.
			assertEquals("Silver Rain", ((CloneBoardOSTDataSet.OSTListItem) ost.mOstList.get(1)).mArtist);
		});
		area("/osts/7042/lyrics", new CloneBoardOstLyricsParser(), ITEM,
				rs -> assertEquals("Rain on the window", ((CloneBoardOstLyricDataSet) rs.getItem()).mLyrics));
		area("/boards?MenuSeq=71", new CloneProgramBoardListParser(), LIST,
				rs -> assertEquals("http://img.live.example/clone/701.png", ((CloneProgramBoardListItemDataSet) rs.getItemList().get(0)).mThubnail));
		area("/boards/702", new CloneProgramBoardContentParser(), ITEM, rs -> {
			CloneProgramBoardContentDataSet post = (CloneProgramBoardContentDataSet) rs.getItem();
			assertEquals("Best stage this week", post.mTitle);
			assertEquals(703, post.mNextBoardSeq);
		});
		area("/html/74", new CloneHTMLContentsParser(), ITEM,
				rs -> assertEquals("<p>About the show</p>", ((CloneHTMLContentsDataSet) rs.getItem()).mContents));
		area("/posts?PageID=show7", new ClonePostListParser(), LIST, rs -> {
			ClonePostListItemDataSet last = (ClonePostListItemDataSet) rs.getItemList().get(rs.getItemList().size() - 1);
			assertEquals("@fan01", last.mTUName);
			assertTrue(last.mReplyCount >= 1);
		});
		area("/posts/9001/replies", new CloneReplyListParser(), LIST,
				rs -> assertEquals("Me too!", ((CloneReplyListItemDataSet) rs.getItemList().get(0)).mContents));
		// PlayDay selects one day's schedule, which holds two episodes here.
		area("/schedules?PlayDay=20131205", new CloneScheduleListParser(), LIST, rs -> {
			assertEquals(2, rs.getItemList().size());
			assertEquals("Episode 349", ((CloneScheduleListItemDataSet) rs.getItemList().get(0)).mEPTitle);
		});
		area("/vods?ProgramSeq=7", new CloneVODListParser(), LIST, rs -> {
			CloneVODListItemDataSet vod = (CloneVODListItemDataSet) rs.getItemList().get(0);
			assertEquals(5400, vod.mRunningTime);
			assertEquals("http://img.live.example/clone/vod349.png", vod.mThumbnail);
		});
		// LOCATION mode also fills the result set's own mLoc2, which here matches the Loc2 query
		// parameter.
		area("/channels?Loc1=Seoul&Loc2=Gangnam", new CloneChannelInfoListParser(), CloneBaseDataParser.CLONE_PARSER_LOCATION, rs -> {
			assertEquals("Gangnam", rs.mLoc2);
			assertEquals(2, rs.getItemList().size());
			assertEquals("581", ((CloneChannelInfoDataSet) rs.getItemList().get(1)).mChannelDigitalHD);
		});
	}

	@Test
	public void aMemberLogsInThenPostsRepliesAndUploads() throws Exception {
		// The login answer carries the session key that every later write sends in its SessionKey
		// header.
		CloneCJOneLoginDataSet login = (CloneCJOneLoginDataSet) load(1, "/member/login", "UserId=fan01&Password=YOUR_PASSWORD",
				null, new CloneCJOneLoginParser(), ITEM).getItem();
		String key = login.mSessionKey;
		assertEquals("fan01", login.mUserID);

		// The register answer gives only the new board's sequence number; reading that board back
		// without a key shows its contents and that the logged-in user is its author.
		CloneBoardRegisterDataSet board = (CloneBoardRegisterDataSet) load(1, "/boards", "ProgramSeq=7&MenuSeq=72&Title=Hello&Contents=First+post",
				key, new CloneBoardRegisterParser(), ITEM).getItem();
		CloneProgramBoardContentDataSet written = (CloneProgramBoardContentDataSet) load(2, "/boards/" + board.mBoardSeq, null, null,
				new CloneProgramBoardContentParser(), ITEM).getItem();
		assertEquals("First post", written.mContents);
		assertEquals("fan01", written.mCreateUserId);

		// Post and reply registrations echo back the page id and the parent post sequence they
		// were made under.
		assertEquals("show7", ((ClonePostRegisterDataSet) load(1, "/posts", "SiteCode=TW&PageID=show7&Contents=Live+now",
				key, new ClonePostRegisterParser(), ITEM).getItem()).mPageID);
		assertEquals("9001", ((CloneReplyRegisterDataSet) load(1, "/posts/9001/replies", "SiteCode=TW&Contents=Same+here",
				key, new CloneReplyRegisterParser(), ITEM).getItem()).mPSeq);

		// Ten bytes starting with the JPEG start-of-image marker, so the size check below expects
		// 10 and the type check image/jpeg.
		final File image = File.createTempFile("board", ".jpg");
		FileOutputStream out = new FileOutputStream(image);
		out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, 6, 7, 8});
		out.close();
		final HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("SessionKey", key);
		final JSONObject[] answer = new JSONObject[1];
		// The upload task takes parameters as objects, so the file goes in as a File; an error or
		// data-error callback throws to fail the test.
		new CloneDataUploadAsyncTask(app(), new CloneDataUploadAsyncTask.CloneDataUploadAsyncTaskCallback() {
			public String onGetDataUploadAsyncTaskRequestUrl() { return HOST + "/uploads"; }
			public Map<String, Object> onGetDataUploadAsyncTaskRequestParameters() {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("file", image);
				return params;
			}
			public HashMap<String, String> onGetDataUploadAsyncTaskHeaderValues() { return headers; }
			public void onDataUploadAsyncTaskPreRequest() {}
			public void onDataUploadAsyncTaskRequestCompleted(JSONObject json) { answer[0] = json; }
			public void onDataUploadAsyncTaskRequestError(int error) { throw new AssertionError("error " + error); }
			public void onDataUploadAsyncTaskCancelRequest() {}
			public void onDataUploadAsyncTaskDataError(JSONObject json, boolean result, String error) { throw new AssertionError(error); }
		}).execute();
		// Waits only for a completed answer, which is then parsed like any other item.
		MainLooper.runUntil(() -> answer[0] != null);
		CloneMobileUploadDataSet uploaded = (CloneMobileUploadDataSet) new CloneMobileUploadParser().parse(app(), answer[0], ITEM).getItem();
		assertEquals(image.getName(), uploaded.mFileName);
		assertEquals(10, uploaded.mFileSize);
		assertEquals("image/jpeg", uploaded.mMimeType);
	}

	@Test
	public void tvingAirTaskBringsTheProgramsVideoList() {
		// Goes through TvingAirDataAsyncTask; the page and per_page query asks for the first page
		// of up to five videos, and the total reported is 2.
		Outcome out = run(true, 2, "/tving/P0007/videos?page=1&per_page=5", null, null);
		CloneResultSet rs = new CloneVideoListParser().parse(app(), out.json, LIST);
		assertEquals(2, rs.getTotalCount());
		CloneVideoListItemDataSet first = (CloneVideoListItemDataSet) rs.getItemList().get(0);
		assertEquals("Music Show 349", first.mTitle);
		assertEquals(5400, first.mRuntime);
	}

	@Test
	public void aFalseResultIsADataErrorAndA404ABadRequest() {
		// A wrong password is a data error: the refusal text arrives and the answer's Result field
		// is false.
		Outcome refused = run(false, 1, "/member/login", "UserId=fan01&Password=wrong", null);
		assertEquals("wrong user id or password", refused.refused);
		assertFalse(refused.json.optBoolean("Result"));
		// A session key the server does not know makes the write a refusal rather than a request
		// error.
		assertEquals("login required", run(false, 1, "/boards", "MenuSeq=72&Contents=x", "SK-nobody").refused);
		// An unknown path reaches the request-error callback with ERROR_CODE_BAD_REQUEST instead
		// of any answer.
		assertEquals(CloneBaseDataAsyncTask.ERROR_CODE_BAD_REQUEST, run(false, 2, "/no/such/path", null, null).error);
	}
}
