/*
 * Shows a paged photo grid whose content is set by a menu type taken from the "stat" extra. Each
 * type has its own title, request URL and parser: all photos, group, female, male, my album or
 * e-news. onInit wires the grid, the pull-to-refresh header and the title, then asks
 * PhotoBaseActivity to request the first page; the base class calls back for the URL and passes
 * the JSON response back. Page 1 replaces the item list and later pages, fetched from onScroll,
 * are appended to it, while totalCount from each response limits how far scrolling loads. A tap on
 * an item opens e-news, a my-album image view or a photo detail list, depending on the menu type.
 */
package com.cj.android.global.mnet.star.photo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cj.android.cronos.common.ui.pulltorefreshgrid.CNPullRefreshGridHeader;
import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullRefreshHeader;
import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.cronos.kpop.photo.dataset.PhotoBaseDataSet;
import com.cj.android.cronos.kpop.photo.dataset.PhotoMyAlbumDataSet;
import com.cj.android.cronos.kpop.photo.parser.PhotoDataParser;
import com.cj.android.cronos.kpop.photo.parser.PhotoENewsDataParser;
import com.cj.android.cronos.kpop.photo.parser.PhotoMyAlbumListParser;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.dialog.SignOutDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.constants.ExtraConstants;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.photo.adapter.PhotoGridListAdapter;
import com.cj.android.global.mnet.star.photo.base.PhotoBaseActivity;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PhotoGridListActivity extends PhotoBaseActivity implements 
				View.OnTouchListener,
				AbsListView.OnScrollListener, 
				AdapterView.OnItemClickListener,
				CNPullRefreshHeader.OnCNPullRefreshHeaderListener, 
				SignOutDialog.OnSignOutDialogEventListener {
	// 멤버 변수
	private GridView 			gridView 		= null;
	private PhotoGridListAdapter 	adapter 		= null;
	/**
	 * On page 1 this list is passed to the adapter through setData, and later pages are added into
	 * that same list object.
	 */
	private ArrayList<PhotoBaseDataSet> itemList 		= null;
	private CNPullRefreshGridHeader refreshHeader 	= null;
	private int 				page 			= 1;
	/**
	 * Total from the latest response; while it is 0, before the first response, onScroll loads
	 * nothing more.
	 */
	private int 				totalCount 		= 0;
	/**
	 * 6 is used when there are no extras; with extras but no "stat" key, Bundle.getInt gives 0,
	 * which matches no case, so the title and the URL stay null.
	 */
	private int					menuType		= 6;
	private int 				selectedMenu 	= 0;
	/**
	 * Set to "E" for e-news and "M" for every other type when a response is parsed, then passed to
	 * the detail list on a tap.
	 */
	private String 				contentType 		= "M";
	
	private LinearLayout emptyLayout = null;

	@Override
	protected void onInit() {
		Bundle extra = getIntent().getExtras();
		ExtraConstants.lastExpandablePos = 3;

		if(extra != null){
			menuType = extra.getInt("stat");
		}
		
		emptyLayout = (LinearLayout)findViewById(R.id.no_photo_layout);
		emptyLayout.setVisibility(View.GONE);
		
		mTitlebar.showMenuButton(this, this);
		mTitlebar.showSearchButton();
		// 그리드뷰 어댑터 설정
		adapter = new PhotoGridListAdapter(this);
		gridView = (GridView) findViewById(R.id.grid_photo);
		
		gridView.setOnScrollListener(this);
		
		gridView.setOnItemClickListener(this);
		gridView.setAdapter(adapter);
		
		// refresh Header
		refreshHeader = (CNPullRefreshGridHeader) findViewById(R.id.grid_header);
		refreshHeader.setPullArrowImage(R.drawable.reloading_icon);
		refreshHeader.setProgressInterminateImage(R.drawable.loading, 22, 22);
		refreshHeader.setGridView(gridView, this, this);
		refreshHeader.setOnPullRefreshHeaderListener(this);

		String pageTitleStr = null;
		// selectedMenu and the title both follow menuType; an unlisted type leaves selectedMenu at
		// 0 and the title null.
		switch(menuType){
		case 6:
			selectedMenu = 6;
			pageTitleStr = getString(R.string.all_photo);
			break;		
		case 7:
			selectedMenu = 7;
			pageTitleStr = getString(R.string.group_photo);
			break;
		case 8:
			selectedMenu = 8;
			pageTitleStr = getString(R.string.Female_photo);
			break;
		case 9:
			selectedMenu = 9;
			pageTitleStr = getString(R.string.male_photo);
			break;
		case 11:
			selectedMenu = 11;
			pageTitleStr = getString(R.string.my_album);
			break;
		case 15:
			selectedMenu = 15;
			pageTitleStr = getString(R.string.enews);
			break;
		}
		mTitlebar.setTitle(pageTitleStr);
		mVerticalMenu.setSelectMenu(selectedMenu);
		
		// 데이터 요청
		super.onRequestData(true);
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		String url = null;
		// Every type uses a page size of 20 except e-news, which uses 10; the letters G, F and M
		// select the star-list filter, and an unlisted type returns a null URL.
		switch(menuType){
		case 6:
			url = PhotoApiSetEx.getInstance().getMainStarListUrl(page, 20);
			break;		
		case 7:
			url = PhotoApiSetEx.getInstance().getStarListUrl(page, 20, "G");
			break;
		case 8:
			url = PhotoApiSetEx.getInstance().getStarListUrl(page, 20, "F");
			break;
		case 9:
			url = PhotoApiSetEx.getInstance().getStarListUrl(page, 20, "M");
			break;
		case 11:
			url = PhotoApiSetEx.getInstance().getMyAlbumListUrl(page, 20);
			break;
		case 15:
			url = PhotoApiSetEx.getInstance().getEnewsUrl(page, 10);
			break;
		}
		return url;
	}

	@Override
	public String onGetDataAsyncTaskRequestParameters() {
		return null;
	}

	@Override
	public HashMap<String, String> onGetDataAsyncTaskHeaderValues() {
		return null;
	}

	@Override
	protected int onGetContentViewResource() {
		return R.layout.photo_all;
	}

	@Override
	protected void onRegisterHandler() {
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
		mVerticalMenu.setSelectMenu(selectedMenu);
	}
	
	/**
	 * Resets paging so the next load starts at page 1; clear() also empties the list that was
	 * passed to the adapter before the field is dropped.
	 */
	public void clearGridListView(){
		page = 1;
		totalCount = 0;
		
		if(itemList != null){
			itemList.clear();
			itemList = null;
		}
		
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// GoogleAnalytics
		EasyTracker.getInstance().dispatch();
	}

	/***************************************************
	 * Scroll Callback
	 ***************************************************/
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: totalCount 45 with 20 items shown, and first visible item 14 plus 6 visible
		// items reaches 20, so page goes to 2 and a request starts; once 45 items are shown,
		// loading stops.
		if(!isPhotoRequesting() 
				&& totalItemCount > 0 
				&& totalItemCount < totalCount
				&& (firstVisibleItem + visibleItemCount >= totalItemCount)) {
			CNCronosLog.d("Log", "Last Line");
			page ++;
			super.onRequestData(true);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	/***************************************************
	 * AsyncTask Callback
	 ***************************************************/
	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject) {
		super.onDataAsyncTaskRequestCompleted(jsonObject);

		if(jsonObject != null){
			//Global sdk 파싱하는곳
			PhotoResultSet r = null;
			// Each menu type has its own parser, and contentType is updated for the taps that
			// follow.
			if(menuType == 15){
				contentType = "E";
				PhotoENewsDataParser parser = new PhotoENewsDataParser();
				r = parser.parse(jsonObject);
			}
			else if(menuType == 11){
				contentType = "M";
				PhotoMyAlbumListParser parser = new PhotoMyAlbumListParser();
				r = parser.parse(jsonObject);
			}else{
				contentType = "M";
				PhotoDataParser parser = new PhotoDataParser();
				r = parser.parse(jsonObject);
			}
			
			if(r != null) {
				totalCount = r.getTotalCount();
				// Only the my-album type shows the empty layout; for the other types a total of 0
				// still goes on to set the item list.
				if(totalCount == 0 && menuType == 11) {
					// 빈 페이지
					gridView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				} else {
					// Shows the grid again in case an earlier empty response hid it.
					if(menuType == 11) {
						emptyLayout.setVisibility(View.GONE);
						gridView.setVisibility(View.VISIBLE);
					}
					
					// Page 1 replaces the list, including after a pull refresh resets page to 1;
					// later pages append to it.
					if(itemList == null || page == 1){
						itemList = r.getItemList();
						adapter.setData(itemList);
					}
					else{
						ArrayList<PhotoBaseDataSet> tempData = r.getItemList();
						// A later page with a null item list adds nothing.
						if(tempData != null){
							itemList.addAll(tempData);
						}
					}
				}
			}
		}
		// 어댑터 설정
		adapter.notifyDataSetChanged();
		// These steps also run when jsonObject is null, so the refresh header is ended on every
		// completion.
		adapter.setMenuState(menuType);
		
		refreshHeader.onRefreshComplete();
	}

	@Override
	public void onDataAsyncTaskRequestError(int errorNumber) {
		super.onDataAsyncTaskRequestError(errorNumber);
		// The failed page is requested again on the next scroll to the end.
		if(page > 1) {
			page --;
		}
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
	protected void onRefresh() {
		// Unlike a pull refresh, this leaves page unchanged and uses the request call without an
		// argument.
		onRequestData();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	private boolean isPhotoRequesting(){
		// A non-null base-class task counts as a request in progress, which blocks further page
		// loads in onScroll.
		return mPhotoAsyncTask == null ? false : true;
	}

	/***************************************************
	 * GridView Callback
	 ***************************************************/

	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		// In the all-photos grid, position 0 is the e-news entry. menuType is changed to 15 before
		// navigating and is restored to 6 afterwards in this activity.
		if(menuType == 6 && position == 0){
			// E-News 클릭
			PhotoBaseDataSet ds = (PhotoBaseDataSet) itemList.get(position);
			// The restore runs as soon as the navigation call returns, so later taps and page
			// loads here still use the all-photos type.
			menuType = 15;
			
			NavigationUtil.gotoPhotoActivity(this, menuType);			
			menuType = 6;
		}
		else if(menuType == 11){
			// 마이알범 액티비티
			PhotoMyAlbumDataSet ds = (PhotoMyAlbumDataSet) itemList.get(position);
			// The image view gets the artist id, image id and content type that the tapped
			// my-album item carries.
			NavigationUtil.gotoPhotoMyAlbumImageView(this, ds.mArtistId, ds.mArtistImageID, ds.mContentType);
		}
		else{
			// 이미지 디테일 액티비티
			PhotoBaseDataSet ds = (PhotoBaseDataSet) itemList.get(position);
			// contentType comes from the most recent parsed response, so it is "E" only for the
			// e-news type.
			NavigationUtil.gotoPhotoDetailListActivity(this, ds.mArtistId, ds.mNameEn, menuType, contentType);
		}
	}

	@Override
	public void onSignOutDialogSignOut() {
		// Signing out closes this screen.
		finish();
	}

	@Override
	public void onSignOutDialogSignOutCancel() { }

	@Override
	public void onPullRefreshRequest() {
		// Page is reset to 1 so the response replaces the list instead of appending to it; false
		// is passed here, while the other loads pass true.
		page = 1;
		super.onRequestData(false);
	}
	
	// back key event
	@Override
	public void onBackPressed() {
		// When the scroll layout reports state 1, back goes to onScrollChange; any other state
		// closes the activity.
		if(mScrollLayout.getCurrentState() == 1){
			onScrollChange();
		}else{
			finish();
		}
	}
}
