package com.cj.android.cronos.labelchannel.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.parser.CNBaseDataParser;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;
import com.cj.android.cronos.labelchannel.ui.adapter.CNBaseListAdapter;
import com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullRefreshHeader;
import com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * View-based paging list with pull-to-refresh. The subclass supplies the list through
 * onGetListView and mPullToRefreshListView.
 */
public abstract class CNBasePullToRefreshPaginationView extends CNBaseView implements AbsListView.OnScrollListener, CNPullRefreshHeader.OnCNPullRefreshHeaderListener {
	
	/**
	 * onScroll reads header and footer counts from this field, so it must be set before the view
	 * receives scroll callbacks.
	 */
	protected CNPullToRefreshListView mPullToRefreshListView = null;
	protected CNBaseListAdapter mListAdapter = null;				// List View's Adapter
	protected ArrayList<CNBaseDataSet> mListData = null;			// List View Adapter's Data
	protected int mTotalCount = 0;									// Total Document count
	protected int mPageNumber = 1;									// Page Number
	
	/**
	 * Set when a refresh starts; the next parsed response clears the existing rows before adding
	 * its own.
	 */
	protected boolean isPullToRefresh = false;						// true when Pull to Refresh
	
	public CNBasePullToRefreshPaginationView(Context context) {
		super(context);
		
		// onInit runs inside the constructor, before any subclass field initializers. Subclass
		// fields declared with an initializer are overwritten after onInit returns.
		onInit(context);
	}
	
	public CNBasePullToRefreshPaginationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		onInit(context);
	}

	protected abstract void onInit(Context context);
	
	
	/**
	 * Clear list data and adapter
	 */
	protected void clearData()
	{
		mPageNumber = 1;						// Initialize Page Number
		mTotalCount = 0;						// Initialize Total Document count
		
		if(mListData != null)					// Initialize Data
		{
			mListData.clear();
			mListData = null;
		}
		
		if(mListAdapter != null)				// Initialize List View's Adapter
		{
			mListAdapter.notifyDataSetChanged();
			// The adapter is dropped, so the next updateList creates one and sets it on the list
			// again.
			mListAdapter = null;
		}		
	}
	
	/**
	 * If Request Data is error, Reset Page Number
	 */
	protected void resotrePageNumber() {
		// Undoes the increment made in onScroll and never goes below 1. A failed page 4 leaves 3,
		// and a failed refresh stays at 1.
		if(mPageNumber > 1) {
			mPageNumber--;
		} else {
			mPageNumber = 1;
		}
	}

	/**
	 * After finishing data async task with error
	 */
	@Override
	public void onDataAsyncTaskDataError(JSONObject errorData, String errorCode, String errorMessage) {
		// The page is restored and the footer hidden before super handles the error.
		resotrePageNumber();
		onShowListFooter(false);
		isPullToRefresh = false;
		
		super.onDataAsyncTaskDataError(errorData, errorCode, errorMessage);
	}
	
	/**
	 * After finishing data async task with error
	 */
	@Override
	public void onDataAsyncTaskRequestError(int a_errorNumber) {
		resotrePageNumber();
		onShowListFooter(false);
		isPullToRefresh = false;
		
		super.onDataAsyncTaskRequestError(a_errorNumber);
	}
	
	/**
	 * Data Async Task Pre Request
	 */
	@Override
	public void onDataAsyncTaskPreRequest() {
		
	}
	
	/**
	 * Hide loading dialog and finish refreshing the list
	 */
	@Override
	protected void hideLoadingDialog() {
		super.hideLoadingDialog();
		
		// onGetListView may return null, for example before the subclass has built its list, so
		// the refresh header is only completed when a list exists.
		CNPullToRefreshListView listView = onGetListView();
		if(listView != null) {
			listView.onRefreshComplete();
		}
	}
	
	/**
	 * After finishing network task<br>
	 * Parse Data and bind view
	 */
	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonData)
	{
		mDataAsyncTask = null;
		// The dialog and the refresh header are ended before parsing, so they close even when the
		// response is null.
		hideLoadingDialog();
		
		if(jsonData != null)
		{
			CNBaseDataParser parser = onCreateDataParser();
			CNResultSet dataSet = parser.parse(mContext, jsonData);
			
			if(dataSet != null)
			{
				mTotalCount = dataSet.getTotalCount();
				
				// Pull to Refresh inner : total data clear
				if(isPullToRefresh) {
					if(mListData != null) {
						// The list object is cleared but kept, so the new page is appended to it
						// and the existing adapter is notified.
						mListData.clear();
					}					
					// The flag is cleared once the existing rows have been cleared.
					isPullToRefresh = false;
				}				
				if(mListData == null)
				{
					mListData = dataSet.getDataSetList();
				}
				else
				{					
					ArrayList<CNBaseDataSet> tempList = dataSet.getDataSetList();
					if(tempList != null) {
						mListData.addAll(tempList);
					}
				}
			}
			
			// Runs even when parsing returned null, so whatever data is already held is bound
			// again.
			updateList();
		}
		isPullToRefresh = false;
	}
	
	/**
	 * Bind List View
	 */
	protected void updateList()
	{
		if((mListData != null) && (mListData.size() > 0))
		{
			CNPullToRefreshListView listView = onGetListView();
			// Called on every update, so onCreateListFooter must tolerate being called more than
			// once.
			onCreateListFooter(mContext, listView, this); // Add Footer
			onShowListFooter(false);
							
			if(mListAdapter == null)
			{
				mListAdapter = onCreateListAdapter(mContext);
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

	/**
	 * Pagination
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Updated on every scroll callback, before the paging check, and skipped while
		// onGetListView returns null.
		if (firstVisibleItem == 0) {
			CNPullToRefreshListView listView = onGetListView();
			if(listView != null) {
				listView.setFirstItemVisible(true);
			}			
		} else {
			CNPullToRefreshListView listView = onGetListView();
			if(listView != null) {
				listView.setFirstItemVisible(false);
			}			
		}		
				
		int nHeaderCount = mPullToRefreshListView.getHeaderViewsCount();
		int nFooterCount = mPullToRefreshListView.getFooterViewsCount();

		// Only data rows are counted. With totalItemCount 32, one header and one footer, this
		// gives 30.
		int nTotalCount = totalItemCount - nHeaderCount - nFooterCount;
		
		// mDataAsyncTask == null : Data async task is not running, nTotalCount > 0 : Loaded count is more than 0, 
		// nTotalCount < mTotalCount : Loaded count is less than Total Count, firstVisibleItem + visibleItemCount >= nTotalCount : Last Item
		if((mDataAsyncTask == null) && (nTotalCount > 0) && (nTotalCount < mTotalCount) && (firstVisibleItem + visibleItemCount >= nTotalCount))
		{
			if(onIsListFooterVisible()) {
				onShowListFooter(true);
			}

			// With 30 rows loaded of 100, reaching row 30 requests the next page. The null task
			// check prevents duplicate requests.
			mPageNumber++;
			super.onRequestData(false);
		}
	}
	
	/**
	 * Pagination
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
	
	/**
	 * Create List View's Adapter
	 */
	protected abstract CNBaseListAdapter onCreateListAdapter(Context context);
	
	/**
	 * Create Footer View
	 */
	protected abstract void onCreateListFooter(Context context, ListView viewGroup, AbsListView.OnScrollListener scrollListener);
	
	
	/**
	 * show or hide footer
	 */
	protected abstract void onShowListFooter(boolean show);
	
	
	/**
	 * Footer Visibility check
	 */
	protected abstract boolean onIsListFooterVisible();
	
	
	/**
	 * Reset Footer View
	 */
	protected abstract void onResetListFooter(ListView listView);
	
	/**
	 * Parse Data
	 */
	protected abstract CNBaseDataParser onCreateDataParser();

	/**
	 * Reset variables and view
	 */
	public void resetLayout() {
		// The request is cancelled first, then the data is cleared, then the footer is reset to
		// its initial state.
		super.cancelRequestData();			// Cancel Data Service
		clearData();						// Clear Data
		onResetListFooter(onGetListView());	// Reset Footer
	}
	
	/**
	 * Get Distance Max Value in pull To Refresh
	 */
	protected abstract int getDistanceMaxValue();
	
	/**
	* Get Progress Indeterminate Image Drawable
	*/
	protected abstract Drawable getProgressInterminateImageDrawalbe();
	
	/**
	* Get Header Arrow Image Drawable
	*/
	protected abstract Drawable getPullArrowImageDrawable();
	
	protected abstract CNPullToRefreshListView onGetListView();

}
