/*
 * List screen base that pages data through BaseReqListActivity using a load-more footer instead of
 * scroll detection. onRequestData clears the list and reloads from offset 1, while tapping the
 * footer requests the next page without clearing. Each response hides the footer, runs the pre
 * hook, adds or removes a no-data header, and creates the list wiring on first use. It then
 * appends the rows and shows the footer again only while the reported total exceeds the loaded
 * count.
 */
package com.cj.android.global.mnet.star.common.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.common.ListFooter;
import com.cj.android.global.mnet.star.common.NoDataTextView;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;

public abstract class BasePagingListActivity extends BaseReqListActivity implements AdapterView.OnItemClickListener, ListFooter.OnListFooterEventListener
{
    protected ListView mListView = null;

    protected BaseListAdapter mListAdapter = null;
    protected ListFooter mListFooter = null;
    protected NoDataTextView mNoDataTextView = null;

    protected abstract String onGetDataRequestUrl(int dataStartOffset);
    protected abstract String onGetNoDataText();
    protected abstract void onPreListDataUpdate(CNResultSet resultSet);
    protected abstract void onPostListDataUpdate(CNResultSet resultSet);
    protected abstract BaseListAdapter getListAdapterInstance();
    protected abstract void onItemClick(BaseListAdapter listAdapter, View view, int position, long id);


    @Override
    public void onRequestData()
    {
        clearData();

        super.onRequestData();
    }

    public void clearData()
    {
        if( mListFooter != null )
        {
            mListFooter.show(false);
        }

        if( mListAdapter != null )
        {
            mListAdapter.init();
            mListAdapter.notifyDataSetChanged();
        }
    }

    protected int getDataStartOffset()
    {
        // One-based offset of the next row; an empty adapter or no adapter yet gives 1.
        return mListAdapter != null ? mListAdapter.getCount() + 1 : 1;
    }

    @Override
    public String onGetDataAsyncTaskRequestUrl()
    {
        return onGetDataRequestUrl(getDataStartOffset());
    }


    protected void createListFooter()
    {
        if(mListView != null)
        {
            mListFooter = new ListFooter( this );
            mListFooter.setOnListFooterEventListener( this );
            mListFooter.show( false );
            // Added as a non-selectable footer and kept hidden until a response shows more rows
            // are available.
            mListView.addFooterView(mListFooter, null, false);
        }
    }


    protected void showNoDataTextHeader(CNResultSet resultSet)
    {
        // 데이터가 있으면 보일 필요 없음
        String noDataText = onGetNoDataText();

        // A null text disables the header. Otherwise a response with no rows adds the header once,
        // and a response with rows removes it, so this code keeps at most one such header.
        if( noDataText != null )
        {
            if(resultSet == null || resultSet.getDataSetCount() == 0)
            {
                // create no view data
                if( mNoDataTextView == null )
                {
                    mNoDataTextView = new NoDataTextView( this );
                    mNoDataTextView.setText( noDataText );
                    getListView().addHeaderView(mNoDataTextView, null, false);
                }
            }
            else
            {
                // remove no view data
                if( mNoDataTextView != null )
                {
                    getListView().removeHeaderView(mNoDataTextView);
                    mNoDataTextView = null;
                }
            }
        }
    }

    @Override
    protected void onDataRequestCompleted(CNResultSet resultSet)
    {
        if( mListFooter != null )
        {
            mListFooter.show( false );
        }

        // 데이터 처리 전 works
        onPreListDataUpdate(resultSet);

        // NoData 처리
        showNoDataTextHeader(resultSet);

        if( mListAdapter == null )
        {
            mListView = this.getListView();
            mListView.setOnItemClickListener( this );

            // set list footer
            if( mListFooter == null )
            {
                createListFooter();
            }

            mListAdapter = getListAdapterInstance();
            mListView.setAdapter( mListAdapter );

        }

        if(resultSet != null)
        {
            int dataCount = resultSet.getDataSetCount();

            if( dataCount > 0 )
            {
                mListAdapter.addData( resultSet );
                mListAdapter.notifyDataSetChanged();
            }

            int totalCount = resultSet.getTotalCount();
            // Example: total 45 with 20 rows loaded shows the footer; once all 45 are loaded, it
            // stays hidden from the show(false) at the start of this method.
            if( totalCount > 0 && totalCount > mListAdapter.getCount() )
            {
                mListFooter.show( true );
            }
        }

        // 데이터 처리 후 works
        onPostListDataUpdate(resultSet);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(mListAdapter != null && mListView != null)
        {
            // Header views shift list positions, so while the no-data header is shown, subtracting
            // the header count turns list position 1 into row 0.
            onItemClick(mListAdapter, view, position - mListView.getHeaderViewsCount(), id);
        }
    }


    @Override
    public void onListFooterClick()
    {
        // 로딩중일 때는 클릭 하지 못하도록 한다.
        if( !super.isRequesting() )
        {
            // Calls the parent's overload directly, skipping this class's clearData, so the next
            // page is appended to the loaded rows.
            super.onRequestData( false );
        }
    }
}
