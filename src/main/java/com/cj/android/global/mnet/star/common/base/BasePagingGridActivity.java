/*
 * Grid screen base that loads data in pages through the request handling of BaseReqActivity. A
 * full reload clears the adapter first, and scrolling to the end of the grid requests the next
 * page without clearing. Each response is appended to the adapter, which, together with its grid
 * wiring, is created when the first response arrives.
 */
package com.cj.android.global.mnet.star.common.base;

import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;

/**
 * Paging 기능을 제공하는 Grid Activity
 * 각 Grid View 의 기본 base
 */
public abstract class BasePagingGridActivity extends BaseReqActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{
    protected GridView mGridView = null;

    protected BaseListAdapter mGridAdapter = null;
    protected int mTotalDataCount = 0;

    protected abstract String onGetDataRequestUrl(int dataStartOffset);
    protected abstract void onPreListDataUpdate(CNResultSet resultSet);
    protected abstract void onPostListDataUpdate(CNResultSet resultSet);
    protected abstract BaseListAdapter getGridAdapterInstance();
    protected abstract GridView getGridView();

    @Override
    public void onRequestData()
    {
        // Clearing first makes the offset return to 1, so this call reloads from the start.
        clearData();

        super.onRequestData();
    }

    public void clearData()
    {
        if( mGridAdapter != null )
        {
            mGridAdapter.init();
            mGridAdapter.notifyDataSetChanged();
        }
    }

    protected int getDataStartOffset()
    {
        // One-based offset of the next row: with 20 rows loaded the next request starts at 21, and
        // before the first response it is 1.
        return mGridAdapter != null ? mGridAdapter.getCount() + 1 : 1;
    }

    @Override
    public String onGetDataAsyncTaskRequestUrl()
    {
        return onGetDataRequestUrl(getDataStartOffset());
    }

    @Override
    protected void onDataRequestCompleted(CNResultSet resultSet)
    {
        // 데이터 처리 전 works
        onPreListDataUpdate(resultSet);

        if( mGridAdapter == null )
        {
            mGridAdapter = getGridAdapterInstance();
            mGridView = this.getGridView();
            mGridView.setOnScrollListener(this);
            mGridView.setOnItemClickListener(this);
            mGridView.setAdapter( mGridAdapter );
        }

        if(resultSet != null)
        {
            int dataCount = resultSet.getDataSetCount();

            if( dataCount > 0 )
            {
                mGridAdapter.addData( resultSet );
                mGridAdapter.notifyDataSetChanged();
            }

            // Kept from the last non-null response; onScroll stops paging once the grid holds this
            // many items.
            mTotalDataCount = resultSet.getTotalCount();
        }

        // 데이터 처리 후 works
        onPostListDataUpdate(resultSet);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Example: total 50 with 20 loaded, first visible 14 plus 6 visible reaches 20, so the
        // next page loads. Calling the parent's onRequestData skips this class's clearData and
        // keeps the loaded rows.
        if(!super.isRequesting() && totalItemCount > 0 && totalItemCount < mTotalDataCount && (firstVisibleItem+visibleItemCount >= totalItemCount))
        {
            super.onRequestData();
        }
    }

}
