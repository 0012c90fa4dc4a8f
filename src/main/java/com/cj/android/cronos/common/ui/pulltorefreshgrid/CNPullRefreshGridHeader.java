/*
 * Pull-to-refresh header for a GridView. It installs itself as the grid's scroll and touch
 * listener, forwards each event to the listeners passed in, and tracks whether the first item is
 * showing. A downward drag while the grid is at its top resizes the header. Lifting or cancelling
 * the touch calls onRefreshHeader.
 */
package com.cj.android.cronos.common.ui.pulltorefreshgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullRefreshHeader;

public class CNPullRefreshGridHeader extends CNPullRefreshHeader implements View.OnTouchListener, AbsListView.OnScrollListener {
	private GridView gridView = null;
	private float touchStartY = 0.0f;
	private boolean atListTop = false;

	private AbsListView.OnScrollListener scrollListener = null;
	private View.OnTouchListener touchListener = null;

	public CNPullRefreshGridHeader(Context context) {
		super(context);
		
		// Init Header
		initHeader(context);
	}

	public CNPullRefreshGridHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Init Header
		initHeader(context);
	}
	
	/**
	 * Runs the inherited onRefreshComplete once, when the header is constructed.
	 */
	private void initHeader(Context context) {
		// Init
		onRefreshComplete();
	}
	
	/**
	 * Any listener already on the grid is replaced by this header; the two given listeners, which
	 * may be null, receive each event afterwards.
	 */
	public void setGridView(GridView gridView, AbsListView.OnScrollListener listener, View.OnTouchListener touchListener) {
		this.gridView = gridView;
		if (this.gridView != null) {
			this.gridView.setOnScrollListener(this);
			this.gridView.setOnTouchListener(this);
		}
		
		this.scrollListener = listener;
		this.touchListener = touchListener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 0) {
			// True whenever item 0 is visible at all, even if it is partly scrolled off.
			atListTop = true;
		} else {
			atListTop = false;
		}
		
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStartY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float touchY = event.getY();
				// While the first item is hidden the start point follows the finger, so only the
				// travel since the list top showed resizes the header.
				if (atListTop == false) {
					touchStartY = touchY;
				}
				if ((touchY - touchStartY) > 0 && atListTop == true) {
					// The header grows slower than the finger: a 34-pixel drag gives a resize of
					// 20.
					float degree = (float) ((touchY - touchStartY) / 1.7);
					
					setHeaderResize(degree);
				}
				
				break;
			case MotionEvent.ACTION_OUTSIDE:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touchStartY = 0.0f;
				
				onRefreshHeader();
				break;
			default:
				break;
		}
		
		// Returning the forwarded listener's answer, or false, leaves the grid free to handle the
		// event and scroll.
		if (touchListener != null) {
			return touchListener.onTouch(v, event);
		}

		return false;
	}
}
