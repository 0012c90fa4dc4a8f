package com.cj.android.cronos.global.mnet.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import com.cj.android.cronos.global.mnet.star.dataset.CNJsonDataSet;
import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiInfoRequestTest {

	@Test
	public void appInfoComesBackThroughTheTask() {
		StandInServer.ensureStarted();
		final CNResultSet[] result = new CNResultSet[1];
		new CNDataAsyncTask(RuntimeEnvironment.getApplication(), new CNDataAsyncTask.CNDataAsyncTaskCallback() {
			public void onDataAsyncTaskPreRequest() {}
			public void onDataAsyncTaskCancelRequest() {}
			public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet) { result[0] = resultSet; }
			public void onDataAsyncTaskRequestError(int errorCode) { throw new AssertionError("error " + errorCode); }
			public void onDataAsyncTaskDataError(String code, String message) { throw new AssertionError(code); }
			public int onGetDataAsyncTaskRequestMethod() { return 2; }
			public String onGetDataAsyncTaskRequestUrl() { return CNApiSetEx.getInstance().getAPIInfoUrl(); }
			public String onGetDataAsyncTaskRequestParameters() { return null; }
		}).execute();
		MainLooper.runUntil(() -> result[0] != null);
		CNJsonDataSet app = (CNJsonDataSet) result[0].getDataSet();
		assertNotNull(app);
		System.out.println(app.getJSONObject());
	}
}
