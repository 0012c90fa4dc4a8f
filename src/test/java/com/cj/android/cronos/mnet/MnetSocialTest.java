/*
 * The cronos.mnet package's social side against the stand-in (stubs/server/hosts/mnet_social.py, mnet_my.py,
 * mnet_web.py): blogs, follows, posts, replies, likes, photos; my albums and favourites; the image
 * upload through CNMnetUploadAsyncTask; me2day through CNJsonDataAsyncTask (OAuth-signed).
 * What a test adds is named per run, so the tests hold on a server that keeps its state.
 */
package com.cj.android.cronos.mnet;

import static com.cj.android.cronos.mnet.MnetTasks.DELETE;
import static com.cj.android.cronos.mnet.MnetTasks.GET;
import static com.cj.android.cronos.mnet.MnetTasks.POST;
import static com.cj.android.cronos.mnet.MnetTasks.first;
import static com.cj.android.cronos.mnet.MnetTasks.ok;
import static com.cj.android.cronos.mnet.MnetTasks.runJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cj.android.cronos.mnet.asynctask.CNMnetUploadAsyncTask;
import com.cj.android.cronos.mnet.data.*;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;
import com.cj.android.cronos.mnet.parser.*;
import com.cj.android.global.mnet.star.MainLooper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each test drives the real async tasks through MnetTasks, which pumps the main looper until the
 * callback fires.
 */
@RunWith(RobolectricTestRunner.class)
public class MnetSocialTest {

	@Before
	public void start() {
		MnetTasks.start();
	}

	@Test
	public void blogsFollowsPostsRepliesLikesPhotos() throws Exception {
		// Profile of content 10002 in category 0201: one item, returned by first so that grade
		// score and image name can be checked as well.
		CNSocialProfileDataSet star = first(new CNSocialProfileDataParser().parseArrayData(
				ok(GET, CNMnetApiSet.MSG_SOCIAL_PROFILE, "cateCd=0201&contentNo=10002&mcode=500001")), 1,
				(CNSocialProfileDataSet p) -> p.getUserTitle(), "Neon Harbor");
		assertEquals("1500", star.getGradeScore());
		assertEquals("a10002.png", star.getProfileImgNm());
		// Three star blogs; the first one's first meta info entry is cast to the artist type to
		// read its name.
		first(new CNSocialStarBlogDataParser().parseArrayData(ok(GET, CNMnetApiSet.MSG_SOCIAL_STAR_BLOG_LIST, null)), 3,
				(CNSocialStarBlogDataSet s) -> ((CNSocialMetaInfoArtist) s.getMetaInfo().get(0)).getArtistNm(), "Aurora Lane");

		// Follow must come before the check: isFollow then reports Y, and 500001 appears as the
		// second of two followers.
		ok(POST, CNMnetApiSet.MSG_SOCIAL_FOLLOW, "mcode=500001", "0201", "10002");
		first(new CNSocialIsFollowParser().parseArrayData(ok(GET, CNMnetApiSet.MSG_SOCIAL_ISFOLLOW, "mcode=500001", "0201", "10002")),
				1, (CNIsFollow f) -> f.getMyAct(), "Y");
		ArrayList<CNBaseDataSet> followers = new CNSocialFollowListDataParser()
				.parseArrayData(ok(GET, CNMnetApiSet.MSG_SOCIAL_FOLLOWER, null, "0201", "10002"));
		assertEquals(2, followers.size());
		assertEquals("500001", ((CNSocialFollowListDataSet) followers.get(1)).getUserContentNo());

		// nanoTime makes the post text unique, so the post found later in the feed is this run's.
		String text = "Now playing Low Water " + System.nanoTime();
		// The created post comes back with song 30004 attached as its first meta entry, and its
		// postSq is passed on to the reply and detail calls.
		CNSocialBlogFeedListDataSet post = first(new CNSocialBlogFeedListDataParser().parseArrayData(ok(POST,
				CNMnetApiSet.MSG_SOCIAL_POST, "mcode=500001&songid=30004&content=" + text, "0101", "500001")), 1,
				(CNSocialBlogFeedListDataSet p) -> p.getContent(), text);
		assertEquals("Low Water", ((CNSocialAddSong) post.getMetaList().get(0)).getSongNm());
		first(new CNSocialBlogAnswerListDataParser().parseArrayData(ok(POST, CNMnetApiSet.MSG_SOCIAL_REPLY,
				"mcode=500002&content=Great pick&postSq=" + post.getPostSq(), "0101", "500001")), 1,
				(CNSocialBlogAnswerListDataSet r) -> r.getUserID(), "listener2");
		CNSocialReplyListDataSet detail = first(new CNSocialReplyListDataParser().parseArrayData(
				ok(GET, CNMnetApiSet.MSG_SOCIAL_POST_DETAIL, "postSq=" + post.getPostSq())), 1,
				(CNSocialReplyListDataSet p) -> p.getContent(), text);
		assertEquals("Great pick", ((CNSocialBlogAnswerListDataSet) detail.getReplyList().get(0)).getContent());
		// The feed puts this run's post first, ahead of posts left by earlier runs.
		ArrayList<CNBaseDataSet> feed = new CNSocialBlogFeedListDataParser()
				.parseArrayData(ok(GET, CNMnetApiSet.MSG_SOCIAL_MYFEED, null, "feed", "0101", "500001"));
		assertEquals(text, ((CNSocialBlogFeedListDataSet) feed.get(0)).getContent());

		// A like by 500002 on content 10003 returns valid N, and the like list then shows
		// listener2 as its only entry.
		first(new CNSocialLikeCntParser().parseArrayData(ok(POST, CNMnetApiSet.MSG_SOCIAL_LIKE, "mcode=500002", "0201", "10003")),
				1, (CNLikeInfo l) -> l.getValid(), "N");
		first(new CNSocialBlogLikeDataParser().parseArrayData(ok(GET, CNMnetApiSet.MSG_SOCIAL_LIKE_LIST, "cateCd=0201&contentNo=10003")),
				1, (CNSocialBlogLikeDataSet l) -> l.getUserId(), "listener2");

		first(new CNSocialBlogPhotoDataParser().parseArrayData(ok(GET, CNMnetApiSet.MSG_SOCIAL_PHOTO_LIST, null, "0201", "10001")),
				3, (CNSocialBlogPhotoDataSet p) -> p.getImageNmOri(), "showcase.png");
		// Detail of photo 7002 carries its neighbours, 7001 before and 7003 after, joined with a
		// space.
		CNSocialBlogPhotoDataSet photo = (CNSocialBlogPhotoDataSet) new CNSocialBlogPhotoDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_SOCIAL_PHOTO_DETAIL, "photoSq=7002"));
		assertEquals("7001 7003", photo.getPrePhotoSq() + " " + photo.getNxtPhotoSq());
	}

	@Test
	public void myAlbumsAndFavourites() throws Exception {
		String title = "Road trip " + System.nanoTime();
		// Creating the album returns it as a single item; its abmNo keys every later album call.
		String abm = first(new CNMyAlbumListDataParser().parseArrayData(ok(POST, CNMnetApiSet.MSG_MYALBUM_V1,
				"mcode=500002&title=" + title)), 1, (CNMyAlbumListDataSet a) -> a.getTitle(), title).getAbmNo();
		// Song 30004 is sent twice, so the duplicate delete leaves two songs, Low Water first.
		ok(POST, CNMnetApiSet.MSG_MYALBUM_SONG_V1, "mcode=500002&abmNo=" + abm + "&songID=30004,30003,30004");
		ArrayList<CNBaseDataSet> songs = new CNMySongDataParser()
				.parseArrayData(ok(POST, CNMnetApiSet.MSG_MYALBUM_SONG_DUPLICATE_DELETE, "mcode=500002", abm));
		first(songs, 2, (CNMySongDataSet s) -> s.getSongName(), "Low Water");
		// The two abmSongNo values in reverse order, so after the sort the album starts with the
		// other song, City Lights.
		String reversed = ((CNMySongDataSet) songs.get(1)).getAbmSongNo() + "," + ((CNMySongDataSet) songs.get(0)).getAbmSongNo();
		ok(POST, CNMnetApiSet.MSG_MYALBUM_SONG_SORT_V1, "mcode=500002&abmNo=" + abm + "&abmSongNo=" + reversed);
		ok(POST, CNMnetApiSet.MSG_MYALBUM_TITLE_EDIT_V1, "mcode=500002&abmNo=" + abm + "&title=Renamed " + title);
		first(new CNMySongDataParser().parseArrayData(ok(GET, CNMnetApiSet.MSG_MYALBUM_SONG_LIST_V1, null, abm)), 2,
				(CNMySongDataSet s) -> s.getSongName(), "City Lights");
		ArrayList<CNBaseDataSet> albums = new CNMyAlbumListDataParser()
				.parseArrayData(ok(GET, CNMnetApiSet.MSG_MYALBUM_LIST_V1, null, "500002"));
		// Albums are listed oldest first, so this run's renamed album is the last entry.
		assertEquals("Renamed " + title, ((CNMyAlbumListDataSet) albums.get(albums.size() - 1)).getTitle());

		ok(POST, CNMnetApiSet.MSG_MY_FAVORITE_ALBUM, "mcode=500002", "20003");
		first(new CNFavoriteAlbumListDataParser().parseArrayData(ok(GET, CNMnetApiSet.MSG_MY_FAVORITE_ALBUM_LIST, "mcode=500002")),
				1, (CNMyFavoriteAlbumListDataSet a) -> a.getAlbumNm(), "Tidewater");
		// One music video and one clip are added and the clip is deleted again, so the VOD list
		// holds only Morning Glow.
		ok(POST, CNMnetApiSet.MSG_MY_FAVORITE_VOD_MV_PUT, "mcode=500002", "40001");
		ok(POST, CNMnetApiSet.MSG_MY_FAVORITE_VOD_CL_PUT, "mcode=500002", "50001");
		ok(DELETE, CNMnetApiSet.MSG_MY_FAVORITE_VOD_CL, "mcode=500002", "50001");
		first(new CNFavoriteVodListDataParser().parseArrayData(ok(GET, CNMnetApiSet.MSG_MY_FAVORITE_VOD_LIST, "mcode=500002")),
				1, (CNMyFavoriteVodListDataSet v) -> v.getVodNm(), "Morning Glow");
		assertEquals("Y", ok(GET, CNMnetApiSet.MSG_BOOKMARK_CHECK, "mcode=500002&albumid=20003").getDataJsonArray()
				.getJSONObject(0).getString("bookmarkYn"));
	}

	@Test
	public void imageUpload() throws Exception {
		// The multipart form: a string field plus a File, whose relative path is resolved from the
		// working directory.
		HashMap<String, Object> post = new HashMap<String, Object>();
		post.put("mcode", "500001");
		post.put("uploadFile", new File("stubs/data/img/placeholder.png"));
		// A one-element array lets the anonymous callback hand back the result; runUntil pumps the
		// main looper until it is set.
		final CNMnetJsonDataSet[] out = new CNMnetJsonDataSet[1];
		new CNMnetUploadAsyncTask(RuntimeEnvironment.getApplication(), null, new HashMap<String, String>(), post, 0, 0,
				new CNMnetUploadAsyncTask.CNMnetUploadAsyncCallback() {
					public void onRequestUploadCompleted(CNMnetJsonDataSet jsonDataSet) {
						out[0] = jsonDataSet;
					}
				}).execute(CNMnetApiSet.getURL(CNMnetApiSet.MSG_SOCIAL_FILE_UPLOAD));
		MainLooper.runUntil(() -> out[0] != null);
		assertEquals(CNMnetJsonDataSet.API_RESULT_CODE_SUCCESS, out[0].getApiResultCode());

		CNSocialImageUploadDataSet image = (CNSocialImageUploadDataSet) new CNSocialImageUploadDataParser().parseData(out[0]);
		assertEquals("placeholder.png", image.getOrginName());
		// Size 77, width 16 and height 16, joined into one string so one assert checks all three.
		assertEquals("77 16x16", image.getFileSize() + " " + image.getImgWidth() + "x" + image.getImgHeight());
		assertTrue(image.getImgSrc().endsWith("/upload/" + image.getFileName()));
	}

	@Test
	public void me2dayCallsAreOAuthSigned() throws Exception {
		String noop = CNMnetApiSet.getURL(CNMnetApiSet.MSG_ME2DAY_AUTH);
		// Unsigned, the auth URL gives a server error; signed with OAuth, it answers code 0.
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_SERVERERROR, runJson(false, GET, noop, "").getDatasetResultCode());
		assertEquals(0, runJson(true, GET, noop, "").getResultJsonObj().getInt("code"));

		String body = "Listening to City Lights";
		// %5B and %5D encode the brackets of the form keys post[body] and post[tags]; the body
		// text is URL-encoded as UTF-8, and the server's answer echoes body and tag text.
		CNJsonDataSet posted = runJson(true, POST, CNMnetApiSet.getURL(CNMnetApiSet.MSG_ME2DAY_POST),
				"post%5Bbody%5D=" + URLEncoder.encode(body, "UTF-8") + "&post%5Btags%5D=kpop");
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_SUCCESS, posted.getDatasetResultCode());
		assertEquals(body, posted.getResultJsonObj().getString("body"));
		assertEquals("kpop", posted.getResultJsonObj().getString("tagText"));
	}
}
