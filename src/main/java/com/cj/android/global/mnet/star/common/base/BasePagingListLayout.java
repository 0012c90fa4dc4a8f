/*
 * Base for a paged list view that fetches pages through BaseReqLayout and appends each page to a
 * BaseListAdapter. A fresh onRequestData empties the adapter and loads from offset 1. A footer
 * click loads the next page, starting at the loaded item count plus one, with no loading dialog.
 * Results arrive in onDataRequestCompleted, which wires the list view, footer and adapter on the
 * first result and runs the subclass hooks around the append. It shows the footer while the
 * reported total exceeds the loaded count, and item clicks are mapped to adapter positions before
 * reaching the subclass.
 */
package com.cj.android.global.mnet.star.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.common.ListFooter;
import com.cj.android.global.mnet.star.common.NoDataTextView;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;

public abstract class BasePagingListLayout extends BaseReqLayout implements AdapterView.OnItemClickListener, ListFooter.OnListFooterEventListener
{
	protected ListView					mListView			= null;
	protected BaseListAdapter			mListAdapter		= null;
	protected ListFooter				mListFooter			= null;

	protected NoDataTextView			mNoDataTextView		= null;

	public BasePagingListLayout(Context context)
	{
		super(context);

		// onGetContentViewResource runs here during construction, before any subclass field
		// initializers, so its result must not depend on subclass state.
		LayoutInflater.from(super.getContext()).inflate(onGetContentViewResource(), this, true);
	}

	public BasePagingListLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater.from(super.getContext()).inflate(onGetContentViewResource(), this, true);
	}

	@Override
	public void onRequestData()
	{
		// Emptying the adapter first makes getDataStartOffset return 1, so the new request starts
		// from the first item.
		clearData();

		super.onRequestData();
	}

	public void clearData()
	{
		if (mListFooter != null)
		{
			mListFooter.show(false);
		}

		if (mListAdapter != null)
		{
			mListAdapter.init();
			mListAdapter.notifyDataSetChanged();
		}
	}

	protected int getDataStartOffset()
	{
		// Offsets are 1-based: with 20 items loaded the next request starts at 21, and before the
		// adapter exists it is 1.
		return (mListAdapter != null) ? mListAdapter.getCount() + 1 : 1;
	}

	public String onGetDataAsyncTaskRequestUrl()
	{
		return onGetDataRequestUrl(getDataStartOffset());
	}

	protected abstract String onGetDataRequestUrl(int startOffset);

	protected void createListFooter()
	{
		if (mListView != null)
		{
			mListFooter = new ListFooter(super.getContext());

			mListFooter.setOnListFooterEventListener(this);
			mListFooter.show(false);

			// Added as a non-selectable footer, so tapping it does not count as a list item click.
			mListView.addFooterView(mListFooter, null, false);
		}
	}

	/* No Data 텍스트 헤더를 보여준다. */
	protected void showNoDataTextHeader(CNResultSet resultSet)
	{
		
		String noDataText = onGetNoDataText();
		// A null text turns this off entirely and leaves any existing header as it is.
		if (noDataText != null)
		{
			if (resultSet == null || resultSet.getDataSetCount() == 0)
			{
				/* 데이터가 없으면 NoData Text View Header를 보여준다. */
				if (mNoDataTextView == null)
				{
					mNoDataTextView = new NoDataTextView(super.getContext());
					mNoDataTextView.setText(noDataText);

					getListView().addHeaderView(mNoDataTextView, null, false);
				}
			}
			else 
			{
				if (mNoDataTextView != null) 
				{
					getListView().removeHeaderView(mNoDataTextView);
					mNoDataTextView = null;
				}
			}
		}
	}

	protected abstract String onGetNoDataText();

	@Override
	protected void onDataRequestCompleted(CNResultSet resultSet)
	{
		if (mListFooter != null)
		{
			mListFooter.show(false);
		}
		
		onPreListDataUpdate(resultSet);
		
		// On the first result this runs before setAdapter below, as the footer creation does.
		showNoDataTextHeader(resultSet);
		
		// A missing adapter marks the first result, so the list wiring happens once.
		if (mListAdapter == null)
		{
			mListView = getListView();
			mListView.setOnItemClickListener(this);

			if (mListFooter == null)
			{
				createListFooter();
			}

			mListAdapter = getListAdapterInstance();
			mListView.setAdapter(mListAdapter);
		}

		if (resultSet != null)
		{
			int dataCount = resultSet.getDataSetCount();
			if (dataCount > 0)
			{
				mListAdapter.addData(resultSet);
				mListAdapter.notifyDataSetChanged();
			}

			int totalCount = resultSet.getTotalCount();
			// For example, a total of 45 with 40 loaded shows the footer, while 45 of 45 keeps it
			// hidden.
			if (totalCount > 0 && totalCount > mListAdapter.getCount())
			{
				mListFooter.show(true);
			}
		}
		
		onPostListDataUpdate(resultSet);
	}

	protected abstract void onPreListDataUpdate(CNResultSet resultSet);

	protected abstract void onPostListDataUpdate(CNResultSet resultSet);

	protected abstract ListView getListView();

	protected abstract BaseListAdapter getListAdapterInstance();

	protected abstract int onGetContentViewResource();

	@Override
	public void onListFooterClick()
	{
		// Ignored while a page is loading, so repeated taps start only one request.
		if (isRequesting() == false)
		{
			super.onRequestData(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (mListAdapter != null && mListView != null)
		{
			/* 헤더 뷰 개수를 빼서 어댑터 기준 위치로 변환한다. */
			onItemClick(mListAdapter, view, position - mListView.getHeaderViewsCount(), id);
		}
	}

	protected abstract void onItemClick(BaseListAdapter listAdapter, View view, int position, long id);
}
