/*
 * Sends each request through CNMnetGlobalDataAsyncTask and hands the JSON it completes with to a
 * parser the test calls, then reads fields from the CNResultSet's data sets. run folds the
 * callbacks into one Object: a JSONObject, the data error's message String, or an Integer error
 * code. parse accepts only a JSONObject that yields a successful result set, and item casts a list
 * entry to whatever type the caller names. The paging assertions show the two ints after the
 * context acting as page size and page number: 3 items at 2 per page give 2 pages.
 */
package com.cj.android.cronos.mnetglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cj.android.cronos.mnetglobal.asynctask.CNMnetGlobalDataAsyncTask;
import com.cj.android.cronos.mnetglobal.data.*;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;
import com.cj.android.cronos.mnetglobal.parser.*;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mnetglobal module's jobs: each builds its URL with CNMnetGlobalApiSetEx, runs
 * CNMnetGlobalDataAsyncTask against the stand-in (stubs/server/hosts/mnetglobal.py) and parses the
 * answer with the module's parser.
 */
@RunWith(RobolectricTestRunner.class)
public class MnetGlobalTest {

	/**
	 * Singleton URL builder shared by every test.
	 */
	private final CNMnetGlobalApiSetEx api = CNMnetGlobalApiSetEx.getInstance();
	private Context ctx;

	@Before
	public void setUp() {
		StandInServer.ensureStarted();
		ctx = RuntimeEnvironment.getApplication();
	}

	/** Runs the task: the JSON it completes with, the data error's message, or the Integer error code. */
	private Object run(final String url) {
		// Single slot; pre-request and cancel leave it null, so the wait continues until one of
		// the three outcome callbacks writes it.
		final Object[] out = new Object[1];
		new CNMnetGlobalDataAsyncTask(ctx, new CNMnetGlobalDataAsyncTask.CNMnetGlobalDataAsyncTaskCallback() {
			public void onMnetGlobalPreRequest() {}
			public void onMnetGlobalRequestCompleted(JSONObject json) { out[0] = json; }
			public void onMnetGlobalRequestError(int code) { out[0] = code; }
			public void onMnetGlobalCancelRequest() {}
			public void onMnetGlobalDataError(JSONObject json, String message) { out[0] = message; }
			public String onGetMnetGlobalRequestUrl() { return url; }
		}).execute();
		MainLooper.runUntil(() -> out[0] != null);
		return out[0];
	}

	private CNResultSet parse(String url, CNBaseDataParser parser) throws Exception {
		Object json = run(url);
		// On a data error or error code, the failure shows the URL and the message String or
		// Integer that came back.
		assertTrue(url + " -> " + json, json instanceof JSONObject);
		CNResultSet rs = parser.parse((JSONObject) json);
		assertTrue(rs.isSuccess());
		return rs;
	}

	@SuppressWarnings("unchecked")
	private <T> T item(CNResultSet rs, int i) {
		return (T) rs.getDataSetList().get(i);
	}

	@Test
	public void artists() throws Exception {
		CNResultSet main = parse(api.getArtistMainUrl(ctx, 2, 1, null), new CNArtistMainListParser());
		// Two per page over three artists gives two pages.
		assertEquals(3, main.getTotalCount());
		assertEquals(2, main.getTotalPageNumber());
		CNArtistMainDataSet wave = item(main, 0);
		assertEquals("Blue Wave tops the chart", wave.mNewsTitle);
		assertEquals("7001", wave.mMvId);
		CNResultSet list = parse(api.getArtistListUrl(ctx, 10, 1, "kai"), new CNArtistListParser());
		assertEquals("Kai", this.<CNArtistDataSet>item(list, 0).mArtistName);
		// Detail parsers put their single data set at index 0.
		CNArtistDetailDataSet detail = item(parse(api.getArtistDetailUrl(ctx, "101"), new CNArtistDetailParser()), 0);
		assertEquals("Wave Entertainment", detail.mDebutCompany);
		assertEquals("Kai", detail.mArtistMemberList.get(0).mArtistName);
		// Only the artist id filter is set; the other three filters are null.
		CNResultSet relative = parse(api.getRelativeArtistListUrl(ctx, 10, 1, "101", null, null, null), new CNArtistListParser());
		assertEquals(2, relative.getDataSetCount());
		CNResultSet photos = parse(api.getArtistPhotoListUrl(ctx, 10, 1, "101", null), new CNArtistPhotoListParser());
		assertEquals(2, photos.getDataSetCount());
		assertEquals("Blue Wave", this.<CNArtistPhotoDataSet>item(photos, 0).mArtistName);
	}

	@Test
	public void clipsAndProgramClips() throws Exception {
		CNResultSet clips = parse(api.getClipListUrl(ctx, 10, 1, "101", null, null, null, null), new CNClipListParser());
		assertEquals("7001", this.<CNClipDataSet>item(clips, 0).mClipId);
		assertEquals("9001", this.<CNClipDataSet>item(clips, 1).mClipId);
		CNClipDetailDataSet detail = item(parse(api.getClipDetailUrl(ctx, "7001", "CL"), new CNClipDetailParser()), 0);
		assertEquals("Music Stage", detail.mClipParentTitle);
		CNResultSet program = parse(api.getProgramClipListUrl(ctx, 10, 1, null, "300", null, null, null),
				new CNProgramClipListParser());
		assertEquals(2, program.getDataSetCount());
		assertEquals("Sunrise (stage)", this.<CNProgramClipDataSet>item(program, 0).mClipTitle);
	}

	@Test
	public void streamingUrlIsDecrypted() throws Exception {
		CNStreamingUrlDataSet url = item(parse(api.getStreamingUrl(ctx, "9001", "MV"), new CNStreamingUrlParser()), 0);
		// The stream address comes back split into a server URL and a file path.
		assertEquals("rtmp://vod.globalmusic.example/mv", url.mServerUrl);
		assertEquals("mp4:mv/9001_720.mp4", url.mFileUrl);
	}

	@Test
	public void songsAndAlbums() throws Exception {
		CNResultSet songs = parse(api.getSongListUrl(ctx, 10, 1, null, "501", null), new CNSongListParser());
		assertEquals(2, songs.getDataSetCount());
		assertTrue(this.<CNSongDataSet>item(songs, 0).mIsTitle);
		CNResultSet albums = parse(api.getAlbumListUrl(ctx, 10, 1, "102", null), new CNAlbumListParser());
		assertEquals("Sunrise", this.<CNAlbumDataSet>item(albums, 0).mAlbumName);
		CNAlbumDetailDataSet album = item(parse(api.getAlbumDetailUrl(ctx, "501"), new CNAlbumDetailParser()), 0);
		assertEquals("Pop", album.mGenreList.get(1).mGenreName);
		assertEquals("Kai", album.mArtistList.get(1).mArtistName);
	}

	@Test
	public void news() throws Exception {
		// Two per page; the list entry's content is empty, while the detail request below returns
		// the text.
		CNResultSet list = parse(api.getNewsListUrl(ctx, 2, 1, null, null, null, false), new CNNewsListParser());
		assertEquals(3, list.getTotalCount());
		CNNewsDataSet newest = item(list, 0);
		assertEquals("6003", newest.mNewsId);
		assertEquals("", newest.mNewsContent);
		CNNewsDetailDataSet detail = item(parse(api.getNewsDetailUrl(ctx, "6002"), new CNNewsDetailParser()), 0);
		assertEquals("The single Sunrise is out today.", detail.mNewsContent);
	}

	@Test
	public void topChartByWeek() throws Exception {
		CNResultSet latest = parse(api.getTopChartUrl(ctx, 10, 1), new CNChartListParser());
		// With no year, month or week, the chart reports month 04 in its extra data. The overload
		// that takes them echoes the week back under EXTRA_DATA_CHART_WEEK.
		assertEquals("04", latest.getExtraData(CNChartListParser.EXTRA_DATA_CHART_MONTH));
		assertEquals("Sunrise", this.<CNChartDataSet>item(latest, 0).mSongName);
		CNResultSet march = parse(api.getTopChartUrl(ctx, 10, 1, "2013", "03", "2"), new CNChartListParser());
		assertEquals("2", march.getExtraData(CNChartListParser.EXTRA_DATA_CHART_WEEK));
		CNChartDataSet first = item(march, 0);
		assertEquals("Wave On", first.mSongName);
		assertEquals(1, first.mRanking);
	}

	@Test
	public void programs() throws Exception {
		CNResultSet onAir = parse(api.getProgramListUrl(ctx, 10, 1, null, null, true), new CNProgramListParser());
		assertEquals(2, onAir.getDataSetCount());
		assertEquals("Dance Battle", this.<CNProgramDataSet>item(onAir, 1).mProgramTitle);
		CNProgramDetailDataSet detail = item(parse(api.getProgramDetailUrl(ctx, "301"), new CNProgramDetailParser()), 0);
		assertEquals("Star Talk", detail.mProgramTitle);
	}

	@Test
	public void concerts() throws Exception {
		assertEquals(2, parse(api.getConcertListUrl(ctx, 10, 1, null), new CNConcertListParser()).getDataSetCount());
		// The same builder with concert filter "2" narrows the two concerts to one.
		CNConcertDataSet one = item(parse(api.getConcertListUrl(ctx, 10, 1, "2"), new CNConcertListParser()), 0);
		assertEquals("Sunrise Live", one.mConcertName);
		assertEquals("Grand Arena", one.mVenueName);
	}

	@Test
	public void loginAndLogoutWithEncryptedPassword() throws Exception {
		String url = api.getLoginUrl(ctx, "fan@globalmusic.example", "wave1234");
		// The password must not appear as plain text anywhere in the login URL.
		assertFalse(url, url.contains("wave1234"));
		// Login and logout only need a successful result set, which parse asserts.
		parse(url, new CNLoginParser());
		parse(api.getLogoutUrl(ctx, "fan@globalmusic.example"), new CNLogoutParser());
	}

	@Test
	public void notices() throws Exception {
		// Page 2 at two per page, and the total page number of 2 makes it the last page.
		CNResultSet page2 = parse(api.getNoticeList(ctx, 2, 2), new CNNoticeListParser());
		assertEquals(2, page2.getTotalPageNumber());
		assertEquals("Welcome", this.<CNNoticeDataSet>item(page2, 0).mTitle);
	}

	@Test
	public void searchAll() throws Exception {
		// The combined search returns one data set whose children are grouped under ID_ARTIST,
		// ID_SONG and ID_NEWS.
		CNSearchAllDataSet all = item(parse(api.getSearchAllUrl(ctx, 10, 1, "sun"), new CNSearchAllParser()), 0);
		assertEquals("Sun Mi Ra", ((CNArtistDataSet) all.getChild(CNSearchAllDataSet.ID_ARTIST, 0)).mArtistName);
		assertEquals("Sunrise", ((CNSongDataSet) all.getChild(CNSearchAllDataSet.ID_SONG, 0)).mSongName);
		assertEquals(1, all.getChildCount(CNSearchAllDataSet.ID_NEWS));
	}

	/** result "N" goes to onMnetGlobalDataError with its message; HTTP 404 and 500 become error codes. */
	@Test
	public void failedResultAndHttpErrors() {
		// A wrong password ends in a data error, so run returns its message String.
		assertEquals("Invalid email or password.", run(api.getLoginUrl(ctx, "fan@globalmusic.example", "wrong")));
		StandInServer.control("/control/fail?path=/api/notice/list&code=404");
		assertEquals(CNMnetGlobalDataAsyncTask.ERROR_CODE_BAD_REQUEST, run(api.getNoticeList(ctx, 2, 1)));
		StandInServer.control("/control/fail?path=/api/notice/list&code=500");
		// This task's constant is spelled ERROR_CODE_SERVERERROR, without the underscore used for
		// the bad-request code.
		assertEquals(CNMnetGlobalDataAsyncTask.ERROR_CODE_SERVERERROR, run(api.getNoticeList(ctx, 2, 1)));
	}
}
