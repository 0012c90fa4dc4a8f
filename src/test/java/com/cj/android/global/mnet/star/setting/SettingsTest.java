/*
 * Tests the settings list (SettingActivity) and the screens it and NavigationUtil open: language,
 * notifications, sign-in, about, cache, first scene and more apps. settings() builds the list from
 * the intent NavigationUtil records. Rows are tapped by position with tapRow, and screens opened
 * for a result are read with tapRowForResult and answered through receiveResult. Each test checks
 * the resulting screens, toasts, Settings preferences and the server's state. Member and
 * SharedPrefManager are reset before and after every test, and the default locale and time zone
 * are restored afterwards.
 */
package com.cj.android.global.mnet.star.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.android.cronos.common.CNGoogleAnalyticsManager;
import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.download.CNImageFileCache;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.noti.SharedNotiConfigDataManager;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.main.MainActivity;
import com.cj.android.global.mnet.star.signin.Member;
import com.cj.android.global.mnet.star.signin.SignInActivity;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Settings (SettingActivity) and the screens it and NavigationUtil open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	// Rows of the settings list (notifications are supported on this SDK).
	private static final int LANGUAGE = 0, NOTIFICATION = 1, SIGN_IN = 2, ABOUT = 5, CACHE = 7;

	/**
	 * The default locale and zone are captured when the test instance is built, so tearDown can
	 * restore them after a test changes them.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final Locale locale = Locale.getDefault();
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void setUp() {
		// purgeInstance drops the cached preference manager so each test reads preferences afresh.
		Member.forget();
		SharedPrefManager.purgeInstance();
	}

	@After
	public void tearDown() {
		Member.forget();
		SharedPrefManager.purgeInstance();
		Locale.setDefault(locale);
		TimeZone.setDefault(zone);
	}

	@Test
	public void aNewLanguageRestartsTheScreensAndGoesToTheServerAsGmLanguage() {
		ActivityController<SettingActivity> settings = settings();
		// The language row starts its screen for a result. The recorded intent is kept so the
		// result can be handed back to settings later.
		IntentForResult forResult = tapRowForResult(settings.get(), LANGUAGE);
		Activity language = Screens.start(forResult.intent);
		// Pausing settings lets the later receiveResult and resume behave like a return from the
		// language screen.
		settings.pause();
		// Row 1 of the language list is Korean.
		tapRow(language, 1); // Korean
		language.findViewById(R.id.title_bar_button_left).performClick(); // back
		// Leaving through the back button returns RESULT_OK. The choice is stored as "ko" and sent
		// as the GM-Language header.
		assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
		assertEquals("ko", app.getSharedPreferences("Settings", 0).getString("language", null));
		assertEquals("ko", CNApiSetEx.getInstance().getHttpHeader().get("GM-Language"));

		// After a language change, settings finishes on resume and starts a new SettingActivity,
		// whose configuration now uses the Korean locale.
		shadowOf(settings.get()).receiveResult(forResult.intent, Activity.RESULT_OK, null);
		settings.resume();
		assertTrue(settings.get().isFinishing());
		Activity restarted = Screens.start(shadowOf(settings.get()).getNextStartedActivity());
		assertTrue(restarted instanceof SettingActivity);
		assertEquals("ko", restarted.getResources().getConfiguration().locale.getLanguage());
		assertEquals(app.getString(R.string.korean), rowText(restarted, LANGUAGE, R.id.text_sub_title));

		// The star grid's request now gets the Korean names.
		Activity grid = Screens.start(new Intent(app, MainActivity.class));
		// With the header set to Korean, the star grid shows the Korean name of Starlight Girls.
		MainLooper.runUntil(() -> Screens.texts(grid).contains("별빛소녀"));
	}

	@Test
	public void notificationSettingsGoToTheStandInAndShowInTheList() {
		// Fixing the zone to UTC makes both the times the screen shows and the times sent to the
		// server predictable.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Member.signedInMy();
		// The push service answers the registration the sign-in asked for.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION")
				.addCategory(app.getPackageName()).putExtra("registration_id", "APA-settings-1"));
		// The notification row reads on only once this registration has been stored.
		MainLooper.runUntil(() -> SharedNotiConfigDataManager.getInstance().isRegistered());

		ActivityController<SettingActivity> settings = settings();
		assertEquals(app.getString(R.string.on), rowText(settings.get(), NOTIFICATION, R.id.text_sub_title));
		IntentForResult forResult = tapRowForResult(settings.get(), NOTIFICATION);
		Activity noti = Screens.start(forResult.intent);
		assertTrue(noti.findViewById(R.id.text_updated_news).isSelected());
		// The defaults show as 09:00 and 21:00 in UTC.
		assertEquals("AM 09:00", text(noti, R.id.text_start_time));
		assertEquals("PM 09:00", text(noti, R.id.text_end_time));

		noti.findViewById(R.id.layout_start_time).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// The picker's positive button applies 07:30 to the start time.
		picker.updateTime(7, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("AM 07:30", text(noti, R.id.text_start_time));
		// All day disables the start time row and is sent as notiFulltimeFlg Y.
		noti.findViewById(R.id.layout_all_day).performClick();
		assertFalse(noti.findViewById(R.id.layout_start_time).isEnabled());
		// Updated news was selected, so this tap turns it off, which hides the time settings and
		// is sent as notiFlg N.
		noti.findViewById(R.id.layout_updated_news).performClick();
		assertEquals(View.GONE, noti.findViewById(R.id.layout_time_setting).getVisibility());
		noti.findViewById(R.id.button_apply).performClick();
		// Apply sends the configuration, shows the success toast and finishes the screen.
		MainLooper.runUntil(noti::isFinishing);
		assertEquals(app.getString(R.string.noti_config_update_success), ShadowToast.getTextOfLatestToast());

		// The server keeps each device's configuration under its registration id in the musai_my
		// area.
		JSONObject sent = Member.state("musai_my").optJSONObject("devices").optJSONObject("APA-settings-1").optJSONObject("config");
		assertEquals("N", sent.optString("notiFlg"));
		assertEquals("Y", sent.optString("notiFulltimeFlg"));
		assertEquals("1630", sent.optString("notiStartTm")); // 07:30 here (UTC) is 16:30 in Seoul
		// The end time sent is the unchanged 21:00 UTC: 21:00 plus 9 hours is 30:00, which is
		// 06:00 in Seoul.
		assertEquals("0600", sent.optString("notiEndTm"));
		assertEquals("60", sent.optString("notiPeriod"));

		// Handing the screen's result back refreshes the row, which now reads off because updated
		// news is off.
		shadowOf(settings.get()).receiveResult(forResult.intent, shadowOf(noti).getResultCode(), null);
		assertEquals(app.getString(R.string.off), rowText(settings.get(), NOTIFICATION, R.id.text_sub_title));
	}

	@Test
	public void signedOutTheNotificationAndSignInRowsOpenSignInAndTheNotificationScreenCloses() {
		Activity settings = settings().get();
		// Signed out, the notification row shows no status.
		assertEquals("", rowText(settings, NOTIFICATION, R.id.text_sub_title));
		tapRow(settings, NOTIFICATION);
		Intent signIn = shadowOf(settings).getNextStartedActivity();
		assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
		// The sign_type of -1 is the one Member.openSignIn documents as none.
		assertEquals(-1, signIn.getIntExtra("sign_type", 0));
		tapRow(settings, SIGN_IN);
		assertEquals(SignInActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		NavigationUtil.gotoSettingNotificationActivity(settings, 1);
		// Opened while signed out, the notification screen finishes at once.
		assertTrue(Screens.start(shadowOf(settings).getNextStartedActivityForResult().intent).isFinishing());
	}

	@Test
	public void aboutShowsTheVersionAndOffersTheUpdateOnlyWhenTheServerHasANewerOne() {
		Activity settings = settings().get();
		tapRow(settings, ABOUT);
		Activity same = Screens.start(shadowOf(settings).getNextStartedActivity());
		assertEquals("Version 1.0.0", text(same, R.id.text_version));
		// Once the button text shows the server's 1.0.0, the check is done. The version matches
		// the app's, so the button stays hidden.
		MainLooper.runUntil(() -> text(same, R.id.button_update).contains("1.0.0"));
		assertEquals(View.GONE, same.findViewById(R.id.button_update).getVisibility());

		// The server now reports 1.2.0, newer than the app, so the next about screen offers the
		// update.
		StandInServer.control("/control/app?version=1.2.0");
		tapRow(settings, ABOUT);
		Activity about = Screens.start(shadowOf(settings).getNextStartedActivity());
		MainLooper.runUntil(() -> about.findViewById(R.id.button_update).getVisibility() == View.VISIBLE);
		assertEquals("Update to the latest version (1.2.0)", text(about, R.id.button_update));
		about.findViewById(R.id.button_update).performClick();
		Intent store = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The update opens the store page of the app's own package.
		assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
	}

	@Test
	public void theCacheScreenShowsTheImageCacheSizeAndClearsIt() throws Exception {
		final String image = "http://img.live.example/app/music.png";
		// The download runs on its own thread and is joined, so the file is in the cache before
		// the screen opens.
		Thread download = new Thread(() -> new CNImageDownloader(app).downloadSync(image));
		download.start();
		download.join();
		assertNotNull(new CNImageFileCache(app).getFile(image));

		Activity settings = settings().get();
		tapRow(settings, CACHE);
		Activity cache = Screens.start(shadowOf(settings).getNextStartedActivity());
		// The one cached image counts as 1KB, and clearing brings the size to 0KB and removes the
		// file.
		MainLooper.runUntil(() -> "1KB".equals(text(cache, R.id.text_cache_size)));
		cache.findViewById(R.id.button_clear).performClick();
		MainLooper.runUntil(() -> "0KB".equals(text(cache, R.id.text_cache_size)));
		assertNull(new CNImageFileCache(app).getFile(image));
	}

	@Test
	public void theFirstSceneScreenStoresTheChoiceWhenLeft() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NavigationUtil.gotoSettingFirstSceneActivity(caller);
		ActivityController<SettingFirstSceneActivity> shown = Robolectric.buildActivity(SettingFirstSceneActivity.class,
				shadowOf(caller).getNextStartedActivity()).setup();
		Activity scene = shown.get();
		// All stars is selected first. Choosing tracking stars stores first_scene 1 when the
		// screen is left.
		assertTrue(scene.findViewById(R.id.layout_all_stars).isSelected());
		scene.findViewById(R.id.layout_tracking_stars).performClick();
		assertTrue(scene.findViewById(R.id.layout_tracking_stars).isSelected());
		assertFalse(scene.findViewById(R.id.layout_all_stars).isSelected());
		scene.findViewById(R.id.title_bar_button_left).performClick(); // back
		assertTrue(scene.isFinishing());
		assertEquals(1, app.getSharedPreferences("Settings", 0).getInt("first_scene", 0));
		// Once destroyed, the screen no longer counts as open for analytics.
		int open = ReflectionHelpers.getField(CNGoogleAnalyticsManager.getInstance(), "activityCount");
		shown.pause().stop().destroy();
		assertEquals(open - 1, (int) ReflectionHelpers.getField(CNGoogleAnalyticsManager.getInstance(), "activityCount"));
	}

	@Test
	public void moreAppsListsTheServedAppsAndOpensTheStore() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NavigationUtil.gotoSettingMoreAppListActivity(caller);
		Activity apps = Screens.start(shadowOf(caller).getNextStartedActivity());
		MainLooper.runUntil(() -> Screens.texts(apps).contains("Star Audition"));
		List<String> texts = Screens.texts(apps);
		assertTrue(texts.toString(), texts.contains("Music Player") && texts.contains("K-POP Radio"));

		ListView list = (ListView) apps.findViewById(android.R.id.list);
		// Header views come before the items, so the first app row is at the header count.
		int first = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(first), first, list.getItemIdAtPosition(first));
		Intent store = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store intent uses the package of the first app the server lists.
		assertEquals("market://details?id=com.example.music", store.getDataString());
	}

	/** The settings screen as NavigationUtil opens it, created, started and resumed. */
	private static ActivityController<SettingActivity> settings() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NavigationUtil.gotoSettingActivity(caller);
		return Robolectric.buildActivity(SettingActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
	}

	private static void tapRow(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		// Child index equals position only while the list is unscrolled and has no header views.
		list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
	}

	private static IntentForResult tapRowForResult(Activity screen, int position) {
		tapRow(screen, position);
		// Reads the intent that the tap started for a result.
		return shadowOf(screen).getNextStartedActivityForResult();
	}

	/** A text of the list row at position, as the list shows it. */
	private static String rowText(Activity screen, int position, int id) {
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list lays out its rows
		return text(list.getChildAt(position), id);
	}

	/**
	 * Returns the shown text of a TextView on the screen; the View overload below does the same
	 * within a row.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
