/*
 * Shows the artist list inside a scroll-menu activity, with a search bar that can swap the list
 * for a search-result layer and an indexer bar that jumps the list to a position. onInit wires
 * both bars, builds the search layer into a container that starts hidden, and makes the first list
 * request. The visibility of that container is the mode flag shared by several methods. It decides
 * whether a refresh goes to the search layer or the paging list, and whether back clears the
 * search or closes the screen.
 */
package com.cj.android.global.mnet.star.star;

import android.view.View;
import android.view.ViewGroup;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.IndexerBar;
import com.cj.android.global.mnet.star.common.bar.SearchBar;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.scrollmenu.base.BasePagingListScrollMenuActivity;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.search.SearchListLayer;
import com.cj.android.global.mnet.star.star.adapter.StarAllArtistListAdapter;
import com.google.analytics.tracking.android.EasyTracker;

public class StarAllArtistListActivity extends BasePagingListScrollMenuActivity implements IndexerBar.OnIndexerBarEventListener, SearchBar.OnSearchBarEventListener {
	private SearchBar searchBar = null;
	private IndexerBar indexerBar = null;
	/**
	 * Its visibility is the search-mode flag: VISIBLE means search results are showing, and
	 * onRequestData and onBackPressed branch on it.
	 */
	private ViewGroup searchListContainer = null;
	private View listLayout = null;
	private SearchListLayer searchListLayer = null;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_all_artist_list;
	}

	@Override
	protected ScrollMenuLayout getScrollLayout() {
		return (ScrollMenuLayout) findViewById(R.id.layout_scroll);
	}

	@Override
	protected VerticalMainMenu getMenuLayout() {
		return (VerticalMainMenu) findViewById(R.id.layout_vertical_menu);
	}

	@Override
	protected TitleBar getTitleBar() {
		return (TitleBar) findViewById(R.id.title_bar);
	}

	@Override
	protected String onGetNoDataText() {
		return null;
	}

	@Override
	protected void onInit() {
		super.onInit();

		// The context is set before getTracker() is used, in the same order as the other screens.
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("stars/list");

		mTitlebar.setTitle(R.string.stars);
		// The same menu index is set here, in menuClick and in onResume, so the selection is
		// restored after the menu is used or the screen returns.
		mVerticalMenu.setSelectMenu(12);

		searchBar = (SearchBar) findViewById(R.id.search_bar);
		searchBar.setOnSearchBarEventListener(this);
		searchBar.setHintText(R.string.search_hint_search_artist);
		indexerBar = (IndexerBar) findViewById(R.id.indexer_bar);
		indexerBar.setOnIndexerBarEventListener(this);

		searchListLayer = new SearchListLayer(this);
		searchListLayer.setType(0);

		listLayout = findViewById(R.id.layout_list);
		listLayout.setVisibility(View.VISIBLE);

		searchListContainer = (ViewGroup) findViewById(R.id.layout_search_list);
		searchListContainer.addView(searchListLayer);
		// Search results stay hidden until a non-empty search is made.
		searchListContainer.setVisibility(View.GONE);

		// Calls the base request directly, skipping the override below; the container is GONE at
		// this point, so the result is the same.
		super.onRequestData();
	}

	@Override
	public void menuClick() {
		super.menuClick();
		mVerticalMenu.setSelectMenu(12);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mVerticalMenu.setSelectMenu(12);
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
	protected BaseListAdapter getListAdapterInstance() {
		// The adapter gets the indexer bar; positions from onIndexerBarItemClick are later used
		// directly as list positions.
		return new StarAllArtistListAdapter(this, indexerBar);
	}

	@Override
	protected String onGetDataRequestUrl(int startOffset) {
		// startOffset is ignored, so every call builds the same URL.
		return CNApiSetEx.getInstance().getAllArtistListUrl(1, 200, 75);
	}

	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) {
	}

	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) {
		// Hides the footer after every update, so no load-more footer stays on screen.
		if (mListFooter != null) {
			mListFooter.show(false);
		}
	}

	@Override
	public void onSearchBarButtonClick(String searchText) {
		// A null or empty string shows a toast; a string of spaces passes this check and is sent
		// as a search.
		if (searchText != null && searchText.length() > 0) {
			listLayout.setVisibility(View.GONE);

			searchListContainer.setVisibility(View.VISIBLE);
			searchListLayer.hideMessage();
			searchListLayer.request(searchText);
			
			EasyTracker.getTracker().sendView("stars/search");

		} else {
			super.showToast(R.string.search_msg_no_input_keyword);
		}
	}

	@Override
	public void onSearchBarTextEmpty() {
		// Returns to the full list when the search text is cleared; the search layer keeps its
		// views but is hidden.
		listLayout.setVisibility(View.VISIBLE);
		searchListContainer.setVisibility(View.GONE);
	}

	@Override
	public void onRequestData() {
		// A refresh re-runs the current search while results are showing, and reloads the artist
		// list otherwise.
		if (searchListContainer.getVisibility() == View.VISIBLE) {
			searchListLayer.request();
		} else {
			super.onRequestData();
		}
	}

	@Override
	protected void onItemClick(BaseListAdapter listAdapter, View view, int position, long id) {
		// The cast assumes every adapter item is a CNArtistDataSet; a null item is ignored.
		CNArtistDataSet dataSet = (CNArtistDataSet) listAdapter.getItem(position);
		if (dataSet != null) {
			NavigationUtil.gotoStarPageMainActivity(this, dataSet.mId, dataSet.mName);
		}
	}

	@Override
	public void onBackPressed() {
		if (searchListContainer.getVisibility() == View.VISIBLE) {
			// Back while search results are showing clears the search text instead of leaving the
			// screen.
			searchBar.clearText();
		} else {
			finish();
		}
	}

	@Override
	public void onIndexerBarItemClick(int position, String firstChar) {
		if (mListView != null) {
			// The position from the indexer bar is applied unchanged as the list selection.
			mListView.setSelection(position);
		}
	}
}
