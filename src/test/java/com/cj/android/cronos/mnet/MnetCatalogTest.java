/*
 * The cronos.mnet package's catalog areas against the stand-in (stubs/server/hosts/mnet_hera_music.py,
 * mnet_search.py): main screen, music DB, TV and HD live, search. Each request goes out through
 * CNMnetApiSet's URL and CNMnetJsonDataAsyncTask and is read by the area's own parsers.
 */
package com.cj.android.cronos.mnet;

import static com.cj.android.cronos.mnet.MnetTasks.GET;
import static com.cj.android.cronos.mnet.MnetTasks.first;
import static com.cj.android.cronos.mnet.MnetTasks.ok;
import static com.cj.android.cronos.mnet.MnetTasks.reply;
import static org.junit.Assert.assertEquals;

import com.cj.android.cronos.mnet.data.*;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;
import com.cj.android.cronos.mnet.parser.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class MnetCatalogTest {

	@Before
	public void start() {
		// Runs before each test, ahead of any request a test sends through ok or reply.
		MnetTasks.start();
	}

	/** A list answer of msg read by parser: its size and a value of the first item. */
	private static <T> void list(int msg, String query, CNBaseDataParser parser, int count, Function<T, String> value,
			String expected) throws Exception {
		// ok sends msg with the query and hands the answer to parseArrayData; first then checks
		// the list size against count and applies value to the first item, comparing the result
		// with expected.
		first(parser.parseArrayData(ok(GET, msg, query)), count, value, expected);
	}

	/** The children of a CNBulkDataSet answer, all groups together. */
	private static CNBulkDataSet bulk(int msg, String query, CNBaseDataParser parser, int children) throws Exception {
		// getChildTotalCount adds up the children of every group, so children is the total across
		// all groups, not the size of one group.
		CNBulkDataSet bulk = (CNBulkDataSet) parser.parseData(ok(GET, msg, query));
		assertEquals(children, bulk.getChildTotalCount());
		return bulk;
	}

	@Test
	public void mainScreen() throws Exception {
		// One parse of the main answer fills several sections at once: app info, new albums, the
		// real-time chart and the on-air program.
		CNMnetMainDataSet main = (CNMnetMainDataSet) new CNMainDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MAIN_ALL_2_1, "actcode=MAN001"));
		assertEquals("3.2.0", main.mAppInfoDataSet.mCurrentVersion);
		assertEquals("Harbor Nights", main.mNewAlbumList.get(0).getAlbumnm());
		assertEquals(4, main.mRealTimeChartList.size());
		assertEquals("Star Stage", main.mOnAirDataSet.getProgramtitle());

		CNMnetMainTVProgramDataSet tv = (CNMnetMainTVProgramDataSet) new CNMainTVProgramParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MAIN_TV_PROGRAM, "actcode=MAN002"));
		// Today's programs come back keyed by string, and the entry under "4" is expected to hold
		// two clips.
		assertEquals(2, tv.mTodayProgramData.get("4").getClips().size());
		CNMnetMainMusicStylerDataSet styler = (CNMnetMainMusicStylerDataSet) new CNMainMusicStylerParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MAIN_MUSICSTYLE, "actcode=MAN003"));
		assertEquals(3, styler.mMusicStylerList.size());

		// At two items a page, page 2 starts with the third new album, and only one item comes
		// back.
		list(CNMnetApiSet.MSG_MAIN_NEW_ALBUM, "pagenum=2&pagesize=2", new CNMainHotAlbumDataParser(), 1,
				(CNMainHotAlbumItem a) -> a.getAlbumnm(), "Tidewater");
		list(CNMnetApiSet.MSG_MAIN_LIFESTYLE, "actcode=LSM001", new CNMainLifeStyleNowParser(), 3,
				(CNMainLifeStyleNowData d) -> d.getItem_name(), "Wake up slowly");
		// This parser returns a HashMap keyed by string rather than a list, so the item is looked
		// up by its key "6".
		HashMap<String, CNMainLifeStyleTodayProgramData> today = new CNMainLifeStyleTodayClipParser()
				.parseArrayData(ok(GET, CNMnetApiSet.MSG_MAIN_LIFESTYLE, "actcode=LSM005"));
		assertEquals("Studio Session", today.get("6").getProgramnm());
		list(CNMnetApiSet.MSG_PROMOTION_MUSIC, null, new CNMainSuperStarKParser(), 2,
				(CNMainSuperStarKAlbumData d) -> d.getAlbumnm(), "Harbor Nights");
	}

	@Test
	public void musicDb() throws Exception {
		// The same message returns different shapes for different actcode values, so CHT001,
		// CHT002 and CHT003 are each read with their own parser: songs, albums and artists.
		list(CNMnetApiSet.MSG_MUSIC_CHART, "actcode=CHT001", new CNMusicSongDataParser(), 4,
				(CNMusicSongDataSet s) -> s.getSongnm(), "Morning Glow");
		list(CNMnetApiSet.MSG_MUSIC_CHART, "actcode=CHT002", new CNMusicChartAlbumDataParser(), 3,
				(CNMusicChartAlbumDataSet a) -> a.getAlbumnm(), "First Light");
		list(CNMnetApiSet.MSG_MUSIC_CHART, "actcode=CHT003", new CNMusicChartArtistDataParser(), 3,
				(CNMusicChartArtistDataSet a) -> a.getArtistnm(), "Aurora Lane");
		list(CNMnetApiSet.MSG_MUSIC_NEWMUSIC, "actcode=NEW001", new CNMusicSongDataParser(), 4,
				(CNMusicSongDataSet s) -> s.getSongnm(), "City Lights");
		list(CNMnetApiSet.MSG_MUSIC_NEWEST_ALBUM_ALL_GENRE, "actcode=NEW002", new CNMusicAlbumDataParser(), 3,
				(CNMusicAlbumDataSet a) -> a.getAlbumnm(), "Harbor Nights");
		// The genre answers are chained: GNR001 lists titles, and GNR002 and GNR003 each take a
		// genrecd and return subtitles or artists for it.
		list(CNMnetApiSet.MSG_MUSIC_GENRE, "actcode=GNR001", new CNMusicGenreTitleDataParser(), 3,
				(CNActionItem a) -> a.getActnotice(), "Ballad");
		list(CNMnetApiSet.MSG_MUSIC_GENRE, "actcode=GNR002&genrecd=G01", new CNMusicGenreSubTitleDataParser(), 2,
				(CNStyleItem s) -> s.getStylename(), "Piano ballad");
		list(CNMnetApiSet.MSG_MUSIC_GENRE, "actcode=GNR003&genrecd=G02", new CNMusicGenreArtistDataParser(), 1,
				(CNArtistItem a) -> a.getArtistNm(), "Neon Harbor");

		// Answers about a single item go through parseData and are cast to the area's data set
		// type; lists go through parseArrayData.
		CNMusicSongInfoDataSet song = (CNMusicSongInfoDataSet) new CNMusicSongInfoDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MUSIC_SONG, "actcode=SNG001&songid=30001"));
		assertEquals("Morning Glow", song.getSongnm());
		assertEquals("Ballad", song.getGenrenm());
		assertEquals(2, song.getMemberList().size());
		CNBulkDataSet related = bulk(CNMnetApiSet.MSG_MUSIC_SONG, "actcode=SNG002&songid=30001",
				new CNSongRelatedSongDataParser(), 2);
		// Besides its two children, the related-song bulk answer carries a composer entry, fetched
		// by name through getExtraDataSet.
		assertEquals("Aurora Lane", ((CNArtistItem) related.getExtraDataSet("composerlist")).getArtistNm());
		bulk(CNMnetApiSet.MSG_MUSIC_SONG, "actcode=SNG003&songid=30001", new CNSongRelatedVideoDataParser(), 2);
		CNMusicLyricInfoDataSet lyric = (CNMusicLyricInfoDataSet) new CNMusicLyricInfoDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MUSIC_SONG, "actcode=SNG004&songid=30003"));
		assertEquals(2, lyric.getRealLyric().size());
		CNMusicListenerInfo listeners = (CNMusicListenerInfo) new CNMusicListenerInfoParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MUSIC_SONG, "actcode=SNG005&songid=30003"));
		// getTotcnt returns a floating-point value, so the delta of 0 asks for an exact match.
		assertEquals(2000.0, listeners.getTotcnt(), 0);

		CNMusicArtistDataSet artist = (CNMusicArtistDataSet) new CNMusicArtistDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MUSIC_ARTIST, "actcode=ART001&artistid=10002"));
		assertEquals("Harbor Nights", artist.getDebutAlbumNm());
		assertEquals(3, artist.getMemberList().size());
		// Nested objects such as the blog info come back as their own data set, here read for its
		// category code.
		assertEquals("0201", artist.getBlogInfo().getCateCd());
		bulk(CNMnetApiSet.MSG_MUSIC_ARTIST, "actcode=ART002&artistid=10003", new CNArtistRelatedSongDataParser(), 2);
		bulk(CNMnetApiSet.MSG_MUSIC_ARTIST, "actcode=ART003&artistid=10001", new CNArtistRelatedAlbumDataParser(), 1);
		bulk(CNMnetApiSet.MSG_MUSIC_ARTIST, "actcode=ART004&artistid=10001", new CNArtistRelatedVideoDataParser(), 3);
		list(CNMnetApiSet.MSG_MUSIC_ARTIST, "actcode=ART005&artistid=10002", new CNPhotoDataParser(), 3,
				(CNPhotoDataSet p) -> p.getImgtitle(), "Stage");

		CNMusicAlbumInfoDataSet album = (CNMusicAlbumInfoDataSet) new CNMusicAlbumInfoDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MUSIC_ALBUM, "actcode=ALB001&albumid=20002"));
		assertEquals("City Lights", album.getSongnm());
		assertEquals("Neon Harbor", album.getArtistItemList().get(0).getArtistNm());
		bulk(CNMnetApiSet.MSG_MUSIC_ALBUM, "actcode=ALB002&albumid=20002", new CNAlbumRelatedVideoDataParser(), 2);
		list(CNMnetApiSet.MSG_MUSIC_ALBUM, "actcode=ALB003&albumid=20001", new CNMusicSongDataParser(), 2,
				(CNMusicSongDataSet s) -> s.getSongnm(), "Morning Glow");

		// The music video list, detail, related videos and themes all share MSG_MUSIC_VIDEO and
		// are told apart only by actcode.
		list(CNMnetApiSet.MSG_MUSIC_VIDEO, "actcode=MVS001", new CNMusicVideoDataParser(), 3,
				(CNMusicVideoDataSet v) -> v.getMvtitle(), "City Lights");
		CNMusicVideoInfoDataSet mv = (CNMusicVideoInfoDataSet) new CNMusicVideoInfoDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MUSIC_VIDEO, "actcode=MVS002&mvid=40001"));
		assertEquals("Shot at dawn on the east coast.", mv.getMvintro());
		bulk(CNMnetApiSet.MSG_MUSIC_VIDEO, "actcode=MVS003&mvid=40001", new CNMusicVideoRelatedVideoDataParser(), 2);
		list(CNMnetApiSet.MSG_MUSIC_VIDEO, "actcode=MVS004", new CNMusicVideoThemeDataParser(), 2,
				(CNMusicVideoThemeDataSet t) -> t.getThemetitle(), "Spring mornings");

		// The lifestyle requests follow the same pattern: a menu, what is current, sub-items under
		// a parent_id, and songs for an item_seq.
		list(CNMnetApiSet.MSG_MUSIC_LIFESTYLE, "actcode=LSM002", new CNMusicLifeStyleMenuParser(), 2,
				(CNMusicLifeStyleData d) -> d.getThema_nm(), "Morning");
		list(CNMnetApiSet.MSG_MUSIC_LIFESTYLE, "actcode=LSM001", new CNMusicLifeStyleNowParser(), 3,
				(CNMusicLifeStyleData d) -> d.getNow_contents(), "Soft songs for the first coffee");
		list(CNMnetApiSet.MSG_MUSIC_LIFESTYLE, "actcode=LSM003&parent_id=2", new CNMusicLifeStyleSubParser(), 1,
				(CNMusicLifeStyleSubData d) -> d.getItem_nm(), "Party");
		list(CNMnetApiSet.MSG_MUSIC_LIFESTYLE, "actcode=LSM004&item_seq=11", new CNMusicSongDataParser(), 2,
				(CNMusicSongDataSet s) -> s.getSongnm(), "Morning Glow");
	}

	@Test
	public void tvProgramsAndHdLive() throws Exception {
		list(CNMnetApiSet.MSG_TV, "actcode=TVN001", new CNTVClipDataParser(), 3,
				(CNTVClipDataSet c) -> c.getCliptitle(), "Slow Tide - Low Water (live)");
		list(CNMnetApiSet.MSG_TV, "actcode=TVN002", new CNTVOnAirDataParser(), 1,
				(CNTVOnAirDataSet o) -> o.getSubtitle(), "Episode 311");
		list(CNMnetApiSet.MSG_TV, "actcode=TVN003", new CNTVHighlightDataParser(), 2,
				(CNTVHighlightDataSet h) -> h.getVodid(), "50001");
		CNTVProgramInfoDataSet program = (CNTVProgramInfoDataSet) new CNTVProgramInfoDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_TV_PROGRAM, "actcode=PRG001&programid=60002"));
		assertEquals("Studio Session", program.getProgramnm());
		list(CNMnetApiSet.MSG_TV_PROGRAM, "actcode=PRG002", new CNTVProgramClipListDataParser(), 2,
				(CNTVProgramClipListDataSet p) -> p.getCliptitle(), "Aurora Lane - Morning Glow");
		list(CNMnetApiSet.MSG_TV_PROGRAM, "actcode=PRG003&programid=60001", new CNTVProgramClipDataParser(), 2,
				(CNTVProgramClipDataSet c) -> c.getClipid(), "50001");
		// A single clip's info is parsed into the same CNTVProgramClipDataSet type that the PRG003
		// clip list uses.
		CNTVProgramClipDataSet clip = (CNTVProgramClipDataSet) new CNClipInfoParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_TV_PROGRAM, "actcode=PRG004&clipid=50003"));
		assertEquals("Studio Session", clip.getProgramtitle());

		// HD live answers come back as plain lists of CNBaseDataSet and are cast item by item.
		ArrayList<CNBaseDataSet> live = new CNHDLiveDataParser()
				.parseArrayData(ok(GET, CNMnetApiSet.MSG_MOBILE_HD_LIVE, "actcode=HDL001&programid=60002"));
		assertEquals(1, live.size());
		assertEquals(70002, ((CNHDLiveDataSet) live.get(0)).mVodID);
		ArrayList<CNBaseDataSet> titles = new CNHDLiveTitleDataParser()
				.parseArrayData(ok(GET, CNMnetApiSet.MSG_MOBILE_HD_LIVE, "actcode=HDL002"));
		assertEquals("Star Stage", ((CNHDLiveTitleDataSet) titles.get(0)).mProgramTitle);
	}

	@Test
	public void tvClipsWithoutDataArray() throws Exception {
		// A success result whose JSON has no data array at all must give an empty list, not an
		// exception.
		CNMnetJsonDataSet noData = new CNMnetJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_SUCCESS,
				new JSONObject("{\"resultCode\":\"S0000\"}"));
		assertEquals(0, new CNTVClipDataParser().parseArrayData(noData).size());
	}

	@Test
	public void search() throws Exception {
		// Search answers come back through reply rather than ok, with paging in pnum and psize:
		// three songs at two a page leave one on page 2.
		CNSearchSongDataSet songs = (CNSearchSongDataSet) new CNSearchSongDataParser()
				.parseData(reply(GET, CNMnetApiSet.SEARCH_SONG, "q=light&pnum=2&psize=2"));
		assertEquals(3, songs.getTotalCount());
		first(songs.getSongSearchResult(), 1, (CNMusicSongDataSet s) -> s.getSongnm(), "City Lights");
		CNSearchAlbumDataSet albums = (CNSearchAlbumDataSet) new CNSearchAlbumDataParser()
				.parseData(reply(GET, CNMnetApiSet.SEARCH_ALBUM, "q=harbor"));
		first(albums.getAlbumSearchResult(), 1, (CNMusicAlbumDataSet a) -> a.getAlbumnm(), "Harbor Nights");
		CNSearchArtistDataSet artists = (CNSearchArtistDataSet) new CNSearchArtistDataParser()
				.parseData(reply(GET, CNMnetApiSet.SEARCH_ARTIST, "q=tide"));
		first(artists.getArtistSearchResult(), 1, (CNArtistItem a) -> a.getArtistNm(), "Slow Tide");
		CNSearchLyricDataSet lyrics = (CNSearchLyricDataSet) new CNSearchLyricDataParser()
				.parseData(reply(GET, CNMnetApiSet.SEARCH_LYRICS, "q=calling"));
		first(lyrics.getLyricSearchResult(), 1, (CNMusicLyricData l) -> l.getSongWritingName(), "Min,Sora");
		CNSearchVideoDataSet videos = (CNSearchVideoDataSet) new CNSearchVideoDataParser()
				.parseData(reply(GET, CNMnetApiSet.SEARCH_CLIP, "q=aurora"));
		// first returns the item it checked, which is kept so its HD bitrate flags can be read.
		CNSearchVideoData video = first(videos.getMusicVideSearchResult(), 3, (CNSearchVideoData v) -> v.getVideo_title(),
				"Morning Glow");
		// The second video credits two artists, so artist lists are built per item.
		assertEquals(2, ((CNSearchVideoData) videos.getMusicVideSearchResult().get(1)).getArtistItemList().size());
		assertEquals("N", video.mHDLiveBitrate.mFHD);
		// Popular keywords take no query, and the list comes straight out of parseArrayData.
		first(new CNSearchPopularKeywordParser().parseArrayData(reply(GET, CNMnetApiSet.SEARCH_POPULAR_KEYWORD, null)), 3,
				(CNSearchKeywordPopular k) -> k.mKeyword, "City Lights");
		CNSearchAutoKeywordDataSet auto = (CNSearchAutoKeywordDataSet) new CNSearchAutoKeywordParser()
				.parseData(reply(GET, CNMnetApiSet.MSG_SEARCH_AUTO_KEYWORD, "q=ne"));
		// Auto-complete keywords sit in a list inside the data set rather than at the top level of
		// the answer.
		first(auto.getAutoKeywordList(), 2, (CNSearchAutoKeywordItem k) -> k.getAutoKeyword(), "Neon Harbor");
	}

	@Test
	public void searchSongWithFewerArtistNamesThanIds() throws Exception {
		// Two artist ids come with only one name before the trailing separator; the parser still
		// builds two artists and gives the second an empty name instead of failing.
		ArrayList<CNBaseDataSet> songs = new CNSearchSongDataParser().parseArrayData(
				new JSONArray("[{\"id\":\"30009\",\"nm\":\"Duet\",\"artist_ids\":\"1\u26692\",\"artist_nms\":\"A\u2669\"}]"));
		ArrayList<CNArtistItem> artists = ((CNMusicSongDataSet) songs.get(0)).getArtistItemList();
		assertEquals(2, artists.size());
		assertEquals("", artists.get(1).getArtistNm());
	}
}
