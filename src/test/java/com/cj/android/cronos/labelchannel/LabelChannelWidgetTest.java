/*
 * Exercises the label channel UI pieces the way a client app would: a paginated pull-to-refresh
 * list activity, the video player and the YouTube search manager. FeedListActivity fills in the
 * base activity's hooks with views built in code. It records each URL it is asked for and exposes
 * its rows and an idle check, so the test can run MainLooper until paging or refreshing has
 * settled. The list test sends touch events to the list to pull and release it. The player test
 * registers Robolectric media info for the video URL and fires the surface callbacks by hand. The
 * search test waits until the listener has been given its items.
 */
package com.cj.android.cronos.labelchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNFeedDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNVideoDataSet;
import com.cj.android.cronos.labelchannel.dataset.CNYoutubeDataSet;
import com.cj.android.cronos.labelchannel.parser.CNBaseDataParser;
import com.cj.android.cronos.labelchannel.parser.CNFeedDataParser;
import com.cj.android.cronos.labelchannel.parser.CNVideoDataParser;
import com.cj.android.cronos.labelchannel.search.common.YoutubeSearchManager;
import com.cj.android.cronos.labelchannel.ui.CNBasePullToRefreshPaginationListActivity;
import com.cj.android.cronos.labelchannel.ui.adapter.CNBaseListAdapter;
import com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullRefreshHeader;
import com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullToRefreshListView;
import com.cj.android.cronos.labelchannel.ui.videoplayer.CNVideoPlayer;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/** The label channel widgets as a client app uses them, fed by labelchannel.example and gdata.youtube.com. */
@RunWith(RobolectricTestRunner.class)
public class LabelChannelWidgetTest {

	/** A client's feed list of label 01, two rows a page, with a loading footer. */
	public static class FeedListActivity extends CNBasePullToRefreshPaginationListActivity {
		/**
		 * Each URL handed out by onGetDataAsyncTaskRequestUrl, in order, so the test can tell
		 * which page every request asked for.
		 */
		final List<String> urls = new ArrayList<String>();
		/**
		 * Null until onCreateListFooter adds a footer, and set back to null when onResetListFooter
		 * removes it, so the next onCreateListFooter adds a fresh one.
		 */
		TextView footer = null;
		/**
		 * Once true it stays true, because onShowListFooter ORs each show flag into it and a later
		 * hide cannot clear it.
		 */
		boolean footerShownLoading = false;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Starts the first page request as soon as the activity is created, without waiting
			// for any user action.
			onRequestData();
		}

		/** The client's layout, built in code: its list is a CNPullToRefreshListView. */
		@Override
		public void setContentView(int layoutResID) {
			// Replaces resource inflation with a CNPullToRefreshListView that carries
			// android.R.id.list, the id the list activity looks up; onGetContentViewResource
			// returns 0 because nothing is inflated.
			CNPullToRefreshListView list = new CNPullToRefreshListView(this);
			list.setId(android.R.id.list);
			setContentView(list);
		}

		protected int onGetContentViewResource() { return 0; }
		protected int onGetLoadingMessageResId() { return R.string.loading; }

		public String onGetDataAsyncTaskRequestUrl() {
			// The page number comes from the base activity's mPageNumber, so the first request
			// ends with pg_num=1; at two rows a page, the four feeds fill pages 1 and 2.
			String url = LabelChannelRequestTest.HOST + "/feeds?lbl_code=01&pg_size=2&pg_num=" + mPageNumber;
			urls.add(url);
			return url;
		}

		protected CNBaseDataParser onCreateDataParser() { return new CNFeedDataParser(); }

		protected CNBaseListAdapter onCreateListAdapter(Context context) {
			return new CNBaseListAdapter(context) {
				public View getItemView(int position, View convertView, ViewGroup parent) {
					// Reuses convertView only when it is already a TextView, and otherwise creates
					// a new row.
					TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
					row.setText(((CNFeedDataSet) getItem(position)).mTitle);
					return row;
				}
			};
		}

		protected void onCreateListFooter(Context context, ListView listView, AbsListView.OnScrollListener scrollListener) {
			// The null check keeps repeated calls from adding a second footer or setting the
			// scroll listener again.
			if (footer == null) {
				footer = new TextView(context);
				listView.addFooterView(footer);
				listView.setOnScrollListener(scrollListener);
			}
		}

		protected void onShowListFooter(boolean show) {
			footer.setText(show ? "Loading..." : "");
			footerShownLoading |= show;
		}

		/**
		 * Reports false while no footer exists, instead of failing on null.
		 */
		protected boolean onIsListFooterVisible() { return footer != null && footer.getVisibility() == View.VISIBLE; }
		protected void onResetListFooter(ListView listView) { listView.removeFooterView(footer); footer = null; }
		protected int getDistanceMaxValue() { return 0; }
		protected Drawable getProgressInterminateImageDrawalbe() { return null; }
		protected Drawable getPullArrowImageDrawable() { return null; }

		ArrayList<CNBaseDataSet> rows() { return mListData; }
		/**
		 * Idle means no data task is in flight and no pull-to-refresh is running; the waits in the
		 * list test require it, so row counts are read only after the list has settled.
		 */
		boolean idle() { return mDataAsyncTask == null && !isPullToRefresh; }
	}

	@Before
	public void startServer() {
		StandInServer.ensureStarted();
	}

	/**
	 * Depth-first search for the first TextView under view; it returns that view's text, or null
	 * when there is no TextView at all.
	 */
	private static String headerMessage(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		String text = null;
		if (view instanceof ViewGroup) {
			// The loop stops at the first child subtree that yields any text.
			for (int i = 0; i < ((ViewGroup) view).getChildCount() && text == null; i++) {
				text = headerMessage(((ViewGroup) view).getChildAt(i));
			}
		}
		return text;
	}

	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant and the meta state is 0; the event is
		// recycled after dispatch because MotionEvent instances are pooled.
		MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void pullToRefreshListPagesWithItsFooterAndRefreshesFromPageOne() {
		final FeedListActivity activity = Robolectric.buildActivity(FeedListActivity.class).setup().get();
		// page 1 fills the screen without reaching the end of the list: the list's scroll callback
		// shows the footer's loading state and appends page 2
		MainLooper.runUntil(() -> activity.rows() != null && activity.rows().size() == 4 && activity.idle());
		// urls.get(1) is the second request made, the page 2 fetch that the scroll callback
		// started.
		assertTrue(activity.urls.get(1).endsWith("pg_num=2"));
		assertTrue(activity.footerShownLoading);
		// After page 2 has arrived the footer text is empty again, while footerShownLoading still
		// records that loading was shown.
		assertEquals("", activity.footer.getText().toString());
		assertEquals("C104", ((CNFeedDataSet) activity.rows().get(3)).mContentId);

		// at the top, a pull past the header's height and a release reload from page 1
		CNPullToRefreshListView list = (CNPullToRefreshListView) activity.getListView();
		// Position 0 of the list's adapter is the pull header, fetched here so its message can be
		// read.
		CNPullRefreshHeader header = (CNPullRefreshHeader) list.getAdapter().getView(0, null, list);
		// Pressing at y 20 and moving to y 320 pulls 300 pixels down; idleFor lets the updates
		// posted by the list run before the message is read.
		touch(list, MotionEvent.ACTION_DOWN, 20);
		touch(list, MotionEvent.ACTION_MOVE, 320);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("Release to refresh...", headerMessage(header));
		touch(list, MotionEvent.ACTION_UP, 320);
		// The release starts the refresh at once, so a third URL, for page 1, has already been
		// requested.
		assertEquals(3, activity.urls.size());
		assertTrue(activity.urls.get(2).endsWith("pg_num=1"));
		assertEquals("Loading...", headerMessage(header));
		// the refreshed page 1 replaces the rows (and the list pages on again)
		MainLooper.runUntil(() -> activity.rows().size() == 4 && activity.idle());
		assertEquals("C101", ((CNFeedDataSet) activity.rows().get(0)).mContentId);
		// Once the reload is done, the header message is empty again.
		assertEquals("", headerMessage(header));
	}

	/**
	 * Overrides both dialogs, so the test needs no window and any playback error fails the test at
	 * once.
	 */
	static class Player extends CNVideoPlayer {
		Player(Context context) { super(context); }
		protected void showLoadingDialog() {}
		protected void showErrorPopupDialog() { throw new AssertionError("playback error"); }
	}

	@Test
	public void videoPlayerPlaysTheStreamingUrlOfAVideo() {
		CNVideoDataSet video = (CNVideoDataSet) LabelChannelRequestTest.load("/videos?lbl_code=01", new CNVideoDataParser()).getDataSet();
		// ShadowMediaPlayer needs MediaInfo for a data source before it can prepare it; 252000 is
		// the duration in milliseconds, which reappears as the before event's total time, and 0 is
		// the preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.mVodUrl), new ShadowMediaPlayer.MediaInfo(252000, 0));
		final List<String> events = new ArrayList<String>();
		Player player = new Player(LabelChannelRequestTest.app());
		player.setStreamingUrl(video.mVodUrl);
		player.setOnVideoPlayerEventListener(new CNVideoPlayer.OnVideoPlayerEventListener() {
			public void onVideoPlayerInitPlaying() { events.add("init"); }
			public void onVideoPlayerBeforePlayback(int totalTime) { events.add("before " + totalTime); }
			public void onVideoPlayerStartPlayback() { events.add("start"); }
			public void onVideoPlayerBufferingUpdate(int percent) {}
			public void onVideoPlayerPlayingCompleted(int totalTime) { events.add("completed"); }
			public void onVideoPlayerTick(int currentTime, int totalTime) {}
		});
		SurfaceView surface = new SurfaceView(LabelChannelRequestTest.app());
		FrameLayout root = new FrameLayout(LabelChannelRequestTest.app());
		root.addView(surface);
		player.play(surface, root);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		// The callbacks are copied into a new list first, so a callback that adds or removes
		// holder callbacks cannot disturb the loop.
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);		// the surface comes up
		}
		MainLooper.runUntil(() -> player.isPlaying());
		assertEquals(DataSource.toDataSource(video.mVodUrl), shadowOf(player.getMediaPlayer()).getDataSource());
		// No completed event is expected, because playback only starts and is never run to its
		// end.
		assertEquals(List.of("init", "before 252000", "start"), events);

		// pause and resume take effect at once, so isPlaying can be checked right after each call.
		player.pause();
		assertFalse(player.isPlaying());
		player.resume();
		assertTrue(player.isPlaying());
		player.release();
	}

	@Test
	public void youtubeSearchReachesItsListenerWithTheItems() {
		// Slot 0 holds the total count and slot 1 the item list; slot 0 stays null until the
		// listener is called.
		final Object[] result = new Object[2];
		new YoutubeSearchManager(LabelChannelRequestTest.app(), new YoutubeSearchManager.OnYoutubeSearchManagerListener() {
			public void onYoutubeSearchManagerCancelRequest() { throw new AssertionError("cancelled"); }
			public void onYoutubeSearchManagerDataError(JSONObject json, String code, String message) { throw new AssertionError("data error " + json); }
			public void onYoutubeSearchManagerRequestError(int error) { throw new AssertionError("error " + error); }
			public void onYoutubeSearchManagerCompleted(int totalCount, ArrayList<CNBaseDataSet> items) { result[0] = totalCount; result[1] = items; }
		}).search("Blue Moon", 5);
		MainLooper.runUntil(() -> result[0] != null);
		assertEquals(2, result[0]);
		@SuppressWarnings("unchecked")
		List<CNBaseDataSet> items = (List<CNBaseDataSet>) result[1];
		CNYoutubeDataSet first = (CNYoutubeDataSet) items.get(0);
		assertEquals(2, items.size());
		assertEquals("Blue Moon - Midnight (Official MV)", first.mTitle);
		assertTrue(first.mContents.m1.startsWith("rtsp://"));
		assertEquals("https://i.ytimg.com/vi/bLmMidnite5/default.jpg", first.mThumbnail.mDefault);
	}
}
