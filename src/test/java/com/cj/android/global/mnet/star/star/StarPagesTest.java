/*
 * Opens each artist screen through the NavigationUtil call the app uses, then checks what it shows
 * from the StandInServer data and where its controls lead. Requests finish asynchronously, so
 * every check waits through MainLooper.runUntil or waitFor and compares the screen's visible texts
 * from Screens.texts. A started screen is read either as a live Activity through Screens.next or
 * as an Intent through next and getNextStartedActivity. Tests run in English on a reset server;
 * the Korean test switches the language itself and restores it in finally. StarPageRulesTest
 * reuses the static helpers.
 */
package com.cj.android.global.mnet.star.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.StandInServer;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * The artist screens (star/), each started the way the app starts it (NavigationUtil), showing
 * the stand-in's data (stubs/server/hosts/musai_star.py, stubs/data/musai_star/, stubs/data/musai/).
 */
@RunWith(RobolectricTestRunner.class)
public class StarPagesTest {

	/**
	 * The artist most tests open; StarPageRulesTest imports these two constants.
	 */
	static final String ID = "101";
	static final String NAME = "Starlight Girls";

	@Before
	public void startServer() {
		language("en");   // the app's default language, whatever a test before left
		StandInServer.ensureStarted();
		StandInServer.control("/control/reset");
	}

	@After
	public void resetServer() {
		StandInServer.control("/control/reset");
	}

	@Test
	public void allArtistsShowSectionsAndIndexSearchInPlaceAndOpenTheArtist() {
		// In Korean (set as the language setting sets it) the server gives Korean names; their
		// sections are their initial consonants.
		language("ko");
		// The language is held in the API singleton and in shared preferences, both process-wide,
		// so finally restores English even when an assertion fails.
		try {
			Activity list = open(a -> NavigationUtil.gotoStarAllArtistListActivity(a));
			waitFor(list, "Cherry Bomb");
			// Each section header must come before the first artist in its section.
			assertTrue(before(list, "C", "Cherry Bomb") && before(list, "E", "Echo Nine"));
			ViewGroup index = (ViewGroup) list.findViewById(R.id.index_bar_main);
			// The index bar is filled only after data arrives, so the wait is for more than two
			// entries, not just for the bar to be visible.
			MainLooper.runUntil(() -> index.getVisibility() == View.VISIBLE && index.getChildCount() > 2);
			TextView last = (TextView) index.getChildAt(index.getChildCount() - 1);
			// The last index entry must be this initial; tapping it must bring that section's
			// header and its artist into view.
			assertEquals("\u314e", last.getText().toString());
			last.performClick();
			MainLooper.runUntil(() -> before(list, "\u314e", "\ud55c\uc18c\ub77c"));

			AbsListView artists = (AbsListView) list.findViewById(android.R.id.list);
			// Position 11 counts section rows as well as artists; here it opens artist 103, whose
			// Korean name is passed in the intent.
			artists.performItemClick(null, 11, 11);
			Intent page = shadowOf(list).getNextStartedActivity();
			assertEquals(StarPageMainActivity.class.getName(), page.getComponent().getClassName());
			assertEquals("103", page.getStringExtra("id"));
			assertEquals("\ud55c\uc18c\ub77c", page.getStringExtra("name"));

			((EditText) list.findViewById(R.id.search_bar_edit)).setText("moon");
			list.findViewById(R.id.search_bar_button_search).performClick();
			// The search hides the full list at once, before results arrive; the results are then
			// shown in place.
			assertEquals(View.GONE, list.findViewById(R.id.layout_list).getVisibility());
			waitFor(list, "\ube14\ub8e8\ubb38");
			assertFalse(Screens.texts(list).contains("Cherry Bomb"));
		} finally {
			language("en");
		}
	}

	@Test
	public void artistPageShowsPhotoSimilarStarsAndStreamAndOpensItsItemsAndBio() {
		Activity main = open(a -> NavigationUtil.gotoStarPageMainActivity(a, ID, NAME));
		waitFor(main, "[News] Starlight Girls announce a winter comeback");
		List<String> texts = Screens.texts(main);
		// The stream heading is the star_stream string formatted with the artist's name.
		assertTrue(texts.toString(), texts.contains(main.getString(R.string.star_stream, NAME)));
		assertEquals("2", text(main, R.id.text_similar_stars_count));
		main.findViewById(R.id.image_similar_stars_open_button).performClick();
		// The count of 2 matches the two names the opened panel must show.
		MainLooper.runUntil(() -> Screens.texts(main).containsAll(List.of("Blue Moon", "Han Sora")));

		AbsListView stream = (AbsListView) main.findViewById(android.R.id.list);
		// ListView positions include header views, so the position equal to the header count is
		// the first stream item, which opens news 5001.
		int headers = ((ListView) stream).getHeaderViewsCount();
		stream.performItemClick(null, headers, 0);
		Intent news = shadowOf(main).getNextStartedActivity();
		assertEquals(StarPageNewsContentActivity.class.getName(), news.getComponent().getClassName());
		assertEquals("5001", news.getStringExtra("id"));

		main.findViewById(R.id.text_button_more).performClick();
		Activity bio = Screens.next(main);
		assertTrue(bio instanceof StarPageBioActivity);
		waitFor(bio, "Starlight Girls is a pop group act that debuted in 2009.");
		assertTrue(Screens.texts(bio).contains("2009-"));
	}

	@Test
	public void videosListOwnByTypeAndOrderAndYoutubeByNameAndThePagePlays() {
		Activity videos = open(a -> NavigationUtil.gotoStarPageVideoListActivity(a, ID, NAME, NAME, false));
		waitFor(videos, "Starlight Girls - Winter Wish (Live)");
		videos.findViewById(R.id.spinner_bar_text).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(1).performClick();
		waitFor(videos, "Starlight Girls - Winter Wish (MV)");
		videos.findViewById(R.id.text_button_popular).performClick();
		MainLooper.runUntil(() -> before(videos, "Starlight Girls - First Light (MV)", "Starlight Girls - Winter Wish (MV)"));

		AbsListView own = (AbsListView) videos.findViewById(R.id.list_video);
		// The header count plus 1 is the second row of the popular order, the Winter Wish MV.
		own.performItemClick(null, ((ListView) own).getHeaderViewsCount() + 1, 0);
		Activity video = Screens.next(videos);
		waitFor(video, "The title song of the winter mini album.");
		assertEquals("Starlight Girls - Winter Wish (MV)", text(video, R.id.text_title));
		// Registers a handler for the vnd.youtube link so that the play button's intent resolves;
		// the asserted data string is that link built from the video id.
		youtubeAppInstalled();
		video.findViewById(R.id.button_play).performClick();
		Intent play = next(video);
		assertEquals("vnd.youtube:sgWinterMV1", play.getDataString());

		videos.findViewById(R.id.layout_button_youtube).performClick();
		waitFor(videos, "Starlight Girls - Winter Wish (Official MV)");
		// The YouTube tab lists results for this artist's name, so another artist's video must not
		// appear.
		assertFalse(Screens.texts(videos).contains("Blue Moon - Midnight (Official MV)"));
	}

	@Test
	public void newsByOrderConcertsAndTheArticleWithItsVideoLinkAndTextSize() throws Exception {
		Activity news = open(a -> NavigationUtil.gotoStarPageNewsListActivity(a, ID, NAME, NAME, false));
		waitFor(news, "Starlight Girls announce a winter comeback");
		news.findViewById(R.id.text_button_popular).performClick();
		MainLooper.runUntil(() -> before(news, "Starlight Girls win their first trophy of the year", "Starlight Girls reveal the Winter Wish track list"));
		AbsListView list = (AbsListView) news.findViewById(R.id.list_news);
		// The third row opens the article. It is checked only after the concert list, so both
		// screens load while the looper runs.
		list.performItemClick(null, ((ListView) list).getHeaderViewsCount() + 2, 0);
		Activity article = Screens.next(news);

		news.findViewById(R.id.button_concert).performClick();
		waitFor(news, "Starlight Girls Winter Concert");
		assertTrue(Screens.texts(news).contains("Zepp Tokyo, Tokyo, Japan"));

		waitFor(article, "Starlight Girls & Han Sora on Star Talk");
		assertEquals(article.getString(R.string.detail_comments_count, "2"), text(article, R.id.text_comment_count));
		// The article body is loaded with loadDataWithBaseURL, with the embedded video rewritten
		// as a link that wraps the play-button asset.
		String html = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("<a href=\"http://www.youtube.com/embed/sgWinterMV1\"><img src=\"file:///android_asset/video_play_bt.png\"/></a>"));
		// Opening the asset proves that the image the body refers to exists in the app's assets.
		article.getAssets().open("video_play_bt.png").close();
		article.findViewById(R.id.button_large_text).performClick();
		// The two text-size buttons act as a pair: choosing large selects it and deselects small.
		assertTrue(article.findViewById(R.id.button_large_text).isSelected());
		assertFalse(article.findViewById(R.id.button_small_text).isSelected());
	}

	@Test
	public void albumsListAndTheAlbumWithItsSongs() {
		Activity albums = open(a -> NavigationUtil.gotoStarPageAlbumListActivity(a, ID, NAME, NAME, false));
		waitFor(albums, "Winter Wish");
		assertTrue(before(albums, "Winter Wish", "Shine"));
		AbsListView list = (AbsListView) albums.findViewById(android.R.id.list);
		// Position 0 opens Winter Wish, the first album in the list.
		list.performItemClick(null, 0, 0);
		Activity album = Screens.next(albums);
		waitFor(album, "Together Tonight");
		List<String> texts = Screens.texts(album);
		// The album screen shows label, type, genre and description, and numbers each track with
		// its artists.
		assertTrue(texts.toString(), texts.containsAll(List.of("Starlight Entertainment", "Mini", "Dance",
				"The winter mini album of Starlight Girls.", "1", "Winter Wish", "2", "Snow Letter", "3", "Starlight Girls, Han Sora")));
	}

	@Test
	public void photosOwnByOrderAndFlickrAndThePhotoPageWithNextAndSave() {
		Activity photos = open(a -> NavigationUtil.gotoStarPagePhotoGridActivity(a, ID, NAME, NAME, false));
		// layout_grid holds one page per source: child 0 is the artist's own photos and child 1 is
		// Flickr.
		GridView own = (GridView) ((ViewGroup) photos.findViewById(R.id.layout_grid)).getChildAt(0).findViewById(R.id.grid_photo);
		// Six photos must load in both the default and the popular order.
		MainLooper.runUntil(() -> count(own) == 6);
		photos.findViewById(R.id.text_button_popular).performClick();
		MainLooper.runUntil(() -> count(own) == 6);
		own.performItemClick(null, 0, 0);
		Activity photo = Screens.next(photos);
		waitFor(photo, "Showcase");
		assertTrue(Screens.texts(photo).contains("At the comeback showcase"));
		// External storage is mounted first so that the save can succeed; the file must land in
		// mnet/download on that storage.
		Screens.mountStorage();
		photo.onContextItemSelected(new RoboMenuItem(R.id.menu_download));
		MainLooper.runUntil(() -> photo.getString(R.string.save_image_msg_success).equals(ShadowToast.getTextOfLatestToast()));
		File saved = Screens.savedImage();
		assertEquals(new File(Environment.getExternalStorageDirectory(), "mnet/download"), saved.getParentFile());
		assertTrue(saved.length() > 0);
		// Next starts the following photo with index 2 and order 1 and finishes the current
		// screen.
		photo.findViewById(R.id.button_next).performClick();
		Intent next = shadowOf(photo).getNextStartedActivity();
		assertEquals(2, next.getIntExtra("index", 0));
		assertEquals(1, next.getIntExtra("order", 0));
		assertTrue(photo.isFinishing());

		photos.findViewById(R.id.layout_button_flickr).performClick();
		GridView flickr = (GridView) ((ViewGroup) photos.findViewById(R.id.layout_grid)).getChildAt(1).findViewById(R.id.grid_photo);
		MainLooper.runUntil(() -> count(flickr) > 0);
		flickr.performItemClick(null, 0, 0);
		Activity flickrPhoto = Screens.next(photos);
		ImageView image = (ImageView) flickrPhoto.findViewById(R.id.image_photo);
		MainLooper.runUntil(() -> image.getDrawable() != null);
		flickrPhoto.findViewById(R.id.button_next).performClick();
		next = shadowOf(flickrPhoto).getNextStartedActivity();
		// A Flickr photo's next intent carries type 3, index 2 and the artist name as keyword.
		assertEquals(3, next.getIntExtra("type", 0));
		assertEquals(2, next.getIntExtra("index", 0));
		assertEquals(NAME, next.getStringExtra("keyword"));
	}

	@Test
	public void twitterAndFacebookPosts() {
		Activity sns = open(a -> NavigationUtil.gotoStarPageTwitterListActivity(a, ID, NAME, NAME, false));
		waitFor(sns, "Winter Wish is out now! Thank you all");
		// The Twitter list shows the account name and the image URL as visible text; the Facebook
		// tab below shows the page name and the video link.
		assertTrue(Screens.texts(sns).containsAll(List.of("starlightgirls", "http://img.live.example/sns/10001.png")));
		sns.findViewById(R.id.layout_button_facebook).performClick();
		waitFor(sns, "The Winter Wish music video has been released.");
		assertTrue(Screens.texts(sns).containsAll(List.of("Starlight Girls Official", "http://www.youtube.com/watch?v=sgWinterMV1")));
	}

	@Test
	public void theTabBarMovesToEachPageWithTheArtistsExtras() {
		Activity bio = open(a -> NavigationUtil.gotoStarPageBioActivity(a, ID, NAME, NAME, true));
		// tabs and pages are paired by index. Each click must finish the current page and start
		// the paired page with that tab selected and the artist's id and name passed on.
		int[] tabs = { R.id.star_page_gnb_button_video, R.id.star_page_gnb_button_news, R.id.star_page_gnb_button_album,
				R.id.star_page_gnb_button_photo, R.id.star_page_gnb_button_update };
		Class<?>[] pages = { StarPageVideoListActivity.class, StarPageNewsListActivity.class, StarPageAlbumListActivity.class,
				StarPagePhotoGridActivity.class, StarPageMainActivity.class };
		Activity page = bio;
		for (int i = 0; i < tabs.length; i++) {
			Activity from = page;
			from.findViewById(tabs[i]).performClick();
			assertTrue(from.isFinishing());
			page = Screens.next(from);
			assertEquals(pages[i], page.getClass());
			assertTrue(page.findViewById(tabs[i]).isSelected());
			assertEquals(ID, page.getIntent().getStringExtra("id"));
			assertEquals(NAME, page.getIntent().getStringExtra("name"));
			// Only the first four pages are checked for english_name and is_tracking; the last
			// page, the main page, is checked for id and name only.
			if (i < 4) {
				assertEquals(NAME, page.getIntent().getStringExtra("english_name"));
				assertTrue(page.getIntent().getBooleanExtra("is_tracking", false));
			}
		}
	}

	// ---------------------------------------------------------------- helpers

	/** Runs the app's navigation from a started screen and starts the screen it asked for. */
	static Activity open(Consumer<Activity> navigation) {
		// A plain Activity set up by Robolectric is the screen the navigation starts from.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		navigation.accept(from);
		return Screens.next(from);
	}

	static void waitFor(Activity screen, String text) {
		try {
			// On timeout, the rethrown error lists the texts that were actually shown.
			MainLooper.runUntil(() -> Screens.texts(screen).contains(text));
		} catch (AssertionError e) {
			throw new AssertionError("\"" + text + "\" not shown; shown: " + Screens.texts(screen), e);
		}
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static int count(AbsListView list) {
		ListAdapter adapter = list.getAdapter();
		// Gives 0 until an adapter is set; otherwise it counts every entry, headers included.
		return adapter == null ? 0 : adapter.getCount();
	}

	/** What SettingLanguageActivity does when a language is picked. */
	static void language(String code) {
		CNApiSetEx.getInstance().setLanguage(code);
		SharedPrefManager.getInstance().setLanguage(RuntimeEnvironment.getApplication(), code);
	}

	/** Whether the screen shows both texts, the first above the second. */
	static boolean before(Activity screen, String first, String second) {
		List<String> texts = Screens.texts(screen);
		// indexOf finds first occurrences, and the method is false when either text is missing.
		return texts.contains(first) && texts.contains(second) && texts.indexOf(first) < texts.indexOf(second);
	}

	/** The intent of the next activity the screen asked for. */
	static Intent next(Activity screen) {
		final Intent[] started = new Intent[1];
		// getNextStartedActivity takes the intent off the queue, so the one found is kept in the
		// array instead of being asked for a second time.
		MainLooper.runUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
		return started[0];
	}

	/** The YouTube app, as the host would have it installed: it handles vnd.youtube: links. */
	static void youtubeAppInstalled() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.google.android.youtube";
		info.activityInfo.name = "com.google.android.youtube.UrlActivity";
		// Matches only this exact vnd.youtube intent, so only the Winter Wish MV link resolves to
		// the YouTube package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:sgWinterMV1")), info);
	}
}
