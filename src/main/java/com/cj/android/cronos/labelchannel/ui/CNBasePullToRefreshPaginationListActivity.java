package com.cj.android.cronos.labelchannel.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.parser.CNBaseDataParser;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;
import com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullRefreshHeader;
import com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Adds pull-to-refresh to the paging list. A refresh restarts at page 1 and replaces the list when
 * its response arrives.
 */
public abstract class CNBasePullToRefreshPaginationListActivity extends CNBasePaginationListActivity implements CNPullRefreshHeader.OnCNPullRefreshHeaderListener {
	
	protected boolean isPullToRefresh = false;
	protected CNPullToRefreshListView mPullToRefreshListView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs after super.onCreate has set the content view. The layout's list must be a
		// CNPullToRefreshListView, or this cast fails.
		mPullToRefreshListView = (CNPullToRefreshListView) getListView();
	    mPullToRefreshListView.setOnPullRefreshHeaderListener(this);
	}
	
	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonData) {
		mDataAsyncTask = null;
		// Through the overridden hideLoadingDialog, this also ends the pull-to-refresh header.
		hideLoadingDialog();
		
		if(jsonData != null)
		{
			CNBaseDataParser parser = onCreateDataParser();
			CNResultSet resultSet = parser.parse(this, jsonData);
			
			if(resultSet != null)
			{
				mTotalCount = resultSet.getTotalCount();
				
				//pull to refresh inner : total data clear
				if(isPullToRefresh) {
					// Old rows stay on screen until the refresh response arrives. The list object
					// is cleared but kept, so the new page is appended and the existing adapter is
					// notified.
					if( mListData != null) {
						mListData.clear();
					}
					// The flag is cleared here, after a response that parsed successfully, or when
					// a next page is requested.
					isPullToRefresh = false;
				}
				if(mListData == null)
				{
					mListData = resultSet.getDataSetList();
				}
				else
				{
					ArrayList<CNBaseDataSet> tempList = resultSet.getDataSetList();
					if(tempList != null) {
						mListData.addAll(tempList);
					}
				}
				
				// Unlike the parent class, updateList runs only when parsing returned a result.
				updateList();
			}
			
		}
	}
	
	/**
	 * 1. List View를 Instance 생성한다 <br>
	 * 2. List Footer 처리를 한다 <br>
	 * 3. List Adatper를 Instance 생성한다 <br>
	 * 4. List Adapter의 데이터를 설정한다 <br>
	 * 5. List Adapter를 List View에 세팅한다 <br>
	 *
	 */
	@Override
	protected void updateList()
	{		
		if((mListData != null) && (mListData.size() > 0))
		{		
			ListView listView = getListView();
			
			if(listView != null)
			{
				onCreateListFooter(this, mPullToRefreshListView, this);	// 푸터 뷰 처리

				onShowListFooter(false);
				
				// List Adapter Data Update 작업
				if(mListAdapter == null)
				{
					mListAdapter = onCreateListAdapter(this);
					mListAdapter.setDataSetList(mListData);
					
					if(listView != null) {
						listView.setAdapter(mListAdapter);
					}					
				}
				else
				{
					mListAdapter.setDataSetList(mListData);
					mListAdapter.notifyDataSetChanged();
				}
			}			
		}
	}
	
	/**
	 * Pagination
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// Updated on every scroll callback, before the paging check and whether or not a page is
		// requested.
		if(firstVisibleItem == 0){
			((CNPullToRefreshListView) getListView()).setFirstItemVisible(true);
		}else{
			((CNPullToRefreshListView) getListView()).setFirstItemVisible(false);				
		}
		
		int nHeaderCount = getListView().getHeaderViewsCount();
		int nFooterCount = getListView().getFooterViewsCount();

		int nTotalCount = totalItemCount - nHeaderCount - nFooterCount;

		if((view != null) && (mDataAsyncTask == null) && (nTotalCount > 0) && (nTotalCount < mTotalCount) && (firstVisibleItem + visibleItemCount >= nTotalCount))
		{
			if(onIsListFooterVisible()) {
				onShowListFooter(true);
			}

			mPageNumber++;
			isPullToRefresh = false;
			super.onRequestData(false);
		}
	}
	
	/**
	 * Pull To Refresh 
	 */
	@Override
	public  void onRefresh() {
		// Refresh restarts at page 1. If the request fails, resotrePageNumber leaves the page at
		// 1. A running page request is cancelled first.
		if(mDataAsyncTask != null && !mDataAsyncTask.isCancelled()) {
			mDataAsyncTask.cancel(true);
		}
		mPageNumber = 1;
		isPullToRefresh = true;
		onRequestData(false);
	}
	
	@Override
	protected void hideLoadingDialog() {
		super.hideLoadingDialog();
		// Relies on onCreate having set mPullToRefreshListView. This method also runs from
		// cancelRequestData, including on destroy.
		mPullToRefreshListView.onRefreshComplete();
	}
	

	protected abstract int getDistanceMaxValue();
	protected abstract Drawable getProgressInterminateImageDrawalbe();
	protected abstract Drawable getPullArrowImageDrawable();
	
	
}
