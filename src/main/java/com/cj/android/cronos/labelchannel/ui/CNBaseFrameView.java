/*
 * Base frame view that loads a paged list into a pull-to-refresh ListView. onRequestData starts a
 * CNDataAsyncTask with this view as the callback. On completion the subclass's parser turns the
 * JSON into a CNResultSet, whose items are appended to mListData or replace it after a pull
 * refresh, and updateList binds them to the subclass's adapter. onScroll requests the next page
 * when the last row shows and more items remain, onRefresh restarts at page 1, and the error paths
 * undo the page step. A non-null mDataAsyncTask marks a request in flight and blocks further
 * paging. The context must be an Activity, because several methods cast it.
 */
package com.cj.android.cronos.labelchannel.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cj.android.cronos.labelchannel.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.parser.CNBaseDataParser;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;
import com.cj.android.cronos.labelchannel.ui.adapter.CNBaseListAdapter;
import com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullRefreshHeader;
import com.cj.android.cronos.labelchannel.ui.pullrefresh.CNPullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Base Frame View
 * 
 */
public abstract class CNBaseFrameView extends FrameLayout implements CNDataAsyncTask.CNDataAsyncTaskCallback, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CNPullRefreshHeader.OnCNPullRefreshHeaderListener
{
	/**
	 * Cast to Activity in onRequestData and showLoadingDialog.
	 */
	protected Context mContext = null;
	
	protected CNDataAsyncTask mDataAsyncTask = null;
	
	protected LinearLayout mLoadingLayout = null;
	protected Animation mLoadingAnimation = null;
	protected ImageView mLoadingImageView = null;
	
	protected int mTotalCount = 0;
	/**
	 * 1-based page index: onScroll advances it, onRefresh and clearData reset it, and
	 * resotrePageNumber steps it back.
	 */
	protected int mPageNumber = 1;
	
	protected CNBaseListAdapter mListAdapter = null;
	protected ArrayList<CNBaseDataSet> mListData = null;
	
	protected CNPullToRefreshListView mPullToRefreshListView = null;
	
	/**
	 * Set by onRefresh so that the next successful answer replaces the list instead of appending
	 * to it.
	 */
	protected boolean isPullToRefresh = false;
	
	public CNBaseFrameView(Context context)
	{
		super(context);
		
		mContext = context;
	}
	
	public CNBaseFrameView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		mContext = context;
	}
	
	protected void cancelRequestData()
	{
		hideLoadingDialog();
		
		if (mDataAsyncTask != null && !mDataAsyncTask.isCancelled())
		{
			mDataAsyncTask.cancel(true);
		}
		
		mDataAsyncTask = null;
	}
	
	public void onRequestData()
	{
		onRequestData(true);
	}
	
	public void onRequestData(boolean showLoadingImage)
	{
		// No request is started once the activity is finishing.
		if (((Activity)mContext).isFinishing()) return;
		
		if (showLoadingImage)
		{
			showLoadingDialog();
		}
		
		mDataAsyncTask = new CNDataAsyncTask(mContext, this);
		mDataAsyncTask.execute();
	}
	
	protected void showLoadingDialog()
	{
		if (((Activity)mContext).isFinishing()) return;
		
		// The overlay is built on first use and added above the frame's children; later calls only
		// restart the animation and make it visible.
		if (mLoadingLayout == null)
		{
			mLoadingAnimation = AnimationUtils.loadAnimation(mContext, onGetLoadingAnimationResource());
			
			mLoadingImageView = new ImageView(mContext);
			mLoadingImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			mLoadingImageView.setImageResource(onGetLoadingImageResource());
			
			mLoadingLayout = new LinearLayout(mContext);
			mLoadingLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			mLoadingLayout.setGravity(Gravity.CENTER);
			mLoadingLayout.addView(mLoadingImageView);
			
			addView(mLoadingLayout);
		}
		
		mLoadingImageView.startAnimation(mLoadingAnimation);
		mLoadingLayout.setVisibility(View.VISIBLE);
	}
	
	protected void hideLoadingDialog()
	{
		if (mLoadingLayout != null)
		{
			mLoadingImageView.clearAnimation();
			mLoadingLayout.setVisibility(View.GONE);
		}
		
		// Also ends the pull-to-refresh state, and every completion and error path runs through
		// here.
		CNPullToRefreshListView listView = onGetListView();
		if (listView != null)
		{
			listView.onRefreshComplete();
		}
	}
	
	protected abstract CNPullToRefreshListView onGetListView();
	protected abstract int onGetLoadingAnimationResource();
	protected abstract int onGetLoadingImageResource();
	
	@Override
	public int onGetDataAsyncTaskRequestMethod()
	{
		// request method code understood by CNDataAsyncTask
		return 2;
	}
	
	@Override
	public String onGetDataAsyncTaskRequestParameters()
	{
		return null;
	}
	
	@Override
	public void onDataAsyncTaskPreRequest()
	{
	}
	
	@Override
	public void onDataAsyncTaskCancelRequest()
	{
		// A task cancelled by onRefresh reports here after the new request has started, so only a
		// cancelled task's reference is dropped.
		if (mDataAsyncTask != null && mDataAsyncTask.isCancelled())
		{
			mDataAsyncTask = null;
		}
	}
	
	@Override
	public void onDataAsyncTaskDataError(JSONObject jsonObject, String resultCode, String errorMessage)
	{
		mDataAsyncTask = null;
		
		// Cleared so that a later page answer is not taken as a refresh and does not wipe the
		// list.
		isPullToRefresh = false;
		
		hideLoadingDialog();
		
		// Undoes the mPageNumber++ from onScroll so that the next scroll asks for the same page
		// again.
		resotrePageNumber();
		
		onShowListFooter(false);
	}
	
	@Override
	public void onDataAsyncTaskRequestError(int errorNumber)
	{
		mDataAsyncTask = null;
		
		isPullToRefresh = false;
		
		hideLoadingDialog();
		
		resotrePageNumber();
		
		onShowListFooter(false);
	}
	
	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject)
	{
		mDataAsyncTask = null;
		
		hideLoadingDialog();
		
		if (jsonObject != null)
		{
			CNBaseDataParser parser = createDataParser();
			CNResultSet resultSet = parser.parse(mContext, jsonObject);
			if (resultSet != null)
			{
				// onScroll compares the loaded row count with this total to decide whether more
				// pages exist.
				mTotalCount = resultSet.getTotalCount();
				
				if (isPullToRefresh)
				{
					if (mListData != null)
					{
						// Clearing keeps the same list object, which the adapter already holds.
						mListData.clear();
					}
					
					isPullToRefresh = false;
				}
				
				if (mListData == null)
				{
					// The first page takes the result set's list directly; it stays null when no
					// items were parsed.
					mListData = resultSet.getDataSetList();
				}
				else
				{
					ArrayList<CNBaseDataSet> tempList = resultSet.getDataSetList();
					if (tempList != null)
					{
						mListData.addAll(tempList);
					}
				}
				
				updateList();
			}
		}
	}
	
	protected abstract CNBaseDataParser createDataParser();
	
	protected void updateList()
	{
		// A null or empty list shows the no-result layout instead of the list.
		if (mListData != null && mListData.size() > 0)
		{
			CNPullToRefreshListView listView = onGetListView(); 
			
			// Runs on every update that has data, so onCreateListFooter must cope with repeated
			// calls.
			onCreateListFooter(mContext, listView, this);
			
			onShowListFooter(false);
			
			if (mListAdapter == null)
			{
				// The first data creates the adapter and attaches it; later updates reuse it and
				// only notify it.
				mListAdapter = createListAdapter();
				
				mListAdapter.setDataSetList(mListData);
				
				if (listView != null)
				{
					listView.setAdapter(mListAdapter);
				}
			}
			else
			{
				mListAdapter.setDataSetList(mListData);
				mListAdapter.notifyDataSetChanged();
			}
		}
		else
		{
			showNoResultLayout(true);
		}
	}
	
	protected abstract CNBaseListAdapter createListAdapter();
	
	protected abstract void showNoResultLayout(boolean isShow);
	
	protected abstract void onCreateListFooter(Context context, CNPullToRefreshListView pullRefreshListView, AbsListView.OnScrollListener listener);
	protected abstract void onShowListFooter(boolean isShow);
	protected abstract boolean onIsListFooterVisible();
	protected abstract void onResetListFooter(CNPullToRefreshListView pullRefreshListView);
	
	public boolean hasData()
	{
		return mListData != null && mListData.size() > 0 ? true : false;
	}
	
	public void clearData()
	{
		mPageNumber = 1;
		mTotalCount = 0;
		
		if (mListData != null)
		{
			mListData.clear();
			mListData = null;
		}
		
		// With the adapter dropped, the next updateList creates a new one and sets it on the list.
		if (mListAdapter != null)
		{
			mListAdapter = null;
		}
	}
	
	public void resetLayout()
	{
		showNoResultLayout(false);
		
		cancelRequestData();
		
		clearData();
		
		onResetListFooter(onGetListView());
	}
	
	protected void resotrePageNumber()
	{
		// Example: page 3 becomes 2, while page 1 stays 1, so the index never drops below 1.
		if (mPageNumber > 1)
		{
			mPageNumber--;
		}
		else
		{
			mPageNumber =1;
		}
	}
	
	//=================================================================================
	// [수신] ListView.OnScrollListener
	//=================================================================================
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (firstVisibleItem == 0)
		{
			CNPullToRefreshListView listView = onGetListView();
			if (listView != null) listView.setFirstItemVisible(true);
		}
		else
		{
			CNPullToRefreshListView listView = onGetListView();
			if (listView != null) listView.setFirstItemVisible(false);
		}
		
		// Uses mPullToRefreshListView directly, so the subclass must set it before scroll events
		// arrive.
		int nHeaderCount = mPullToRefreshListView.getHeaderViewsCount();
		int nFooterCount = mPullToRefreshListView.getFooterViewsCount();
		// Counts only data rows. Example: 25 rows with 1 header and 1 footer give 23, so when
		// mTotalCount is 50 and the visible range reaches row 23, the next page loads without the
		// centre loading image.
		int i = totalItemCount - nHeaderCount - nFooterCount;
		
		// 마지막 항목에 도달하고 남은 데이터가 있으면 다음 페이지를 요청한다.
		if (mDataAsyncTask == null)
		{
			// i > 0 skips an empty list, and i < mTotalCount stops paging once every item is
			// loaded.
			if (i > 0 && i < mTotalCount)
			{
				if (firstVisibleItem + visibleItemCount >= i)
				{
					if (onIsListFooterVisible())
					{
						onShowListFooter(true);
					}
					
					mPageNumber++;
					
					onRequestData(false);
				}
			}
		}
	}
	
	//=================================================================================
	// [수신] OnCNPullRefreshHeaderListener
	//=================================================================================
	
	@Override
	public void onRefresh()
	{
		// The cancelled task reports later through onDataAsyncTaskCancelRequest, after the new
		// request below has already started.
		if (mDataAsyncTask != null && !mDataAsyncTask.isCancelled())
		{
			mDataAsyncTask.cancel(true);
		}
		
		mPageNumber = 1;
		
		isPullToRefresh = true;
		
		// mListData is not cleared here; the completion handler clears it because isPullToRefresh
		// is set, so the old rows stay on screen until new data arrives.
		onRequestData(false);
	}
	
	protected abstract int getDistanceMaxValue();
	protected abstract Drawable getPullArrowImageDrawable();
	protected abstract Drawable getProgressInterminateImageDrawalbe();
}
