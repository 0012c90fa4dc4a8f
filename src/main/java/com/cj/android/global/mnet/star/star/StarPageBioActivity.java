/*
 * Shows one artist's biography: image, active period, debut, type, genre and description. The
 * intent extras, title bar, tracking button and sign-in handling follow the same steps as the
 * album list screen. A single request is made at init, and its result fills the layout. The main
 * layout is shown only when a data set arrives. An empty description is replaced by a no-data
 * message with a line.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.NoDataTextView;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseReqActivity;
import com.cj.android.global.mnet.star.common.tracking.TrackingRequester;
import com.cj.android.global.mnet.star.common.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class StarPageBioActivity extends BaseReqActivity implements TrackingRequester.OnTrackingRequesterEventListener {
	private TitleBar titleBar = null;
	/**
	 * Read from the "id" extra; when it is null no bio URL is built.
	 */
	private String artistId = null;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_bio;
	}

	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("stars/moreinfo/bio");
		
		String artistName = null, artistEngName = null;
		boolean isTracking = false;

		Intent intent = getIntent();
		if (intent != null) {
			artistId = intent.getStringExtra("id");
			artistName = intent.getStringExtra("name");
			artistEngName = intent.getStringExtra("english_name");
			isTracking = intent.getBooleanExtra("is_tracking", false);
		}

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(artistName);
		titleBar.showBackButton();
		titleBar.showTrackingButton(artistId, isTracking);
		titleBar.setArtistName(artistName);
		titleBar.setArtistEngName(artistEngName);

		StarPageGnb starPageGnb = (StarPageGnb) findViewById(R.id.star_page_gnb);
		starPageGnb.setTitleBar(titleBar);

		// One request only; its result arrives in onDataRequestCompleted.
		super.onRequestData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		// Returns null rather than building a URL when no artist id was passed.
		return artistId != null ? CNApiSetEx.getInstance().getArtistBioUrl(artistId, 181) : null;
	}

	@Override
	public void onDataRequestCompleted(CNResultSet resultSet) {
		if (resultSet != null) {
			CNArtistDataSet dataSet = (CNArtistDataSet) resultSet.getDataSet();
			if (dataSet != null) {
				View mainView = findViewById(R.id.layout_main);
				// The main layout is revealed only once a non-null data set arrives; otherwise it
				// keeps its layout-defined visibility.
				mainView.setVisibility(View.VISIBLE);

				ImageView imageView = (ImageView) findViewById(R.id.image_artist);
				CNImageDownloader imageDownloader = new CNImageDownloader(this);
				imageDownloader.setFailImage(R.drawable.noimge_artist_66x66);
				imageDownloader.setLoadingImage(R.drawable.noimge_artist_66x66);
				// Unlike the album page, the image URL is not checked for null or empty before
				// download; the same placeholder is set for loading and failure.
				imageDownloader.download(dataSet.mImageUrl, imageView);

				TextView textActivePeriod = (TextView) findViewById(R.id.text_artist_active_period);
				textActivePeriod.setText(dataSet.mActivePeriod);

				TextView textDebut = (TextView) findViewById(R.id.text_artist_debut);
				textDebut.setText(dataSet.mDebutDate);

				TextView textType = (TextView) findViewById(R.id.text_artist_type);
				textType.setText(dataSet.mType);

				TextView textGenre = (TextView) findViewById(R.id.text_artist_genre);
				textGenre.setText(dataSet.mGenre);

				TextView textSection = (TextView) findViewById(R.id.text_section);
				Util.makeBoldText(textSection);

				TextView textDesc = (TextView) findViewById(R.id.text_desc);
				NoDataTextView textNoDesc = (NoDataTextView) findViewById(R.id.text_no_desc);

				// Exactly one of the two views is shown: the description text when it has
				// characters, otherwise the no-data text with its line.
				if (dataSet.mDescription != null && dataSet.mDescription.length() > 0) {
					textNoDesc.setVisibility(View.GONE);
					textDesc.setVisibility(View.VISIBLE);
					textDesc.setText(dataSet.mDescription);
				} else {
					textNoDesc.setVisibility(View.VISIBLE);
					textNoDesc.setText(R.string.star_no_data_review);
					textNoDesc.showLine(true);
					textDesc.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	protected void onSignInStatusChanged(boolean isSignedIn) {
		// Signing in fetches the current tracking state from the server; signing out clears the
		// button locally without a request.
		if (isSignedIn) {
			TrackingRequester requester = new TrackingRequester(this, this);
			requester.setType(0);
			requester.request(artistId, 0);
		} else if (titleBar != null) {
			titleBar.setSelectTracking(false);
		}
	}

	@Override
	public void onTrackingRequesterPreRequest() {
	}

	@Override
	public void onTrackingRequesterRequestError() {
	}

	@Override
	public void onTrackingRequesterCompleteRequest(String id, boolean isTracking) {
		if (titleBar != null) {
			// Updates the tracking button with the state from the server; an error leaves it
			// unchanged.
			titleBar.setSelectTracking(isTracking);
		}
	}

}
