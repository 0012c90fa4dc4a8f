/*
 * Sends one stats ping through ArgosSendAsyncTask to the URL that CNMnetApiSet gives for
 * MSG_ARGOS_STAT, then reads back what StandInServer recorded and checks each reported field. The
 * order matters: the server is started and CNMnetApiSet.init(true) is called before getURL, and
 * the main looper is pumped until the task finishes before the recorded pings are fetched.
 */
package com.cj.android.cronos.argos;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.cj.android.cronos.argos.asynctask.ArgosSendAsyncTask;
import com.cj.android.cronos.mnet.CNMnetApiSet;
import com.cj.android.cronos.utils.CNAppVersion;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stats ping to the URL the code names for it (CNMnetApiSet MSG_ARGOS_STAT); the stand-in records it. */
@RunWith(RobolectricTestRunner.class)
public class ArgosSendTest {

	@Test
	public void statsPingArrivesWithTheAppAndDevice() throws Exception {
		StandInServer.ensureStarted();
		Context context = RuntimeEnvironment.getApplication();
		CNMnetApiSet.init(true);
		// The nanoTime suffix makes the app id unique, so this run's ping can be told apart from
		// any other ping the server has recorded.
		String appId = "APP" + System.nanoTime();
		final ArgosSendAsyncTask task = new ArgosSendAsyncTask(context, appId, CNMnetApiSet.getURL(CNMnetApiSet.MSG_ARGOS_STAT));
		task.execute();
		// The task's completion only shows once the main looper is pumped; runUntil returns when
		// the status reaches FINISHED.
		MainLooper.runUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);

		JSONArray pings = new JSONArray(StandInServer.control("/control/argos"));
		JSONObject ping = null;
		// Keeps the last recorded ping whose appId matches; if none matches, ping stays null.
		for (int i = 0; i < pings.length(); i++) {
			if (appId.equals(pings.getJSONObject(i).optString("appId"))) {
				ping = pings.getJSONObject(i);
			}
		}
		// The expected version and model come from the same sources the running app has,
		// CNAppVersion and Build.MODEL.
		assertEquals("hera.musicapp.example", ping.getString("host"));
		assertEquals("1002", ping.getString("osId"));
		assertEquals(CNAppVersion.getAppVersion(context), ping.getString("ver"));
		assertEquals(Build.MODEL, ping.getString("model"));
		assertEquals("en_US", ping.getString("locale"));
	}
}
