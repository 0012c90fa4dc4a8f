package com.cj.android.cronos.labelchannel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.parser.CNBaseDataParser;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;
import com.cj.android.cronos.labelchannel.ui.adapter.CNBaseListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * View-based version of the paging list. The subclass supplies the list through onGetListView and
 * mListView.
 */
public abstract class CNBasePaginationView extends CNBaseView implements AbsListView.OnScrollListener {
	
	/**
	 * onScroll reads this field directly, so it must be set before the view receives scroll
	 * callbacks.
	 */
	protected ListView mListView = null;
	protected CNBaseListAdapter mListAdapter = null;						// List View Adapter
	protected ArrayList<CNBaseDataSet> mListData = null;					// List View Adapter에 연결될 데이터
	protected int mTotalCount = 0;											// 전체 문서 개수
	protected int mPageNumber = 1;											// 요청할 페이지 번호

	public CNBasePaginationView(Context context) {
		super(context);
		
		// onInit runs inside the constructor, before any subclass field initializers. Subclass
		// fields declared with an initializer are overwritten after onInit returns.
		onInit(context);
	}
	
	public CNBasePaginationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		onInit(context);
	}

	protected abstract void onInit(Context context);
	
	/**
	 * 리스트 데이터를 초기화한다
	 *
	 */
	protected void clearData()
	{
		mPageNumber = 1;						// PAGENO 초기화
		mTotalCount = 0;						// 전체 문서 개수 초기화
		
		if(mListData != null)					// 리스트 데이터 초기화
		{
			mListData.clear();
			// The list is dropped, so the next response's list becomes the new data.
			mListData = null;
		}
		
		if(mListAdapter != null)				// 리스트 데이터어탭터 초기화
		{
			mListAdapter.notifyDataSetChanged();
			// The adapter is dropped, so the next updateList creates one and sets it on the list
			// again.
			mListAdapter = null;
		}		
	}
	
	/**
	 * 데이터 요청에 대한 오류가 발생시 페이지 번호들을 복원한다
	 */
	protected void resotrePageNumber() {
		// Undoes the increment made in onScroll and never goes below 1. Page 3 failing leaves 2.
		if(mPageNumber > 1) {
			mPageNumber--;
		} else {
			mPageNumber = 1;
		}
	}

	/**
	 * 모든 동작 수행후 데이타 요청 Task 초기화 Loading View를 안개안다 <br>
	 * error
	 */
	@Override
	public void onDataAsyncTaskDataError(JSONObject errorData, String errorCode, String errorMessage) {
		// The page is restored before the footer is hidden and before super handles the error.
		resotrePageNumber();
		onShowListFooter(false);
		
		mDataAsyncTask = null;

		super.onDataAsyncTaskDataError(errorData, errorCode, errorMessage);
	}
	
	/**
	 * 모든 동작 수행후 데이타 요청 Task 초기화 Loading View를 안개안다 <br>
	 * error
	 */
	@Override
	public void onDataAsyncTaskRequestError(int a_errorNumber)
	{
		resotrePageNumber();
		onShowListFooter(false);
		
		mDataAsyncTask = null;

		super.onDataAsyncTaskRequestError(a_errorNumber);
	}
	
	/**
	 * 서버 데이터 요청 준비
	 */
	@Override
	public void onDataAsyncTaskPreRequest() {
		
	}
	
	/**
	 * 1. 모든 동작 수행후 데이타 요청 Task 초기화 Loading View를 안개안다 <br>
	 * 2. List View를 생성하고 List View Adpater를 생성하여 Bind 한다 <br>
	 * < completed >
	 */
	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonData)
	{
		// Cleared before parsing, so onScroll can page again even if parsing yields nothing.
		mDataAsyncTask = null;
		
		if(jsonData != null)
		{
			CNBaseDataParser parser = onCreateDataParser();
			CNResultSet dataSet = parser.parse(mContext, jsonData);
			
			if(dataSet != null)
			{
				mTotalCount = dataSet.getTotalCount();
				
				if(mListData == null)
				{
					// The first response's list is used directly; later pages are appended to it.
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
	}
	
	/**
	 * 1. List View를 Instance 생성한다 <br>
	 * 2. List Footer 처리를 한다 <br>
	 * 3. List Adatper를 Instance 생성한다 <br>
	 * 4. List List View Adapter의 데이터를 설정한다 <br>
	 * 5. List List View Adapter를 List View에 세팅한다 <br>
	 *
	 */
	protected void updateList()
	{
		if((mListData != null) && (mListData.size() > 0))
		{
			// listView may be null here. It is still passed to onCreateListFooter, and the adapter
			// is only attached when it is not null.
			ListView listView = onGetListView();
			// 푸터 뷰 처리			
			onCreateListFooter(mContext, listView, this);
			// onCreateListFooter runs on every update, so subclasses must tolerate repeated calls.
			onShowListFooter(false);
			
			// List Adapter Data Update 작업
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
	 * List View List Data Paging 처리를 위해 데이터를 scroll 중에 Position values를 반환한다 <br>
	 * Use <<OnScrollListener To Scroll>>. <br>
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		int nHeaderCount = mListView.getHeaderViewsCount();
		int nFooterCount = mListView.getFooterViewsCount();

		// Only data rows are counted. With totalItemCount 12, one header and one footer, this
		// gives 10.
		int nTotalCount = totalItemCount - nHeaderCount - nFooterCount;

		// 서버 데이터 요청중이 아닐때, 전체데이타 개수가0이상 전체데이타 개수가 서버에 요청한 데이타 보다 작을때, 마지막을 보고 있을때
		if((mDataAsyncTask == null) && (nTotalCount > 0) && (nTotalCount < mTotalCount) && (firstVisibleItem + visibleItemCount >= nTotalCount))
		{
			if(onIsListFooterVisible()) {
				onShowListFooter(true);
			}

			// With 10 rows loaded of 30, seeing row 10 requests the next page. The null task check
			// prevents duplicate requests.
			mPageNumber++;
			super.onRequestData(false);
		}
	}
	
	/**
	 * List View를 Scroll 중에 상태값을 반환한다 <br>
	 * OnScrollListener To Scroll. <br>
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	/**
	 * List View를 반환한다
	 *
	 * @return ListView - ListView
	 */
	protected abstract ListView onGetListView();
	
	/**
	 * List View List Adpater를 반환한다
	 *
	 * @return CNBaseListAdapter - 생성된 CNBaseListAdapter
	 */
	protected abstract CNBaseListAdapter onCreateListAdapter(Context context);
	
	/**
	 * List View List Footer를 생성한다
	 *
	 * @param context - Application's context.
	 * @param viewGroup - 부모 ViewGroup
	 * @param scrollListener - OnScrollListener
	 */
	protected abstract void onCreateListFooter(Context context, ListView viewGroup, AbsListView.OnScrollListener scrollListener);
	
	
	/**
	 * List View List Footer를 Loading 상태로 출력 혹은 비출력한다
	 *
	 * @param show - true 출력, false 비출력
	 */
	protected abstract void onShowListFooter(boolean show);
	
	
	/**
	 * List View List Footer의 Loading 상태가 출력중인지 확인한다
	 *
	 * @return boolean - true 출력, false 비출력
	 */
	protected abstract boolean onIsListFooterVisible();
	
	
	/**
	 * List View List Footer의 상태를 초기화한다
	 *
	 * @param listView	- List View
	 */
	protected abstract void onResetListFooter(ListView listView);
	
	/**
	 * 서버로 수신된 JSON 데이터를 파싱하는 CNBaseDataParser를 Instance 생성한다
	 *
	 * @return CNBaseDataParser - 생성된 CNBaseDataParser
	 */
	protected abstract CNBaseDataParser onCreateDataParser();

	/**
	 * 출력된 화면을 reset 시킨다
	 */
	public void resetLayout() {
		// The request is cancelled first, then the data is cleared, then the footer is reset to
		// its initial state.
		super.cancelRequestData();			// 1. 서버 데이터를 요청하는 Task를 cancel 한다
		clearData();						// 2. 리스트 데이터를 clear 한다
		onResetListFooter(onGetListView());	// Footer 처리를 한다.
	}

}
