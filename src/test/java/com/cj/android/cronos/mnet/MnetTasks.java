/*
 * Test support for the cronos.mnet package: runs CNMnetJsonDataAsyncTask on a CNMnetApiSet URL against the
 * stand-in server (stubs/server/hosts/mnet_*.py) and hands back the data set the callback got.
 */
package com.cj.android.cronos.mnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cj.android.cronos.mnet.asynctask.CNJsonDataAsyncTask;
import com.cj.android.cronos.mnet.asynctask.CNMnetJsonDataAsyncTask;
import com.cj.android.cronos.mnet.data.CNJsonDataSet;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.Function;

final class MnetTasks {

	static final int POST = 1;
	static final int GET = 2;
	static final int DELETE = 3;

	private MnetTasks() {
	}

	static void start() {
		StandInServer.ensureStarted();
		CNMnetApiSet.init(true);
	}

	/** The data set CNMnetJsonDataAsyncTask reports for url and query. */
	static CNMnetJsonDataSet run(int method, String url, String query) {
		final CNMnetJsonDataSet[] out = new CNMnetJsonDataSet[1];
		new CNMnetJsonDataAsyncTask(RuntimeEnvironment.getApplication(), null, method, 0,
				new CNMnetJsonDataAsyncTask.CNMnetJsonDataAsyncCallback() {
					public void onRequestJsonDataCompleted(CNMnetJsonDataSet jsonDataSet) {
						out[0] = jsonDataSet;
					}
				}).execute(url, query);
		MainLooper.runUntil(() -> out[0] != null);
		return out[0];
	}

	/**
	 * What CNJsonDataAsyncTask (OAuth-signed or plain) hands its callback for url and query; the
	 * callback's argument is kept even when it is null.
	 */
	static CNJsonDataSet runJson(boolean oauth, int method, String url, String query) {
		final CNJsonDataSet[] out = new CNJsonDataSet[1];
		final boolean[] done = new boolean[1];
		new CNJsonDataAsyncTask(RuntimeEnvironment.getApplication(), null, oauth, method,
				new CNJsonDataAsyncTask.CNJsonDataAsyncCallback() {
					public void onRequestJsonDataCompleted(CNJsonDataSet jsonDataSet) {
						out[0] = jsonDataSet;
						done[0] = true;
					}
				}).execute(url, query);
		MainLooper.runUntil(() -> done[0]);
		return out[0];
	}

	/** A request on the URL of msg (path parameters filled in) that must come back with S0000. */
	static CNMnetJsonDataSet ok(int method, int msg, String query, String... pathParams) {
		CNMnetJsonDataSet ds = reply(method, msg, query, pathParams);
		assertEquals(ds.getMessage(), CNMnetJsonDataSet.API_RESULT_CODE_SUCCESS, ds.getApiResultCode());
		return ds;
	}

	/** A request on the URL of msg that must reach the server and come back as JSON. */
	static CNMnetJsonDataSet reply(int method, int msg, String query, String... pathParams) {
		String url = pathParams.length == 0 ? CNMnetApiSet.getURL(msg) : CNMnetApiSet.getURL(msg, pathParams);
		CNMnetJsonDataSet ds = run(method, url, query);
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_SUCCESS, ds.getDatasetResultCode());
		return ds;
	}

	/** Asserts the size of a parsed list and a value of its first item. */
	@SuppressWarnings("unchecked")
	static <T> T first(ArrayList<? extends CNBaseDataSet> list, int count, Function<T, String> value, String expected) {
		assertNotNull(list);
		assertEquals(count, list.size());
		T item = (T) list.get(0);
		assertEquals(expected, value.apply(item));
		return item;
	}
}
