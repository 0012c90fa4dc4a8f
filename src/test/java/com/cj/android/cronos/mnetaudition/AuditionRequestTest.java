/*
 * Exercises the audition module under Robolectric: each test sends requests through
 * CNDataAsyncTask or CNDataUploadAsyncTask to the server StandInServer starts, then checks what
 * the given parser produced. The run helper folds the task's callbacks into one Outcome, recording
 * whichever of result set, refused code or error number arrived. The load helper also requires a
 * successful result set. startServer initialises CNApiSetEx before each test and signOut clears
 * its session afterwards, so no test inherits the session the applicant test sets.
 */
package com.cj.android.cronos.mnetaudition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNJsonDataSet;
import com.cj.android.cronos.mnetaudition.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.mnetaudition.asynctask.CNDataUploadAsyncTask;
import com.cj.android.cronos.mnetaudition.constant.CNApiConstants;
import com.cj.android.cronos.mnetaudition.dataset.*;
import com.cj.android.cronos.mnetaudition.parser.*;
import com.cj.android.cronos.mnetaudition.resultset.CNResultSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The audition API through the module's tasks and parsers, against audition.example. */
@RunWith(RobolectricTestRunner.class)
public class AuditionRequestTest {

	/**
	 * Prefix for relative paths in run: a path starting with "/" is appended to it, and anything
	 * else is used as a full URL, as the last test does.
	 */
	private static final String HOST = "https://audition.example";

	/** What the task reported: the result set, the refused resultCode, an ERROR_CODE_*. */
	private static final class Outcome {
		/**
		 * Set only by onDataAsyncTaskRequestCompleted; stays null after a data error or request
		 * error.
		 */
		CNResultSet result;
		/**
		 * The resultCode passed to onDataAsyncTaskDataError; null for every other outcome.
		 */
		String code;
		/**
		 * 0 unless onDataAsyncTaskRequestError fired; run relies on its done flag, not on these
		 * fields, to know that an outcome arrived.
		 */
		int error;
	}

	@Before
	public void startServer() {
		// ensureStarted runs before every test; initAgent gets the application context and the app
		// name before any task in the test is built.
		StandInServer.ensureStarted();
		CNApiSetEx.getInstance().initAgent(app(), CNApiConstants.APP_NAME);
	}

	@After
	public void signOut() {
		// Resets the session stored by the login step, so later tests run without it.
		CNApiSetEx.getInstance().setSession(null);
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static Outcome run(final int method, final String path, final String params, final CNBaseDataParser parser) {
		final Outcome out = new Outcome();
		// One-element array so the anonymous callback can write it; only the three outcome
		// callbacks set it, while pre-request and cancel leave it false.
		final boolean[] done = {false};
		new CNDataAsyncTask(app(), new CNDataAsyncTask.CNDataAsyncTaskCallback() {
			public void onDataAsyncTaskPreRequest() {}
			public int onGetDataAsyncTaskRequestMethod() { return method; }
			public String onGetDataAsyncTaskRequestUrl() { return path.startsWith("/") ? HOST + path : path; }
			public String onGetDataAsyncTaskRequestParameters() { return params; }
			public CNBaseDataParser onGetDataAsyncTaskParser() { return parser; }
			public void onDataAsyncTaskRequestCompleted(CNResultSet result) { out.result = result; done[0] = true; }
			public void onDataAsyncTaskDataError(String code, String message) { out.code = code; done[0] = true; }
			public void onDataAsyncTaskRequestError(int error) { out.error = error; done[0] = true; }
			public void onDataAsyncTaskCancelRequest() {}
		}).execute();
		// runUntil is handed the flag the outcome callbacks set, so out is read only after one of
		// them has fired.
		MainLooper.runUntil(() -> done[0]);
		return out;
	}

	private static CNResultSet load(int method, String path, String params, CNBaseDataParser parser) {
		Outcome out = run(method, path, params, parser);
		// The failure message carries the data-error code and the error number, the two fields
		// that explain a missing result.
		assertNotNull(path + ": code " + out.code + ", error " + out.error, out.result);
		// A delivered result set must still report success before its data sets are used.
		assertTrue(out.result.isSuccess());
		return out.result;
	}

	@Test
	public void versionCodesAndProgramsComeBackThroughTheirParsers() {
		CNVersionDataSet version = (CNVersionDataSet) load(2, "/version", null, new CNVersionDataParser()).getDataSet();
		assertEquals("1.3.0", version.mVersion);
		assertFalse(version.mIsForceUpdate);
		assertEquals(12, version.mLatestNoticeId);

		CNCodeListDataSet codes = (CNCodeListDataSet) load(2, "/codes", null, new CNCodeListDataParser()).getDataSet();
		assertEquals("010", codes.mPhoneNumberList.get(0).mValue);
		assertEquals("Seoul", codes.mLocationTypeList.get(0).mName);
		assertEquals("Signed", codes.mVoiceAgencyList.get(1).mName);

		CNResultSet programs = load(2, "/programs", null, new CNProgramDataParser());
		assertEquals(2, programs.getTotalCount());
		CNProgramDataSet program = (CNProgramDataSet) programs.getDataSet(0);
		assertEquals(1385856000000L, program.mUtcStartDateTime);

		CNProgramDetailDataSet detail = (CNProgramDetailDataSet) load(2, "/programs/" + program.mId, null, new CNProgramDetailDataParser()).getDataSet();
		assertEquals("Rising Voice Audition 6", detail.mTitle);
		assertEquals("Sing for the judges.Win the final stage.", detail.mIntro);
		assertEquals(2, detail.mProducerList.size());
		assertEquals("Host", detail.mProducerList.get(1).mRole);
	}

	@Test
	public void anApplicantLogsInAppliesSeesTheResultAndUploadsAVideo() throws Exception {
		// The session id from the login reply is stored on CNApiSetEx before the application calls
		// that follow.
		CNLoginDataSet login = (CNLoginDataSet) load(1, "/login", "user_id=applicant01&passwd=YOUR_PASSWORD", new CNLoginDataParser()).getDataSet();
		CNApiSetEx.getInstance().setSession(login.mSessionId);

		CNAppSubmitResultDataSet submitted = (CNAppSubmitResultDataSet) load(1, "/applications", "program_id=RVA6&mst_seq=61",
				new CNAppSubmitResultDataParser()).getDataSet();
		assertEquals("Hong Gil-dong", submitted.mUserName);
		CNResultSet results = load(2, "/applications", null, new CNAppResultDataParser());
		// The last data set in the listing is taken as the application just submitted.
		CNAppResultDataSet latest = (CNAppResultDataSet) results.getDataSet(results.getDataSetCount() - 1);
		assertEquals("Rising Voice Audition 6", latest.mProgramName);
		assertEquals(CNApiConstants.PASS_TYPE_SUMIT, latest.mPassType);

		// A 20000-byte file of zeros is written and closed before the upload, so the whole file is
		// on disk when the task reads it.
		final File video = File.createTempFile("audition", ".mp4");
		FileOutputStream out = new FileOutputStream(video);
		out.write(new byte[20000]);
		out.close();
		final CNResultSet[] uploaded = new CNResultSet[1];
		// Holds the last sent and total values the task reported, overwritten on every progress
		// call.
		final long[] progress = new long[2];
		new CNDataUploadAsyncTask(app(), new CNDataUploadAsyncTask.CNDataUploadAsyncTaskCallback() {
			public void onDataUploadAsyncTaskPreRequest() {}
			public String onGetDataUploadAsyncTaskRequestUrl() { return HOST + "/videos"; }
			public Map<String, Object> onGetDataUploadAsyncTaskRequestParameters() {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("program_id", "RVA6");
				params.put("year", "2014");
				params.put("video", video);
				return params;
			}
			public CNBaseDataParser onGetDataAsyncTaskParser() { return new CNVideoUploadResultDataParser(); }
			public void onDataUploadAsyncTaskRequestCompleted(CNResultSet result) { uploaded[0] = result; }
			public void onDataUploadAsyncTaskDataError(CNJsonDataSet payload, String code, String message) { throw new AssertionError(code + " " + message); }
			public void onDataUploadAsyncTaskRequestError(int error) { throw new AssertionError("error " + error); }
			public void onDataUploadAsyncTaskCancelRequest() {}
			public void onDataUploadAsyncTaskProgress(long sent, long total) { progress[0] = sent; progress[1] = total; }
			public void onDataUploadAsyncTaskConnected() {}
		}).execute();
		// Waits until the completion callback stores a result; both error callbacks throw instead.
		MainLooper.runUntil(() -> uploaded[0] != null);
		CNVideoUploadResultDataSet ucc = (CNVideoUploadResultDataSet) uploaded[0].getDataSet();
		assertEquals("mp4", ucc.mFileFormat);
		assertEquals("2014", ucc.mProgramYear);
		assertTrue(ucc.mUrl.endsWith(ucc.mId + ".mp4"));
		// The final progress report must have sent equal to total, and total must exceed the 20000
		// bytes of the file alone, with program_id and year sent along.
		assertTrue(progress[0] == progress[1] && progress[1] > 20000);
	}

	@Test
	public void aRefusedResultCodeIsADataErrorAndA404ABadRequest() {
		// A wrong password comes back as a data error with resultCode EOA01, so Outcome.code, not
		// result, is checked.
		assertEquals("EOA01", run(1, "/login", "user_id=applicant01&passwd=wrong", new CNLoginDataParser()).code);
		assertEquals("EOA01", run(2, "/applications", null, new CNAppResultDataParser()).code);
		// An unknown path is reported through onDataAsyncTaskRequestError as
		// ERROR_CODE_BAD_REQUEST. No parser is passed because only the error number is checked.
		assertEquals(CNDataAsyncTask.ERROR_CODE_BAD_REQUEST, run(2, "/no/such/path", null, null).error);
	}

	@Test
	public void aReplyWithoutResultCodeIsAParsingError() {
		// Label channel's API answers 200 with its own envelope: result_code, no resultCode.
		Outcome out = run(2, "https://labelchannel.example/labels", null, null);
		// The failure arrives through onDataAsyncTaskRequestError, so Outcome.error is checked,
		// while code stays null.
		assertEquals(CNDataAsyncTask.ERROR_CODE_PARSING_ERROR, out.error);
	}
}
