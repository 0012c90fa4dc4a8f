/*
 * Shows artists grouped in an expandable list, loading them page by page, 20 at a time, from the
 * star-list URL with the "A" filter through the request handling of PhotoBaseActivity. The base
 * class calls back for the URL, which is built from the current page number. onScroll raises that
 * page number and requests again when the last row is visible and fewer rows are shown than
 * mTotalCount. Each completed response is parsed into a data set that replaces the adapter's data,
 * and every group is then expanded. Tapping a child opens that artist's photo detail list.
 */
package com.cj.android.global.mnet.star.photo;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.cronos.kpop.photo.dataset.PhotoAlphabetDataSet;
import com.cj.android.cronos.kpop.photo.parser.PhotoAlphabetDataParser;
import com.cj.android.cronos.kpop.photo.resultset.PhotoResultSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;
import com.cj.android.global.mnet.star.photo.adapter.PhotoAlphabetExpanAdapter;
import com.cj.android.global.mnet.star.photo.base.PhotoBaseActivity;
import com.google.analytics.tracking.android.EasyTracker;

import org.json.JSONObject;

public class PhotoAlphabetListActivity extends PhotoBaseActivity implements 
				AbsListView.OnScrollListener, ExpandableListView.OnChildClickListener{	
	
	// 멤버변수
	private int 						page 					= 1;
	private ExpandableListView			listView				=null;
	private PhotoAlphabetExpanAdapter 	adapter 				= null;
	private PhotoAlphabetDataSet 			dataSet				=null;
	
		
	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		// Reads the page that onScroll has already raised, so each request fetches the next 20
		// entries.
		String url = PhotoApiSetEx.getInstance().getStarListUrl(page, 20, "A");
		return url;
	}

	@Override
	protected int onGetContentViewResource() {
		return R.layout.photo_alphabet_list;
	}

	@Override
	protected void onRegisterHandler() {
		mTitlebar.showMenuButton(this,this);
		mTitlebar.setTitle(R.string.alphabet);
		mTitlebar.showSearchButton();
		
		// onResume selects the same menu entry again, so the menu still shows it after the user
		// returns to this screen.
		mVerticalMenu.setSelectMenu(10);
		
		listView = (ExpandableListView)findViewById(R.id.alphabet_expandable_listview);
		// A null indicator removes the default expand arrow from the group rows.
		listView.setGroupIndicator(null);
		listView.setOnChildClickListener(this);
		listView.setOnScrollListener(this);
		
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("photo/alphabetically");
	}

	@Override
	protected void onInit() {
		super.onRequestData(true);
	}
	
	@Override
	protected void onRefresh() {
		super.onRequestData();
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
		mVerticalMenu.setSelectMenu(10);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// GoogleAnalytics
		EasyTracker.getInstance().dispatch();
	}

	protected boolean isRequesting(){
		// mPhotoAsyncTask comes from the base class; while it is non-null, onScroll starts no
		// further page load.
		return mPhotoAsyncTask == null ? false : true;
	}

	@Override
	protected ScrollMenuLayout getScrollLayout() {
		return (ScrollMenuLayout)findViewById(R.id.layout_scroll);
	}

	@Override
	protected VerticalMainMenu getMenuLayout() {
		return (VerticalMainMenu) findViewById(R.id.layout_vertical_menu);
	}

	@Override
	protected TitleBar getTitleBar() {
		return (TitleBar) findViewById(R.id.title_bar);
	}
	
	/***************************************************
	 Expandable List Callback
	 ***************************************************/
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if(dataSet != null) {
			// Looks up the child in the most recent data set; a null result ignores the tap.
			PhotoAlphabetDataSet ds = dataSet.getChild(groupPosition,childPosition);
			if( ds != null ){
				NavigationUtil.gotoPhotoDetailListActivity(this, ds.mArtistId, ds.mNameEn, 10, "M");
			}
		}
		// Always returns true, so the click counts as handled.
		return true;
	}
	
	/***************************************************
	 Scroll Callback
	 ***************************************************/
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// Example: mTotalCount 50 with 20 rows shown, and first visible row 12 plus 8 visible rows
		// reaches 20, so page goes from 1 to 2 and a request starts. Once the rows shown reach 50,
		// the check against mTotalCount stops further loads.
		if(!isRequesting() 
				&& totalItemCount > 0 
				&& totalItemCount < mTotalCount
				&& (firstVisibleItem + visibleItemCount >= totalItemCount)) {
			CNCronosLog.d("Log", "Last Line");
			page ++;
			super.onRequestData(true);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The adapter is refreshed only when scrolling comes to rest, not on every scroll event.
		if(scrollState == SCROLL_STATE_IDLE && adapter != null) {
			adapter.notifyDataSetChanged();
		}		
	}	
	
	/***************************************************
	 AsyncTask Callback
	 ***************************************************/
	
	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject) {
		// The base class handles the response first, and this method then fills the list.
		super.onDataAsyncTaskRequestCompleted(jsonObject);

		if(jsonObject != null){
			//Global sdk 파싱하는곳
			PhotoAlphabetDataParser parser = new PhotoAlphabetDataParser();
			PhotoResultSet r = parser.parse(jsonObject);
			if(r != null) {
				dataSet = (PhotoAlphabetDataSet) r.getItem();
				if(dataSet != null){
					// A data set with no children leaves the adapter and the list unchanged.
					if(dataSet.getChildTotalCount() > 0) {
						// 어댑터 설정
						if(adapter == null){
							adapter = new PhotoAlphabetExpanAdapter(this);
							adapter.setDataSet(dataSet);
							listView.setAdapter(adapter);
						}else{
							adapter.setDataSet(dataSet);
						}
						
						int groupCnt = adapter.getGroupCount();
						
						//그룹의 개수만큼 루프를 돌면서 모든 그룹을 펼친다.
						for(int i=0; i<groupCnt; i++){
							listView.expandGroup(i);
						}
					}
				}
			}
		}
	}

	@Override
	public void onDataAsyncTaskRequestError(int errorNumber) {
		super.onDataAsyncTaskRequestError(errorNumber);
		// The failed page is requested again on the next scroll to the end.
		if(page > 1) {
			page --;
		}
	}
	
}
