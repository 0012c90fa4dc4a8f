/*
 * Artist update screen: a paged stream list loaded in two phases. The first request fetches artist
 * info, which fills the title bar, seeds SharedTrackingManager and adds two list headers: a photo
 * layer, and a section with a title and an empty-list message. Once headers exist, hasListHeader
 * switches later requests and completions to the paged stream. Stream items open a detail screen
 * chosen by their data type, and both the footer and the photo layer lead to the bio screen.
 * Tracking state lives in the title bar and is resynced on sign-in changes and on resume.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNStreamDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BasePagingListActivity;
import com.cj.android.global.mnet.star.common.tracking.SharedTrackingManager;
import com.cj.android.global.mnet.star.common.tracking.TrackingRequester;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.star.adapter.StarPageMainStreamListAdapter;
import com.cj.android.global.mnet.star.star.layout.StarPageArtistPhotoLayer;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * 스타 페이지의 업데이트 화면<br>
 * 
 */
public class StarPageMainActivity extends BasePagingListActivity 
									implements TrackingRequester.OnTrackingRequesterEventListener, StarPageArtistPhotoLayer.OnStarPageArtistPhotoLayerEventListener {
	/** 아티스트 아이디 */
	protected String mArtistId = null;
	/** 타이틀 바 */
	private TitleBar titleBar = null;
	/** 텍스트 메시지 */
	private TextView messageView = null;
	/** 로그인 상태가 변경되었는지 여부 */
	private boolean signInChanged = false;

	/**
	 * 스타 페이지 업데이트 화면 생성자
	 */
	public StarPageMainActivity() {
	}

	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_main;
	}

	@Override
	protected String onGetNoDataText() {
		return null;
	}

	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("stars/stream");
		String artistName = null;

		Intent it = super.getIntent();
		if(it != null) {
			mArtistId = it.getStringExtra("id");
			artistName = it.getStringExtra("name");
		}

		titleBar = (TitleBar)super.findViewById(R.id.title_bar);
		titleBar.setTitle(artistName);
		titleBar.showBackButton();
		titleBar.setArtistName(artistName);

		StarPageGnb gnb = (StarPageGnb)super.findViewById(R.id.star_page_gnb);
		gnb.setTitleBar(titleBar);

		// No header exists yet, so this first request goes to the artist info URL.
		super.onRequestData(false);
		super.showLoadingDialog();
	}

	@Override
	public void onResume() {
		super.onResume();

		// After a sign-in change, the tracking requester's callback sets the button, so the shared
		// entry is not applied on that resume. The flag is cleared either way, so the next resume
		// syncs again. An applied entry is removed, so each stored value is applied once.
		if(!signInChanged) {
			if(titleBar != null) {
				SharedTrackingManager manager = SharedTrackingManager.getInstance();
				if(manager.hasTrackingInfo(mArtistId)) {
					titleBar.setSelectTracking(manager.isTracking(mArtistId));
					manager.remove(mArtistId);
				}
			}
		}

		signInChanged = false;
	}

	@Override
	protected void onSignInStatusChanged(boolean isSignedIn) {
		signInChanged = true;
		if(isSignedIn) {
			// When signed in, tracking state is requested again and arrives through
			// onTrackingRequesterCompleteRequest; when signed out, the button is just deselected.
			TrackingRequester requester = new TrackingRequester(this, this);
			requester.setType(0);
			requester.request(mArtistId, 0);
		} else {
			if(titleBar != null) {
				titleBar.setSelectTracking(false);
			}
		}
	}

	@Override
	public void onTrackingRequesterPreRequest() {
		/* nop */
	}

	@Override
	public void onTrackingRequesterRequestError() {
		/* nop */
	}

	@Override
	public void onTrackingRequesterCompleteRequest(String artisId, boolean result) {
		if(titleBar != null) {
			titleBar.setSelectTracking(result);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops this artist's shared tracking entry, which bindArtistInfo created, so it does not
		// outlive this screen.
		SharedTrackingManager.getInstance().remove(mArtistId);
		EasyTracker.getInstance().dispatch();
	}

	/**
	 * 리스트 헤더가 생성되었는지 여부 판별
	 * @return
	 */
	private boolean hasListHeader() {
		// bindArtistInfo adds the headers, so this turns true once artist info has been bound. It
		// is the phase switch for the request URL and completion handling.
		return (super.getListView().getHeaderViewsCount() > 0);
	}

	@Override
	protected BaseListAdapter getListAdapterInstance() {
		return new StarPageMainStreamListAdapter(this);
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
		/* nop */
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		if(hasListHeader()) {
			return super.onGetDataAsyncTaskRequestUrl();
		} else {
			return CNApiSetEx.getInstance().getArtistInfoUrl(mArtistId, 240, 75);
		}
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet) {
		// The finished task reference is cleared before a follow-up request may be started below.
		mDataAsyncTask = null;
		if(hasListHeader()) {
			super.onDataRequestCompleted(resultSet);
			super.hideLoadingDialog();
		} else {
			// If the result or its data set is null, no header is added, so loading stops with the
			// dialog hidden. Otherwise the first stream page is requested, and its completion
			// takes the first branch.
			bindArtistInfo(resultSet);
			if(!hasListHeader()) {
				super.hideLoadingDialog();
				return;
			}
			super.onRequestData(false, false);
		}
	}

	@Override
	protected String onGetDataRequestUrl(int page) {
		return CNApiSetEx.getInstance().getArtistStreamUrl(mArtistId, page, 20, 150);
	}

	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) {
		/* nop */
	}

	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) {
		// The message view belongs to the section header, so before artist info is bound there is
		// nothing to toggle. After that it is shown while the adapter is missing or empty.
		if(messageView == null) {
			return;
		}
		if(mListAdapter != null && mListAdapter.getCount() != 0) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 아티스트 데이터 설정
	 * @param resultSet CNResultSet
	 */
	private void bindArtistInfo(CNResultSet resultSet) {
		if(resultSet != null) {
			CNArtistDataSet dataSet = (CNArtistDataSet)resultSet.getDataSet();
			if(dataSet != null) {
				ListView listView = super.getListView();
				listView.setDivider(null);

				titleBar.setTitle(dataSet.mName);
				titleBar.showTrackingButton(mArtistId, dataSet.mIsTracking);
				titleBar.setArtistName(dataSet.mName);
				titleBar.setArtistEngName(dataSet.mEnglishName);

				// Seeds the shared entry that onResume later reads, applies and removes.
				SharedTrackingManager.getInstance().set(mArtistId, dataSet.mIsTracking);

				if(dataSet.mSimilarArtistList != null) {
					dataSet.mSimilarArtistList.size();
				}

				StarPageArtistPhotoLayer photoLayer = new StarPageArtistPhotoLayer(this);
				photoLayer.setOnStarPageArtistPhotoLayerEventListener(this);
				photoLayer.setData(dataSet);
				// Both headers are added as non-selectable, so taps on them do not reach
				// onItemClick.
				listView.addHeaderView(photoLayer, null, false);

				View sectionLayer = LayoutInflater.from(this).inflate(R.layout.star_page_main_section_layer, null);
				TextView streamTitleTextView = (TextView)sectionLayer.findViewById(R.id.text_section);
				streamTitleTextView.setText(super.getString(R.string.star_stream, dataSet.mName));
				Util.makeBoldText(streamTitleTextView);

				messageView = (TextView)sectionLayer.findViewById(R.id.text_message);
				Util.makeBoldText(messageView);

				listView.addHeaderView(sectionLayer, null, false);
			}
		}
	}

	@Override
	protected void createListFooter() {
		super.createListFooter();
		if(mListView != null) {
			// Added after the base footer setup. Its button opens the bio screen with the names
			// and tracking state the title bar holds at click time.
			View footerView = LayoutInflater.from(this).inflate(R.layout.star_page_main_more_info_layer, null);
			View moreButton = footerView.findViewById(R.id.layout_more_button);
			moreButton.setOnClickListener(new View.OnClickListener() {
				/* (non-Javadoc)
				 * @see android.view.View.OnClickListener#onClick(android.view.View)
				 */
				@Override
				public void onClick(View v) {
					NavigationUtil.gotoStarPageBioActivity(StarPageMainActivity.this, mArtistId, titleBar.getArtistName(), titleBar.getArtistEngName(), titleBar.isTracking());
				}
			});

			TextView moreButtonText = (TextView)footerView.findViewById(R.id.text_more_button);
			Util.makeBoldText(moreButtonText);

			mListView.addFooterView(footerView, null, false);
		}
	}

	/* (non-Javadoc)
	 * @see com.cj.android.global.mnet.star.star.layout.StarPageArtistPhotoLayer.OnStarPageArtistPhotoLayerEventListener#onStarPageArtistPhotoLayerMoreButtonClick()
	 */
	@Override
	public void onStarPageArtistPhotoLayerMoreButtonClick() {
		NavigationUtil.gotoStarPageBioActivity(this, mArtistId, titleBar.getArtistName(), titleBar.getArtistEngName(), titleBar.isTracking());
	}

	@Override
	protected void onItemClick(BaseListAdapter adapter, View view, int position, long id) {
		CNStreamDataSet data = (CNStreamDataSet)adapter.getItem(position);
		if(data != null) {
			// Dispatch by data type: the three video types share one screen, and photo passes the
			// artist name instead of the item title. Twitter and facebook open the artist's list
			// screens, and other types are ignored.
			if("mv".equals(data.mDataType) || "episode".equals(data.mDataType) || "clip".equals(data.mDataType)) {
				NavigationUtil.gotoVideoContentActivity(this, data.mDataType, data.mId, data.mTitle);
			} else if("album".equals(data.mDataType)) {
				NavigationUtil.gotoAlbumContentActivity(this, data.mId, data.mTitle);
			} else if("news".equals(data.mDataType)) {
				NavigationUtil.gotoNewsContentActivity(this, data.mId, data.mTitle);
			} else if("photo".equals(data.mDataType)) {
				NavigationUtil.gotoPhotoContentActivity(this, data.mId, titleBar.getArtistName());
			} else if("twitter".equals(data.mDataType)) {
				NavigationUtil.gotoStarPageTwitterListActivity(this, mArtistId, titleBar.getArtistName(), titleBar.getArtistEngName(), titleBar.isTracking());
			} else if("facebook".equals(data.mDataType)) {
				NavigationUtil.gotoStarPageFacebookListActivity(this, mArtistId, titleBar.getArtistName(), titleBar.getArtistEngName(), titleBar.isTracking());
			}
		}
	}

	@Override
	protected void onRefresh() {
		// Refresh restarts the screen instead of reloading a page, because a reload alone would
		// skip the artist info phase once headers exist.
		super.restartActivity();
	}
}
