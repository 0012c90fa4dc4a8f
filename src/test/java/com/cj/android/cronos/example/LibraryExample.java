package com.cj.android.cronos.example;

import android.content.Context;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.youtube.CNYoutubeApiSet;
import com.cj.android.cronos.youtube.asynctask.CNYoutubeJsonDataAsyncTask;
import com.cj.android.cronos.youtube.datahandler.CNYoutubeJsonDataSet;
import com.cj.android.cronos.youtube.dataset.CNYoutubeItemDataSet;
import com.cj.android.cronos.youtube.resultset.CNYoutubeSearchResultSet;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's example: a client app fetches the star list and a YouTube search through the
 * library's request tasks and parsers, from the stand-in server, and prints what it got. Not part
 * of the test run (the name matches no test pattern); run it with
 *   mvn -B -q test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

	@Test
	public void run() {
		StandInServer.ensureStarted();
		Context context = RuntimeEnvironment.getApplication();

		// 1. The star list: a CNApiSetEx URL through CNDataAsyncTask; info.dataType "artist" picks the parser.
		final String url = CNApiSetEx.getInstance().getMainStarListUrl(1, 5, 130);
		final CNResultSet[] stars = new CNResultSet[1];
		new CNDataAsyncTask(context, new CNDataAsyncTask.CNDataAsyncTaskCallback() {
			public void onDataAsyncTaskPreRequest() {}
			public void onDataAsyncTaskCancelRequest() {}
			public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet) { stars[0] = resultSet; }
			public void onDataAsyncTaskRequestError(int errorCode) { throw new IllegalStateException("request error " + errorCode); }
			public void onDataAsyncTaskDataError(String code, String message) { throw new IllegalStateException(code + " " + message); }
			public int onGetDataAsyncTaskRequestMethod() { return 2; }
			public String onGetDataAsyncTaskRequestUrl() { return url; }
			public String onGetDataAsyncTaskRequestParameters() { return null; }
		}).execute();
		MainLooper.runUntil(() -> stars[0] != null);
		System.out.println("GET " + url);
		System.out.println("Stars (" + stars[0].getDataSetCount() + " of " + stars[0].getTotalCount() + "):");
		for (CNBaseDataSet item : stars[0].getDataSetList()) {
			CNArtistDataSet star = (CNArtistDataSet) item;
			System.out.println("  " + star.mId + "  " + star.mEnglishName + "  (" + star.mGenre + ", debut " + star.mDebutYear
					+ ")  " + star.mImageUrl);
		}

		// 2. A YouTube search: CNYoutubeApiSet URL through CNYoutubeJsonDataAsyncTask, read with CNYoutubeSearchResultSet.
		String search = CNYoutubeApiSet.getYoutubeSearch(context, "Blue Moon", 1, 10);
		final CNYoutubeJsonDataSet[] videos = new CNYoutubeJsonDataSet[1];
		new CNYoutubeJsonDataAsyncTask(context, null, 2, dataSet -> videos[0] = dataSet).execute(search);
		MainLooper.runUntil(() -> videos[0] != null);
		System.out.println("GET " + search);
		if (videos[0].getDatasetResultCode() != CNYoutubeJsonDataSet.DATASET_RESULT_CODE_SUCCESS) {
			throw new IllegalStateException("YouTube search failed: " + videos[0].getDatasetResultCode());
		}
		System.out.println("YouTube videos (" + videos[0].getTotalResults() + " found):");
		for (CNBaseDataSet item : new CNYoutubeSearchResultSet(videos[0].getResultJsonObj()).getItemsList()) {
			CNYoutubeItemDataSet video = (CNYoutubeItemDataSet) item;
			System.out.println("  " + video.getTitle() + "  [" + video.getDuration() + " s, " + video.getViewCount() + " views]");
			System.out.println("      thumbnail " + video.getThumbnail().getSqDefault() + "  stream " + video.getContent().get6());
		}
	}
}
