/*
 * Checks the module's URL builders, task and parsers against each other, one feature per test. run
 * returns one Object: the JSONObject on completion or the Integer error code. json accepts only
 * the JSONObject, and parse additionally requires result code S0000. Parsers are applied by the
 * test itself, outside the task, so songSearchWithMissingArtistNamesOrIds can edit a reply in
 * place and parse it again. failedResultAndHttpErrors first tells the server through
 * StandInServer.control to fail a given path, then requests that path.
 */
package com.cj.android.cronos.mnetforkakao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.mnetforkakao.asynctask.CNMnetForKaKaODataAsyncTask;
import com.cj.android.cronos.mnetforkakao.dataset.*;
import com.cj.android.cronos.mnetforkakao.parser.*;
import com.cj.android.cronos.mnetforkakao.resultset.CNMnetForKakaoResultSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mnetforkakao module's jobs: each builds its URL with CNApiSetEx, runs
 * CNMnetForKaKaODataAsyncTask against the stand-in (stubs/server/hosts/kakao.py) and parses the
 * answer with the module's parser.
 */
@RunWith(RobolectricTestRunner.class)
public class MnetForKakaoTest {

	/**
	 * Singleton used here only to build URLs and parameter strings.
	 */
	private final CNApiSetEx api = CNApiSetEx.getInstance();
	private Context context;

	@Before
	public void setUp() {
		StandInServer.ensureStarted();
		context = RuntimeEnvironment.getApplication();
	}

	/** Runs the task: the JSON object it hands to the callback, or the Integer error code. */
	private Object run(final int method, final String url, final String params) {
		// One slot for both outcomes: a JSONObject on completion or an autoboxed Integer on error;
		// cancel leaves it null.
		final Object[] out = new Object[1];
		new CNMnetForKaKaODataAsyncTask(context, new CNMnetForKaKaODataAsyncTask.CNMnetForKakaoDataAsyncTaskCallback() {
			public void onDataAsyncTaskPreRequest() {}
			public int onGetDataAsyncTaskRequestMethod() { return method; }
			public String onGetDataAsyncTaskRequestUrl() { return url; }
			public String onGetDataAsyncTaskRequestParameters() { return params; }
			public void onDataAsyncTaskCancelRequest() {}
			public void onDataAsyncTaskRequestCompleted(JSONObject json) { out[0] = json; }
			public void onDataAsyncTaskRequestError(int errorCode) { out[0] = errorCode; }
		}).execute();
		// The wait ends once either outcome callback has filled the slot.
		MainLooper.runUntil(() -> out[0] != null);
		return out[0];
	}

	private JSONObject json(int method, String url, String params) {
		Object json = run(method, url, params);
		// When the task ended in an error, the message shows the URL and the Integer it produced.
		assertTrue(url + " -> " + json, json instanceof JSONObject);
		return (JSONObject) json;
	}

	private CNMnetForKakaoResultSet parse(String url, String params, CNMnetForKakaoBaseParser parser) {
		// Every caller of parse sends with method 2 and expects S0000; replies with another code
		// fail here, after the parser has run.
		CNMnetForKakaoResultSet rs = parser.onParse(json(2, url, params));
		assertEquals("S0000", rs.mResultCode);
		return rs;
	}

	private static String songs(ArrayList<CNBaseDataSet> list) {
		StringBuilder sb = new StringBuilder();
		// Joins song names with commas and no leading comma: names A then B give "A,B". Every
		// element must be a CNSongDataItem or the cast fails.
		for (CNBaseDataSet d : list) sb.append(sb.length() > 0 ? "," : "").append(((CNSongDataItem) d).songnm);
		return sb.toString();
	}

	@Test
	public void home() {
		CNMnetForKakaoMainDataSet main = (CNMnetForKakaoMainDataSet) parse(api.getMainAllUrl("M1001"), null,
				new CNMnetForKakaoMainParser()).mData;
		assertEquals(3, main.mMusicStyler.size());
		assertEquals("Night Drive", ((CNMusicStylerNowListItem) main.mMusicStyler.get(1)).item_name);
		assertEquals("Summer Breeze,Night Drive,Wave On,Rainy Window", songs(main.mRealTimeChart));
		// artinfo holds the song's artists as CNArtistDataItem; only the first name is checked.
		assertEquals("Blue Wave", ((CNArtistDataItem) ((CNSongDataItem) main.mRealTimeChart.get(0)).artinfo.get(0)).artistnm);
	}

	@Test
	public void memberJoin() {
		CNMemberJoinDataSet member = (CNMemberJoinDataSet) parse(api.getMemberJoinUrl("kakao_1001"), null,
				new CNMnetForKakaoMemberJoinParser()).mData;
		assertEquals("M1001", member.mcode);
		assertEquals("Minji", member.username);
		assertEquals("N", member.payuser);
	}

	@Test
	public void musicStylerListsAndItems() {
		ArrayList<CNBaseDataSet> lists = ((CNMusicStylerNowListDataSet) parse(api.getMusicStylerLists(), null,
				new CNMnetForKakaoMusicStylerNowListParser()).mData).mNowListData;
		CNMusicStylerNowListItem night = (CNMusicStylerNowListItem) lists.get(1);
		assertEquals(3, lists.size());
		assertEquals("Songs for the road at night", night.now_contents);
		// The second list's item_seq picks which list's songs are fetched, so this request must
		// follow the first.
		ArrayList<CNBaseDataSet> items = ((CNMusicStylerSongListDataSet) parse(api.getMusicStylerListItems(night.item_seq),
				null, new CNMnetForKakaoMusicStylerSongListParser()).mData).mSongDataList;
		assertEquals("Night Drive,Wave On,Summer Breeze", songs(items));
	}

	@Test
	public void songAndArtistSearch() {
		CNSearchSongDataSet found = (CNSearchSongDataSet) new CNMnetForKakaoSongSearchParser()
				.onSearchParser(json(2, api.getSongSearchUrl(), "query=night&pnum=1&psize=10"));
		assertEquals(1, found.totalCount);
		CNSongDataItem song = (CNSongDataItem) found.mSongSearchResult.get(0);
		assertEquals("Night Drive (Remix)", song.songnm);
		// The hit has at least two artists; the second is checked by id.
		assertEquals(2003, ((CNArtistDataItem) song.artinfo.get(1)).artistid);
		CNSearchArtistDataSet artists = (CNSearchArtistDataSet) new CNMnetForKakaoArtistSearchParser()
				.onSearchParser(json(2, api.getArtistSearchUrl(), "query=sun&pnum=1&psize=10"));
		assertEquals("Sun Mi Ra", ((CNArtistItem) artists.mArtistSearchResult.get(0)).artistNm);
	}

	@Test
	public void songSearchWithMissingArtistNamesOrIds() throws Exception {
		JSONObject reply = json(2, api.getSongSearchUrl(), "query=night&pnum=1&psize=10");
		// The reply is a plain mutable JSONObject, so its first hit can be changed in place and
		// parsed again by firstSong.
		JSONObject hit = reply.getJSONArray("list").getJSONObject(0);
		// artist_nms becomes one name followed by a marker character. The parser still builds two
		// artists and gives the second an empty name.
		hit.put("artist_nms", "Sun Mi Ra\u2669");
		CNSongDataItem trailing = firstSong(reply);
		assertEquals(2, trailing.artinfo.size());
		assertEquals("", ((CNArtistDataItem) trailing.artinfo.get(1)).artistnm);
		// With a single name for two ids, the count follows the ids: the second artist keeps id
		// 2003 and gets an empty name.
		hit.put("artist_nms", "Sun Mi Ra");
		CNSongDataItem song = firstSong(reply);
		assertEquals(2, song.artinfo.size());
		assertEquals(2003, ((CNArtistDataItem) song.artinfo.get(1)).artistid);
		assertEquals("", ((CNArtistDataItem) song.artinfo.get(1)).artistnm);
		// With artist_ids removed, the first artist's id falls back to 0.
		hit.remove("artist_ids");
		assertEquals(0, ((CNArtistDataItem) firstSong(reply).artinfo.get(0)).artistid);
	}

	private static CNSongDataItem firstSong(JSONObject reply) {
		// Builds a fresh parser for each call and applies it to the reply as edited so far.
		return (CNSongDataItem) ((CNSearchSongDataSet) new CNMnetForKakaoSongSearchParser()
				.onSearchParser(reply)).mSongSearchResult.get(0);
	}

	@Test
	public void chartAndArtistSongs() {
		// The chart URL is built from the CNApiSet constant through getHeraBaseUrl instead of a
		// dedicated getter.
		ArrayList<CNBaseDataSet> chart = ((CNChartListDataSet) parse(api.getHeraBaseUrl(CNApiSet.URL_MAIN_REALTIME_CHART),
				null, new CNMnetForKakaoChartParser()).mData).mChartDataList;
		assertEquals("Summer Breeze,Night Drive,Wave On,Rainy Window", songs(chart));
		assertEquals("U", ((CNSongDataItem) chart.get(0)).rankintericon);
		ArrayList<CNBaseDataSet> artistSongs = ((CNArtistSongDataSet) parse(api.getArtistSongUrl(), "artistid=2002",
				new CNMnetForKakaoArtistSongParser()).mData).mArtistSongDataList;
		assertEquals("Night Drive,Rainy Window", songs(artistSongs));
	}

	@Test
	public void videos() {
		ArrayList<CNBaseDataSet> latest = ((CNVideoListDataSet) parse(api.getLastsetVideoUrl(), null,
				new CNMnetForKakaoVideoListDataParser()).mData).mVideoListData;
		assertEquals(3, latest.size());
		assertEquals("Kai - interview", ((CNVideoDataItem) latest.get(0)).cliptitle);
		assertEquals("05:10", ((CNVideoDataItem) latest.get(0)).brorun);
		ArrayList<CNBaseDataSet> programs = ((CNProgramListDataSet) parse(api.getProgramVideoUrl(), null,
				new CNMnetForKakaoProgramListDataParser()).mData).mProgramListData;
		CNProgramDataItem stage = (CNProgramDataItem) programs.get(0);
		assertEquals("Music Stage", stage.programnm);
		assertEquals(6003, stage.clipid);
	}

	@Test
	public void streamingTokenAndItsUrl() {
		// The token is requested for media id 3001; the data set then turns it into a playback URL
		// using the context.
		CNStreamingTokenDataSet token = (CNStreamingTokenDataSet) parse(api.getStreamingTokenUrl(context, "3001", null),
				null, new CNMnetForKakaoStreamingTokenDataParser()).mData;
		String url = token.getTokenUrl(context);
		// The playback URL starts with a prefix naming the same media id 3001 and ends with the
		// token itself, which must not be empty.
		assertTrue(url, url.startsWith("http://stream.example/aod/3001.m4a?loctype=5003&app="));
		assertTrue(url, url.endsWith("&token=" + token.token) && token.token.length() > 0);
		// the stand-in plays the file only for a token it issued for that media
		assertEquals(200, CNHttpManager.getInstance().requestData(context, 2, url, null).getHttpStatusCode());
	}

	@Test
	public void recentListening() {
		// The member id goes in through getRecentListeningSongListParameter, so it travels in the
		// parameter string.
		ArrayList<CNBaseDataSet> recent = ((CNRecentListeningSongDataSet) parse(api.getRecentListeningSongListUrl(),
				api.getRecentListeningSongListParameter("kakao_1001"), new CNMnetForKakaoRecentListeningSongDataParser()).mData)
				.mRecentListeningSongList;
		assertEquals("Rainy Window,Night Drive", songs(recent));
	}

	@Test
	public void playlistPresent() {
		// The builder takes five strings; the last is a comma-separated list of two song ids.
		String params = api.getPlayListPresentParameter("kakao_1001", "kakao_1002", "ForYou",
				"http://img.live.example/album/4001.jpg", "3001,3004");
		CNMnetForKakaoResultSet rs = new CNMnetForKakaoDefaultPlayListPresentDataParser()
				.onParse(json(1, api.getPlayListPresentUrl(), params));
		CNDefaultPlayListPresentDataSet sent = (CNDefaultPlayListPresentDataSet) rs.mData;
		assertEquals("Y", sent.result);
		// Only a positive play_id is required; its exact value is not checked.
		assertTrue(sent.play_id > 0);
	}

	/** A failed resultCode still reaches the parser; HTTP 404 and 500 become the task's error codes. */
	@Test
	public void failedResultAndHttpErrors() {
		// The member gateway path now answers with code E0001 and a message. The reply is still
		// JSON, so json accepts it and the parser reports the code and message.
		StandInServer.control("/control/fail?path=/kakao/member/mobile_member_if_gateway.asp&code=E0001&message=closed");
		CNMnetForKakaoResultSet rs = new CNMnetForKakaoMemberJoinParser()
				.onParse(json(2, api.getMemberJoinUrl("kakao_1001"), null));
		assertEquals("E0001", rs.mResultCode);
		assertEquals("closed", rs.mMessage);
		// A 404 on the chart gateway comes back as the Integer ERROR_CODE_BAD_REQUEST, which
		// assertEquals compares with run's Object after autoboxing.
		StandInServer.control("/control/fail?path=/kakao/chart/mobile_chart_if_gateway.asp&code=404");
		assertEquals(CNMnetForKaKaODataAsyncTask.ERROR_CODE_BAD_REQUEST,
				run(2, api.getHeraBaseUrl(CNApiSet.URL_MAIN_REALTIME_CHART), null));
		// A second control call for the same path switches its failure to 500, which maps to
		// ERROR_CODE_SERVER_ERROR.
		StandInServer.control("/control/fail?path=/kakao/chart/mobile_chart_if_gateway.asp&code=500");
		assertEquals(CNMnetForKaKaODataAsyncTask.ERROR_CODE_SERVER_ERROR,
				run(2, api.getHeraBaseUrl(CNApiSet.URL_MAIN_REALTIME_CHART), null));
	}
}
