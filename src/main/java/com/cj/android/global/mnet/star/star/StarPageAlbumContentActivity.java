/*
 * Shows one album's details with two chained requests: first the album info, then its song list.
 * songListMode decides which URL is built. onRefresh resets it to false and clears the views.
 * bindAlbumInfo sets it to true, and then the completion callback starts the second request. Song
 * rows are inflated one per result, and the loading dialog stays up until the chain ends.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNAlbumDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNSongDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.CommentShareBar;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseReqActivity;
import com.cj.android.global.mnet.star.common.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

public class StarPageAlbumContentActivity extends BaseReqActivity {
	/**
	 * Read from the "id" extra; if the intent or extra is missing it stays null and is still put
	 * into both URLs.
	 */
	private String albumId = null;
	// The album info is requested first; once it arrives, the song list is requested.
	private boolean songListMode = false;

	private TitleBar titleBar = null;
	private View scrollView = null;
	private TextView songSectionText = null;
	private LinearLayout songsLayout = null;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_album_content;
	}

	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("detailpage/album/body");
		
		String title = null;

		Intent intent = getIntent();
		if (intent != null) {
			albumId = intent.getStringExtra("id");
			title = intent.getStringExtra("title");
		}

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		// The intent title shows only until bindAlbumInfo replaces it with the album's own title.
		titleBar.setTitle(title);
		titleBar.showBackButton();

		scrollView = findViewById(R.id.scroll_view);
		songsLayout = (LinearLayout) findViewById(R.id.layout_songs);
		songSectionText = (TextView) findViewById(R.id.text_section_songs);
		Util.makeBoldText(songSectionText);

		// Starts the info-then-songs chain.
		onRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	@Override
	public void onRefresh() {
		// Resetting the mode makes a refresh begin again with the album info; without it, a
		// refresh after a success would request only the songs.
		songListMode = false;
		scrollView.setVisibility(View.GONE);
		songSectionText.setVisibility(View.GONE);
		songsLayout.setVisibility(View.GONE);
		// Clears rows from an earlier load so a refresh does not append a second copy of the song
		// list.
		songsLayout.removeAllViews();

		super.onRequestData(false);
		// The loading dialog covers both requests and is hidden once the song list arrives or a
		// request yields no data.
		super.showLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		// Example: on first load songListMode is false, so the album-info URL is built; after
		// bindAlbumInfo sets it to true, the next request builds the song-list URL for the same
		// albumId.
		return songListMode ? CNApiSetEx.getInstance().getAlbumSongListUrl(albumId, 1, 50) : CNApiSetEx.getInstance().getAlbumInfoUrl(albumId, 121);
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet) {
		// Drops the reference to the finished task before the album-info branch may start a second
		// request through the base class.
		mDataAsyncTask = null;

		if (resultSet != null) {
			if (songListMode) {
				this.bindSongList(resultSet.getDataSetList());
				// If either result is null, or the album data set is null, no song request is
				// made and the dialog is hidden below.
			} else {
				CNAlbumDataSet dataSet = (CNAlbumDataSet) resultSet.getDataSet();
				if (dataSet != null) {
					this.bindAlbumInfo(dataSet);
					// bindAlbumInfo has already set songListMode, so this request gets the
					// song-list URL; the return keeps the loading dialog up until songs arrive.
					super.onRequestData(false, false);
					return;
				}
			}
		}
		// Reached after the song list is bound, or when either request returns null or the album
		// data set is null.
		super.hideLoadingDialog();
	}

	@Override
	public void onDataRequestCompleted(CNResultSet resultSet) {
	}

	private void bindAlbumInfo(CNAlbumDataSet dataSet) {
		// Must be set before the follow-up request in the completion callback, because the request
		// URL is read from this flag.
		songListMode = true;
		scrollView.setVisibility(View.VISIBLE);

		TextView textName = (TextView) findViewById(R.id.text_name);
		textName.setText(dataSet.mAritstNames);

		TextView textReleased = (TextView) findViewById(R.id.text_released);
		textReleased.setText(dataSet.mReleaseDate);

		TextView textCountry = (TextView) findViewById(R.id.text_country);
		textCountry.setText(dataSet.mCountry);

		TextView textType = (TextView) findViewById(R.id.text_type);
		textType.setText(dataSet.mType);

		TextView textGenre = (TextView) findViewById(R.id.text_genre);
		textGenre.setText(dataSet.mGenre);

		TextView textProduction = (TextView) findViewById(R.id.text_production);
		textProduction.setText(dataSet.mCompanyName);

		TextView textSection = (TextView) findViewById(R.id.text_section_review);
		TextView textDesc = (TextView) findViewById(R.id.text_desc);

		titleBar.setTitle(dataSet.mTitle);

		// With no description, the review header and text are both hidden, not left empty.
		if (dataSet.mDescription != null && dataSet.mDescription.length() > 0) {
			Util.makeBoldText(textSection);
			textDesc.setText(dataSet.mDescription);
		} else {
			textSection.setVisibility(View.GONE);
			textDesc.setVisibility(View.GONE);
		}

		// The album image view is made visible only when a URL exists; the same placeholder serves
		// for loading and failure.
		if (dataSet.mImageUrl != null && dataSet.mImageUrl.length() > 0) {
			ImageView imageView = (ImageView) findViewById(R.id.image_album);
			imageView.setVisibility(View.VISIBLE);
			CNImageDownloader imageDownloader = new CNImageDownloader(this);
			imageDownloader.setFailImage(R.drawable.noimge_album_100x100);
			imageDownloader.setLoadingImage(R.drawable.noimge_album_100x100);
			imageDownloader.download(dataSet.mImageUrl, imageView);
		}

		CommentShareBar commentShareBar = (CommentShareBar) findViewById(R.id.comment_share_bar);
		commentShareBar.set(dataSet);
	}

	private void bindSongList(ArrayList<CNBaseDataSet> dataSetList) {
		// A null or empty list leaves the song header and container hidden, as onRefresh left
		// them.
		if (dataSetList != null) {
			int count = dataSetList.size();
			if (count > 0) {
				songSectionText.setVisibility(View.VISIBLE);
				songsLayout.setVisibility(View.VISIBLE);
				for (int i = 0; i < count; i++) {
					CNSongDataSet dataSet = (CNSongDataSet) dataSetList.get(i);
					if (dataSet != null) {
						// Each row is inflated with no parent and then added to songsLayout below.
						View mainLayout = LayoutInflater.from(this).inflate(R.layout.star_page_album_song_item, null);

						TextView textNumber = (TextView) mainLayout.findViewById(R.id.text_number);
						// Numbers come from the list index, so a skipped null entry still uses a
						// number: for entries A, null, C the rows show 1 and 3.
						textNumber.setText(String.valueOf(i + 1));
						Util.makeBoldText(textNumber);

						TextView textSongName = (TextView) mainLayout.findViewById(R.id.text_song_name);
						textSongName.setText(dataSet.mTitle);
						Util.makeBoldText(textSongName);

						TextView textArtistName = (TextView) mainLayout.findViewById(R.id.text_artist_name);
						textArtistName.setText(dataSet.mAritstNames);

						// Hides the divider only on the entry at the last index; if that entry is
						// null, every shown row keeps its line.
						if (i == count - 1) {
							mainLayout.findViewById(R.id.image_line).setVisibility(View.GONE);
						}

						songsLayout.addView(mainLayout);
					}
				}
			}
		}
	}

}
