/*
 * Runs requests to the ENM gateways through CNEnmJsonDataAsyncTask and reads the answers with the
 * module's parsers. Each test first starts StandInServer and calls CNEnmApiSet.init(true), which
 * must come before any getURL. request hands the URL and query to execute and pumps the main
 * looper until the callback delivers a data set. load also checks that both result codes are
 * success before parsing. The first test chains calls, taking the program id from the program list
 * into the best-list query.
 */
package com.cj.android.cronos.enm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cj.android.cronos.enm.asynctask.CNEnmJsonDataAsyncTask;
import com.cj.android.cronos.enm.datahandler.CNEnmJsonDataSet;
import com.cj.android.cronos.enm.datahandler.CNJsonDataSet;
import com.cj.android.cronos.enm.dataset.CNEnmDataSet;
import com.cj.android.cronos.enm.dataset.CNEnmPollingData;
import com.cj.android.cronos.enm.dataset.CNEnmProgramData;
import com.cj.android.cronos.enm.dataset.CNEnmVideoData;
import com.cj.android.cronos.enm.parser.CNBestDataParser;
import com.cj.android.cronos.enm.parser.CNPollingDataParser;
import com.cj.android.cronos.enm.parser.CNProgramListDataParser;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ENM gateways (CNEnmApiSet, live host) through CNEnmJsonDataAsyncTask and the parsers. */
@RunWith(RobolectricTestRunner.class)
public class EnmRequestTest {

	@Before
	public void init() {
		StandInServer.ensureStarted();
		CNEnmApiSet.init(true);
	}

	private static CNEnmJsonDataSet request(int method, String url, String query) {
		final CNEnmJsonDataSet[] result = new CNEnmJsonDataSet[1];
		// The callback is the only way the answer returns; result holds it for the waiting loop.
		new CNEnmJsonDataAsyncTask(RuntimeEnvironment.getApplication(), null, method, null,
				new CNEnmJsonDataAsyncTask.CNEnmJsonDataAsyncCallback() {
					public void onRequestJsonDataCompleted(CNEnmJsonDataSet dataSet) { result[0] = dataSet; }
				}).execute(url, query);
		MainLooper.runUntil(() -> result[0] != null);
		return result[0];
	}

	private static CNEnmDataSet load(int msgId, String query, com.cj.android.cronos.enm.datahandler.CNBaseDataParser parser) throws Exception {
		CNEnmJsonDataSet answer = request(2, CNEnmApiSet.getURL(msgId), query);
		// Two levels are checked: the data set code for the request as a whole, then the API code
		// inside the answer.
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_SUCCESS, answer.getDatasetResultCode());
		assertEquals(CNEnmJsonDataSet.API_RESULT_CODE_SUCCESS, answer.getApiResultCode());
		return (CNEnmDataSet) parser.parse(RuntimeEnvironment.getApplication(), answer);
	}

	@Test
	public void programBestAndPollingListsComeBackThroughTheirParsers() throws Exception {
		// Three programs at two per page need two pages, and only the first two programs come
		// back.
		CNEnmDataSet programs = load(CNEnmApiSet.MSG_PROGRAM_LIST, "cmd=program_list&pagenum=1&pagesize=2", new CNProgramListDataParser());
		assertEquals(3, programs.getTotalCnt());
		assertEquals(2, programs.getPageCnt());
		CNEnmProgramData program = (CNEnmProgramData) programs.getDatas().get(0);
		assertEquals("Music Show", program.getProgramTitle());
		assertTrue(program.isProgramUpodated());

		// The best list is asked for the program that came first in the list above.
		CNEnmDataSet best = load(CNEnmApiSet.MSG_BEST, "cmd=best_list&program_id=" + program.getProgramId(), new CNBestDataParser());
		CNEnmVideoData top = (CNEnmVideoData) best.getDatas().get(0);
		assertEquals("Winner encore", top.getVideoTitle());
		assertEquals("04:10", top.getVideoDuration());
		assertEquals("http://i.ytimg.com/vi/vid0000002/hqdefault.jpg", top.getVideoThumbnail());

		// Polling from sequence 101 returns two alarms here, a video alarm and a vote alarm.
		CNEnmDataSet alarms = load(CNEnmApiSet.MSG_POLLING, "cmd=polling&last_seq=101", new CNPollingDataParser());
		assertEquals(2, alarms.getDatas().size());
		CNEnmPollingData encore = (CNEnmPollingData) alarms.getDatas().get(0);
		assertEquals("VIDEO", encore.getType());
		assertEquals(1, encore.getIndex());
		CNEnmPollingData vote = (CNEnmPollingData) alarms.getDatas().get(1);
		assertEquals("INSITE02", vote.getCode());
		assertTrue(vote.getCount() >= 1);
	}

	@Test
	public void aRefusedResultCodeReachesTheDataSetAndA404IsABadRequest() {
		// The request itself succeeds, so the data set code is success, while the API code and
		// message carry the refusal.
		CNEnmJsonDataSet refused = request(1, CNEnmApiSet.getURL(CNEnmApiSet.MSG_BEST), "cmd=best_list&program_id=NONE");
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_SUCCESS, refused.getDatasetResultCode());
		assertEquals(CNEnmJsonDataSet.API_RESULT_CODE_FAIL_GENERAL, refused.getApiResultCode());
		assertEquals("no program NONE", refused.getMessage());
		// An unknown gateway path fails at the data set level with BAD_REQUEST, with no API code
		// to read.
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_BAD_REQUEST,
				request(2, "http://live.example/EnMApp/API/none.asp", null).getDatasetResultCode());
	}
}
