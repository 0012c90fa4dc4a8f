package com.cj.android.global.mnet.star.c2dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cj.android.cronos.global.mnet.star.dataset.CNNotiConfigDataSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.noti.SharedNotiConfigDataManager;
import com.cj.android.global.mnet.star.db.DBHelper;
import com.cj.android.global.mnet.star.signin.Member;
import com.cj.android.global.mnet.star.star.StarPageVideoContentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * The Robolectric application: its shadow records the services started through it, and it is
	 * the context the database reads use.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Member.forget();
	}

	@After
	public void tearDown() {
		StandInServer.control("/control/reset");
	}

	@Test
	public void registrationStoresTheIdAndRegistersTheDeviceWithTheStandIn() throws Exception {
		Member.signedInMy();
		// Signing in is expected to ask C2DM for a registration, which shows up as the next
		// service started through the application.
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());

		C2dm.registered("APA91-device-1");
		// The registration result is handled off the test thread, so the main looper runs until
		// the id appears in the config stored under the member's email.
		MainLooper.runUntil(() -> "APA91-device-1".equals(storedConfig().mRegistrationId));
		JSONObject device = Member.state("musai_my").getJSONObject("devices").getJSONObject("APA91-device-1");
		assertEquals("M1001", device.getString("mcode"));
		assertEquals("Y", device.getJSONObject("config").getString("notiFlg"));
		org.junit.Assert.assertTrue(SharedNotiConfigDataManager.getInstance().isRegistered());
	}

	@Test
	public void aPushPostsTheNotificationThatOpensItsContentAndRecordsIt() {
		Member.signedInMy();
		C2dm.received("mv", "101", "5001", "Starlight Girls released a new MV");
		// Waits for exactly one notification, because the push is handled asynchronously.
		MainLooper.runUntil(() -> notifications().getAllNotifications().size() == 1);
		Notification notification = notifications().getAllNotifications().get(0);
		assertEquals("Starlight Girls released a new MV", notification.tickerText.toString());
		// The notification's PendingIntent is unwrapped through its shadow to the Intent it would
		// start.
		Intent content = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(StarPageVideoContentActivity.class.getName(), content.getComponent().getClassName());
		assertEquals("mv", content.getStringExtra("type"));
		assertEquals("5001", content.getStringExtra("id"));
		// Posting the notification also writes one history row for the signed-in member.
		assertEquals(1, history().size());
	}

	@Test
	public void aRepeatedPushOrOneWhileSignedOutIsDropped() {
		C2dm.received("news", "104", "9001", "Red Wave interview");
		// A condition that is already true still runs one 100 ms turn of the main looper, which
		// gives the dropped push time to post something if it were going to.
		MainLooper.runUntil(() -> true);
		assertEquals(0, notifications().size());

		Member.signedInMy();
		C2dm.received("news", "104", "9001", "Red Wave interview");
		MainLooper.runUntil(() -> notifications().size() == 1);
		// The same ct, aid and cid sent again are expected to be ignored, so the count stays at 1
		// in both the manager and the history.
		C2dm.received("news", "104", "9001", "Red Wave interview");
		MainLooper.runUntil(() -> true);
		assertEquals(1, notifications().size());
		assertEquals(1, history().size());
	}

	private ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private java.util.List<?> history() {
		DBHelper db = new DBHelper();
		db.open(app);
		try {
			// A null list counts as empty, so the size checks fail on the count and not with a
			// NullPointerException.
			java.util.List<?> list = db.getNotiHistoryList(app, Member.EMAIL);
			return list == null ? java.util.Collections.emptyList() : list;
		} finally {
			db.close();
		}
	}

	private CNNotiConfigDataSet storedConfig() {
		DBHelper db = new DBHelper();
		db.open(app);
		try {
			// A new DBHelper is opened and closed on each poll, so every poll reads the row as it
			// is now stored.
			return db.getNotiConfig(Member.EMAIL);
		} finally {
			db.close();
		}
	}
}
